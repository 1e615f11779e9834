package com.misaza.zhongnengpower.ui.base;

import android.app.Activity;
import android.widget.TextView;

import com.misaza.zhongnengpower.R;

/**
 * Base of the screens with the shared title bar (toolbar_title and the ll_back button).
 */
public abstract class EaseBaseActivity extends BaseActivity {

    /**
     * This activity, for use inside anonymous classes (e.g. new Req(self)).
     */
    protected Activity self = this;

    /**
     * Shows the title in the bar and lets its back button close the screen.
     */
    public void initTitle(String title) {
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
