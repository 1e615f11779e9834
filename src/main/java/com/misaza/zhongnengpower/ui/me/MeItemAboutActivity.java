/*
 * Shows a fixed about layout and sets its page title in initLogic. No views are bound, and onClick
 * is not attached to any view here, so nothing on this screen reacts to taps.
 */
package com.misaza.zhongnengpower.ui.me;

import android.os.Bundle;
import android.view.View;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;

public class MeItemAboutActivity extends EaseBaseActivity implements View.OnClickListener {
    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_item_about);

    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initLogic() {
        initTitle("关于我们");
    }

    @Override
    public void onClick(View v) {

    }
}
