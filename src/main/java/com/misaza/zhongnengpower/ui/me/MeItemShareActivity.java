/*
 * Shows a promotion page in a WebView. initLogic sets the title, configures the WebView and then
 * requests the carousel list with series set to promote, loading the first entry's image address.
 * initWebView runs before getShare, so the settings and client are in place by the time the URL is
 * loaded.
 */
package com.misaza.zhongnengpower.ui.me;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.UserAgreementInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.utils.StringUtil;
import com.misaza.zhongnengpower.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class MeItemShareActivity extends EaseBaseActivity implements View.OnClickListener {

    private WebView webview;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_item_share);
        webview = findViewById(R.id.webview);

    }

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initLogic() {
        initTitle("推荐分享");
        initWebView();
        getShare();
    }


    /**
     * The same carousel endpoint is queried with the series parameter choosing the promote list.
     */
    private void getShare() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("series","promote");
        new Req<ArrayList<UserAgreementInfo>>(this){}.get(AppConfig.GET_THE_HOMEPAGE_CAROUSEL,map)
                .onSuccess(dataArrayList->{
                    if (dataArrayList.size()>0){
                        // An empty list loads nothing. Otherwise the value from Tools.getNotNull
                        // is checked; an empty value loads an empty string, and anything else is
                        // loaded after passing through AppConfig.checkimg.
                        webview.loadUrl(!StringUtil.isEmpty(Tools.getNotNull(new String[]{dataArrayList.get(0).getImg(),""}))?
                        AppConfig.checkimg(Tools.getNotNull(new String[]{dataArrayList.get(0).getImg(),""})):"");
                    }
                }).send();

    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The page is fitted to the screen width through wide viewport, overview mode and
        // single-column layout.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Text is scaled to 300 percent of its normal size.
        webSettings.setTextZoom(300);

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following any link it is asked to open, so
                // it keeps showing the loaded address.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
