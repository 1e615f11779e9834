/*
 * Holds settings values: a list of fileServer strings and two Integer validation-code timings.
 * Every field starts null, and no unit or range is checked here.
 */
package com.misaza.zhongnengpower.info;

import java.util.List;

public class ServerInfo {
    private List<String> fileServer;
    private Integer validationCodeSendIntervalTime;
    private Integer validationCodeTime;

    public List<String> getFileServer() {
        return fileServer;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getFileServer.
     */
    public void setFileServer(List<String> fileServer) {
        this.fileServer = fileServer;
    }

    public Integer getValidationCodeSendIntervalTime() {
        return validationCodeSendIntervalTime;
    }

    public void setValidationCodeSendIntervalTime(Integer validationCodeSendIntervalTime) {
        this.validationCodeSendIntervalTime = validationCodeSendIntervalTime;
    }

    public Integer getValidationCodeTime() {
        return validationCodeTime;
    }

    public void setValidationCodeTime(Integer validationCodeTime) {
        this.validationCodeTime = validationCodeTime;
    }
}
