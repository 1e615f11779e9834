/*
 * Base fragment on the RxLifecycle fragment. Once the activity exists, it caches the input method
 * manager and hands any non-null arguments to getBundleExtras. Its click listener forwards each
 * click to onClick(View, int) with the view's id.
 */
package com.misaza.zhongnengpower.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class EaseBaseFragment extends RxFragment implements View.OnClickListener{
	protected InputMethodManager inputMethodManager;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		inputMethodManager = (InputMethodManager)
				getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		Bundle bundle = getArguments();
		if (bundle != null) {
			getBundleExtras(bundle);
		}
	}

	public abstract void getBundleExtras(Bundle bundle);

	public abstract void initLogic();

	public void toast(String msg) {
		// A null or empty message shows no toast.
		if (msg != null && !"".equals(msg))
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Needs getView() to be non-null, so call it only after onCreateView has returned a view; with
	 * setClick true the fragment becomes the view's click listener.
	 */
	public <T extends View> T findView(int resId, boolean setClick) {
		T view = getView().findViewById(resId);
		if(setClick)
			view.setOnClickListener(this);
		return view;
	}

	protected void onClick(View v, int viewId){

	}

	public void onClick(View v) {
		onClick(v, v.getId());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
