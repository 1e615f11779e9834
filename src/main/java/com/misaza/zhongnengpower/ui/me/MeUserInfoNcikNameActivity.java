/*
 * Nickname screen: the hint shows the "username" extra, or a default label when that is empty.
 * Submit checks the field with Tools.checkString and posts {"name": value} to
 * AppConfig.MODIFY_REAL_NAME. On success, Req toasts and closes the screen.
 */
package com.misaza.zhongnengpower.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.utils.StringUtil;
import com.misaza.zhongnengpower.utils.Tools;

import java.util.HashMap;

/**
 * 修改用户昵称
 */
public class MeUserInfoNcikNameActivity extends EaseBaseActivity implements View.OnClickListener {
    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_user_info_nick_name);
    }


    private EditText et_nickname;
    private Button btn_submit;
    @Override
    public void initLogic() {
        initTitle("设置用户昵称");
        String username = getIntent().getStringExtra("username");

        et_nickname = findViewById(R.id.et_nickname);
        // The current name goes into the hint, not the text, so the field starts empty and the
        // user must type a value to pass the check.
        et_nickname.setHint(StringUtil.isEmpty(username)?"用户昵称":username);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUserName();
            }
        });
    }

    /**
     * 设置用户名称
     */
    private void setUserName() {
        String name = null;
        try {
            // On a failed check, the exception message is toasted and nothing is posted.
            name = Tools.checkString(et_nickname, "真实姓名");
        } catch (Exception e) {
            toast(e.getMessage());
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("name",name);
        new Req<HashMap<String, Object>>(this) {
        }.postJSON(AppConfig.MODIFY_REAL_NAME, map)
                .onSuccessToastAndBack()
                .send();
    }

    @Override
    public void onClick(View v) {

    }
}
