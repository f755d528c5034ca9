/*
 * Shows a screen with a user-agreement button and a privacy-policy button, each of which loads its
 * page into an embedded WebView. Both buttons set the binding's checked flag. onBackPressed uses
 * that flag, so the first back press only clears it and a second one closes the activity. The
 * on-screen back button calls onBackPressed, so it follows the same two-step rule.
 */
package cn.alvezo.im.app.account.agreement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.AgreementBinding;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "account/activity/agreement")
public class AgreementActivity extends BaseActivity {

    private AgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the setup methods run, because each of them writes a
        // listener or client into it.
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_agreement);
        setupBackButton();
        setupUserAgreementButton();
        setupPrivacyPolicyButton();
        setupWebView();
    }

    private void setupBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupUserAgreementButton() {
        binding.setUserAgreementClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting checked before the load lets the back logic know a page is being viewed.
                binding.setChecked(true);
                binding.webView.loadUrl("");
                binding.webView.loadUrl("http://www.app-site.example/service_agreement");
            }
        });
    }

    private void setupPrivacyPolicyButton() {
        binding.setPrivacyPolicyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setChecked(true);
                binding.webView.loadUrl("");
                binding.webView.loadUrl("http://www.app-site.example/privacy_policy");
            }
        });
    }

    private void setupWebView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app. The WebChromeClient lets the view receive page events such as titles and
        // progress.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onBackPressed() {
        // Checked is set only by the two agreement buttons, so back clears it once before leaving.
        if (binding.isChecked()) {
            binding.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }
}
