/*
 * Shows how many monitoring points are online. initLogic sets the optional title and requests the
 * online summary, and the success callback sets the circular progress to the online rate and
 * appends one row to datas. The horizontal RecyclerView and its HomePickOverseeAdapter are created
 * only inside that callback, so the list has no adapter until the response arrives.
 */
package com.misaza.zhongnengpower.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.OnlineInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.ui.home.adapter.EnergyUseDetailsDate;
import com.misaza.zhongnengpower.ui.home.adapter.HomePickOverseeAdapter;
import com.misaza.zhongnengpower.view.CircleProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:组网在线页面
 */
public class FormationOnlineActivity extends EaseBaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter; each successful response adds one entry.
     */
    private List<EnergyUseDetailsDate> datas = new ArrayList<>();
    private CircleProgress mCircleProgress;
    private HomePickOverseeAdapter adapter;

    @Override
    public void getBundleExtras(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_formation_online);
        // Looked up together with the layout so it is ready before the response sets its value.
        mCircleProgress = findViewById(R.id.circle_progress);

    }

    @Override
    public void initLogic() {

        String title = getIntent().getStringExtra("title");
        // A null or empty title leaves initTitle uncalled.
        if (!StrUtil.isEmpty(title))
            initTitle(title);

        obtainMonitoringPointInformation();
    }

    private void obtainMonitoringPointInformation() {

        new Req<OnlineInfo>(this) {
        }.get(AppConfig.OBTAIN_MONITORING_POINT_INFORMATION, null)
                .onSuccess((data) -> {
                    mCircleProgress.setValue(data.getOnlineRate().floatValue());
                    EnergyUseDetailsDate energyUseDetailsDate = new EnergyUseDetailsDate();
                    energyUseDetailsDate.setSuccessRate(data.getOnlineRate().toString());
                    // Counts become strings by concatenation, e.g. an online count of 12 becomes
                    // "12".
                    energyUseDetailsDate.setNumberOfSuccesses(data.getOnline() + "");
                    energyUseDetailsDate.setAllNum(data.getTotal() + "");
                    datas.add(energyUseDetailsDate);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    // Horizontal orientation lays the rows out side by side.
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView = findViewById(R.id.recyclerView);
                    adapter = new HomePickOverseeAdapter(datas);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);
                }).send();

    }

    /**
     * Fills datas with four entries labelled from the titles array, each with counts equal to its
     * index and a fixed "100%" rate.
     */
    private void initData() {

        String[] titles = {"电量", "水表", "气表", "热表"};
        for (int i = 0; i < titles.length; i++) {
            EnergyUseDetailsDate energyUseDetailsDate = new EnergyUseDetailsDate();
            energyUseDetailsDate.setAllNum(i + "");
            energyUseDetailsDate.setNumberOfSuccesses(i + "");
            energyUseDetailsDate.setSuccessRate("100%");
            energyUseDetailsDate.setTitle(titles[i]);
            // add(i, ...) inserts at index i, so on an empty list the entries keep the label
            // order, and any existing entries shift right.
            datas.add(i, energyUseDetailsDate);
        }
    }

    @Override
    public void onClick(View view) {
        // The switch has no cases, so clicks have no effect.
        switch (view.getId()) {
        }
    }

}
