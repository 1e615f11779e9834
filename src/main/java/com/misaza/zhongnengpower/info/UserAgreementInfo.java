package com.misaza.zhongnengpower.info;

/**
 * An article (cms/article/get) or a banner entry (cms/banner/series): its HTML content and its
 * image path.
 */
public class UserAgreementInfo {

    private String content;//文章内容 (HTML)
    private String img;//图片地址

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
