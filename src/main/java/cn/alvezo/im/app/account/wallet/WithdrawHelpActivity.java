/*
 * Shows the withdrawal help page in a web view, with a back button that closes the activity. The
 * web view client ties the base activity's loading indicator to page loads, showing it when a page
 * starts and hiding it when the page finishes.
 */
package cn.alvezo.im.app.account.wallet;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.WithdrawHelpBinding;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "account/activity/withdrawHelp")
public class WithdrawHelpActivity extends BaseActivity {
    private WithdrawHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_withdraw_help);

        initBackButton();
        initWebView();

        // Loaded after initWebView, so the client is already installed and the first page start
        // shows the loading indicator.
        binding.webView.loadUrl("http://www.help.example/withdraw_deposit.html");
    }

    private void initBackButton() {
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on every page start, including links followed inside the web view, and each
                // call is paired with hideLoading in onPageFinished.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

        });
    }
}
