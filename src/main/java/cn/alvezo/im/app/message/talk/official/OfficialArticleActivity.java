/*
 * Opens an article in a WebView. The article id and title come from the intent extras, and the URL
 * is built by the provider found at the "basicProxy/provider/proxy" route. The header shows the
 * passed title; if that title is empty, the page's own title fills it once the WebView reports
 * one.
 */
package cn.alvezo.im.app.message.talk.official;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.OfficialArticleBinding;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.resource.config.BaseActivity;

/**
 * 公众号文章详情
 */
@Route(path = "message/activity/officialArticle")
public class OfficialArticleActivity extends BaseActivity {
    private OfficialArticleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, MessageResources.LayoutIds.message_activity_official_article);

        Bundle extras = getIntent().getExtras();
        // Without extras, only the layout is shown: no back listener is set and nothing loads.
        if (extras == null) {
            return;
        }

        String articleId = extras.getString("articleId");
        String articleTitle = extras.getString("articleTitle");

        initBackButton();

        binding.setContent(articleTitle);

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty title from the extras wins, and later page titles never replace it.
                if (StringUtils.isEmpty(binding.getContent())) {
                    binding.setContent(title);
                }
            }
        });

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        binding.webView.setWebViewClient(new WebViewClient());

        String url = ((BasicAppConfig) Router.getInstance()
                .build("basicProxy/provider/proxy")
                .getProvider()).getArticleUrl(articleId);

        binding.webView.loadUrl(url);
    }

    private void initBackButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
