/*
 * An activity shown as a bottom sheet that shares a web link to one of five social platforms
 * through the UMeng share SDK. onCreate reads a "shareInfo" Parcelable and an optional "shareTip"
 * text from the intent extras, finishes at once when there are none, and wires each button to
 * shareTo with its platform. shareTo builds the link card from shareInfo and runs the share. The
 * share's callback shows and hides loading, sets the result and finishes on success.
 * onActivityResult passes results to the SDK.
 */
package cn.alvezo.library.resource.widget;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.resource.R;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.dialog.DialogShareBinding;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "resource/dialog/share")
public class ShareDialog extends BaseActivity
{
    private DialogShareBinding binding;

    private ShareInfoBean shareInfo;

    private long shareStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_share);

        // shareTo reads fields of shareInfo without a null check, so callers must pass the
        // "shareInfo" extra.
        Bundle extras = getIntent().getExtras();
        if (extras == null)
        {
            finish();
            return;
        }

        shareInfo = extras.getParcelable("shareInfo");

        String shareTip = extras.getString("shareTip");
        // Without a tip the tip view is left as the layout defines it.
        if (shareTip != null)
        {
            binding.tipView.setText("分享到站外：" + shareTip);
        }

        setWeixinListener();
        setWeixinCircleListener();
        setQqListener();
        setQzoneListener();
        setSinaListener();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Hides the loading indicator whenever the activity pauses, such as when the share hands
        // off to another app.
        hideLoading();
    }

    private void setWeixinListener()
    {
        // 微信
        binding.setOptionOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });
    }

    private void setWeixinCircleListener()
    {
        // 微信朋友圈
        binding.setOptionTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }

    private void setQqListener()
    {
        // QQ
        binding.setOptionThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                shareTo(SHARE_MEDIA.QQ);
            }
        });
    }

    private void setQzoneListener()
    {
        // QQ空间
        binding.setOptionFourListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                shareTo(SHARE_MEDIA.QZONE);
            }
        });
    }

    private void setSinaListener()
    {
        // 微博
        binding.setOptionFiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                shareTo(SHARE_MEDIA.SINA);
            }
        });
    }

    private void shareTo(SHARE_MEDIA platform)
    {
        UMWeb web = new UMWeb(shareInfo.url);
        web.setThumb(new UMImage(this, shareInfo.image));
        web.setTitle(shareInfo.title);
        web.setDescription(shareInfo.description);

        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media)
            {
                showLoading();
                // This start time is what onResult measures the WeChat delay against.
                shareStartTime = System.currentTimeMillis();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media)
            {
                hideLoading();

                // For WeChat and Moments, RESULT_OK is set only if more than 2000 ms have passed
                // since onStart; a result after 1500 ms still finishes the activity but leaves the
                // default canceled result. Other platforms always report RESULT_OK.
                if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN)
                {
                    if (System.currentTimeMillis() - shareStartTime > 2000)
                        setResult(Activity.RESULT_OK);
                }
                else
                {
                    setResult(Activity.RESULT_OK);
                }

                finish();
            }

            // Errors and cancels only clear the loading state, so the dialog stays open for
            // another try.
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable)
            {
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media)
            {
                hideLoading();
            }
        }).share();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Stretching to the screen width and pinning to the bottom makes the activity sit as a
        // bottom sheet; a null window keeps the default size.
        Window window = getWindow();
        if (window == null)
            return;

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = BaseApplication.screenWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK receive results from platforms that return through an
        // activity result, so they reach the callback set in shareTo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
