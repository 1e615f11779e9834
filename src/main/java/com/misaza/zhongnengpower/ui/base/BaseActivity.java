package com.misaza.zhongnengpower.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.misaza.zhongnengpower.utils.ActivityStackManager;

import java.lang.ref.WeakReference;

/**
 * Base of every screen: onCreate calls initContentView, then getBundleExtras when the intent
 * carries extras, then initLogic. Each activity is kept in ActivityStackManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The stack removes by reference, so the same object is handed to add and remove.
     */
    private WeakReference<Activity> stackReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stackReference = new WeakReference<>(this);
        ActivityStackManager.getInstance().addActivity(stackReference);
        initContentView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(stackReference);
    }

    public abstract void initContentView(Bundle savedInstanceState);

    public abstract void getBundleExtras(Bundle extras);

    public abstract void initLogic();

    public void toast(String msg) {
        if (msg != null && !"".equals(msg))
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
