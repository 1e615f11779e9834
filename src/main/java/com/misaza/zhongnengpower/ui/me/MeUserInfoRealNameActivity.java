/*
 * Screen for editing the user's real name. It fills one text field from the "realname" Intent
 * extra. On the submit button it checks the field through Tools.checkString and passes the result,
 * under the JSON key "name", to Req.postJSON with AppConfig.MODIFY_REAL_NAME.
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
import com.misaza.zhongnengpower.utils.Tools;

import java.util.HashMap;

/**
 * 我的 -> 个人信息 -> 真实姓名
 */
public class MeUserInfoRealNameActivity extends EaseBaseActivity implements View.OnClickListener{
    private EditText et_nickname;
    private Button btn_submit;
    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_user_info_real_name);
    }

    @Override
    public void initLogic() {
        initTitle("真实姓名");
        et_nickname = findViewById(R.id.et_nickname);
        btn_submit = findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(this);
        // If the caller passed no "realname" extra, getStringExtra returns null and the field
        // starts empty.
        et_nickname.setText(getIntent().getStringExtra("realname"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                toChangeRealName();
                break;
        }
    }

    /**
     * 修改真实姓名
     */
    private void toChangeRealName(){
        // Any exception from the check ends the method after toasting its message, so no request
        // is built for input the check rejects.
        String name = "";
        try {
            name = Tools.checkString(et_nickname, "真实姓名");
        }catch (Exception e){
            toast(e.getMessage());
            return;
        }

        HashMap map = new HashMap<>();
        map.put("name", name);

        // The empty braces make an anonymous subclass, so the generic superclass type
        // HashMap<String, Object> is recorded in that class and can be read through reflection at
        // runtime.
        new Req<HashMap<String, Object>>(this){}
                .postJSON(AppConfig.MODIFY_REAL_NAME, map)
                .onSuccessToastAndBack()
                .send();
    }
}
