/*
 * Shows a collection-monitoring screen with three parts: a sideways list of four placeholder
 * summary cards, a chart fragment, and seven tappable rows. initLogic fills datas first, then
 * hands that same list to HomePickOverseeAdapter, which keeps the reference rather than copying
 * it. It then registers this activity as the click listener for every row and adds a
 * LineChartFragment whose arguments are set in a Bundle. Each tap starts another screen with a
 * "title" extra. Every row except ll_mark_online goes to HomeStutasLookActivity, which uses that
 * text both as its header and as its mode key.
 */
package com.misaza.zhongnengpower.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.ui.home.adapter.EnergyUseDetailsDate;
import com.misaza.zhongnengpower.ui.home.adapter.HomePickOverseeAdapter;
import com.misaza.zhongnengpower.ui.home.chart.LineChartFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePickOverseeActivity extends EaseBaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * The adapter stores this exact list, so rows added or removed here after the adapter is set
     * need a notify call on adapter before the list shows them.
     */
    private List<EnergyUseDetailsDate> datas = new ArrayList<>();
    private HomePickOverseeAdapter adapter;
    @Override
    public void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_pick_oversee);
    }

    @Override
    public void initLogic() {
        initTitle("采集监控");
        // Runs before the adapter is built, so the first layout pass already has all four rows.
        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // HORIZONTAL makes the cards scroll sideways rather than stack.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView =  findViewById(R.id.recyclerView);
        adapter = new HomePickOverseeAdapter(datas);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // All seven ids share this one listener, and onClick tells them apart by view id.
        findViewById(R.id.ll_current_curve).setOnClickListener(this);
        findViewById(R.id.ll_mark_online).setOnClickListener(this);
        findViewById(R.id.ll_freeze_table_code).setOnClickListener(this);
        findViewById(R.id.ll_voltage_curve).setOnClickListener(this);
        findViewById(R.id.ll_failed_list).setOnClickListener(this);
        findViewById(R.id.ll_curveTableCode).setOnClickListener(this);
        findViewById(R.id.ll_loadCurve).setOnClickListener(this);
        LineChartFragment lineChartFragment = new LineChartFragment();
        Bundle bundle = new Bundle();
        // Arguments are attached before the transaction commits, so the fragment has "type" and
        // "title" when it is created; HomeStutasLookActivity fills the same two keys.
        bundle.putString("type", "图");
        bundle.putString("title","采集监控");
        lineChartFragment.setArguments(bundle);
        // The fragment is added to the R.id.fragment container, so each run of initLogic adds
        // another fragment instance.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment,lineChartFragment).show(lineChartFragment).commit();
    }

    /**
     * Builds one placeholder row per title. For example, i = 2 gives all "2", successes "2", rate
     * "100%", title "气表".
     */
    private void initData() {
        // The array length alone sets the row count, here four. HomePickOverseeAdapter tints
        // positions 1 to 3, which line up with the last three titles.
        String[] title = {"电量","水表","气表","热表"};
        for (int i = 0; i < title.length; i++) {
            EnergyUseDetailsDate energyUseDetailsDate = new EnergyUseDetailsDate();
            energyUseDetailsDate.setAllNum(i + "");
            energyUseDetailsDate.setNumberOfSuccesses(i + "");
            energyUseDetailsDate.setSuccessRate("100%");
            energyUseDetailsDate.setTitle(title[i]);
            // Inserting at index i is the same as appending only while datas starts empty; a
            // second call would put the new rows in front of the old ones.
            datas.add(i,energyUseDetailsDate);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids with no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_current_curve:
                // The extra must match one of HomeStutasLookActivity's case labels exactly; "电流曲线"
                // there selects the chart-and-table type.
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","电流曲线"));
                break;
            case R.id.ll_mark_online:
                // This is the only branch that opens a different screen class;
                // FormationOnlineActivity still receives a "title" extra.
                startActivity(new Intent(this,FormationOnlineActivity.class).putExtra("title","组网在线"));
                break;
            case R.id.ll_freeze_table_code:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","冻结表码"));
                break;
            case R.id.ll_voltage_curve:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","电压曲线"));
                break;
            case R.id.ll_failed_list:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","失败清单"));
                break;
            case R.id.ll_curveTableCode:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","曲线表码"));
                break;
            case R.id.ll_loadCurve:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","负荷曲线"));
                break;
        }
    }
}
