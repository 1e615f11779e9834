/*
 * Phone-number rebinding screen: the field is prefilled from the "phone" extra. A code request of
 * type "bind" starts a 60-second countdown on success. Submit posts the phone and code to
 * AppConfig.MODIFY_MOBILE_PHONENUMBER and closes the screen on success. Both the submit button and
 * the code label go through onClick, which picks the action by view id.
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
 * 手机号码
 */
public class MeUserInfoPhoneNumberActivity extends EaseBaseActivity implements View.OnClickListener {
    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_user_info_phone_number);
    }

    private EditText et_input;
    private Button btn_submit;
    private TextView tv_code;
    private EditText et_code;
    private CountDownTimer timer;

    @Override
    public void initLogic() {
        initTitle("手机号");
        et_input = findViewById(R.id.et_input);
        // MeUserInfoActivity passes its fallback label when no number is stored, so the field can
        // start with that text instead of a number.
        et_input.setText(getIntent().getStringExtra("phone"));
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        tv_code = findViewById(R.id.tv_code);
        tv_code.setOnClickListener(this);
        et_code = findViewById(R.id.et_code);
        // The timer is only built here; it must exist before any tap because
        // sendTheVerificationCode and onDestroy both use it.
        countDown();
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
                // Integer division drops the remainder: 42900 ms left shows as "42s后获取", and the
                // first tick disables the label.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            modifyMobilePhoneNumber();
        } else if (id == R.id.tv_code) {
            sendTheVerificationCode();
        }
    }

    /**
     * 发送验证码
     */
    private void sendTheVerificationCode() {
        String mobileNumber = null;
        try {
            mobileNumber = Tools.checkString(et_input, "手机号");
        } catch (Exception e) {
            toast(e.getMessage());
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", mobileNumber);
        // The "bind" type separates this request from the "password" one sent to the same endpoint
        // by MeUserInfoEmilActivity.
        map.put("type", "bind");
        new Req<HashMap<String, Object>>(this) {
        }.postJSON(AppConfig.RECEIVE_VERIFICATION_CODE, map)
                .onSuccess((HashMap<String, Object> object)->{
                    // The countdown starts only after a successful reply, so a failed request
                    // leaves the label enabled for another try.
                    timer.start();
                })
                .send();
    }

    /**
     * 修改手机号码
     */
    private void modifyMobilePhoneNumber() {
        String mobileNumber = null;
        String code = null;
        try {
            // The phone is checked before the code; the first failure is toasted and nothing is
            // posted.
            mobileNumber = Tools.checkString(et_input, "手机号");
            code = Tools.checkString(et_code, "验证码");
        } catch (Exception e) {
            toast(e.getMessage());
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", mobileNumber);
        map.put("code", code);
        new Req<HashMap<String, Object>>(this) {
        }.postJSON(AppConfig.MODIFY_MOBILE_PHONENUMBER, map)
                .onSuccessToastAndBack()
                .send();
    }
}
