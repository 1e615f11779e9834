/*
 * Password change screen: the user enters a phone number, requests a verification code, then
 * submits the phone, new password and code. sendCode posts the phone with type "password" and
 * starts the 60-second countdown only after a successful reply. changePassword posts all three
 * values and, on success, toasts and closes the screen. countDown builds the timer in initLogic,
 * and sendCode and onDestroy both use it.
 */
package com.misaza.zhongnengpower.ui.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.utils.Tools;

import java.util.HashMap;

/**
 * 修改密码
 */
public class MeUserInfoEmilActivity extends EaseBaseActivity implements View.OnClickListener {

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_user_info_my_password);
    }

    private EditText et_input;
    private Button btn_submit;
    private TextView tv_code;
    private EditText et_code;
    private EditText et_input_password;
    private CountDownTimer timer;

    @Override
    public void initLogic() {
        initTitle("修改密码");
        et_input = findViewById(R.id.et_input);
        btn_submit = findViewById(R.id.btn_submit);
        et_input.setHint("修改密码");
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
        tv_code = findViewById(R.id.tv_code);
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        et_code = findViewById(R.id.et_code);
        et_input_password = findViewById(R.id.et_input_password);
        et_input_password.setOnClickListener(this);
        // Only creates the timer; the countdown starts in sendCode once the server accepts the
        // request.
        countDown();
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Tools.checkString throws when the field fails its check; the exception message is
        // toasted and no request is sent.
        String mobile_number = null;
        try {
            mobile_number = Tools.checkString(et_input, "手机号");
        } catch (Exception e) {
            toast(e.getMessage());
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", mobile_number);
        // The "password" type separates this request from the "bind" request sent by the
        // phone-number screen to the same endpoint.
        map.put("type", "password");
        new Req<HashMap<String, Object>>(this) {
        }.postJSON(AppConfig.RECEIVE_VERIFICATION_CODE, map)
                .onSuccess((HashMap<String, Object> object)->{
                    // The first onTick runs at start and disables tv_code, so no second request
                    // can be made until onFinish enables it again.
                    timer.start();
                })
                .send();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown would keep this closed screen and go on updating its views.
        timer.cancel();
    }

    /**
     * 验证码60秒倒计时
     */
    private void countDown() {
        // 验证码60秒倒计时
        timer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59400 ms left shows as "59s后获取".
                tv_code.setText(millisUntilFinished / 1000 + "s后获取");
                tv_code.setEnabled(false);
                tv_code.setBackgroundResource(R.drawable.shap_gray_5);
            }

            @Override
            public void onFinish() {
                tv_code.setText("获取验证码");
                tv_code.setBackgroundResource(R.drawable.shap_red_5);
                tv_code.setEnabled(true);
            }
        };
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        // Fields are checked in order: phone, password, code. The first one that fails stops the
        // rest and its message is toasted.
        String mobile_number = null, password = null, code = null;
        try {
            mobile_number = Tools.checkString(et_input, "手机号");
            password = Tools.checkString(et_input_password, "密码");
            code = Tools.checkString(et_code, "验证码");
        } catch (Exception e) {
            toast(e.getMessage());
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", mobile_number);
        map.put("code", code);
        map.put("password", password);
        new Req<HashMap<String, Object>>(this) {
        }.postJSON(AppConfig.GET_MODIFIED_PASSWORD, map)
                .onSuccessToastAndBack()
                .send();
    }

    @Override
    public void onClick(View v) {

    }
}
