/*
 * Collects a phone number and password, requires the agreement checkbox, then posts the
 * credentials as JSON to the login endpoint and opens MainActivity on success. initLogic binds the
 * views and their listeners through initView, and the login button calls toLogin2, which sends
 * through the Req builder. toLogin runs the same checks but sends through RequestUtils and stores
 * the returned token before moving on.
 */
package com.misaza.zhongnengpower.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.net.retrofit.RequestUtils;
import com.misaza.zhongnengpower.net.retrofit.Utils.MyObserver;
import com.misaza.zhongnengpower.ui.WebViewBaseActivity;
import com.misaza.zhongnengpower.ui.base.BaseActivity;
import com.misaza.zhongnengpower.utils.Storage;
import com.misaza.zhongnengpower.utils.Tools;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    private EditText et_phone;
    private EditText et_password;
    private CheckBox cb_choose;
    private LinearLayout ll_login;
    private TextView tv_privacyNote;
    private TextView tv_userAgreement;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initLogic() {
        initView();
    }

    /**
     * Must run before any tap is handled, because the click listeners read the fields assigned
     * here.
     */
    private void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_password = findViewById(R.id.et_password);
        cb_choose = findViewById(R.id.cb_choose);
        ll_login = findViewById(R.id.ll_login);
        tv_privacyNote = findViewById(R.id.tv_privacyNote);
        tv_userAgreement = findViewById(R.id.tv_userAgreement);

        tv_privacyNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared web view screen with a title and type 8, the same pair
                // MeFragment sends for its agreement row.
                startActivity(new Intent(LoginActivity.this, WebViewBaseActivity.class)
                        .putExtra("title", "用户服务协议")
                        .putExtra("type", 8));
            }
        });
        ll_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin2();
            }
        });
    }

    /**
     * 登录
     */
    public void toLogin2(){
        String phone;
        String password;
        // Either Tools.checkString call can throw. The exception message is toasted and login
        // stops. The phone is checked first, so a phone failure hides any problem with the
        // password.
        try {
            phone = Tools.checkString(et_phone, "手机号");
            password = Tools.checkString(et_password, "账户密码");
        }catch (Exception e){
            toast(e.getMessage());
            return;
        }
        // The checkbox is tested only after both fields pass, so its message appears only for
        // otherwise valid input.
        if (!cb_choose.isChecked()){
            toast("请先阅读协议");
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("username",phone);
        data.put("password",password);
        // dialog shows a progress message while the request runs. onSuccess ignores the response
        // body and only starts MainActivity, and this activity is not finished.
        new Req<Object>(this){}.postJSON(AppConfig.USER_LOGIN,data)
                .onSuccess(data_->{
                    startActivity(new Intent(this,MainActivity.class));
                }).dialog("登录中").onComplete((result, req) -> {

        }).send();

    }

    /**
     * Same validation order as toLogin2, but the request goes through RequestUtils.putUserLogin
     * with a MyObserver.
     */
    private void toLogin() {
        String phone;
        String password;
        try {
            phone = Tools.checkString(et_phone, "手机号");
            password = Tools.checkString(et_password, "账户密码");
        }catch (Exception e){
            toast(e.getMessage());
            return;
        }
        if (!cb_choose.isChecked()){
            toast("请先阅读协议");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", password);
        RequestUtils.putUserLogin(this, map, new MyObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object data, String msg) {
                // The old token is cleared before the response data, turned into a string, is
                // stored, then the server message is toasted and MainActivity opens.
                Storage.clearToken();
                Storage.saveToken(String.valueOf(data)); //保存token
                LoginActivity.this.toast(msg);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure only toasts the observer's error text, and the user stays on this
                // screen to try again.
                LoginActivity.this.toast(errorMsg);
            }
        });
    }


}
