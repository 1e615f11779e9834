/*
 * Hosts a two-tab screen, home and me, inside one fragment container, and switches between them on
 * button taps or horizontal flings. initContentView builds both fragments, drops any restored
 * copies, adds both and shows home; after that, changeTab only hides and shows them, so neither is
 * recreated on a tab change. The arrays mTabs and fragments are indexed alike, 0 for home and 1
 * for me, and currentTabIndex names the one showing. onTabClicked and onFling both set the shared
 * index field and then call changeTab. Runtime permissions are requested during setup, and the
 * results are handed to PermissionsManager.
 */
package com.misaza.zhongnengpower;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.misaza.zhongnengpower.ui.base.BaseActivity;
import com.misaza.zhongnengpower.ui.home.HomeFragment;
import com.misaza.zhongnengpower.ui.me.MeFragment;
import com.misaza.zhongnengpower.utils.runtimepermissions.PermissionsManager;
import com.misaza.zhongnengpower.utils.runtimepermissions.PermissionsResultAction;

public class MainActivity extends BaseActivity implements GestureDetector.OnGestureListener{
    /**
     * Tab last requested by onTabClicked or onFling; onFling reads it to decide whether a swipe
     * should change the tab.
     */
    private int index;
    /**
     * Index of the tab now shown. It starts at 0, matching the home button selected and
     * homeFragment shown in initContentView.
     */
    private int currentTabIndex;
    private Button[] mTabs;
    private Button btnHome,btnMe;
    private Fragment[] fragments;
    private MeFragment meFragment;
    private HomeFragment homeFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fm;
    private Fragment mCurrentFragment;
    GestureDetector detector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is its own listener, so flings reach onFling through onTouchEvent below.
        detector = new GestureDetector(this, this);

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        btnHome=findViewById(R.id.btn_home);
        btnMe=findViewById(R.id.btn_me);
        // Slot order must match the fragments array built below: 0 is home, 1 is me.
        mTabs=new Button[2];
        mTabs[0]= btnHome;
        mTabs[1]=btnMe;
        mTabs[0].setSelected(true);
        //权限申请
        requestPermissions();
        meFragment =new MeFragment();
        homeFragment =new HomeFragment();
        fragments =new Fragment[]{homeFragment, meFragment};
        fm =getSupportFragmentManager();
        fragmentTransaction = fm.beginTransaction();
        // A recreated activity gets its old tabs back from the saved state; they are removed so
        // that only the new pair shows.
        for (Fragment restored : fm.getFragments()) {
            if (restored instanceof HomeFragment || restored instanceof MeFragment) {
                fragmentTransaction.remove(restored);
            }
        }
        // Both fragments are added in one transaction, with only home visible, so that later tab
        // changes need nothing but hide and show.
        fragmentTransaction.add(R.id.fragment_container,homeFragment,"homeFragment").
                add(R.id.fragment_container, meFragment,"meFragment")
                .hide(meFragment)
                .show(homeFragment).commit();
    }
    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initLogic() {

    }

    /**
     * runtime permission
     */
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    /**
     * An id other than the two buttons leaves index unchanged, so changeTab just re-selects the
     * tab already shown.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                index = 0;
                break;
            case R.id.btn_me:
                index = 1;
                break;
            default:
                break;
        }
        changeTab(index);
    }

    /**
     * Example: from home (currentTabIndex 0), changeTab(1) hides homeFragment, shows meFragment,
     * deselects btnHome and selects btnMe. When i is already the current tab, the transaction is
     * skipped but the button selection is still reset. An i other than 0 or 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void changeTab(int i) {
        if(currentTabIndex != i) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragments[currentTabIndex]);
            // Normally true, because initContentView adds both fragments; the add covers a
            // fragment that is not attached yet.
            if (!fragments[i].isAdded()) {
                ft.add(R.id.fragment_container, fragments[i]);
            }
            ft.show(fragments[i]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[i].setSelected(true);
        currentTabIndex = i;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the grant results to PermissionsManager, which made the request in
        // requestPermissions.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    //---------------------滑动事件--------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event); // 让GestureDetector响应触碰事件
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts as horizontal when the finger moves more than 120 px along x with a
        // nonzero x velocity. Example: x1 400 and x2 200 give x1 - x2 = 200 > 120, a right-to-left
        // swipe, which moves from home (index 0) to me. x1 200 and x2 400 move from me back to
        // home. A swipe toward the tab already shown does nothing.
        float x1 = e1.getX(); // 触点的初始位置
        float x2 = e2.getX(); // 触点的结束位置

        float y1 = e1.getY(); // 触点的初始位置
        float y2 = e2.getY(); // 触点的结束位置
        if (x1 - x2 <= 120 || Math.abs(velocityX) <= 0) {
            if (x2 - x1 <= 120 || Math.abs(velocityX) <= 0) {
                if ((y1 - y2 <= 120 || Math.abs(velocityY) <= 0) && y2 - y1 > 120) {// 由上向下滑动
                    Math.abs(velocityY);
                }
            } else if (index == 1) {  // 由左向右滑动(首页)
                index = 0;
                changeTab(index);
            }
        } else if (index == 0) {   // 由右向左滑动（我的）
            index = 1;
            changeTab(index);
        }
        // The fling is reported as unconsumed whether or not the tab changed.
        return false;
    }

}
