/*
 * Groups three lists of line-loss rows, for lines, organisations and a third set named tgLoss. All
 * three lists share the same ECALineLossInfo element type.
 */
package com.misaza.zhongnengpower.info;

import java.util.List;

public class EnergyCAInfo {

    private List<ECALineLossInfo> lineLoss;

    private List<ECALineLossInfo> orgLoss;
    private List<ECALineLossInfo> tgLoss;

    /**
     * Returns the list reference it holds, not a copy, and null until setLineLoss runs; the other
     * two getters behave the same way.
     */
    public List<ECALineLossInfo> getLineLoss() {
        return lineLoss;
    }

    public void setLineLoss(List<ECALineLossInfo> lineLoss) {
        this.lineLoss = lineLoss;
    }

    public List<ECALineLossInfo> getOrgLoss() {
        return orgLoss;
    }

    public void setOrgLoss(List<ECALineLossInfo> orgLoss) {
        this.orgLoss = orgLoss;
    }

    public List<ECALineLossInfo> getTgLoss() {
        return tgLoss;
    }

    public void setTgLoss(List<ECALineLossInfo> tgLoss) {
        this.tgLoss = tgLoss;
    }
}
