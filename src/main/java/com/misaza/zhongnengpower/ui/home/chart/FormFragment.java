/*
 * Fragment that shows the fragment_graph_chart layout and does nothing else: its setup hook,
 * bundle hook and click handler all have empty bodies.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.base.EaseBaseFragment;

/**
 * 报表管理 fragment
 */
public class FormFragment extends EaseBaseFragment implements View.OnClickListener {
	@Override
	public void initLogic() {

	}

	@Override
	public void getBundleExtras(Bundle bundle) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching to the fragment manager, which adds the returned view to
		// the container itself.
		return inflater.inflate(R.layout.fragment_graph_chart, container, false);
	}

	@Override
	public void onClick(View v) {

	}
}
