/*
 * Holds shared constants: two relative endpoint paths and DEFAULT_TIME, which, unlike the paths,
 * is a mutable static int.
 */
package com.misaza.zhongnengpower;

public class Constant {
    //------------------retrofit api--------------------------------------

    public static final  String retrofit="values/5";
    public static final  String retrofitList="values";
    //------------------参数--------------------------------------
    public static int DEFAULT_TIME=1000;


}
