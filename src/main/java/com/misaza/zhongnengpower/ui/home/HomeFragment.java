/*
 * Builds the home screen. onCreateView inflates the layout, registers this fragment as click
 * listener for seven tiles, and starts four independent requests: the carousel, the current load,
 * the monitoring point counts and the first alarm record. Each success callback writes only to its
 * own views, so the responses may complete in any order. The load response also stores the energy
 * list in a field and embeds a LineChartFragment built from it in the R.id.fragment container.
 * Tile clicks open the matching screens through onClick.
 */
package com.misaza.zhongnengpower.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.AlarmDataTransfor;
import com.misaza.zhongnengpower.info.AlarmRecordInfo;
import com.misaza.zhongnengpower.info.IndexInfo;
import com.misaza.zhongnengpower.info.OnlineInfo;
import com.misaza.zhongnengpower.info.PageInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseFragment;
import com.misaza.zhongnengpower.ui.home.chart.LineChartFragment;
import com.misaza.zhongnengpower.ui.me.MeUserInfoActivity;
import com.misaza.zhongnengpower.utils.Tools;
import com.misaza.zhongnengpower.view.BannerUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 *
 */
public class HomeFragment extends EaseBaseFragment implements View.OnClickListener {
    /**
     * Filled by the request callbacks; until a response arrives they show the layout's text.
     */
    private TextView tv_currentLoad_content, tv_monitoringPoints_content, tv_alarmSummary_content, tv_alert;
    private RelativeLayout rl_alarm_bg;
    private LineChartFragment lineChartFragment;
    private FrameLayout frameLayout;
    /**
     * Starts empty and is replaced by the load response before being passed to the chart fragment.
     */
    private ArrayList<IndexInfo> energyList = new ArrayList<>();

    @Override
    public void getBundleExtras(Bundle bundle) {

    }

    /**
     * Left empty; the screen's setup happens in onCreateView.
     */
    @Override
    public void initLogic() {

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        v.findViewById(R.id.ll_collection_monitoring).setOnClickListener(this);
        v.findViewById(R.id.ll_energy_analysis).setOnClickListener(this);
        v.findViewById(R.id.ll_status_monitoring).setOnClickListener(this);
        v.findViewById(R.id.ll_warning_msg).setOnClickListener(this);
        v.findViewById(R.id.ll_user_msg).setOnClickListener(this);
        v.findViewById(R.id.ll_load_curve).setOnClickListener(this);
        v.findViewById(R.id.search_navigation).setOnClickListener(this);
        v.findViewById(R.id.fragment);

        tv_currentLoad_content = v.findViewById(R.id.tv_currentLoad_content);
        tv_monitoringPoints_content = v.findViewById(R.id.tv_monitoringPoints_content);
        tv_alarmSummary_content = v.findViewById(R.id.tv_alarmSummary_content);
        rl_alarm_bg = v.findViewById(R.id.rl_alarm_bg);
        tv_alert = v.findViewById(R.id.tv_alert);

        // The inflated view is passed along because getView() stays null until onCreateView
        // returns, and the banner is looked up on it when the response arrives.
        getCarousel(v);

        initView();

        return v;
    }

    /**
     * 设置首页的view
     */
    private void initView() {

        getCurrentLoadInformation();
        obtainMonitoringPointInformation();
        // Requests page 1 of the alarm summary; only its first record is shown.
        alarmSummary(1);
    }

    private void alarmSummary(int current) {
        //请求告警消息
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("orgId", 1);

        new Req<PageInfo<AlarmRecordInfo>>(getActivity()) {
        }
                .get(AppConfig.GET_ALARM_SUMMARY, params)
                .onSuccess((data) -> {
                    // When safeGet yields null the update is skipped, and both text views keep
                    // their layout text.
                    AlarmRecordInfo alarmRecordInfo = Tools.safeGet(data.getRecords(), 0);
                    if (alarmRecordInfo != null) {
                        String alarmData = AlarmDataTransfor.getAlarmData(alarmRecordInfo.getEventTypeId());
                        // A null event content is shown as an empty string.
                        tv_alarmSummary_content.setText(Tools.getNotNull(alarmRecordInfo.getEventContent(), ""));
                        tv_alert.setText(alarmData);
                    }
                }).send();

    }

    /**
     * 设置测点情况
     */
    private void obtainMonitoringPointInformation() {
        new Req<OnlineInfo>(getActivity()) {
        }
                .get(AppConfig.OBTAIN_MONITORING_POINT_INFORMATION, null)
                .onSuccess((data) -> {
                    // For example, a total of 10 with 2 offline and 8 online reads
                    // 当前有10个监测点，2个异常，8个正常; null counts are printed as 0.
                    tv_monitoringPoints_content.setText(String.format("当前有%s个监测点，%s个异常，%s个正常", Tools.getNotNull(data.getTotal(), 0L), Tools.getNotNull(data.getNotOnline(), 0L), Tools.getNotNull(data.getOnline(), 0L)));
                }).send();
    }

    /**
     * 获取当前负荷，设置负荷曲线
     */
    private void getCurrentLoadInformation() {
        new Req<ArrayList<IndexInfo>>(getActivity()) {
        }
                .get(AppConfig.GET_HOMEPAGE_ENERGY_DATA, null)
                .onSuccess((energyList) -> {
                    // An empty response or a null energy value is shown as 0.
                    IndexInfo latest = Tools.safeGet(energyList, 0);
                    // For example, an energy of 12.5 reads 当前负载12.5kw.
                    tv_currentLoad_content.setText("当前负载" + Tools.getNotNull(latest == null ? null : latest.getEnergy(), BigDecimal.ZERO) + "kw");
                    // The lambda parameter shadows the field, so this. is needed to store the
                    // response before initLogicFragment reads the field.
                    this.energyList = energyList;
                    initLogicFragment();
                }).send();
    }

    /**
     * 首页轮播图
     */
    private void getCarousel(View v) {
        Map<String, Object> params = new HashMap<>();
        params.put("series", "index");
        new Req<ArrayList<JSONObject>>(getActivity()) {
        }
                .get(AppConfig.GET_THE_HOMEPAGE_CAROUSEL, params)
                .onSuccess((data) -> {
                    List<String> list = new ArrayList<>();
                    for (JSONObject item : data) {
                        // Each item's "img" string goes through AppConfig.checkimg, keeping the
                        // response order for the banner.
                        list.add(AppConfig.checkimg(item.getString("img")));
                    }
                    initBanner(v, list);
                }).send();
    }

    /**
     * The local variable shadows the field, which stays null. Each call replaces the chart fragment
     * in R.id.fragment.
     */
    public void initLogicFragment() {
        LineChartFragment lineChartFragment = new LineChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "图");
        // The chart receives the stored list as a parcelable ArrayList, along with fixed type,
        // source and title strings.
        bundle.putParcelableArrayList("energyList", energyList);
        bundle.putString("source", "homeFragment_energy");
        bundle.putString("title", "负荷曲线");
        lineChartFragment.setArguments(bundle);
        // commit schedules the transaction rather than running it immediately.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment, lineChartFragment).show(lineChartFragment).commit();
    }

    /**
     * 初始化轮播图
     *
     * @param lists
     */

    private void initBanner(View v, List<String> lists) {
        Banner mBanner = v.findViewById(R.id.banner);
        // Called only after the carousel response, so the banner stays unconfigured until then.
        BannerUtils.initBanner(getContext(), mBanner, lists, 15f);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Tapping a slide only shows its index, e.g. "position2" for the third slide.
                HomeFragment.this.toast("position" + position);
            }
        });
    }

    /**
     * Overrides the base class's click routing, so onClick(View, int) is not reached from this
     * fragment. Status monitoring and load curve open the same activity, told apart only by the
     * "title" extra, and the search tile does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collection_monitoring://采集监控
                startActivity(new Intent(getActivity(), HomePickOverseeActivity.class));
                break;
            case R.id.ll_energy_analysis://用能分析
                startActivity(new Intent(getActivity(), HomeUseEnergyAnalyzeActivity.class));
                break;
            case R.id.ll_status_monitoring://状态监控
                startActivity(new Intent(getActivity(), HomeStutasLookActivity.class).putExtra("title", "状态监控"));
                break;
            case R.id.ll_warning_msg://告警消息
                startActivity(new Intent(getActivity(), HomeAlertInfoActivity.class));
                break;
            case R.id.ll_user_msg://用户信息
                startActivity(new Intent(getActivity(), MeUserInfoActivity.class));
                break;
            case R.id.ll_load_curve://负荷曲线
                startActivity(new Intent(getActivity(), HomeStutasLookActivity.class).putExtra("title", "负荷曲线"));
                break;
            case R.id.search_navigation:
                break;

        }
    }

}
