/*
 * Holds one alarm event record: which event happened and at which point, and then how it was
 * handled, archived and passed on as a to-do item. Every field is a boxed type or a String, so an
 * unset value reads as null rather than zero. The getters return the stored value, and the setters
 * store the argument with no checks. No field is derived from another, and setting one never
 * changes the rest.
 */
package com.misaza.zhongnengpower.info;

/**
 * Plain holder with no constructor of its own, so a new instance starts with every field null.
 */
public class AlarmRecordInfo {
    //告警事件
    private Integer rowId;//事件id
    private Integer objectId;//测量点id
    /**
     * This receive time is a Long, while eventDatetime and the other datetime fields are Integer,
     * so the two kinds of time value cannot be assigned to each other without conversion.
     */
    private Long eventRcvDatetime;//接收事件时间
    private Integer eventDatetime; //实际发生时间
    private Integer eventTypeId;//事件项id
    private Integer eventSubtypeId;//事件子项
    private Integer eventInfoNum;
    private Integer eventAddCode;//事件活动代码
    private String eventContent;//事件内容
    private Integer eventSeqId;//事件顺序编号
    private Integer rtuId;//终端id
    private String objectName;//测量点名称
    private String eventPigeonhole;//事件归档

    /**
     * The handling fields dealFlag, dealRemark, dealDatetime and dealOperator are set one by one;
     * for example, setting dealFlag leaves dealDatetime null until its own setter runs.
     */
    private Integer dealFlag;//事件处理标志
    private String dealRemark;//事件处理备注
    private Integer dealDatetime;//事件处理时间
    private String dealOperator;//事件处理人
    /**
     * pigeonholeDatetime and pigeonholeOperator go with eventPigeonhole above, and like it are
     * filled only through their own setters.
     */
    private  Integer pigeonholeDatetime;//事件归档时间
    private String pigeonholeOperator;//事件归档人
    /**
     * transFlag, pendFlag, issueOperator, issueDatetime and issueFlag make up the to-do group.
     * Nothing here keeps them consistent with one another or with the handling fields.
     */
    private  Integer transFlag;//待办传递标志
    private Integer syncFlag;
    private Integer objectType;
    private Integer pendFlag;//待办记录拟稿标志
    private String issueOperator;//发送待办人
    private Integer issueDatetime;
    private Integer issueFlag;//待办发送标志







    /**
     * The accessors below follow a different order from the field declarations, so look each field
     * up by name rather than by position.
     */
    public String getIssueOperator() {
        return issueOperator;
    }

    public void setIssueOperator(String issueOperator) {
        this.issueOperator = issueOperator;
    }

    public Integer getPendFlag() {
        return pendFlag;
    }

    public void setPendFlag(Integer pendFlag) {
        this.pendFlag = pendFlag;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    public Integer getEventAddCode() {
        return eventAddCode;
    }

    public void setEventAddCode(Integer eventAddCode) {
        this.eventAddCode = eventAddCode;
    }

    public Integer getRtuId() {
        return rtuId;
    }

    public void setRtuId(Integer rtuId) {
        this.rtuId = rtuId;
    }

    public Integer getDealDatetime() {
        return dealDatetime;
    }

    public void setDealDatetime(Integer dealDatetime) {
        this.dealDatetime = dealDatetime;
    }

    public Integer getEventDatetime() {
        return eventDatetime;
    }

    public void setEventDatetime(Integer eventDatetime) {
        this.eventDatetime = eventDatetime;
    }

    public Integer getIssueFlag() {
        return issueFlag;
    }

    public void setIssueFlag(Integer issueFlag) {
        this.issueFlag = issueFlag;
    }

    public Integer getPigeonholeDatetime() {
        return pigeonholeDatetime;
    }

    public void setPigeonholeDatetime(Integer pigeonholeDatetime) {
        this.pigeonholeDatetime = pigeonholeDatetime;
    }

    public Integer getTransFlag() {
        return transFlag;
    }

    public void setTransFlag(Integer transFlag) {
        this.transFlag = transFlag;
    }

    public Integer getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(Integer dealFlag) {
        this.dealFlag = dealFlag;
    }

    public Integer getEventSeqId() {
        return eventSeqId;
    }

    public void setEventSeqId(Integer eventSeqId) {
        this.eventSeqId = eventSeqId;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public Integer getEventSubtypeId() {
        return eventSubtypeId;
    }

    public void setEventSubtypeId(Integer eventSubtypeId) {
        this.eventSubtypeId = eventSubtypeId;
    }

    public Integer getEventInfoNum() {
        return eventInfoNum;
    }

    public void setEventInfoNum(Integer eventInfoNum) {
        this.eventInfoNum = eventInfoNum;
    }

    public Integer getIssueDatetime() {
        return issueDatetime;
    }

    public void setIssueDatetime(Integer issueDatetime) {
        this.issueDatetime = issueDatetime;
    }

    public Integer getRowId() {
        return rowId;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public Long getEventRcvDatetime() {
        return eventRcvDatetime;
    }

    public void setEventRcvDatetime(Long eventRcvDatetime) {
        this.eventRcvDatetime = eventRcvDatetime;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getDealOperator() {
        return dealOperator;
    }

    public void setDealOperator(String dealOperator) {
        this.dealOperator = dealOperator;
    }

    public String getPigeonholeOperator() {
        return pigeonholeOperator;
    }

    public void setPigeonholeOperator(String pigeonholeOperator) {
        this.pigeonholeOperator = pigeonholeOperator;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getEventPigeonhole() {
        return eventPigeonhole;
    }

    public void setEventPigeonhole(String eventPigeonhole) {
        this.eventPigeonhole = eventPigeonhole;
    }
}
