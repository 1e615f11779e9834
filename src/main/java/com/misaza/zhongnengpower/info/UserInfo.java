package com.misaza.zhongnengpower.info;

/**
 * The user from personnel/info: the personnel fields of ListByOrgIdInfo and the name of the
 * user's organisation.
 */
public class UserInfo extends ListByOrgIdInfo {

    private String orgName;//公司名称

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
