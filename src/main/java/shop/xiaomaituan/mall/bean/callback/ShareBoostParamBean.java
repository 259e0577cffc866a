/*
 * Holds the parameters for a share. These are title, description, image and web page URL, plus
 * path, userName and miniprogramType for a mini program target. All seven are Strings passed
 * through unchanged; the class only stores them.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 助力分享参数
 */
public class ShareBoostParamBean extends BaseBean {

    private String description;
    private String img;
    /**
     * miniprogramType is a String, so any numeric use needs parsing. The caller must handle null
     * or non-numeric text.
     */
    private String miniprogramType;
    private String path;
    private String title;
    private String userName;
    /**
     * webpageUrl is held apart from path, so one bean can carry both a web page and a mini program
     * path.
     */
    private String webpageUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(String miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
