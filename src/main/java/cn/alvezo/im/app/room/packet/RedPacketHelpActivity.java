/*
 * Shows the red-packet help page in a WebView, displays the base activity's loading indicator
 * while a page loads, and finishes the screen from its close button.
 */
package cn.alvezo.im.app.room.packet;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.RedPacketHelpBinding;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "roomV2/activity/redPacketHelp")
public class RedPacketHelpActivity extends BaseActivity {

    private RedPacketHelpBinding binding;

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_red_packet_help);

        setupCloseButton();
        // The clients are installed before loadUrl so that the very first page load already shows
        // and hides the loading indicator.
        setupWebView();

        binding.webView.loadUrl("http://app.example/red_packe.html");
    } 

    private void setupCloseButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedPacketHelpActivity.this.finish();
            }
        });
    }

    private void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // onPageStarted and onPageFinished bracket each page load, so the indicator is
                // shown at the start and hidden at the end.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });

        // An empty WebChromeClient subclass overrides nothing, so the default handling applies.
        binding.webView.setWebChromeClient(new WebChromeClient() {
        });
    }
}
