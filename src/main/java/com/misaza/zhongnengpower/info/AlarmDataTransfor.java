/*
 * Maps an alarm type code to its Chinese label.
 */
package com.misaza.zhongnengpower.info;

public class AlarmDataTransfor {




     /**
      * Seven codes have labels, and any other code returns the empty string. A null argument
      * throws NullPointerException when the switch unboxes it.
      */
     public static  String getAlarmData(Integer alarm){
         String alarmData="";//告警数据

         switch (alarm){
             case 6:
                 alarmData="功控跳闸记录";
                 break;
             case 14:
                 alarmData="终端停/上电事件";
                 break;
             case 11:
                 alarmData="相序异常";
                 break;
             case 19:
                 alarmData="购电参数设置记录";
                 break;
             case 10:
                 alarmData="电压回路异常";
                 break;
             case 9:
                 alarmData="电流回路异常";
                 break;
             case 13:
                 alarmData="电表故障信息";
                 break;

             default:
                 break;

         }
         return alarmData;
     }


}
