/*
 * Fragment that displays the fragment_graph_chart layout; its logic hook, argument hook and click
 * handler are all empty, so it loads no data and handles no taps.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.base.EaseBaseFragment;

/**
 * 图表管理 fragment
 */
public class GraphChartFragment extends EaseBaseFragment implements View.OnClickListener {
	@Override
	public void initLogic() {

	}

	@Override
	public void getBundleExtras(Bundle bundle) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The container supplies only layout parameters; false keeps the view from being added
		// twice, since the fragment manager attaches it.
		return inflater.inflate(R.layout.fragment_graph_chart, container, false);
	}

	@Override
	public void onClick(View v) {

	}
}
