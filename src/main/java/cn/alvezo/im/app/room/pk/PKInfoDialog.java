/*
 * Shows a finished or running PK as a dialog-styled activity, with the host on the left, the guest
 * on the right, their scores and a large progress bar comparing them. The pkInfo parcelable and
 * the showResult flag come from the launch extras, and onNewIntent swaps in new ones and redraws
 * through the same bindData. When showResult is set, winner and loser tags appear and a Handler
 * message closes the screen after three seconds. Tapping either avatar opens that user's profile
 * through the router, and the window width is set when the window attaches.
 */
package cn.alvezo.im.app.room.pk;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.PkInfoDialogBinding;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;

@Route(path = "roomV2/activity/pkInfo")
public class PKInfoDialog extends BaseActivity implements Handler.Callback {

    private PkInfoDialogBinding binding;
    private RoomV2PKInfoBean pkInfo;
    private boolean showResult;

    private Handler handler = new Handler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.room_dialog_pk_info);
        // The large style uses the bigger thumb and a thicker bar.
        binding.pkProgress.setType(PKProgressView.TYPE_LARGE);

        Bundle arguments = getIntent().getExtras();
        // Without extras there is no pkInfo to show, so the screen closes.
        if (arguments == null) {
            finish();
            return;
        }

        pkInfo = arguments.getParcelable("pkInfo");
        showResult = arguments.getBoolean("showResult", false);

        initCloseButton();
        initLeftUserButton();
        initRightUserButton();

        bindData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Rebinding here lets a newly delivered result replace the one on screen; bindData also
        // restarts the close timer.
        pkInfo = intent.getExtras().getParcelable("pkInfo");
        showResult = intent.getExtras().getBoolean("showResult", false);
        bindData();
    }

    private void bindData() {
        ResourceHelper.setPictureUrl(binding.pvLeftPicture, pkInfo.hostAvatar);
        binding.tvLeftName.setText(pkInfo.hostNickname);
        ResourceHelper.setPictureUrl(binding.pvRightPicture, pkInfo.guestAvatar);
        binding.tvRightName.setText(pkInfo.guestNickname);

        // With no points on either side the bar is split evenly, which also keeps the division
        // below from dividing zero by zero.
        if (pkInfo.hostScore == 0 && pkInfo.guestScore == 0) {
            binding.pkProgress.setProgress(0.5f);
        } else {
            // The host's share of all points; for example, 30 to 10 gives 30 / 40 = 0.75, so the
            // blue part fills three quarters of the bar.
            binding.pkProgress.setProgress(1f * pkInfo.hostScore / (pkInfo.hostScore + pkInfo.guestScore));
        }

        binding.tvLeftScore.setText(String.valueOf(pkInfo.hostScore));
        binding.tvRightScore.setText(String.valueOf(pkInfo.guestScore));

        if (showResult) {
            binding.ivLeftIcon.setVisibility(View.VISIBLE);
            binding.ivRightIcon.setVisibility(View.VISIBLE);

            if (pkInfo.hostScore > pkInfo.guestScore) {
                binding.ivLeftIcon.setImageResource(R.mipmap.room_img_pk_info_winner_tag);
                binding.ivRightIcon.setImageResource(R.mipmap.room_img_pk_info_loser_tag);
            } else if (pkInfo.guestScore > pkInfo.hostScore) {
                binding.ivLeftIcon.setImageResource(R.mipmap.room_img_pk_info_loser_tag);
                binding.ivRightIcon.setImageResource(R.mipmap.room_img_pk_info_winner_tag);
            } else {
                // A draw shows winner tags on both sides.
                binding.ivLeftIcon.setImageResource(R.mipmap.room_img_pk_info_winner_tag);
                binding.ivRightIcon.setImageResource(R.mipmap.room_img_pk_info_winner_tag);
            }

            // Clearing any pending message first means a second result restarts the three second
            // countdown instead of adding another close.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);

        }
    }

    private void initCloseButton() {
        binding.setOnCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initLeftUserButton() {
        binding.setOnLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left side always stands for the host and the right side for the guest.
                String userGuid = pkInfo.hostGuid;
                Router.getInstance().navigate("account/activity/userInfo")
                        .withString("userId", userGuid)
                        .start(PKInfoDialog.this);
            }
        });
    }

    private void initRightUserButton() {
        binding.setOnRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userGuid = pkInfo.guestGuid;
                Router.getInstance().navigate("account/activity/userInfo")
                        .withString("userId", userGuid)
                        .start(PKInfoDialog.this);
            }
        });
    }

    @Override
    public boolean handleMessage(Message message) {
        // The only message sent is code 0, the delayed close.
        handler.removeMessages(0);
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A close message still queued after the activity is gone is dropped here.
        handler.removeMessages(0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen width, capped at 900: a screen 1080 wide gives 864, while a
        // screen 1440 wide gives 1152, which is cut to 900.
        params.width = (int) (BaseApplication.screenWidth * 0.8);
        if (params.width > 900) {
            params.width = 900;
        }
        window.setAttributes(params);
    }
}
