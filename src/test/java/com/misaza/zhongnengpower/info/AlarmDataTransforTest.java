package com.misaza.zhongnengpower.info;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AlarmDataTransforTest {

    /** The seven known event types get their labels; any other code gets an empty label. */
    @Test
    public void labelsAndTheUnknownCode() {
        Object[][] labels = {{6, "功控跳闸记录"}, {9, "电流回路异常"}, {10, "电压回路异常"}, {11, "相序异常"},
                {13, "电表故障信息"}, {14, "终端停/上电事件"}, {19, "购电参数设置记录"}, {0, ""}, {12, ""}, {-1, ""}};
        for (Object[] label : labels) {
            assertEquals(label[1], AlarmDataTransfor.getAlarmData((Integer) label[0]));
        }
    }
}
