/*
 * Screen for editing one fax value: it shows the incoming value, validates the edited text on
 * submit and posts it to the server. The layout must be set before initLogic looks up the views.
 * The submit click leads to toChangeFax, which either toasts a validation message or sends a JSON
 * request built from a one-entry map.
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
 * 修改传真
 */

public class MeUserInfoFaxAddressActivity extends EaseBaseActivity implements View.OnClickListener {

    /**
     * Looked up in initLogic; both fields are null until then.
     */
    private EditText et_fax;
    private Button btn_submit;

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Inflates the layout that holds et_fax and btn_submit; findViewById in initLogic only
        // finds them after this has run.
        setContentView(R.layout.activity_me_user_info_fax_address);
    }

    @Override
    public void initLogic() {
        initTitle("修改传真");
        // The ids must exist in the layout set in initContentView, or these lookups return null
        // and the next calls fail.
        et_fax = findViewById(R.id.et_fax);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        //设置默认值
        et_fax.setText(getIntent().getStringExtra("fax"));
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.btn_submit) {
            //修改传真
            toChangeFax();
        }
    }

    /**
     * 修改传真
     */
    private void toChangeFax() {
        String fax;
        try {
            // If Tools.checkString throws, its message is shown as a toast and the method returns
            // before any request is built.
            fax = Tools.checkString(et_fax, "传真");
        } catch (Exception e) {
            toast(e.getMessage());
            return;
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        // The server receives a single "fax" key holding the value that checkString returned.
        paramsMap.put("fax", fax);
        new Req<HashMap<String, Object>>(this) {

        }.postJSON(AppConfig.MODIFY_FAX, paramsMap)
                .onSuccessToastAndBack()
                .send();
    }
}
