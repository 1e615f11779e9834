/*
 * Holds the server addresses and endpoint paths for the app's network layer, plus helpers that
 * turn image paths into full URLs. The path constants are public, non-final statics, so any code
 * can reassign them, and every one begins with a slash; host has no trailing slash, so plain
 * concatenation with a path gives a single slash. 获取突变分析 and GAIN_TIME_PERIOD_ENERGY hold the same
 * path. The image helpers read ImageMainUrl, which stays null until setImageMainUrl is called, so
 * that setter must run before checkimg is relied on.
 */
package com.misaza.zhongnengpower.net.retrofit;

public class AppConfig {

    /**
     * Final, unlike the paths below, and ends with a slash, which Retrofit demands of any base
     * URL.
     */
    public static final String baseService = "http://203.0.113.10:8085/";

    /*
     * 登录接口
     */
    public static String USER_LOGIN = "/client/eapp/personnel/login";
    /*无需传递 获取首页轮播
     */
    public static String GET_THE_HOMEPAGE_CAROUSEL = "/client/cms/banner/series";
    /*
     * 获取电量电费  getOrgEnergySummary
     */
    public static String ORGENERGY_SUMMARY = "/client/eapp/analysis/getOrgEnergySummary";
    /*
     * 获取首页图像   getIndexEnergy
     */
    public static String GET_HOMEPAGE_ENERGY_DATA = "/client/eapp/common/getIndexEnergy";
    /*
     *  获取损失分析  getLossData
     */
    public static String getEnergyConsumptionAnalysis = "/client/eapp/analysis/getLossData";
    /*
     * 获取采集监控成功率  getAreaSuccessRate
     */
    public static String obtainCollectionMonitoring = "/client/eapp/monitor/getAreaSuccessRate";
    /*
     * 获取采集监控点单元信息  getOnlineInfo
     */
    public static String OBTAIN_MONITORING_POINT_INFORMATION = "/client/eapp/monitor/getOnlineInfo";
    /*
     * 获取基础配置  common/config/
     */
    public static String GET_BASIC_CONFIGURATION = "/client/top/common/config";
    /*
     * 统计频段计量用能量  getMpPeriodEnergy
     */
    public static String GAIN_TIME_PERIOD_ENERGY = "/client/eapp/analysis/getMpPeriodEnergy";
    /* 获取突变分析   getMpPeriodEnergy
     */
    public static String 获取突变分析 = "/client/eapp/analysis/getMpPeriodEnergy";
    /*
     * 获取负荷分析  getLoadAnalysis
     */
    public static String GET_LOAD_ANALYSIS = "/client/eapp/analysis/getLoadAnalysis";
    /*
     * 获取电网质量分析  getOrgLoss
     */
    public static String GET_LOSS_ANALYSIS = "/client/eapp/analysis/getOrgLoss";
    /*
     * 获取峰谷分析  getTariffAnalysis
     */
    public static String GET_PEAK_AND_VALLEY_ANALYSIS = "/client/eapp/analysis/getTariffAnalysis";
    /*
     * 获取实时电流曲线  getCurrentCurve
     */
    public static String GET_CURRENT_CURVE = "/client/eapp/collection/getCurrentCurve";
    /*
     * 获取电压曲线  getVoltageCurve
     */
    public static String GET_VOLTAGE_CURVE = "/client/eapp/collection/getVoltageCurve";
    /*
     * 根据测量点编号获取负荷曲线  getLoadCurve
     */
    public static String GET_LOAD_CURVE = "/client/eapp/collection/getLoadCurve";
    /*
     * 根据测量点编号获取表码曲线  getReadCurve
     */
    public static String GET_CURVE_TABLE_CODE = "/client/eapp/collection/getReadCurve";
    /*
     * 根据测量点编号获取冻结码表数据  getMpFreezeValue
     */
    public static String GET_FROZEN_CODE_TABLE = "/client/eapp/collection/getMpFreezeValue";
    /*
     * 故障信息列表 getFailureList
     */
    public static String GET_FAILURE_LIST = "/client/eapp/collection/getFailureList";


    /*
     * 获取同期对比分析    getComparisonAnalysis
     */
    public static String GET_YEAR_ON_YEAR_ANALYSIS = "/client/eapp/analysis/getComparisonAnalysis";
    /*
     * 获取机构级告警累计次数  getMpPeriodEnergy
     */
    public static String GET_ALARM_SUMMARY = "/client/eapp/warn/getMpPeriodEnergy";
    /*
     *  获取测量点信息  getMpInfo
     */
    public static String GET_MEASUREMENT_POINT_INFORMATION_UNDER_UNIT = "/client/eapp/personnel/getMpInfo";

    /**
     * 获取用户信息  info
     */
    public static String GET_USER_INFORMATION = "/client/eapp/personnel/info";
    /*
     * 用户名绑定（修改真实姓名）  updateName
     */
    public static String MODIFY_REAL_NAME = "/client/eapp/personnel/updateName";
    /**
     * 用户性别绑定 updateSex
     */
    public static String MODIFY_GENDER = "/client/eapp/personnel/updateSex";
    /*
     * 手机号绑定  bindPhone
     */
    public static String MODIFY_MOBILE_PHONENUMBER = "/client/eapp/personnel/bindPhone";
    /*
     * 修改传真  updateFax
     */
    public static String MODIFY_FAX = "/client/eapp/personnel/updateFax";
    /*
     * 修改密码  change-password
     */
    public static String GET_MODIFIED_PASSWORD = "/client/eapp/personnel/change-password";
    /*
     * 获取验证码  send-validation-code
     */
    public static String RECEIVE_VERIFICATION_CODE = "/client/top/common/send-validation-code";

    /*
     *  上传文件  upload-file
     */
    public static String UPLOAD_IMAGE_FOR_FEEDBACK = "/client/top/common/upload-file";

    /*
     *  上传头像  upload-head
     */
    public static String UPLOAD_AVATAR = "/client/eapp/personnel/upload-head";
    /*
     *  意见反馈 问题反映  add
     */
    public static String commentsAndFeedback = "/client/eapp/personnel/opinion/add";
    /*
     * 用户协议 get
     */
    public static String userAgreement = "/client/cms/article/get";

    /**
     * 域名地址
     */
    private static String host = "http://192.168.1.222:8090/jeecg-boot";
    /**
     * 图片域名地址
     */
    public static String ImageMainUrl;

    /**
     * 获取图片地址
     */
    public static String checkimg(String url) {
        // A null path yields an empty string rather than a URL, so callers never receive null.
        if (url == null) {
            return "";
        }
        // The test looks for a scheme anywhere in the string, not only at the start, so a relative
        // path whose query embeds a full URL is returned unchanged.
        if (!url.contains("http://") && !url.contains("https://")) {
            // Base and path are joined with no separator added: base "B/" and path "a.png" give
            // "B/a.png", and if ImageMainUrl is still null the result starts with the text "null".
            return ImageMainUrl + url;
        }
        return url;
    }


    /**
     * Same rules as checkimg, but the caller passes the base instead of relying on ImageMainUrl,
     * so it works before setImageMainUrl has been called.
     */
    public static String checkimgs(String url, String ImageBaseUrl) {
        if (url == null) {
            return "";
        }
        if (!url.contains("http://") && !url.contains("https://")) {
            return ImageBaseUrl + url;
        }
        return url;
    }


    public static String getImageMainUrl() {
        return ImageMainUrl;
    }

    /**
     * Replaces the shared base for every later checkimg call; strings already built keep the old
     * base.
     */
    public static void setImageMainUrl(String imageMainUrl) {
        ImageMainUrl = imageMainUrl;
    }
}
