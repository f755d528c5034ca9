/*
 * Screen that presents a VersionInfoBean passed in the versionInfo extra and offers to close or
 * download. onCreate finishes at once if the extra is missing; otherwise it binds the bean and a
 * force flag. The close button goes through onBackPressed, which, when the update is forced, sends
 * the splash screen an exit request instead of just closing.
 */
package cn.alvezo.im.app;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.binding.ActivityUpdateVersionBinding;
import cn.alvezo.library.repository.bean.VersionInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;

@Route(path = "app/activity/update/version")
public class UpdateVersionActivity extends AppCompatActivity {
    private ActivityUpdateVersionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_update_version);
        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            finish();
            return;
        }

        VersionInfoBean versionInfo = extras.getParcelable("versionInfo");
        if (versionInfo == null) {
            finish();
            return;
        }

        binding.setVersionInfo(versionInfo);
        // The update is forced when the installed version code is at or below the bean's force
        // threshold: a threshold of 39 forces version 39 but not version 40.
        binding.setForceUpdate(versionInfo.forceUpdateVersionCode >= BaseApplication.versionCode);

        bindCloseButton();
        bindDownloadButton();
    }

    private void bindCloseButton() {
        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void bindDownloadButton() {
        binding.setDownloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionInfoBean versionInfo = binding.getVersionInfo();
                if (versionInfo == null) {
                    return;
                }

                // The download is left to whichever app handles ACTION_VIEW for downloadUrl, and
                // this screen stays open.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.downloadUrl));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // A forced update cannot be dismissed: back clears the stack down to the splash screen
        // with exist set to true, which makes SplashActivity finish.
        if (binding.isForceUpdate()) {
            Router.getInstance()
                    .build("app/activity/splash")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withBoolean("exist", true)
                    .navigate(this);
        } else {
            super.onBackPressed();
        }
    }
}
