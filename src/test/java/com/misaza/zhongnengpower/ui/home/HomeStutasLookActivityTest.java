/*
 * Opens every entry of the 采集监控 and 用能分析 screens into HomeStutasLookActivity and checks, for each
 * title, the toolbar and model headers, the chart fragment's arguments, which panels show, the
 * request sent, and the table rows and chart series built from the backend's data. The COLLECTION
 * and ANALYSIS tables drive the shared checkTitles loop, so covering a new entry means adding a
 * row there. Further tests cover the 状态监控 grid, the rType popup of 冻结表码 sending the request again
 * with the picked index, and an answer with too few records leaving the table unchanged.
 */
package com.misaza.zhongnengpower.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.home.chart.LineChartFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Each title of the detail screen, reached through the entries of 采集监控 and 用能分析. */
public class HomeStutasLookActivityTest extends HomeTestCase {
    /**
     * Date range shared by the ranged queries; it ends with & so the rest of each query can be
     * appended.
     */
    static final String ALL = "startDate=2020-07-01&endDate=2020-09-15&";
    /**
     * Series names of the current and voltage charts, one per phase group.
     */
    static final List<String> PHASES = Arrays.asList("A组", "B组", "C组");
    /**
     * X labels of the phase curves: four points, all labelled 08-31, the same as the time field of
     * their first row.
     */
    static final List<String> DAY = Arrays.asList("08-31", "08-31", "08-31", "08-31");

    /**
     * Per title: entry view, header, type, path, query, rows (class, count, fields of the first) and, for the
     * chart, its x labels and series names.
     */
    static final Object[][] COLLECTION = {
            {R.id.ll_current_curve, "电流曲线", "电流曲线", "图表", "collection/getCurrentCurve", "dataDate=2020-08-31&mpId=40",
                    "TableElectricData2", 4, "time=08-31,aPhase=52.1,cPhase=51.6", DAY, PHASES},
            {R.id.ll_voltage_curve, "电压曲线", "电压曲线", "图表", "collection/getVoltageCurve", "dataDate=2020-08-31&mpId=40",
                    "TableElectricData2", 4, "time=08-31,aPhase=221.3,bPhase=220.8", DAY, PHASES},
            {R.id.ll_freeze_table_code, "冻结表码", "冻结表码", "表", "collection/getMpFreezeValue", ALL + "rType=1&mpId=10",
                    "TableMpFreezeData", 3, "data=07-01,r=9820.35,mpId=10", null, null},
            {R.id.ll_failed_list, "失败清单", "失败清单", "表", "collection/getFailureList", "dataDate=2020-08-01&orgId=1.1",
                    "TableFailureListData", 3, "dataDate=08-01,mpName=3号楼空调,rtuAddr=41010003", null, null},
            {R.id.ll_curveTableCode, "曲线表码", "曲线表码", "表", "collection/getReadCurve", "dataDate=2020-08-01&dataType=1&mpId=10",
                    "TableCurveTableCode", 4, "time=00:00,energy=10234.5", null, null},
            {R.id.ll_loadCurve, "负荷曲线", "功率曲线", "图表", "collection/getLoadCurve", "dataDate=2020-09-01&mpId=10",
                    "TableElectricData", 4, "time=00:00,aPhase=35.2,sum=103.5", Arrays.asList("00:00", "06:00", "12:00", "18:00"),
                    Arrays.asList("总", "A相", "B相", "C相")}};
    /**
     * Same layout as COLLECTION; here the header and model texts match for every entry, while in
     * COLLECTION 负荷曲线 shows 功率曲线 as its model.
     */
    static final Object[][] ANALYSIS = {
            {R.id.ll_use_energy_collect, "用能汇总", "用能汇总", "图表", "analysis/getOrgEnergySummary",
                    "dataType=1&startDate=2020-07-28&endDate=2020-09-10&orgId=1.1", "TableData", 4,
                    "date=07-31,useEnergy=8650.2,unit=示例配电中心", Arrays.asList("07-31", "08-15", "08-31", "09-10"), Arrays.asList("用能")},
            {R.id.ll_loss_analysis, "损耗分析", "损耗分析", "图表", "analysis/getOrgLoss", ALL + "dataType=1&orgId=1.1",
                    "TableOrgLossData", 3, "data=07-10,supplyAmount=8600.0,loss=290.0", Arrays.asList("07-10", "08-10", "09-10"),
                    Arrays.asList("供入量", "损耗量", "供出量")},
            {R.id.ll_yearOnYear_Analysis, "同比分析", "同比分析", "表", "analysis/getComparisonAnalysis", ALL + "comparisonType=1&mpId=10",
                    "TableYoyAnalysisData", 3, "dataDate=07-31,increasement=529.7", null, null},
            {R.id.ll_periodEnergy, "时段能量", "时段能量", "表", "analysis/getMpPeriodEnergy", ALL + "mpId=17",
                    "TablePeriodEnergyData", 3, "dataDate=07-31,activeEnergy=3050.4", null, null},
            {R.id.ll_peakAndValleyAnalysis, "峰谷分析", "峰谷分析", "表", "analysis/getTariffAnalysis", ALL + "mpId=17",
                    "TablePeakAndValleyAnalysis", 3, "dataDate=07-31,peakEnergy=915.1", null, null},
            {R.id.ll_loadAnalysis, "负荷分析", "负荷分析", "表", "analysis/getLoadAnalysis", "dataDate=2020-08-01&dataType=1&mpId=10",
                    "TableLoadAnalysisData", 4, "dataDate=08-01,thisDayLoad=103.5", null, null}};

    /**
     * Runs every row against the same entry activity; only the row-count assertion names the
     * failing title, through the header passed as its message.
     */
    static void checkTitles(Activity entry, Object[][] titles) {
        for (Object[] t : titles) {
            HomeStutasLookActivity look = open(entry, entry.getWindow().getDecorView(), (Integer) t[0], HomeStutasLookActivity.class);
            assertEquals(t[1], ((TextView) look.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals(t[2], ((TextView) look.findViewById(R.id.title_model)).getText().toString());
            // The fragment gets type and title as arguments; type 图表 means chart and table, and 表
            // means table only.
            LineChartFragment fragment = chartFragment(look.getSupportFragmentManager());
            assertEquals(t[3], fragment.getArguments().getString("type"));
            assertEquals(t[1], fragment.getArguments().getString("title"));
            // both is true for 图表: then the chart panel shows and its series are checked;
            // otherwise the chart must hold no data.
            boolean both = "图表".equals(t[3]);
            assertEquals(both ? View.VISIBLE : View.GONE, fragment.getView().findViewById(R.id.ll_LineChart).getVisibility());
            // The table panel shows for both types here; of the titles this class covers, only
            // 状态监控 hides it.
            assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.ll_SmartTable).getVisibility());
            List<?> rows = rowsOf(fragment);
            // Checked after the rows are read, so the request whose answer filled them has been
            // recorded.
            assertEquals(query((String) t[5]), sent((String) t[4]));
            assertEquals((String) t[1], t[7], rows.size());
            // Only the first row is compared, by the class name in t[6] and the fields listed in
            // t[8].
            assertRow((String) t[6], (String) t[8], rows.get(0));
            if (both) {
                List<Object> chart = chartOf(fragment);
                // Series name i sits at 1 + 2i, after the x labels; with three phase names the
                // chart list must hold 7 entries.
                assertEquals(t[9], chart.get(0));
                for (int i = 0; i < ((List<?>) t[10]).size(); i++) {
                    assertEquals(((List<?>) t[10]).get(i), chart.get(1 + 2 * i));
                }
                assertEquals(((List<?>) t[10]).size() * 2 + 1, chart.size());
            } else {
                // A table-only title must leave the chart with no data at all, not with an empty
                // data set.
                assertNull(chart(fragment).getChartData());
            }
        }
    }

    @Test
    public void titlesOfCollectionMonitoring() {
        HomeFragment home = openHome();
        // The titles are opened from the 采集监控 activity itself, reached through its home shortcut.
        checkTitles(open(home.getActivity(), home.getView(), R.id.ll_collection_monitoring, HomePickOverseeActivity.class), COLLECTION);
    }

    @Test
    public void titlesOfEnergyAnalysis() {
        HomeFragment home = openHome();
        checkTitles(open(home.getActivity(), home.getView(), R.id.ll_energy_analysis, HomeUseEnergyAnalyzeActivity.class), ANALYSIS);
    }

    /** 状态监控 from home: the grid, and the sample chart and table; its type hides the table. */
    @Test
    public void statusMonitoring() {
        HomeFragment home = openHome();
        HomeStutasLookActivity look = open(home.getActivity(), home.getView(), R.id.ll_status_monitoring, HomeStutasLookActivity.class);
        // The grid panel shows for 状态监控.
        assertEquals(View.VISIBLE, look.findViewById(R.id.ll_jiugongge).getVisibility());
        LineChartFragment fragment = chartFragment(look.getSupportFragmentManager());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ll_SmartTable).getVisibility());
        List<Object> chart = chartOf(fragment);
        // Twelve labels at two-hour steps, 02 through 24.
        assertEquals(Arrays.asList("02", "04", "06", "08", "10", "12", "14", "16", "18", "20", "22", "24"), chart.get(0));
        // Series names sit at indexes 1 and 3, with their values at 2 and 4.
        assertEquals(Arrays.asList("昨日", "今日"), Arrays.asList(chart.get(1), chart.get(3)));
        List<?> rows = rowsOf(fragment);
        assertEquals(7, rows.size());
        // Only the last of the seven rows is checked, with date "-" and number 2020-01-16 as its
        // fields.
        assertRow("TableData", "date=-,number=2020-01-16", rows.get(6));
    }

    /** Clicks the item of the rType popup that the selector opens. */
    static void pick(LineChartFragment fragment, int position) {
        // ll_choice opens the popup, and Robolectric records it as the application's latest popup
        // window.
        fragment.getView().findViewById(R.id.ll_choice).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View list = popup.getContentView();
        // Descends through first children until it reaches the ListView; if there is no ListView
        // on that chain, the cast to ViewGroup eventually fails.
        while (!(list instanceof ListView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        ListView items = (ListView) list;
        // performItemClick needs a view for the position; getView with a null convertView builds
        // one, and the position is also used as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    /** 冻结表码: the rType selector shows, and picking another item requests again with rType = position + 1. */
    @Test
    public void frozenCodesPopupRequestsAgain() {
        HomeFragment home = openHome();
        HomePickOverseeActivity pick = open(home.getActivity(), home.getView(), R.id.ll_collection_monitoring, HomePickOverseeActivity.class);
        HomeStutasLookActivity look = open(pick, pick.getWindow().getDecorView(), R.id.ll_freeze_table_code, HomeStutasLookActivity.class);
        LineChartFragment fragment = chartFragment(look.getSupportFragmentManager());
        // rl_choice, the rType selector, shows for 冻结表码.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.rl_choice).getVisibility());
        // first keeps the table data from before the pick; the wait below compares by identity, so
        // any new list object ends it.
        List<?> first = rowsOf(fragment);
        // Position 2 requests rType 3, since the request uses position + 1.
        pick(fragment, 2);
        waitFor(() -> table(fragment).getTableData() != first);
        assertEquals("反向有功", ((TextView) fragment.getView().findViewById(R.id.tv_choice)).getText().toString());
        assertEquals(query(ALL + "rType=3&mpId=10"), sent("collection/getMpFreezeValue"));
        // The rType 3 answer has two rows, so, unlike the fewer-than-two case, the table is
        // replaced.
        assertEquals(2, rowsOf(fragment).size());
        assertRow("TableMpFreezeData", "data=07-01,r=12.05", rowsOf(fragment).get(0));
    }

    /** The code's own rule: an answer with fewer than two records leaves the table as it was. */
    @Test
    public void fewerThanTwoRecordsLeaveTheTable() throws Exception {
        // Built directly with the title extra, with no entry screens; the title alone selects
        // 冻结表码.
        HomeStutasLookActivity look = Robolectric.buildActivity(HomeStutasLookActivity.class,
                new Intent().putExtra("title", "冻结表码")).setup().get();
        LineChartFragment fragment = chartFragment(look.getSupportFragmentManager());
        List<?> before = rowsOf(fragment);
        // Position 3 asks for rType 4, whose answer is expected to hold fewer than two records.
        pick(fragment, 3);
        // The table must not change, so there is nothing on screen to wait for; the REQ log
        // showing rType=4 marks that the request went out.
        waitFor(() -> ShadowLog.getLogsForTag("REQ").stream().anyMatch(log -> log.msg.contains("rType=4")));
        // The sleep and idle give a late response time to land and reach the main thread before
        // the table is checked.
        Thread.sleep(100);
        idleMain();
        assertEquals("4", sent("collection/getMpFreezeValue").get("rType"));
        // assertSame requires the very same list object, so even an equal replacement list would
        // fail.
        assertSame(before, table(fragment).getTableData());
        // The three rows of the first answer are still the ones shown.
        assertEquals(3, before.size());
    }
}
