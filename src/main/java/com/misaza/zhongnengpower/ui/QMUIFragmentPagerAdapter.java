/*
 * Abstract pager adapter on the QMUI pager base: subclasses supply a Fragment per position through
 * createFragment, while the other overrides return zero, null or false and populate and destroy do
 * nothing.
 */
package com.misaza.zhongnengpower.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

public abstract class QMUIFragmentPagerAdapter extends QMUIPagerAdapter {
    public QMUIFragmentPagerAdapter() {
    }

    public abstract Fragment createFragment(int position);

    public int getCount() {
        return 0;
    }

    public void populate(ViewGroup container, Object item, int position) {
    }

    public void destroy(ViewGroup container, int position, Object item) {
    }

    public Object hydrate(ViewGroup container, int position) {
        return null;
    }

    public boolean isViewFromObject(View view, Object object) {
        return false;
    }
}
