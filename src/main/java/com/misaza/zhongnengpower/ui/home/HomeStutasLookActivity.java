/*
 * Builds a detail screen whose title, caption and chart mode all come from the single "title"
 * string extra. initLogic stops at once if the extra is null or empty. Otherwise it sets the title
 * and maps the string to fragment arguments: "表" for the table-style titles, "图表" for the curve
 * and summary titles, and "图" for status monitoring. The LineChartFragment is then added to
 * R.id.fragment with those arguments.
 */
package com.misaza.zhongnengpower.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.util.StrUtil;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.ui.home.chart.LineChartFragment;

public class HomeStutasLookActivity extends EaseBaseActivity implements View.OnClickListener {
    private LinearLayout ll_jiugongge;
    private TextView title_model;
    private LineChartFragment lineChartFragment;

    @Override
    public void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_status_look);
    }

    @Override
    public void initLogic() {
        String title = getIntent().getStringExtra("title");
        // StrUtil.isEmpty treats null and "" alike, so a launch without the extra leaves only the
        // bare layout, with no title and no fragment.
        if (!StrUtil.isEmpty(title)) {
            initTitle(title);
            title_model = findViewById(R.id.title_model);
            ll_jiugongge = findViewById(R.id.ll_jiugongge);
            LineChartFragment lineChartFragment = new LineChartFragment();
            Bundle bundle = new Bundle();
            // A switch on a String compares with equals, so a caller's extra with even one
            // different character reaches the default branch.
            switch (title) {
                case "最大需求":
                case "时段能量":
                case "同比分析":
                case "峰谷分析":
                case "突变分析":
                case "负荷分析":
                case "曲线表码":
                case "失败清单":
                case "冻结表码":
                    title_model.setText(title);
                    bundle.putString("type", "表");
                    bundle.putString("title", title);
                    break;
                case "电流曲线":
                case "电压曲线":
                case "用能汇总":
                case "损耗分析":
                    title_model.setText(title);
                    bundle.putString("type", "图表");
                    bundle.putString("title", title);
                    break;
                // The caption reads "功率曲线" while the fragment still receives the original "负荷曲线"
                // as its title.
                case "负荷曲线":
                    title_model.setText("功率曲线");
                    bundle.putString("type", "图表");
                    bundle.putString("title", title);
                    break;
                // This branch makes ll_jiugongge visible instead of setting the caption, and it
                // puts no "title" into the bundle.
                case "状态监控":
                    ll_jiugongge.setVisibility(View.VISIBLE);
                    bundle.putString("type", "图");
                    break;
                // An unknown title gets a placeholder caption and an empty bundle, but the
                // fragment is still added below.
                default:
                    title_model.setText("标题");
                    break;
            }
            lineChartFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, lineChartFragment).show(lineChartFragment).commit();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
