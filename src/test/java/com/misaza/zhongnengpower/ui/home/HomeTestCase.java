package com.misaza.zhongnengpower.ui.home;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.daivd.chart.core.LineChart;
import com.daivd.chart.data.ChartData;
import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.home.chart.LineChartFragment;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;

/** Ways into the home screens as a person takes them, and what those screens hand to the chart and table. */
public abstract class HomeTestCase extends AppTestCase {

    /** Opens MainActivity as a person would and returns its home tab. */
    static HomeFragment openHome() {
        MainActivity main = openMain();
        idleMain();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
    }

    /** Clicks the view of that id under root and starts the screen the click asked for. */
    static <T extends Activity> T open(Activity from, View root, int id, Class<T> expected) {
        root.findViewById(id).performClick();
        return follow(from, expected);
    }

    static LineChartFragment chartFragment(FragmentManager manager) {
        idleMain();
        return (LineChartFragment) manager.findFragmentById(R.id.fragment);
    }

    static LineChart chart(Fragment fragment) {
        return fragment.getView().findViewById(R.id.lineChart);
    }

    static SmartTable<?> table(Fragment fragment) {
        return fragment.getView().findViewById(R.id.table);
    }

    /** Waits for the chart's data and gives its x labels, then per series its name and values. */
    static List<Object> chartOf(Fragment fragment) {
        waitFor(() -> chart(fragment).getChartData() != null);
        ChartData<?> data = chart(fragment).getChartData();
        List<Object> shown = new ArrayList<>();
        shown.add(ReflectionHelpers.getField(data, "charXDataList"));
        for (Object series : (List<?>) ReflectionHelpers.getField(data, "columnDataList")) {
            shown.add(ReflectionHelpers.getField(series, "name"));
            shown.add(ReflectionHelpers.getField(series, "chartYDataList"));
        }
        return shown;
    }

    /** Waits for the table's rows. */
    static List<?> rowsOf(Fragment fragment) {
        waitFor(() -> table(fragment).getTableData() != null);
        return table(fragment).getTableData();
    }

    /** Asserts the row's class and its fields given as "name=value,name=value". */
    static void assertRow(String type, String fields, Object row) {
        assertEquals(type, row.getClass().getSimpleName());
        JSONObject json = (JSONObject) JSON.toJSON(row);
        for (String field : fields.split(",")) {
            String[] pair = field.split("=");
            assertEquals(field, pair[1], json.getString(pair[0]));
        }
    }

    /** The query of the last request sent to the path, as Req logged it. */
    static Map<String, String> sent(String path) {
        Map<String, String> query = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("REQ")) {
            for (String line : item.msg.split("\n")) {
                if (line.startsWith("请求地址：") && line.contains(path + "?")) {
                    HttpUrl url = HttpUrl.get(line.substring(5));
                    query = new TreeMap<>();
                    for (String name : url.queryParameterNames()) {
                        query.put(name, url.queryParameter(name));
                    }
                }
            }
        }
        return query;
    }

    /** "a=1&b=2" as a sorted map, to compare with sent(path). */
    static Map<String, String> query(String text) {
        Map<String, String> query = new TreeMap<>();
        for (String pair : text.split("&")) {
            query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return query;
    }
}
