/*
 * Holds online statistics: online, offline and total counts, plus an online rate.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

public class OnlineInfo {

    private Long notOnline;//未在线数
    private Long online;//在线数
    /**
     * Stored as given: nothing here computes it from online and total, and nothing checks that
     * online plus notOnline equals total.
     */
    private BigDecimal onlineRate;//在线率
    private Long total;//总数

    public Long getNotOnline() {
        return notOnline;
    }

    public void setNotOnline(Long notOnline) {
        this.notOnline = notOnline;
    }

    public Long getOnline() {
        return online;
    }

    public void setOnline(Long online) {
        this.online = online;
    }

    public BigDecimal getOnlineRate() {
        return onlineRate;
    }

    public void setOnlineRate(BigDecimal onlineRate) {
        this.onlineRate = onlineRate;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
