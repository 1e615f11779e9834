/*
 * Renders server-provided HTML in a WebView. The toolbar title comes from the "title" extra, and
 * the page body is fetched by the "type" extra and loaded as an HTML string. initLogic drives the
 * flow and calls initWebView before the request, so the settings are in place when the content
 * loads. The back row and the goBack script hook both close the activity.
 */
package com.misaza.zhongnengpower.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.UserAgreementInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.BaseActivity;
import com.misaza.zhongnengpower.utils.HtmlFormat;

import java.util.HashMap;
import java.util.Map;

public class WebViewBaseActivity extends BaseActivity {
    private WebView webview;
    private TextView toolbar_title;

    private LinearLayout ll_back;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
    }

    @Override
    public void initLogic() {
        toolbar_title = findViewById(R.id.toolbar_title);
        webview = findViewById(R.id.webview);
        ll_back = findViewById(R.id.ll_back);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // When the intent has no "type" extra, 8 is used, and the value is sent as the "id" query
        // parameter.
        Integer type = getIntent().getIntExtra("type", 8);

        toolbar_title.setText(title);

        initWebView();
        getUserAgreement(type);

    }

    private void getUserAgreement(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", type);

        new Req<UserAgreementInfo>(this) {
        }.get(AppConfig.userAgreement, map)
                .onSuccess(userAgreementInfo -> {
                    // The returned content passes through HtmlFormat.getNewContent and is loaded
                    // as UTF-8 text/html with no base URL.
                    webview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(userAgreementInfo.getContent()), "text/html", "UTF-8", null);
                }).send();
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 250 is a percentage, so text renders at two and a half times its normal size.
        settings.setTextZoom(250);//设置字体大小

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true also stops the WebView itself from following the link, so taps on
                // links in the loaded HTML go nowhere.
                return true;//true屏蔽打开浏览器的默认行为
            }
        });
    }

    /**
     * Callable from page JavaScript; it toasts a message and finishes the activity.
     */
    @JavascriptInterface
    public void goBack() {
        toast("注册成功");
        finish();
    }



    private void load(String url) {
        webview.loadUrl(url);
    }

    //判断是否为支付宝协议链接
    protected boolean parseScheme(String url) {
        // Both capitalisations are checked because contains is case-sensitive; any other casing
        // returns false.
        return url.contains("platformapi/startapp") || url.contains("platformapi/startApp");
    }
}
