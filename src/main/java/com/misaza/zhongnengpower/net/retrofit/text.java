/*
 * Shows how a screen requests data: it builds a MyObserver bound to this RxActivity, overrides its
 * success and failure callbacks, and hands it to RequestUtils.
 */
package com.misaza.zhongnengpower.net.retrofit;

import com.misaza.zhongnengpower.net.model.MouldData;
import com.misaza.zhongnengpower.net.retrofit.Utils.MyObserver;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.List;

public class text extends RxActivity {

    /**
     * Only getData stores its observer here; getDatas declares a local with the same name, so this
     * field keeps the first observer.
     */
    private MyObserver myObserver;

    private void getData() {
        myObserver = new MyObserver<MouldData>(this) {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                //或自己的逻辑
            }

            @Override
            public void onSuccess(final MouldData task, String msg) {
                //获取成功
            }
        };
        RequestUtils.getDemo(this, myObserver);
    }

    private void getDatas() {
        MyObserver myObserver = new MyObserver<List<MouldData>>(this) {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                //或自己的逻辑
            }

            @Override
            public void onSuccess(final List<MouldData> arr, String msg) {
                for (MouldData table : arr) {
                    //获取成功
                }
            }
        };
        RequestUtils.getDemoList(this, myObserver);
    }
}
