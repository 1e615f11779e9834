/*
 * Opens four screens from the home dashboard and compares what they show with the test backend's
 * data. For 采集监控 it checks the summary rows and success-rate chart, for 组网在线 the online ring and
 * its row, for 用能分析 the period rows and loss chart, and for 告警信息 one coloured card per alarm. The
 * rows helper turns a RecyclerView into lists of texts by view id, so each check is a single list
 * comparison.
 */
package com.misaza.zhongnengpower.ui.home;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.AlarmDataTransfor;
import com.misaza.zhongnengpower.ui.home.chart.LineChartFragment;
import com.misaza.zhongnengpower.view.CircleProgress;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** 采集监控, 组网在线, 用能分析 and 告警信息; the entries of 采集监控 and 用能分析 are followed in HomeStutasLookActivityTest. */
public class HomeScreensTest extends HomeTestCase {

    /** The texts of each row the RecyclerView shows, by the given view ids. */
    static List<List<String>> rows(RecyclerView list, int... ids) {
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out by hand; only rows that fit in 1000 px of height are bound and read.
        list.measure(0, 0);
        list.layout(0, 0, 4000, 1000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            for (int id : ids) {
                // String.valueOf turns a null text into "null" instead of throwing.
                row.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(id)).getText()));
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Column order for 采集监控 rows: title, total, successful count and success rate.
     */
    static final int[] PICK_ROW = {R.id.tv_title, R.id.tv_all_num, R.id.tv_success_num, R.id.tvSuccessRate};

    /** 采集监控: four summary rows and the success-rate chart from monitor/getAreaSuccessRate. */
    @Test
    public void collectionMonitoring() {
        HomeFragment home = openHome();
        HomePickOverseeActivity pick = open(home.getActivity(), home.getView(), R.id.ll_collection_monitoring, HomePickOverseeActivity.class);
        // Each row's success count equals its total, so every rate reads 100%.
        assertEquals(Arrays.asList(Arrays.asList("电量", "0", "0", "100%"), Arrays.asList("水表", "1", "1", "100%"),
                Arrays.asList("气表", "2", "2", "100%"), Arrays.asList("热表", "3", "3", "100%")),
                rows(pick.findViewById(R.id.recyclerView), PICK_ROW));

        List<Object> chart = chartOf(chartFragment(pick.getSupportFragmentManager()));
        assertEquals(query("dataDate=2020-07-01&mpId=1.1"), sent("monitor/getAreaSuccessRate"));
        // After the x labels, names and values alternate, so indexes 2, 4, 6 and 8 hold four
        // series over 3 points; for example 114 + 6 = 120 and 114 / 120 = 95%, which ties the
        // series together.
        assertEquals(3, ((List<?>) chart.get(0)).size());
        assertEquals(Arrays.asList(114.0, 117.0, 111.0), chart.get(2));
        assertEquals(Arrays.asList(6.0, 3.0, 9.0), chart.get(4));
        assertEquals(Arrays.asList(120.0, 120.0, 120.0), chart.get(6));
        assertEquals(Arrays.asList(95.0, 97.5, 92.5), chart.get(8));
    }

    /** 组网在线 from 采集监控: the online rate into the ring and one row. */
    @Test
    public void formationOnline() {
        HomeFragment home = openHome();
        HomePickOverseeActivity pick = open(home.getActivity(), home.getView(), R.id.ll_collection_monitoring, HomePickOverseeActivity.class);
        // The 组网在线 entry is clicked in the pick screen's decor view, since it is part of that
        // activity's own layout.
        FormationOnlineActivity online = open(pick, pick.getWindow().getDecorView(), R.id.ll_mark_online, FormationOnlineActivity.class);
        assertEquals("组网在线", ((TextView) online.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = online.findViewById(R.id.recyclerView);
        // The adapter is set when the online data arrives, so it marks the response as handled.
        waitFor(() -> list.getAdapter() != null);
        // The ring's private value field is read by reflection; 80 matches the row below, where 4
        // of 5 are online (80.00).
        assertEquals(80.0f, (float) ReflectionHelpers.getField(online.findViewById(R.id.circle_progress), "value"), 0.001);
        // The columns here are rate, success and total, the reverse of PICK_ROW's order.
        assertEquals(Arrays.asList(Arrays.asList("80.00", "4", "5")),
                rows(list, R.id.tvSuccessRate, R.id.tv_success_num, R.id.tv_all_num));
    }

    /** 用能分析: four period rows and the loss chart from getLossData's tgLoss. */
    @Test
    public void energyAnalysis() {
        HomeFragment home = openHome();
        HomeUseEnergyAnalyzeActivity analyze = open(home.getActivity(), home.getView(), R.id.ll_energy_analysis, HomeUseEnergyAnalyzeActivity.class);
        // Each period row gives its title, total and average.
        assertEquals(Arrays.asList(Arrays.asList("当月", "2000", "0"), Arrays.asList("上月", "2000", "1"),
                Arrays.asList("今日", "2000", "2"), Arrays.asList("昨日", "2000", "3")),
                rows(analyze.findViewById(R.id.recyclerView), R.id.tv_title, R.id.tv_all_num, R.id.tv_average_value_data));

        LineChartFragment fragment = chartFragment(analyze.getSupportFragmentManager());
        // Loss is supply minus output, and the rate is loss over supply in percent: 1250 − 1198 =
        // 52, and 52 / 1250 = 4.16.
        assertEquals(Arrays.asList(Arrays.asList("07-15", "08-15", "09-15"),
                "供入量", Arrays.asList(1250.0, 1310.0, 1285.0), "供出量", Arrays.asList(1198.0, 1262.0, 1240.0),
                "损耗量", Arrays.asList(52.0, 48.0, 45.0), "损耗率", Arrays.asList(4.16, 3.66, 3.5)), chartOf(fragment));
        assertEquals(query("dataType=0&startDate=2020-07-01&endDate=2020-09-15&orgId=1.5"), sent("analysis/getLossData"));
    }

    /** 告警信息: one card per alarm, label over content, each event type on its own colour. */
    @Test
    public void alarmCards() {
        HomeFragment home = openHome();
        HomeAlertInfoActivity alerts = open(home.getActivity(), home.getView(), R.id.ll_warning_msg, HomeAlertInfoActivity.class);
        LinearLayout content = alerts.findViewById(R.id.ll_content);
        // Cards are added to ll_content only when the alarms arrive, so the test waits for the
        // first one.
        waitFor(() -> content.getChildCount() > 0);
        // Each record gives the event type, the content text, and the drawable whose colour the
        // card must copy.
        Object[][] records = {{10, "A相电压回路断相", R.drawable.push_warn_10}, {9, "B相电流回路短路", R.drawable.push_warn_9},
                {14, "终端停电", R.drawable.push_warn_14}, {13, "电表时钟异常", R.drawable.push_warn_13},
                {6, "功控第一轮跳闸", R.drawable.push_warn_6}, {11, "电压逆相序", R.drawable.push_warn_11},
                {19, "购电单号变更", R.drawable.push_warn_19}};
        assertEquals(records.length, content.getChildCount());
        HashSet<Integer> colours = new HashSet<>();
        for (int i = 0; i < records.length; i++) {
            LinearLayout card = (LinearLayout) content.getChildAt(i);
            // The label comes from getAlarmData for the type, so the expected label follows any
            // change to that mapping.
            assertEquals(AlarmDataTransfor.getAlarmData((Integer) records[i][0]), ((TextView) card.getChildAt(0)).getText().toString());
            assertEquals(records[i][1], ((TextView) card.getChildAt(1)).getText().toString());
            // The card background is a GradientDrawable, and its fill colour is compared with the
            // one in the type's drawable.
            int colour = ((GradientDrawable) card.getBackground()).getColor().getDefaultColor();
            assertEquals(((GradientDrawable) alerts.getDrawable((Integer) records[i][2])).getColor().getDefaultColor(), colour);
            colours.add(colour);
        }
        // Seven distinct colours in the set mean no two event types may share a background.
        assertEquals(records.length, colours.size());
    }
}
