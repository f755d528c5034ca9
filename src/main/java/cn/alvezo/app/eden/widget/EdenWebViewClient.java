package cn.alvezo.app.eden.widget;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import cn.alvezo.app.eden.EdenFragment;

/**
 * Gives each loaded page the bridge of its BridgeWebView, and shows the error page when a page
 * can't be loaded.
 */
public class EdenWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public EdenWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (!EdenFragment.ERROR_PAGE_URL.equals(failingUrl)) {
            view.loadUrl(EdenFragment.ERROR_PAGE_URL);
        }
    }
}
