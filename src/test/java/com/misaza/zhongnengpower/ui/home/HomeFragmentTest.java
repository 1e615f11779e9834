/*
 * Checks the home dashboard against the test backend's data: the banner URLs, the current load,
 * the monitoring-point counts, the newest alarm, and the load-curve chart fragment, including its
 * arguments after a round trip through a Parcel. One test swaps the homepage energy records on the
 * server for an empty array and restores them in finally. Another test clicks each shortcut,
 * checks the title extra of the started intent, and follows it to the expected screen.
 */
package com.misaza.zhongnengpower.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.IndexInfo;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.home.chart.LineChartFragment;
import com.misaza.zhongnengpower.ui.me.MeUserInfoActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends HomeTestCase {

    /** Banner, current load, load curve, monitoring points and the newest alarm, all from the stand-in's data. */
    @Test
    public void dashboardShowsTheBackendData() {
        HomeFragment home = openHome();
        View v = home.getView();
        TextView load = v.findViewById(R.id.tv_currentLoad_content);
        TextView points = v.findViewById(R.id.tv_monitoringPoints_content);
        TextView alarm = v.findViewById(R.id.tv_alarmSummary_content);
        Banner<?, ?> banner = v.findViewById(R.id.banner);
        // The four parts fill asynchronously; waiting on all of them together keeps the reads
        // below from racing the responses.
        waitFor(() -> banner.getAdapter() != null && load.length() > 0 && points.length() > 0 && alarm.length() > 0);

        BannerAdapter<?, ?> images = banner.getAdapter();
        assertEquals(2, images.getRealCount());
        // Banner paths are expected as absolute URLs under the server's host, for example host +
        // /files/banner/index1.png.
        assertEquals(server.getHost() + "/files/banner/index1.png", images.getData(0));
        assertEquals(server.getHost() + "/files/banner/index2.png", images.getData(1));
        // 368.5 is also the last of the seven curve values below, so the shown load is expected to
        // match the newest day.
        assertEquals("当前负载368.5kw", load.getText().toString());
        assertEquals("当前有5个监测点，1个异常，4个正常", points.getText().toString());
        assertEquals("A相电压回路断相", alarm.getText().toString());
        assertEquals("电压回路异常", ((TextView) v.findViewById(R.id.tv_alert)).getText().toString());

        LineChartFragment curve = chartFragment(home.getChildFragmentManager());
        assertEquals("负荷曲线", curve.getArguments().getString("title"));
        // chartOf gives the x labels first, then each series name followed by its values: here 7
        // dates and one series, 负荷.
        assertEquals(Arrays.asList(
                Arrays.asList("09-01", "09-02", "09-03", "09-04", "09-05", "09-06", "09-07"),
                "负荷", Arrays.asList(318.9, 301.4, 329.7, 355.2, 310.8, 342.1, 368.5)), chartOf(curve));

        // Saved state carries the curve's points through a Parcel; each keeps its value.
        Parcel parcel = Parcel.obtain();
        // setDataPosition(0) rewinds the parcel so readBundle parses from the start; the class
        // loader lets it rebuild the IndexInfo parcelables.
        parcel.writeBundle(curve.getArguments());
        parcel.setDataPosition(0);
        ArrayList<IndexInfo> restored = parcel.readBundle(IndexInfo.class.getClassLoader()).getParcelableArrayList("energyList");
        ArrayList<IndexInfo> given = curve.getArguments().getParcelableArrayList("energyList");
        // Only the mapped energy values are compared, so the check does not rest on IndexInfo
        // equality; each point's energy must survive the round trip.
        assertEquals(given.stream().map(IndexInfo::getEnergy).collect(Collectors.toList()),
                restored.stream().map(IndexInfo::getEnergy).collect(Collectors.toList()));
    }

    /** No energy data yet: the current load reads 0. */
    @Test
    public void emptyEnergyDataShowsZeroLoad() {
        // The server's private data field is read by reflection; put returns the old records,
        // which are kept for restoring.
        JSONObject records = ((JSONObject) ReflectionHelpers.getField(server, "data")).getJSONObject("records");
        Object energy = records.put(AppConfig.GET_HOMEPAGE_ENERGY_DATA, new JSONArray());
        try {
            TextView load = openHome().getView().findViewById(R.id.tv_currentLoad_content);
            waitFor(() -> load.length() > 0);
            // With no energy points the load text still fills, and it reads 0.
            assertEquals("当前负载0kw", load.getText().toString());
        } finally {
            // The server is static and shared by later tests in the JVM, so the full records must
            // go back even if the assertion fails.
            records.put(AppConfig.GET_HOMEPAGE_ENERGY_DATA, energy);
        }
    }

    /** Each shortcut opens its screen with the title extra the code gives. */
    @Test
    public void shortcutsOpenTheirScreens() {
        HomeFragment home = openHome();
        Activity main = home.getActivity();
        // Each row gives the view id to click, the activity expected, and its title extra, which
        // is null where none is set.
        Object[][] shortcuts = {
                {R.id.ll_collection_monitoring, HomePickOverseeActivity.class, null},
                {R.id.ll_energy_analysis, HomeUseEnergyAnalyzeActivity.class, null},
                {R.id.ll_status_monitoring, HomeStutasLookActivity.class, "状态监控"},
                {R.id.ll_warning_msg, HomeAlertInfoActivity.class, null},
                {R.id.ll_user_msg, MeUserInfoActivity.class, null},
                {R.id.ll_load_curve, HomeStutasLookActivity.class, "负荷曲线"}};
        for (Object[] shortcut : shortcuts) {
            home.getView().findViewById((Integer) shortcut[0]).performClick();
            // peek keeps the intent for follow below; the 状态监控 and 负荷曲线 shortcuts open the same
            // activity and differ only by title.
            Intent intent = shadowOf(main).peekNextStartedActivity();
            assertEquals(shortcut[2], intent.getStringExtra("title"));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) shortcut[1];
            // follow takes the intent off the list, so the next click's peek sees only its own
            // start.
            follow(main, screen);
        }
    }
}
