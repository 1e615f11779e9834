/*
 * Plain data holder with twenty-seven private fields, each paired with a getter that returns it
 * and a setter that replaces it, and no other logic. Nothing is validated, copied or defaulted, so
 * every field starts as null and keeps exactly what a caller or a mapper last stored in it.
 */
package com.misaza.zhongnengpower.info;

public class ListByOrgIdInfo {

    /**
     * Every field is a reference type, either String or boxed Integer, so any of them can be null
     * when the source left it out.
     */
    private String avatar;
    private String contactAddr;
    /**
     * createId is a boxed Integer, while deptId, orgId and updaterId below are Strings, so the id
     * fields of this record do not share one type and must each be compared with its own type.
     */
    private Integer createId;
    private String curStatusCode;
    private String deptId;
    private String description;
    private String email;
    /**
     * Being an Integer rather than an int, exportData can be null as well as 0, and unboxing it to
     * int while it is unset throws NullPointerException.
     */
    private Integer exportData;
    /**
     * Kept as a raw String with no parsing or format check, like lockTime, pwdRemindTime,
     * unlockTime and updaterTime, so sorting or date arithmetic on these values needs an explicit
     * parse first.
     */
    private String lastLoginTime;
    private String lockReason;
    private String lockTime;
    /**
     * Boxed count; an unset value is null rather than 0, so arithmetic on it needs a null check.
     */
    private Integer loginSessionNum;
    private String mobileNumber;
    private String name;
    private String orgId;
    private Integer password;
    /**
     * personnelId and personnelType are boxed Integers, so equality between two records should use
     * equals, not ==, outside the small cached range.
     */
    private Integer personnelId;
    private Integer personnelType;
    private String pwdRemindTime;
    /**
     * rightType is an Integer and userRightType below is a String; they are separate fields, and
     * setting one never changes the other.
     */
    private Integer rightType;
    /**
     * Boxed code value; the class attaches no meaning or allowed range to the number.
     */
    private Integer sexCode;
    private String unlockEmpNo;
    private String unlockTime;
    /**
     * updaterId is a String even though createId is an Integer, so the two cannot be compared
     * directly.
     */
    private String updaterId;
    private String updaterTime;
    private String userName;
    private String userRightType;

    /**
     * Each getter returns the stored reference unchanged, with no copy or default substitution, so
     * a null field comes back as null.
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * Each setter overwrites the field without any check; passing null clears it.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContactAddr() {
        return contactAddr;
    }

    public void setContactAddr(String contactAddr) {
        this.contactAddr = contactAddr;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public String getCurStatusCode() {
        return curStatusCode;
    }

    public void setCurStatusCode(String curStatusCode) {
        this.curStatusCode = curStatusCode;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getExportData() {
        return exportData;
    }

    public void setExportData(Integer exportData) {
        this.exportData = exportData;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLockReason() {
        return lockReason;
    }

    public void setLockReason(String lockReason) {
        this.lockReason = lockReason;
    }

    public String getLockTime() {
        return lockTime;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public Integer getLoginSessionNum() {
        return loginSessionNum;
    }

    public void setLoginSessionNum(Integer loginSessionNum) {
        this.loginSessionNum = loginSessionNum;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Integer getPassword() {
        return password;
    }

    public void setPassword(Integer password) {
        this.password = password;
    }

    public Integer getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(Integer personnelId) {
        this.personnelId = personnelId;
    }

    public Integer getPersonnelType() {
        return personnelType;
    }

    public void setPersonnelType(Integer personnelType) {
        this.personnelType = personnelType;
    }

    public String getPwdRemindTime() {
        return pwdRemindTime;
    }

    public void setPwdRemindTime(String pwdRemindTime) {
        this.pwdRemindTime = pwdRemindTime;
    }

    public Integer getRightType() {
        return rightType;
    }

    public void setRightType(Integer rightType) {
        this.rightType = rightType;
    }

    public Integer getSexCode() {
        return sexCode;
    }

    public void setSexCode(Integer sexCode) {
        this.sexCode = sexCode;
    }

    public String getUnlockEmpNo() {
        return unlockEmpNo;
    }

    public void setUnlockEmpNo(String unlockEmpNo) {
        this.unlockEmpNo = unlockEmpNo;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    public String getUpdaterId() {
        return updaterId;
    }

    public void setUpdaterId(String updaterId) {
        this.updaterId = updaterId;
    }

    public String getUpdaterTime() {
        return updaterTime;
    }

    public void setUpdaterTime(String updaterTime) {
        this.updaterTime = updaterTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRightType() {
        return userRightType;
    }

    public void setUserRightType(String userRightType) {
        this.userRightType = userRightType;
    }
}
