/*
 * Shows the splash layout, starts two background requests and then routes the user onward. A
 * cached token opens MainActivity at once; otherwise LoginActivity opens after a two-second delay.
 * initLogic fires the basic-configuration request, which sets the image base URL, and the
 * getMPInfoUnderUnit request. onStart chooses the route each time the screen becomes visible, and
 * onStop removes the pending delayed message.
 */
package com.misaza.zhongnengpower.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.ServerInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.BaseActivity;
import com.misaza.zhongnengpower.utils.Storage;
import com.misaza.zhongnengpower.utils.StringUtil;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the login screen opens when no token is stored.
     */
    private static final int sleepTime = 2000;

    private ImageView mImgLogo;
    private RelativeLayout mSplashRoot;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);

    }

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initLogic() {
        mImgLogo = findViewById(R.id.img_logo);
        mSplashRoot = findViewById(R.id.splash_root);
        getBasicConfiguration();
        getMPInfoUnderUnit();
    }

    /**
     * Only the first entry of a non-empty list is cached through Req.setMpInfo. An empty list
     * leaves the cache as it was.
     */
    private void getMPInfoUnderUnit() {
        Req.getMPInfoUnderUnit(this)
                .onSuccess(dataList -> {
                    if (dataList.size()>0){
                        Req.setMpInfo(dataList.get(0));
                    }
                }).send();
    }

    /**
     * Sent with null parameters. On success, the first file server entry becomes the base for
     * image URLs.
     */
    private void getBasicConfiguration() {
        new Req<ServerInfo>(this) {}
                .get(AppConfig.GET_BASIC_CONFIGURATION,null)
                .onSuccess(info -> AppConfig.setImageMainUrl(info.getFileServer().get(0))).send();
    }

    /**
     * Created with the activity, so its messages are handled on the main thread. Any message it
     * gets opens LoginActivity and finishes the splash. Only message 0 is sent here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startActivity(LoginActivity.class);
            finish();
        }
    };



    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the route is chosen
        // again each time.
        toApp();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The delayed login is queued again by the next onStart.
        handler.removeMessages(0);
    }

    private void toApp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The token is read on a worker thread; the cached-token path opens MainActivity
                // and closes this screen.
                if (!StringUtil.isEmpty(Storage.getToken())) {   // 如果有登录缓存就跳转到首页
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {  // 否则到登录页
                    handler.sendEmptyMessageDelayed(0, sleepTime);
                }

            }
        }).start();
    }

}
