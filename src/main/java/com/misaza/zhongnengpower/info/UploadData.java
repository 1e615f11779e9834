package com.misaza.zhongnengpower.info;

/**
 * One uploaded file as the server returns it.
 */
public class UploadData {

    private String url;//文件地址

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
