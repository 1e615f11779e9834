/*
 * Shows one analysis screen as a line chart, a SmartTable, or both, depending on the fragment
 * arguments. onCreateView binds the views and calls initLogic. initLogic reads type, title and
 * source, sets which containers are visible, and picks a loader by title. Each loader sends a GET
 * request through Req with its own parameter map; on success it copies the reply into chart series
 * or table row objects and pushes them into the shared lineChart and table fields. Chart helpers
 * set up the axes and legend before setChartData, and table helpers install cell and title formats
 * before setData; the frozen-reading title also offers a popup that re-runs its request.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hutool.core.collection.CollUtil;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.daivd.chart.component.axis.HorizontalAxis;
import com.daivd.chart.component.axis.VerticalAxis;
import com.daivd.chart.core.LineChart;
import com.daivd.chart.data.ChartData;
import com.daivd.chart.data.LineData;
import com.daivd.chart.data.style.FontStyle;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.AreaSuccessRateInfo;
import com.misaza.zhongnengpower.info.ComparisonAnalysisInfo;
import com.misaza.zhongnengpower.info.CurrentCurveInfo;
import com.misaza.zhongnengpower.info.CurveTableCodeInfo;
import com.misaza.zhongnengpower.info.ECALineLossInfo;
import com.misaza.zhongnengpower.info.EnergyCAInfo;
import com.misaza.zhongnengpower.info.FailureListInfo;
import com.misaza.zhongnengpower.info.IndexInfo;
import com.misaza.zhongnengpower.info.LoadAnalysisInfo;
import com.misaza.zhongnengpower.info.LoadCurveInfo;
import com.misaza.zhongnengpower.info.MpFreezeValueInfo;
import com.misaza.zhongnengpower.info.OrgEnergyInfo;
import com.misaza.zhongnengpower.info.OrgLossInfo;
import com.misaza.zhongnengpower.info.PeakAndValleyAnalysis;
import com.misaza.zhongnengpower.info.PeriodEnergyInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseFragment;
import com.misaza.zhongnengpower.utils.Tools;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every loader writes into the same lineChart and table fields whichever container initLayout made
 * visible, so for a given title the most recent draw replaces what was shown before.
 */
public class LineChartFragment extends EaseBaseFragment {

    private LineChart lineChart;

    /**
     * Display mode from the type argument; initLayout compares it with 图 (chart), 表 (table) and 图表
     * (both), and the empty start value matches none of them.
     */
    private String type="";

    /**
     * Selects the loader in initLogic's switch; it is set to an empty string when the argument is
     * missing, because a switch on a null String would throw NullPointerException.
     */
    private String title;
    /**
     * Only read for the 负荷曲线 title, where the value homeFragment_energy makes the chart use the
     * energyList argument instead of sending a request.
     */
    private String source = "";

    /**
     * Shared SmartTable; each table draw installs its own cell formats and replaces the data, so a
     * later draw fully overrides an earlier one.
     */
    private SmartTable table;

    private LinearLayout ll_SmartTable;

    private RelativeLayout ll_LineChart;
    private RelativeLayout rl_choice;
    private TextView tv_choice;
    private LinearLayout ll_choice;
    /**
     * Latest reading-type popup, kept so the item listener can dismiss it once a choice is made;
     * initShowListPopup replaces it on every tap.
     */
    private QMUIPopup mNormalPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_line_chart, container, false);
        lineChart = v.findViewById(R.id.lineChart);
        table = v.findViewById(R.id.table);

        ll_SmartTable = v.findViewById(R.id.ll_SmartTable);
        ll_LineChart = v.findViewById(R.id.ll_LineChart);

        rl_choice = v.findViewById(R.id.rl_choice);
        tv_choice = v.findViewById(R.id.tv_choice);
        ll_choice = v.findViewById(R.id.ll_choice);

        // The choice row opens the reading-type popup; 冻结表码 is the only title here that sets
        // rl_choice visible, so this is the only screen where the row is reachable through this
        // code.
        ll_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShowListPopup(v);
            }
        });
        // initLogic must run after every view field above is bound, because initLayout and all the
        // loaders touch those fields directly.
        initLogic();
        return v;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initLogic() {
        // With no arguments nothing is requested or drawn, and both containers keep the visibility
        // defined in the layout.
        if(getArguments() != null){
            // Each argument falls back to an empty string; a missing type leaves visibility
            // unchanged, and a missing title reaches the default case with the sample chart and
            // table.
            type = getArguments().getString("type")==null?"":getArguments().getString("type");
            title = getArguments().getString("title")==null?"":getArguments().getString("title");
            source = getArguments().getString("source")==null?"":getArguments().getString("source");
            // Visibility is decided before any request goes out, so later draws land in containers
            // that are already shown or hidden.
            initLayout();
            switch (title){
                case "负荷曲线":
                    // When the caller is the home energy screen, the points come as a parcelable
                    // IndexInfo list in the arguments and are plotted at once; any other source
                    // requests the load curve.
                    if ("homeFragment_energy".equals(source)) {
                        ArrayList<IndexInfo> energyList = getArguments().getParcelableArrayList("energyList");
                        initChartHomeFragmentEnergy(energyList);
                    } else {
                        getLoadCurve();
                    }
                    break;
                case "损耗分析":
                    initLossAnalysis();
                    break;
                case "用能汇总":
                    initUseEnergyCollect();
                    break;
                case "电压曲线":
                    initVoltageCurve();
                    break;
                case "电流曲线":
                    initCurrentCurve();
                    break;
                case "冻结表码":
                    // Only this title reveals the reading-type selector; the first load uses index
                    // 0, which matches the first popup entry 正向有功 and is sent as rType 1.
                    rl_choice.setVisibility(View.VISIBLE);
                    initFreezeTableCode(0);
                    break;
                case "曲线表码":
                    initCurveTableCodeTable();
                    break;
                case "同比分析":
                    initYoyAnalysis();
                    break;
                case "失败清单":
                    initFailureList();
                    break;
                case "用能分析":
                    initEnergyConsumptionAnalysis();
                    break;
                case "采集监控":
                    initCollectionMonitoring();
                    break;
                case "时段能量":
                    initPeriodEnergy();
                    break;
                case "峰谷分析":
                    initPeakAndValleyAnalysis();
                    break;
                case "负荷分析":
                    initLoadAnalysis();
                    break;
                // This title has no loader, so apart from initLayout's visibility change the
                // fragment shows only what the layout itself contains.
                case "突变分析":
                    break;
                default:
                    // Any other title, including an empty one, gets the sample series from
                    // initDate and the seven-row table from initTable.
                    initChart();
                    initTable();
                    break;
            }

        }
    }

    /**
     * Requests load analysis for the mpId, dataType and dataDate in the map and fills only the
     * table; nothing is plotted for this title.
     */
    private void initLoadAnalysis() {
        Map<String,Object> params  = new HashMap<>();
        params.put("dataDate","2020-08-01");
        params.put("dataType", 1);
        params.put("mpId", 10);
        new Req<List<LoadAnalysisInfo>>(getActivity()){}
                .get(AppConfig.GET_LOAD_ANALYSIS,params)
                .onSuccess(loadAnalysisList -> {
                    // Replies with zero or one entry are ignored, so the table stays as it was;
                    // most loaders here use the same size() > 1 guard.
                    if(loadAnalysisList.size() > 1){
                        drawLoadAnalysisTable(loadAnalysisList);
                    }
                }).send();
    }

    /**
     * Copies each LoadAnalysisInfo field one to one into a TableLoadAnalysisData row, then
     * restyles the table before replacing its data.
     */
    private void drawLoadAnalysisTable(List<LoadAnalysisInfo> loadAnalysisList) {
        List<TableLoadAnalysisData> tableLoadAnalysisDataList = new ArrayList<>();
        for (LoadAnalysisInfo loadAnalysisInfo : loadAnalysisList) {
            TableLoadAnalysisData tableLoadAnalysisData = new TableLoadAnalysisData();
            tableLoadAnalysisData.setMpId(loadAnalysisInfo.getMpId());
            tableLoadAnalysisData.setMpName(loadAnalysisInfo.getMpName());
            // substring(5, 10) keeps characters 5 to 9; for a value shaped like yyyy-MM-dd that is
            // the MM-dd part, and a string shorter than ten characters throws
            // StringIndexOutOfBoundsException inside the success callback.
            tableLoadAnalysisData.setDataDate(loadAnalysisInfo.getDataDate().substring(5, 10));
            tableLoadAnalysisData.setIncreasement(loadAnalysisInfo.getIncreasement());
            tableLoadAnalysisData.setIncreaseRate(loadAnalysisInfo.getIncreaseRate());
            tableLoadAnalysisData.setLastDayLoad(loadAnalysisInfo.getLastDayLoad());
            tableLoadAnalysisData.setThisDayLoad(loadAnalysisInfo.getThisDayLoad());
            tableLoadAnalysisData.setTime(loadAnalysisInfo.getTime());
            tableLoadAnalysisDataList.add(tableLoadAnalysisData);
        }
        // Styling is installed first so the new rows render with the alternating colours and the
        // 600 minimum width from tableDataSetting.
        tableDataSetting();
        table.setData(tableLoadAnalysisDataList);
    }

    /**
     * Requests peak and valley figures for an mpId over a start and end date and shows them only
     * in the table.
     */
    private void initPeakAndValleyAnalysis() {
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", "2020-07-01");
        params.put("endDate", "2020-09-15");
        params.put("mpId", 17);
        new Req<List<PeakAndValleyAnalysis>>(getActivity()){}
                .get(AppConfig.GET_PEAK_AND_VALLEY_ANALYSIS,params)
                .onSuccess(peakAndValleyAnalysisList -> {
                    if ( peakAndValleyAnalysisList.size() > 1 ){
                        drawPeakAndValleyAnalysisTable(peakAndValleyAnalysisList);
                    }
                }).send();
    }

    /**
     * Every energy figure travels with its ratio, together with the quality code and the trimmed
     * date, one row per entry.
     */
    private void drawPeakAndValleyAnalysisTable(List<PeakAndValleyAnalysis> peakAndValleyAnalysisList) {
        List<TablePeakAndValleyAnalysis> tablePeakAndValleyAnalysisList = new ArrayList<>();
        for (PeakAndValleyAnalysis peakAndValleyAnalysis : peakAndValleyAnalysisList) {
            TablePeakAndValleyAnalysis tablePeakAndValleyAnalysis = new TablePeakAndValleyAnalysis();
            tablePeakAndValleyAnalysis.setMpId(peakAndValleyAnalysis.getMpId());
            tablePeakAndValleyAnalysis.setMpName(peakAndValleyAnalysis.getMpName());
            tablePeakAndValleyAnalysis.setDataDate(peakAndValleyAnalysis.getDataDate().substring(5, 10));
            tablePeakAndValleyAnalysis.setFlatEnergy(peakAndValleyAnalysis.getFlatEnergy());
            tablePeakAndValleyAnalysis.setFlatRatio(peakAndValleyAnalysis.getFlatRatio());
            tablePeakAndValleyAnalysis.setPeakEnergy(peakAndValleyAnalysis.getPeakEnergy());
            tablePeakAndValleyAnalysis.setPeakRatio(peakAndValleyAnalysis.getPeakRatio());
            tablePeakAndValleyAnalysis.setQualityCode(peakAndValleyAnalysis.getQualityCode());
            tablePeakAndValleyAnalysis.setSharpEnergy(peakAndValleyAnalysis.getSharpEnergy());
            tablePeakAndValleyAnalysis.setSharpRatio(peakAndValleyAnalysis.getSharpRatio());
            tablePeakAndValleyAnalysis.setTotalEnergy(peakAndValleyAnalysis.getTotalEnergy());
            tablePeakAndValleyAnalysis.setValleyEnergy(peakAndValleyAnalysis.getValleyEnergy());
            tablePeakAndValleyAnalysis.setValleyRatio(peakAndValleyAnalysis.getValleyRatio());
            tablePeakAndValleyAnalysisList.add(tablePeakAndValleyAnalysis);
        }

        tableDataSetting();
        table.setData(tablePeakAndValleyAnalysisList);
    }

    /**
     * Requests per-day active energy for one mpId over a date range and shows it only in the
     * table.
     */
    private void initPeriodEnergy() {
        Map<String, Object> params = new HashMap<>();
        params.put("startDate","2020-07-01");
        params.put("endDate","2020-09-15");
        params.put("mpId",17);
        new Req<List<PeriodEnergyInfo>>(getActivity()){}
                .get(AppConfig.GAIN_TIME_PERIOD_ENERGY,params)
                .onSuccess(periodEnergyList -> {
                    if ( periodEnergyList.size() > 1 ){
                        drawPeriodEnergyTable(periodEnergyList);
                    }
                }).send();
    }

    /**
     * Only mpId, mpName, the active energy and the trimmed date are carried into each row.
     */
    private void drawPeriodEnergyTable(List<PeriodEnergyInfo> periodEnergyList) {
        List<TablePeriodEnergyData> list = new ArrayList<>();
        for (PeriodEnergyInfo periodEnergyInfo : periodEnergyList) {
            TablePeriodEnergyData tablePeriodEnergyData = new TablePeriodEnergyData();
            tablePeriodEnergyData.setMpId(periodEnergyInfo.getMpId());
            tablePeriodEnergyData.setMpName(periodEnergyInfo.getMpName());
            tablePeriodEnergyData.setActiveEnergy(periodEnergyInfo.getActiveEnergy());
            tablePeriodEnergyData.setDataDate(periodEnergyInfo.getDataDate().substring(5, 10));
            list.add(tablePeriodEnergyData);
        }
        tableDataSetting();
        table.setData(list);
    }

    /**
     * Requests area success-rate data and plots it; unlike most loaders there is no size guard, so
     * an empty reply still sets empty chart data.
     */
    private void initCollectionMonitoring() {

        Map<String, Object> params = new HashMap<>();
        params.put("dataDate","2020-07-01");
        params.put("mpId",1.1);
        new Req<List<AreaSuccessRateInfo>>(getActivity()){}
                .get(AppConfig.obtainCollectionMonitoring,params)
                .onSuccess(areaSuccessRateList -> {
                    drawCollectionMonitoring(areaSuccessRateList);
                }).send();
    }

    /**
     * Builds four series in the order successNum, failureNum, totalNum and successRate, under the
     * labels given in each LineData.
     */
    private void drawCollectionMonitoring(List<AreaSuccessRateInfo> areaSuccessRateList) {
        // initChart2 sets a vertical minimum of 400, but initChartView(BigDecimal.ZERO) three
        // lines later sets it back, so this chart's axis starts at zero.
        initChart2();
        lineChart.setLineModel(1);
        lineChart.setZoom(true);
        initChartView(BigDecimal.ZERO);
        initChartTitle();
        lineChart.startChartAnim(400);
        List<String> category = new ArrayList<>();
        List<Integer> successNumList = new ArrayList<>();
        List<Integer> failureNumList  = new ArrayList<>();
        List<Integer> totalNumList = new ArrayList<>();
        List<BigDecimal> successRateList = new ArrayList<>();

        for (AreaSuccessRateInfo areaSuccessRateInfo : areaSuccessRateList) {
            // substring(4) drops the first four characters and keeps the rest as the label; a date
            // shorter than four characters throws.
            category.add(areaSuccessRateInfo.getDataDate().substring(4));
            // Each field goes through Tools.getNotNull with 0 or BigDecimal.ZERO, and each of the
            // four lists gains exactly one value per entry, so all series stay as long as
            // category.
            successNumList.add(Tools.getNotNull(areaSuccessRateInfo.getSuccessNum(), 0));
            failureNumList.add(Tools.getNotNull(areaSuccessRateInfo.getFailureNum(), 0));
            totalNumList.add(Tools.getNotNull(areaSuccessRateInfo.getTotalNum(), 0));
            successRateList.add(Tools.getNotNull(areaSuccessRateInfo.getSuccessRate(), BigDecimal.ZERO));
        }
        //供入量
        LineData lineData = new LineData("供入量","",getResources().getColor(R.color.colo_blue),
                Tools.parseDouble(successNumList));
        //供出量
        LineData lineData2 = new LineData("供出量","",getResources().getColor(R.color.colo_orange),
                Tools.parseDouble(failureNumList));
        //损耗量
        LineData lineData3 = new LineData("损耗量","",getResources().getColor(R.color.colo_green),
                Tools.parseDouble(totalNumList));
        //损耗率
        LineData lineData4 = new LineData("损耗率","",getResources().getColor(R.color.colo_red),
                Tools.parseDouble(successRateList));

        // Value i of every series lines up with label i of category, so the four lists must keep
        // the loop's order.
        List<LineData> lineDataList = new ArrayList<>();
        lineDataList.add(lineData);
        lineDataList.add(lineData2);
        lineDataList.add(lineData3);
        lineDataList.add(lineData4);
        lineChart.setChartData(new ChartData<>("",category, lineDataList));
    }
    /**
     * Requests energy consumption data for an orgId and date range as a single EnergyCAInfo that
     * carries three loss lists.
     */
    private void initEnergyConsumptionAnalysis() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataType",0);
        params.put("startDate","2020-07-01");
        params.put("startDate","2020-07-01");
        params.put("endDate","2020-09-15");
        params.put("orgId",1.5);
        new Req<EnergyCAInfo>(getActivity()){}
                .get(AppConfig.getEnergyConsumptionAnalysis,params)
                .onSuccess(energyCAInfo -> {
                    // Passing 3 makes drawEnergyConsumptionAnalysis require a non-empty tgLoss
                    // list before it plots.
                    drawEnergyConsumptionAnalysis(energyCAInfo,3);
                }).send();
    }

    /**
     * num picks which of the three lists must hold data: 1 for lineLoss, 2 for orgLoss, 3 for
     * tgLoss. The axes and legend are set up before that check, so an empty selection leaves a
     * configured chart with no new data.
     */
    private void drawEnergyConsumptionAnalysis(EnergyCAInfo energyCAInfo,int num) {
        initChart2();
        lineChart.setLineModel(1);
        lineChart.setZoom(true);
        initChartView(BigDecimal.ZERO);
        initChartTitle();
        lineChart.startChartAnim(400);
        List<ECALineLossInfo> lineLossList = energyCAInfo.getLineLoss();
        List<ECALineLossInfo> orgLossList = energyCAInfo.getOrgLoss();
        List<ECALineLossInfo> tgLossList = energyCAInfo.getTgLoss();

        //判断是否有值
        if ((CollUtil.isEmpty(tgLossList) && num == 3)
                || (CollUtil.isEmpty(orgLossList)&& num == 2)
                || (CollUtil.isEmpty(lineLossList)&& num == 1)) {
            // CollUtil.isEmpty is true for both a null and an empty list. For example, num 3 with
            // a null tgLoss returns here, while num 3 with two tgLoss entries goes on to plot two
            // points.
            return;
        }

        List<String> dataDate = new ArrayList<>();
        List<BigDecimal> in = new ArrayList<>();
        List<BigDecimal> out  = new ArrayList<>();
        List<BigDecimal> lose = new ArrayList<>();
        List<BigDecimal> loseRate = new ArrayList<>();

        // The points are always read from tgLossList, whatever value num has.
        for (ECALineLossInfo tgLoss : tgLossList) {
            dataDate.add(tgLoss.getDataDate().substring(5, 10));
            in.add(Tools.getNotNull(tgLoss.getIn(), BigDecimal.ZERO));
            out.add(Tools.getNotNull(tgLoss.getOut(), BigDecimal.ZERO));
            lose.add(Tools.getNotNull(tgLoss.getLose(), BigDecimal.ZERO));
            loseRate.add(Tools.getNotNull(tgLoss.getLoseRate(), BigDecimal.ZERO));
        }

        //1供入量
        LineData lineData = new LineData("供入量","",
                getResources().getColor(R.color.colo_blue), Tools.parseDouble(in));
        //2供出量
        LineData lineData2 = new LineData("供出量","",
                getResources().getColor(R.color.colo_orange), Tools.parseDouble(out));
        //3损耗量
        LineData lineData3 = new LineData("损耗量","",
                getResources().getColor(R.color.colo_green), Tools.parseDouble(lose));
        //4损耗率
        LineData lineData4 = new LineData("损耗率","",
                getResources().getColor(R.color.colo_red), Tools.parseDouble(loseRate));

        List<LineData> lineDataList = new ArrayList<>();
        lineDataList.add(lineData);
        lineDataList.add(lineData2);
        lineDataList.add(lineData3);
        lineDataList.add(lineData4);
        lineChart.setChartData(new ChartData<>("",dataDate, lineDataList));
    }

    /**
     * Requests curve readings for one mpId, dataType and day and shows them only in the table.
     */
    private void initCurveTableCodeTable(){
        Map<String,Object> params = new HashMap<>();
        params.put("dataDate","2020-08-01");
        params.put("dataType", 1);
        params.put("mpId", 10);
        new Req<List<CurveTableCodeInfo>>(getActivity()){}
                .get(AppConfig.GET_CURVE_TABLE_CODE,params)
                .onSuccess(curveTableCodeList -> {
                    if(curveTableCodeList.size() > 1){
                        drawCurveTableCodeTable(curveTableCodeList);
                    }
                })
                .send();
    }

    /**
     * Requests the failure list for an orgId and day; the list goes to the table only when it has
     * two or more entries.
     */
    private void initFailureList() {
        Map<String,Object> params = new HashMap<>();
        params.put("dataDate","2020-08-01");
        params.put("orgId", 1.1);
        new Req<List<FailureListInfo>>(getActivity()){}
                .get(AppConfig.GET_FAILURE_LIST,params)
                .onSuccess(failureList -> {
                    if(failureList.size() > 1){
                        drawFailureListTable(failureList);
                    }
                })
                .send();
    }

    /**
     * Requests comparison analysis with comparisonType 1 for one mpId over a date range and fills
     * the table only.
     */
    private void initYoyAnalysis() {
        Map<String,Object> params = new HashMap<>();
        params.put("comparisonType",1);
        params.put("startDate","2020-07-01");
        params.put("endDate","2020-09-15");
        params.put("mpId", 10);
        new Req<List<ComparisonAnalysisInfo>>(getActivity()){}
                .get(AppConfig.GET_YEAR_ON_YEAR_ANALYSIS,params)
                .onSuccess(yearOnYearAnalysisList -> {
                    if(yearOnYearAnalysisList.size() > 1){
                        drawYoyAnalysisTable(yearOnYearAnalysisList);
                    }
                }).send();
    }

    /**
     * Copies the base and comparison energy with their QC values, plus the increase and its rate,
     * into one TableYoyAnalysisData per entry.
     */
    private void drawYoyAnalysisTable(List<ComparisonAnalysisInfo> yearOnYearAnalysisList) {
        List<TableYoyAnalysisData> tableYoyAnalysisDataList = new ArrayList<>();
        for (ComparisonAnalysisInfo temp : yearOnYearAnalysisList) {
            TableYoyAnalysisData data = new TableYoyAnalysisData();
            data.setDataDate(temp.getDataDate().substring(5, 10));
            data.setMpId(temp.getMpId());
            data.setMpName(temp.getMpName());
            data.setBaseEnergy(temp.getBaseEnergy());
            data.setBaseEnergyQC(temp.getBaseEnergyQC());
            data.setComparisonEnergy(temp.getComparisonEnergy());
            data.setComparisonEnergyQC(temp.getComparisonEnergyQC());
            data.setIncreasement(temp.getIncreasement());
            data.setIncreaseRate(temp.getIncreaseRate());
            tableYoyAnalysisDataList.add(data);
        }
        tableDataSetting();
        table.setData(tableYoyAnalysisDataList);
    }

    /**
     * Each failure row keeps the trimmed date, mpId, mpName, meterAddr and rtuAddr.
     */
    private void drawFailureListTable(List<FailureListInfo> failureListInfoList) {
        List<TableFailureListData> tableFailureListDataList = new ArrayList<>();
        for (FailureListInfo temp : failureListInfoList) {
            TableFailureListData data = new TableFailureListData();
            data.setDataDate(temp.getDataDate().substring(5, 10));
            data.setMpId(temp.getMpId());
            data.setMpName(temp.getMpName());
            data.setMeterAddr(temp.getMeterAddr());
            data.setRtuAddr(temp.getRtuAddr());
            tableFailureListDataList.add(data);
        }
        tableDataSetting();
        table.setData(tableFailureListDataList);
    }

    /**
     * Unlike the other tables, time is copied exactly as received, with no substring trimming.
     */
    private void drawCurveTableCodeTable(List<CurveTableCodeInfo> curveTableCodeList){
        List<TableCurveTableCode> tableCurveTableCodeList = new ArrayList<>();
        for (CurveTableCodeInfo temp : curveTableCodeList) {
            TableCurveTableCode data = new TableCurveTableCode();
            data.setMpId(temp.getMpId());
            data.setMpName(temp.getMpName());
            data.setTime(temp.getTime());
            data.setEnergy(temp.getEnergy());
            tableCurveTableCodeList.add(data);
        }
        tableDataSetting();
        table.setData(tableCurveTableCodeList);
    }

    /**
     * Voltage and current curves share CurrentCurveInfo and drawPhaseCurve; this method and
     * initCurrentCurve differ only in the endpoint.
     */
    private void initVoltageCurve() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataDate","2020-08-31");
        params.put("mpId",40);
        new Req<List<CurrentCurveInfo>>(getActivity()){}
                .get(AppConfig.GET_VOLTAGE_CURVE,params)
                .onSuccess(currentCurveInfoList -> {
                    if(currentCurveInfoList.size() > 1){
                        drawPhaseCurve(currentCurveInfoList);
                    }
                }).send();
    }

    /**
     * Same flow as initVoltageCurve against the current-curve endpoint, with the same parameters
     * and size guard.
     */
    private void initCurrentCurve() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataDate","2020-08-31");
        params.put("mpId",40);
        new Req<List<CurrentCurveInfo>>(getActivity()){}
                .get(AppConfig.GET_CURRENT_CURVE,params)
                .onSuccess(currentCurveInfoList -> {
                    if(currentCurveInfoList.size() > 1){
                        drawPhaseCurve(currentCurveInfoList);
                    }
                }).send();
    }


    /**
     * Builds a new list popup of the four reading types on every tap of the selector. Choosing an
     * item updates the label, requests frozen readings for the chosen index, and dismisses the
     * popup.
     */
    private void initShowListPopup(View attachedView) {
        String[] listItems = new String[]{
                "正向有功",
                "正向无功",
                "反向有功",
                "反向无功",
        };
        List<String> data = new ArrayList<>();
        Collections.addAll(data, listItems);

        // Adapter rows follow the order of listItems, and the position switch below depends on
        // that order.
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.simple_list_item, R.id.text, data);
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is the reading-type index and initFreezeTableCode adds one, so
                // tapping 反向有功 at position 2 sends rType 3.
                switch (position){
                    case 0:
                        tv_choice.setText("正向有功");
                        initFreezeTableCode(0);
                        break;
                    case 1:
                        tv_choice.setText("正向无功");
                        initFreezeTableCode(1);
                        break;
                    case 2:
                        tv_choice.setText("反向有功");
                        initFreezeTableCode(2);
                        break;
                    case 3:
                        tv_choice.setText("反向无功");
                        initFreezeTableCode(3);
                        break;
                }
                // mNormalPopup is assigned before show is called, so it is already set when a tap
                // arrives.
                if (mNormalPopup != null) {
                    mNormalPopup.dismiss();
                }
            }
        };
        // Sizes are given in dp and converted to pixels for the current display, with the popup
        // preferring to open above the anchor.
        mNormalPopup = QMUIPopups.listPopup(getContext(),
                QMUIDisplayHelper.dp2px(getContext(), 120),
                QMUIDisplayHelper.dp2px(getContext(), 300),
                adapter,
                onItemClickListener)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                .preferredDirection(QMUIPopup.DIRECTION_TOP)
                .shadow(true)
                .offsetYIfTop(QMUIDisplayHelper.dp2px(getContext(), 5))
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        mNormalPopup.show(attachedView);
    }

    /**
     * 冻结表码
     * @param rType 读表方式下标：0，正向有功；1，正向无功；2：反向有功；3，反向无功
     */
    private void initFreezeTableCode(int rType) {
        // rType is sent one higher than the index, so indexes 0 to 3 become 1 to 4; the other
        // parameters stay the same whichever type is chosen.
        Map<String,Object> params = new HashMap<>();
        params.put("rType",rType+1);
        params.put("startDate","2020-07-01");
        params.put("endDate","2020-09-15");
        params.put("mpId",10);
        new Req<List<MpFreezeValueInfo>>(getActivity()){}
                .get(AppConfig.GET_FROZEN_CODE_TABLE,params)
                .onSuccess(mpFreezeValueList -> {
                    // Each reply replaces the whole table; when the reply for a newly chosen type
                    // has one entry or none, the rows of the previous type stay on screen.
                    if ( mpFreezeValueList.size() > 1 ){
                        drawFreezeTableCodeTable(mpFreezeValueList);
                    }
                }).send();
    }

    /**
     * 损耗分析
     */
    private void initLossAnalysis() {
        // Requests org loss data with dataType 1 for an orgId and date range; the same list feeds
        // both the chart and the table.
        Map<String,Object> params = new HashMap<>();
        params.put("dataType",1);
        params.put("startDate","2020-07-01");
        params.put("endDate","2020-09-15");
        params.put("orgId",1.1);
        new Req<List<OrgLossInfo>>(getActivity()){}
                .get(AppConfig.GET_LOSS_ANALYSIS,params)
                .onSuccess(orgLossList -> {
                    if(orgLossList.size() > 1){
                        // Chart and table are built from one list, so their trimmed dates line up
                        // point for row.
                        drawLossAnalysis(orgLossList);
                        drawLossAnalysisTable(orgLossList);
                    }
                })
                .send();
    }

    /**
     * Requests one day of load curve for an mpId; it is used only when the arguments did not come
     * from the home energy screen.
     */
    private void getLoadCurve() {
        Map<String,Object> params = new HashMap<>();
        params.put("dataDate","2020-09-01");
        params.put("mpId",10);
        new Req<List<LoadCurveInfo>>(getActivity()){}
                .get(AppConfig.GET_LOAD_CURVE,params)
                .onSuccess(loadCurveList -> {
                    if ( loadCurveList.size() > 1 ){
                        // The chart is drawn before the table, and both keep the time values as
                        // received.
                        drawLoadCurve(loadCurveList);
                        drawLoadCurveTable(loadCurveList);
                    }
                })
                .send();
    }

    /**
     * 图 shows only the chart, 表 only the table and 图表 both; any other value, including the empty
     * default, leaves both containers as the layout defines them.
     */
    private void initLayout() {
        if ("图".equals(type)){
            ll_LineChart.setVisibility(View.VISIBLE);
            ll_SmartTable.setVisibility(View.GONE);
        } else if ("表".equals(type)){
            ll_LineChart.setVisibility(View.GONE);
            ll_SmartTable.setVisibility(View.VISIBLE);
        } else if ("图表".equals(type)){
            ll_LineChart.setVisibility(View.VISIBLE);
            ll_SmartTable.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fallback chart: the shared axis and legend setup followed by the sample series from
     * initDate.
     */
    private void initChart(){
        lineChart.setLineModel(1);
        lineChart.setZoom(true);
        initChartView(BigDecimal.ZERO);
        initChartTitle();
        initDate();
        lineChart.startChartAnim(400);
    }

    /**
     * Plots home-screen IndexInfo entries as one load series without a request. The list order is
     * reversed first, so the first entry received becomes the last point on the chart.
     */
    private void initChartHomeFragmentEnergy(ArrayList<IndexInfo> list) {
        lineChart.setLineModel(1);
        lineChart.setZoom(true);
        initChartView(BigDecimal.ZERO);
        initChartTitle();
        lineChart.startChartAnim(400);

        CollUtil.reverse(list);

        List<String> dataDateList = new ArrayList<>();
        List<BigDecimal> energyList = new ArrayList<>();

        for (IndexInfo index : list) {
            dataDateList.add(index.getDataDate().substring(5, 10));
            energyList.add(Tools.getNotNull(index.getEnergy(), BigDecimal.ZERO));
        }

        //负荷
        LineData lineData = new LineData("负荷", "kw/h",
                getResources().getColor(R.color.app_color_blue),Tools.parseDouble(energyList));

        List<LineData> lineDataList = new ArrayList<>();
        lineDataList.add(lineData);

        lineChart.setChartData(new ChartData<>("",dataDateList,lineDataList));
    }

    /**
     * Draws the four load-curve series with line model 0, while the other charts here use model 1;
     * the total series goes into lineDataList first, then phases A, B and C.
     */
    private void drawLoadCurve(List<LoadCurveInfo> list) {
        lineChart.setLineModel(0);
        lineChart.setZoom(true);
        initChartView(BigDecimal.ZERO);
        initChartTitle();
        lineChart.startChartAnim(400);

        List<String> dataDateList = new ArrayList<>();
        List<BigDecimal> aList = new ArrayList<>();
        List<BigDecimal> bList  = new ArrayList<>();
        List<BigDecimal> cList  = new ArrayList<>();
        List<BigDecimal> sumList = new ArrayList<>();

        for (LoadCurveInfo l : list) {
            // Time labels are used exactly as received, so they must already be short enough for
            // the horizontal axis.
            dataDateList.add(l.getTime());
            aList.add(Tools.getNotNull(l.getA(), BigDecimal.ZERO));
            bList.add(Tools.getNotNull(l.getB(), BigDecimal.ZERO));
            cList.add(Tools.getNotNull(l.getC(), BigDecimal.ZERO));
            sumList.add(Tools.getNotNull(l.getSum(), BigDecimal.ZERO));
        }

        //A相
        LineData lineData = new LineData("A相", "kw/h",
                getResources().getColor(R.color.colo_orange),Tools.parseDouble(aList));

        //B相
        LineData lineData2 = new LineData("B相", "kw/h",
                getResources().getColor(R.color.colo_green),Tools.parseDouble(bList));

        //C相
        LineData lineData3 = new LineData("C相", "kw/h",
                getResources().getColor(R.color.colo_red),Tools.parseDouble(cList));

        //总
        LineData lineData4 = new LineData("总", "kw/h",
                getResources().getColor(R.color.color_blue),Tools.parseDouble(sumList));

        List<LineData> lineDataList = new ArrayList<>();
        lineDataList.add(lineData4);
        lineDataList.add(lineData);
        lineDataList.add(lineData2);
        lineDataList.add(lineData3);
        lineChart.setChartData(new ChartData<>("",dataDateList,lineDataList));
    }

    /**
     * Plots supply in, loss and supply out for each date; the loss rate appears only in the table
     * built by drawLossAnalysisTable.
     */
    private void drawLossAnalysis(List<OrgLossInfo> list) {
        lineChart.setLineModel(1);
        lineChart.setZoom(true);
        initChartView(BigDecimal.ZERO);
        initChartTitle();
        lineChart.startChartAnim(400);

        List<String> dataDateList = new ArrayList<>();
        List<BigDecimal> inList = new ArrayList<>();
        List<BigDecimal> loseList  = new ArrayList<>();
        List<BigDecimal> outList  = new ArrayList<>();

        for (OrgLossInfo orgLossInfo : list) {
            dataDateList.add(orgLossInfo.getDataDate().substring(5, 10));
            inList.add(Tools.getNotNull(orgLossInfo.getIn(), BigDecimal.ZERO));
            loseList.add(Tools.getNotNull(orgLossInfo.getLose(), BigDecimal.ZERO));
            outList.add(Tools.getNotNull(orgLossInfo.getOut(), BigDecimal.ZERO));
        }
        //供入量
        LineData lineData = new LineData("供入量","",getResources().getColor(R.color.colo_blue),
                Tools.parseDouble(inList));
        //损耗量
        LineData lineData2 = new LineData("损耗量","",getResources().getColor(R.color.colo_orange),
                Tools.parseDouble(loseList));
        //供出量
        LineData lineData3 = new LineData("供出量","",getResources().getColor(R.color.colo_green),
                Tools.parseDouble(outList));

        List<LineData> lineDataList = new ArrayList<>();
        lineDataList.add(lineData);
        lineDataList.add(lineData2);
        lineDataList.add(lineData3);
        lineChart.setChartData(new ChartData<>("",dataDateList,lineDataList));
    }

    /**
     * Chart setup with a zero vertical minimum; drawPhaseCurve calls it before the phase data is
     * set.
     */
    private void initChart3() {
        lineChart.setLineModel(1);
        lineChart.setZoom(true);
        initChartView(BigDecimal.ZERO);
        initChartTitle();
        lineChart.startChartAnim(400);
    }

    /**
     * Same setup with a vertical minimum of 400; each of its callers then calls
     * initChartView(BigDecimal.ZERO), which sets the minimum back to zero.
     */
    private void initChart2() {
        lineChart.setLineModel(1);
        lineChart.setZoom(true);
        initChartView(new BigDecimal(400));
        initChartTitle();
        lineChart.startChartAnim(400);
    }

    //初始化标题
    private void initChartTitle() {
        // Styles the legend and title of the shared chart and hides the chart name; every chart
        // path here calls it after initChartView.
        lineChart.getLegend().setDirection(1);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.red));
        lineChart.getLegend().getPoint().drawPoint(new Canvas(),10,10,100,true,paint);
        lineChart.getLegend().setFontStyle(new FontStyle(18,getResources().getColor(R.color.app_color_blue)));
        lineChart.getLegend().setPercent(0.1f);
        lineChart.setShowChartName(false);

        lineChart.getChartTitle().setDirection(3);
        lineChart.getChartTitle().setPercent(0.2f);
        lineChart.getChartTitle().getFontStyle().setTextColor(getResources().getColor(R.color.green));
    }

    //初始化日期
    private void initDate() {
        // Builds twelve labels from 02 to 24 in steps of two, zero-padded below 10 so every label
        // has two digits: i = 4 gives 04, i = 12 gives 12.
        List<String> category = new ArrayList<>();
        for (int i = 2; i < 25; i+=2) {
            if ( i < 10 ){
                category.add("0" + i);
            } else {
                category.add(i + "");
            }
        }

        List<LineData> lineDataList = new ArrayList<>();
        //温度
        LineData lineData = new LineData("温度","℃",4,
                getResources().getColor(R.color.app_color_blue),
                Arrays.asList(26.0, 35.0, 40.0, 10.0));
        //昨日
        LineData lineData2 = new LineData("昨日", "km/h",
                getResources().getColor(R.color.app_color_blue), Arrays.asList(200.0, 340.0, 200.0,
                160.0, 350.0,  300.0, 70.0, 160.0, 150.0, 140.0,70.0, 260.0));
        //今日
        LineData lineData3 = new LineData("今日", "km/h",
                getResources().getColor(R.color.red), Arrays.asList(110.0, 100.0, 120.0,
                180.0, 360.0, 260.0, 180.0, 280.0, 350.0, 320.0, 250.0, 170.0));
        // Only the 昨日 and 今日 series go into the list; each holds twelve values, one for each
        // category label.
        lineDataList.add(lineData2);
        lineDataList.add(lineData3);
        lineChart.setChartData(new ChartData<>("",category, lineDataList));
    }

    //初始化坐标轴状态
    private void initChartView(BigDecimal min) {
        // Configures both axes and their grids on the shared chart; min becomes the lowest
        // vertical value after passing through Tools.getNotNull with BigDecimal.ZERO.
        VerticalAxis verticalAxis = lineChart.getLeftVerticalAxis();
        HorizontalAxis horizontalAxis = lineChart.getHorizontalAxis();

        verticalAxis.setAxisDirection(3);
        verticalAxis.setDrawGrid(true);

        horizontalAxis.setAxisDirection(2);
        horizontalAxis.setDrawGrid(false);

        verticalAxis.getAxisStyle().setWidth(getContext(),1);
        verticalAxis.setMinValue(Tools.getNotNull(min, BigDecimal.ZERO).doubleValue());

        verticalAxis.getScaleStyle().setTextSize(18);
        horizontalAxis.getScaleStyle().setTextSize(18);
        horizontalAxis.getScaleStyle().setTextColor(getResources().getColor(R.color.app_color_blue));

        // The dash pattern alternates 1 px on, 2 off, 4 on, 8 off, starting 1 px into the pattern,
        // and both grids share this one effect.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{1,2,4,8},1);

        verticalAxis.getGridStyle().setWidth(getContext(),1)
        .setColor(getResources().getColor(R.color.gray)).setEffect(pathEffect);
        horizontalAxis.getGridStyle().setWidth(getContext(),1)
        .setColor(getResources().getColor(R.color.app_color_blue)).setEffect(pathEffect);

    }

    //初始化表格
    private void initTable(){

        // Seven rows whose number column is built by appending the row index 0 to 6 to a fixed
        // prefix; every other column holds a dash.
        List<TableData> tableDataList = new ArrayList<>();
        for (int i=0;i<7;i++){
            TableData tableData = new TableData();
            tableData.setDate("-");
            tableData.setNumber("2020-01-1"+i);
            tableData.setUnit("-");
            tableData.setUseEnergy("-");
            tableDataList.add(tableData);
        }


        // Colours are listed by explicit row index up to 6, which covers exactly the seven rows
        // built above; column 0 returns 0 as its text colour.
        table.getConfig().setContentCellBackgroundFormat(new ICellBackgroundFormat<CellInfo>() {
            @Override
            public int getTextColor(CellInfo cellInfo) {
                if (cellInfo.col == 0) return 0;
                if ( cellInfo.row == 0 || cellInfo.row == 2 || cellInfo.row == 4 || cellInfo.row == 6 ){
                    return getResources().getColor(R.color.bule);
                } else if ( cellInfo.row == 1 || cellInfo.row == 3 || cellInfo.row == 5 ){
                    return getResources().getColor(R.color.darkOrange);
                }
                return 0;
            }
            @Override
            public void drawBackground(Canvas canvas, Rect rect, CellInfo cellInfo, Paint paint) {
                // Odd rows 1, 3 and 5 get a t_gray fill, which gives the alternating shading.
                if ( cellInfo.row == 1 || cellInfo.row == 3 || cellInfo.row == 5 ){
                    paint.setColor(getResources().getColor(R.color.t_gray));
                    canvas.drawRect(rect, paint);
                }
            }
        });
        // The title background ignores rect and always paints the same 635 by 15 rectangle from
        // the canvas origin, logging rect each time it draws.
        table.getConfig().setColumnTitleBackground(new IBackgroundFormat() {
            @Override
            public void drawBackground(Canvas canvas, Rect rect, Paint paint) {

                paint.setColor(getResources().getColor(R.color.t_gray));
                paint.setStrokeWidth(65.0F);
                Log.e("======rect========", "top:" + rect.top + ",left:" + rect.left + ",right:" + rect.right+ ",bottom:" + rect.bottom);
                canvas.drawRect(0, 0, 635.0F, 15.0F, paint);
            }
        });

        table.getTableTitle().setSize(18);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowTableTitle(false);
        table.setData(tableDataList);
    }

    //初始化表格
    private void initTable2(List<TableData> tableDataList){

        // Same styling as initTable but for rows passed in by the caller; colours are listed only
        // for rows 0 to 6, so row 7 onward gets 0 as text colour and no shading.
        table.getConfig().setContentCellBackgroundFormat(new ICellBackgroundFormat<CellInfo>() {
            @Override
            public int getTextColor(CellInfo cellInfo) {
                if (cellInfo.col == 0) return 0;
                if ( cellInfo.row == 0 || cellInfo.row == 2 || cellInfo.row == 4 || cellInfo.row == 6 ){
                    return getResources().getColor(R.color.bule);
                } else if ( cellInfo.row == 1 || cellInfo.row == 3 || cellInfo.row == 5 ){
                    return getResources().getColor(R.color.darkOrange);
                }
                return 0;
            }
            @Override
            public void drawBackground(Canvas canvas, Rect rect, CellInfo cellInfo, Paint paint) {
                if ( cellInfo.row == 1 || cellInfo.row == 3 || cellInfo.row == 5 ){
                    paint.setColor(getResources().getColor(R.color.t_gray));
                    canvas.drawRect(rect, paint);
                }
            }
        });
        table.getConfig().setColumnTitleBackground(new IBackgroundFormat() {
            @Override
            public void drawBackground(Canvas canvas, Rect rect, Paint paint) {

                paint.setColor(getResources().getColor(R.color.t_gray));
                paint.setStrokeWidth(65.0F);
                Log.e("======rect========", "top:" + rect.top + ",left:" + rect.left + ",right:" + rect.right+ ",bottom:" + rect.bottom);
                canvas.drawRect(0, 0, 635.0F, 15.0F, paint);
            }
        });

        table.getTableTitle().setSize(18);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowTableTitle(false);
        table.setData(tableDataList);
    }

    /**
     * Turns voltage or current entries into table rows and chart series. The order matters:
     * initChart3 sets up the axes before drawPhaseCurveChart sets the data, and initElectricTable
     * then styles and fills the table.
     */
    private void drawPhaseCurve(List<CurrentCurveInfo> currentCurveInfoList) {
        List<TableElectricData2> tableElectricData2List = new ArrayList<>();
        for (CurrentCurveInfo temp : currentCurveInfoList) {
            TableElectricData2 electricData = new TableElectricData2();
            electricData.setTime(temp.getDataDate().substring(5, 10));
            // String.valueOf renders a null reading as the text null in the table, while the chart
            // path passes each value through Tools.getNotNull instead.
            electricData.setaPhase(String.valueOf(temp.getA()));
            electricData.setbPhase(String.valueOf(temp.getB()));
            electricData.setcPhase(String.valueOf(temp.getC()));
            tableElectricData2List.add(electricData);
        }
        initChart3();
        drawPhaseCurveChart(currentCurveInfoList);
        initElectricTable(tableElectricData2List);

    }

    /**
     * Builds the A, B and C series from the same entries, with labels trimmed like the table's
     * time column so the chart and table stay aligned.
     */
    private void drawPhaseCurveChart(List<CurrentCurveInfo> currentCurveInfoList) {
        List<String> dataDateList = new ArrayList<>();
        List<BigDecimal> aList = new ArrayList<>();
        List<BigDecimal> bList = new ArrayList<>();
        List<BigDecimal> cList = new ArrayList<>();
        for (CurrentCurveInfo curveInfo : currentCurveInfoList) {
            dataDateList.add(curveInfo.getDataDate().substring(5, 10));
            aList.add(Tools.getNotNull(curveInfo.getA(), BigDecimal.ZERO));
            bList.add(Tools.getNotNull(curveInfo.getB(), BigDecimal.ZERO));
            cList.add(Tools.getNotNull(curveInfo.getC(), BigDecimal.ZERO));
        }
        List<LineData> lineDataList = new ArrayList<>();
        //A组
        LineData lineData = new LineData("A组", ""
                , getResources().getColor(R.color.darkOrange),Tools.parseDouble(aList));
        LineData lineData2 = new LineData("B组", ""
                , getResources().getColor(R.color.green),Tools.parseDouble(bList));
        lineDataList.add(lineData);
        lineDataList.add(lineData2);
        lineDataList.add(new LineData("C组", ""
                , getResources().getColor(R.color.red),Tools.parseDouble(cList)));
        lineChart.setChartData(new ChartData<>("",dataDateList, lineDataList));
    }

    /**
     * One TableOrgLossData per entry, including the loss rate that the chart leaves out; a null
     * figure shows as the text null.
     */
    private void drawLossAnalysisTable(List<OrgLossInfo> orgLossList) {
        List<TableOrgLossData> tableOrgLossDataList = new ArrayList<>();

        for (OrgLossInfo orgLossInfo : orgLossList) {
            TableOrgLossData tableOrgLossData = new TableOrgLossData();
            tableOrgLossData.setData(orgLossInfo.getDataDate().substring(5, 10));
            tableOrgLossData.setSupplyAmount(String.valueOf(orgLossInfo.getIn()));
            tableOrgLossData.setLoss(String.valueOf(orgLossInfo.getLose()));
            tableOrgLossData.setSupply(String.valueOf(orgLossInfo.getOut()));
            tableOrgLossData.setAttritionRate(String.valueOf(orgLossInfo.getLoseRate()));
            tableOrgLossDataList.add(tableOrgLossData);
        }
        tableDataSetting();
        table.setData(tableOrgLossDataList);
    }

    private void drawFreezeTableCodeTable(List<MpFreezeValueInfo> mpFreezeValueList) {
        List<TableMpFreezeData> tableMpFreezeDataList = new ArrayList<>();

        for (MpFreezeValueInfo mpFreezeValueInfo : mpFreezeValueList) {
            TableMpFreezeData tableMpFreezeData = new TableMpFreezeData();
            tableMpFreezeData.setData(mpFreezeValueInfo.getDataDate().substring(5, 10));
            // The mpId column is filled from the entry's getId value.
            tableMpFreezeData.setMpId(String.valueOf(mpFreezeValueInfo.getId()));
            tableMpFreezeData.setQc(String.valueOf(mpFreezeValueInfo.getQc()));
            tableMpFreezeData.setR(String.valueOf(mpFreezeValueInfo.getR()));
            tableMpFreezeDataList.add(tableMpFreezeData);
        }
        tableDataSetting();
        table.setData(tableMpFreezeDataList);
    }

    /**
     * Rows keep time exactly as received and render each phase and the sum with String.valueOf, so
     * null values show as null.
     */
    private void drawLoadCurveTable(List<LoadCurveInfo> loadCurveList) {
        List<TableElectricData> tableElectricDataList = new ArrayList<>();

        for (LoadCurveInfo l : loadCurveList) {
            TableElectricData tableElectricData = new TableElectricData();
            tableElectricData.setTime(l.getTime());
            tableElectricData.setaPhase(String.valueOf(l.getA()));
            tableElectricData.setbPhase(String.valueOf(l.getB()));
            tableElectricData.setcPhase(String.valueOf(l.getC()));
            tableElectricData.setSum(String.valueOf(l.getSum()));
            tableElectricDataList.add(tableElectricData);
        }
        tableDataSetting();
        table.setData(tableElectricDataList);
    }

    /**
     * Requests the org energy summary with dataType 1 for an orgId and date range; the chart and
     * the table both come from the same list.
     */
    private void initUseEnergyCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataType",1);
        params.put("startDate","2020-07-28");
        params.put("endDate","2020-09-10");
        params.put("orgId",1.1);
        new Req<List<OrgEnergyInfo>>(getActivity()){}
                .get(AppConfig.ORGENERGY_SUMMARY,params)
                .onSuccess(orgEnergyInfoList -> {
                    if ( orgEnergyInfoList.size() > 1 ){
                        drawUseEnergyCollect(orgEnergyInfoList);
                        drawUseEnergyCollectTable(orgEnergyInfoList);
                    }
                }).send();
    }

    /**
     * Reuses the TableData row type of the sample table, putting energy in useEnergy, orgName in
     * unit and orgId in number, then calls initTable2 for its fixed-index styling.
     */
    private void drawUseEnergyCollectTable(List<OrgEnergyInfo> list) {
        List<TableData> tableDataList = new ArrayList<>();

        for (OrgEnergyInfo temp : list) {
            TableData tableData = new TableData();
            tableData.setUseEnergy(String.valueOf(temp.getEnergy()));
            // String.valueOf turns a null orgName or orgId into the text null rather than leaving
            // the cell empty.
            tableData.setUnit(String.valueOf(temp.getOrgName()));
            tableData.setNumber(String.valueOf(temp.getOrgId()));
            tableData.setDate(temp.getDataDate().substring(5, 10));
            tableDataList.add(tableData);
        }

        initTable2(tableDataList);
    }

    /**
     * Plots one energy series per trimmed date; after initChart2 the repeated setup calls below
     * leave the vertical minimum at zero.
     */
    private void drawUseEnergyCollect(List<OrgEnergyInfo> list) {
        initChart2();
        lineChart.setLineModel(1);
        lineChart.setZoom(true);
        initChartView(BigDecimal.ZERO);
        initChartTitle();
        lineChart.startChartAnim(400);
        List<String> category = new ArrayList<>();
        List<BigDecimal> energyList = new ArrayList<>();

        for (OrgEnergyInfo orgEnergyInfo : list) {
            category.add(orgEnergyInfo.getDataDate().substring(5, 10));
            energyList.add(Tools.getNotNull(orgEnergyInfo.getEnergy(), BigDecimal.ZERO));
        }
        //用能
        LineData lineData2 = new LineData("用能","",getResources().getColor(R.color.colo_green),
                Tools.parseDouble(energyList));

        List<LineData> lineDataList = new ArrayList<>();
        lineDataList.add(lineData2);
        lineChart.setChartData(new ChartData<>("",category, lineDataList));

    }

    /**
     * Styling used by most table draws. Colours come from row parity, so any number of rows
     * alternates. It hides the sequence columns and table title, sets a 600 minimum width and
     * turns zoom off. It sets no data; callers call table.setData afterwards.
     */
    private void tableDataSetting() {
        //表格-背景设置
        table.getConfig().setContentCellBackgroundFormat(new ICellBackgroundFormat<CellInfo>() {
            @Override
            public int getTextColor(CellInfo cellInfo) {
                // Column 0 returns 0 as its text colour whatever the row, so only the other
                // columns get the row colours.
                if (cellInfo.col == 0) return 0;
                // Even rows get bule and odd rows get darkOrange; for example, row 8 gets bule,
                // and row 9 gets darkOrange plus the t_gray fill from drawBackground.
                if ( cellInfo.row % 2 == 0){
                    return getResources().getColor(R.color.bule);
                } else if ( cellInfo.row % 2 == 1 ){
                    return getResources().getColor(R.color.darkOrange);
                }
                return 0;
            }
            @Override
            public void drawBackground(Canvas canvas, Rect rect, CellInfo cellInfo, Paint paint) {
                if ( cellInfo.row % 2 == 1 ){
                    paint.setColor(getResources().getColor(R.color.t_gray));
                    canvas.drawRect(rect, paint);
                }
            }
        });
        //表格-标题行背景设置
        table.getConfig().setColumnTitleBackground(new IBackgroundFormat() {
            @Override
            public void drawBackground(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(getResources().getColor(R.color.t_gray));
                paint.setStrokeWidth(65.0F);
                Log.e("======rect========", "top:" + rect.top + ",left:" + rect.left + ",right:" + rect.right+ ",bottom:" + rect.bottom);
                canvas.drawRect(0, 0, 635.0F, 15.0F, paint);
            }
        });
        // These flags are set again on every draw, so a table restyled by another path returns to
        // this configuration here.
        table.getTableTitle().setSize(18);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setMinTableWidth(600);
        table.setZoom(false);
    }

    /**
     * Same parity styling as tableDataSetting, without the minimum width or zoom settings; unlike
     * it, this method also sets the phase rows itself.
     */
    private void initElectricTable(List<TableElectricData2> tableDataList) {
        table.getConfig().setContentCellBackgroundFormat(new ICellBackgroundFormat<CellInfo>() {
            @Override
            public int getTextColor(CellInfo cellInfo) {
                if (cellInfo.col == 0) return 0;
                if ( cellInfo.row % 2 == 0){
                    return getResources().getColor(R.color.bule);
                } else if ( cellInfo.row % 2 == 1 ){
                    return getResources().getColor(R.color.darkOrange);
                }
                return 0;
            }
            @Override
            public void drawBackground(Canvas canvas, Rect rect, CellInfo cellInfo, Paint paint) {
                if ( cellInfo.row % 2 == 1 ){
                    paint.setColor(getResources().getColor(R.color.t_gray));
                    canvas.drawRect(rect, paint);
                }
            }
        });
        table.getConfig().setColumnTitleBackground(new IBackgroundFormat() {
            @Override
            public void drawBackground(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(getResources().getColor(R.color.t_gray));
                paint.setStrokeWidth(65.0F);
                Log.e("======rect========", "top:" + rect.top + ",left:" + rect.left + ",right:" + rect.right+ ",bottom:" + rect.bottom);
                canvas.drawRect(0, 0, 635.0F, 15.0F, paint);
            }
        });

        table.getTableTitle().setSize(18);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setShowTableTitle(false);
        table.setData(tableDataList);
    }
}
