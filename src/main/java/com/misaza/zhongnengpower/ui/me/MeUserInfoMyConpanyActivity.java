/*
 * Shows one text field prefilled from the "OrgName" intent extra under the company title. A tap on
 * the submit button goes through onClick to modifyUserCompany.
 */
package com.misaza.zhongnengpower.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;

/**
 * 我的公司
 */
public class MeUserInfoMyConpanyActivity extends EaseBaseActivity implements View.OnClickListener{
    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_user_info_my_conpany);
    }

    private EditText editText;
    private Button button;
    @Override
    public void initLogic() {
        initTitle("我的公司");

        editText = findViewById(R.id.et_input);
        // getStringExtra returns null when the extra is absent, and TextView.setText treats null
        // as empty text.
        editText.setText(getIntent().getStringExtra("OrgName"));

        button = findViewById(R.id.btn_submit);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This is the only view registered with this listener, and it is matched by id.
        if (v.getId() == R.id.btn_submit){
            modifyUserCompany();
        }
    }

    private void modifyUserCompany() {
    }
}
