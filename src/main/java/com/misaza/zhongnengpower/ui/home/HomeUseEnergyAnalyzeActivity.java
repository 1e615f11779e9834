/*
 * Shows an energy-use analysis screen: a sideways list of four placeholder total cards, a
 * LineChartFragment of type "图", and rows that each open HomeStutasLookActivity. Click listeners
 * are attached in initContentView right after setContentView, because findViewById finds these
 * views only once the layout is set. The list and fragment are built in initLogic, where initData
 * fills datas before HomeUseEnergyAnalyzeAdapter takes that same list. Each row passes a "title"
 * extra, which HomeStutasLookActivity maps to the table or chart-and-table mode.
 */
package com.misaza.zhongnengpower.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.ui.home.adapter.HomeUseEnergyAnalyzeAdapter;
import com.misaza.zhongnengpower.ui.home.adapter.TotalRecordDate;
import com.misaza.zhongnengpower.ui.home.chart.LineChartFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeUseEnergyAnalyzeActivity extends EaseBaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * This list is shared with the adapter, which keeps the reference and does not copy it.
     */
    private List<TotalRecordDate> datas = new ArrayList<>();
    private HomeUseEnergyAnalyzeAdapter adapter;

    @Override
    public void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_energy_analyze);
        // Must come after setContentView; before that call findViewById returns null for these
        // ids.
        findViewById(R.id.ll_use_energy_collect).setOnClickListener(this);
        findViewById(R.id.ll_loss_analysis).setOnClickListener(this);
        findViewById(R.id.ll_yearOnYear_Analysis).setOnClickListener(this);
        findViewById(R.id.ll_periodEnergy).setOnClickListener(this);
        findViewById(R.id.ll_peakAndValleyAnalysis).setOnClickListener(this);
        findViewById(R.id.ll_loadAnalysis).setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        initTitle("用能分析");
        // Fills the list before the adapter exists, so the first layout shows all four cards.
        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView =  findViewById(R.id.recyclerView);
        adapter = new HomeUseEnergyAnalyzeAdapter(datas);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        LineChartFragment lineChartFragment = new LineChartFragment();
        Bundle bundle = new Bundle();
        // Uses the same "type" and "title" keys as the other screens, with the title "用能分析".
        bundle.putString("type","图");
        bundle.putString("title","用能分析");
        lineChartFragment.setArguments(bundle);
        // add puts a new fragment into R.id.fragment each time initLogic runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment,lineChartFragment).show(lineChartFragment).commit();
    }

    /**
     * Builds four placeholder rows, each with total "2000" and its index as the average. For
     * example, i = 3 gives "昨日" with average "3".
     */
    private void initData() {
        // Four labels give four cards; positions 1 to 3 are the ones the adapter tints.
        String[] titles = {"当月","上月","今日","昨日"};

        for (int i = 0; i < titles.length; i++) {
            TotalRecordDate totalRecordDate = new TotalRecordDate();
            // Every card gets the same total, while the average is the loop index, so i = 0 gives
            // "当月" with average "0".
            totalRecordDate.setAllNum("2000");
            totalRecordDate.setAverageValueData(i+"");
            totalRecordDate.setTitle(titles[i]);
            // Inserting at i is the same as appending only while datas starts empty.
            datas.add(i,totalRecordDate);
        }
    }

    @Override
    public void onClick(View v) {
        // "用能汇总" and "损耗分析" map to type "图表" in HomeStutasLookActivity, and the other titles here
        // map to "表".
        switch (v.getId()) {
            case R.id.ll_use_energy_collect:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","用能汇总"));
                break;
            case R.id.ll_loss_analysis:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","损耗分析"));
                break;
            case R.id.ll_yearOnYear_Analysis:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","同比分析"));
                break;
            case R.id.ll_periodEnergy:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","时段能量"));
                break;
            case R.id.ll_loadAnalysis:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","负荷分析"));
                break;
            case R.id.ll_peakAndValleyAnalysis:
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","峰谷分析"));
                break;
            case R.id.ll_MutationAnalysis:
                // "突变分析" is one of the table-type titles in HomeStutasLookActivity.
                startActivity(new Intent(this,HomeStutasLookActivity.class).putExtra("title","突变分析"));
                break;
        }
    }
}
