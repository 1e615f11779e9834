/*
 * Turns each BaseResponse of a Retrofit call into onSuccess or onFailure, and can show a progress
 * dialog until the stream ends. RxJava calls onSubscribe first, then onNext for the response, then
 * onComplete or onError, and either of these last two closes the dialog.
 */
package com.misaza.zhongnengpower.net.retrofit.Utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.misaza.zhongnengpower.net.req.ReqException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a Retrofit call: code 200 goes to onSuccess with the result and message; any other
 * code, and any error, goes to onFailure. With showDialog a progress dialog is shown meanwhile.
 */
public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {

    private final Activity activity;
    private final boolean showDialog;
    /**
     * Created only in onSubscribe when showDialog is set; null otherwise and after it is
     * dismissed.
     */
    private ProgressDialog dialog;

    public MyObserver(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showDialog) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("加载中...");
            dialog.show();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        Integer code = response.getCode();
        // A null code counts as a failure; the null check must come first because == unboxes the
        // Integer.
        if (code != null && code == 200) {
            onSuccess(response.getResult(), response.getMessage());
        } else {
            // Wrapping the code in a ReqException lets onFailure handlers read it through getCode.
            onFailure(new ReqException(code, response.getMessage(), response.getResult()), response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        onFailure(e, e.getMessage());
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public abstract void onSuccess(T data, String msg);

    public abstract void onFailure(Throwable e, String msg);
}
