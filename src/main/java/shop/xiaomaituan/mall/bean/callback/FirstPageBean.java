/*
 * Holds page layout data as plain fields, each with a getter and setter and no logic beyond
 * storing and returning values. Scalar fields give pictures, colours and link ids for several
 * sections, and each section has an int open* field beside them. The lists carry URL entries for
 * three platforms, plus banners, activity banners, bulletins and function entries, which use the
 * nested static classes below. List getters return the same reference that their setters stored,
 * so callers share that list and can change it. Nothing is initialised, so lists start null and
 * ints start at 0.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.ArrayList;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * Extends BaseBean and declares no constructor, so a new instance has every field at its Java
 * default until a setter runs.
 */
public class FirstPageBean extends BaseBean {

    /**
     * Link id and int type for the frame section; frameType is not range-checked and reads 0 until
     * set.
     */
    private String frameLinkId;
    private int frameType;
    private String blankAdLinkId;

    /**
     * Picture and colour strings for the styled sections are kept exactly as given, with no format
     * check, and any of them may be null.
     */
    private String activityStylePic;
    private String bulletinStyleIcon;
    private String bulletinStyleLabelColor;
    private String bulletinStylePic;
    private String bulletinStyleTextColor;
    private String blankAdPic;
    private String functionStyleColor;
    private String functionStylePic;
    private String framePic;

    /**
     * These three lists are declared as ArrayList rather than List, so their setters accept only
     * an ArrayList or a subclass of it.
     */
    private ArrayList<UrlBean> pddUrlList;
    private ArrayList<UrlBean> jdUrlList;
    private ArrayList<UrlBean> taobaoUrlList;
    /**
     * These lists hold the nested element types defined below. A list that was never set stays
     * null rather than empty, so readers must check for null before iterating.
     */
    private List<ActivityBannerList> activityBannerList;
    private List<BulletinList> bulletinList;
    private List<BannerListBean> bannerList;

    /**
     * Int switches for five sections, stored without validation. Nothing here gives a meaning to
     * particular values, and each reads 0 until set.
     */
    private int openBulletinStyle;
    private int openBlankAd;
    private int openActivityStyle;
    private int openFrame;
    private int openFunctionStyle;

    /**
     * Entries of the function section, each holding a name, a picture and a link id.
     */
    private List<FunctionListBean> functionList;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean.
     */
    public ArrayList<UrlBean> getTaobaoUrlList() {
        return taobaoUrlList;
    }

    /**
     * Stores the reference as given; passing null clears the list.
     */
    public void setTaobaoUrlList(ArrayList<UrlBean> taobaoUrlList) {
        this.taobaoUrlList = taobaoUrlList;
    }

    public ArrayList<UrlBean> getJdUrlList() {
        return jdUrlList;
    }

    public void setJdUrlList(ArrayList<UrlBean> jdUrlList) {
        this.jdUrlList = jdUrlList;
    }

    public ArrayList<UrlBean> getPddUrlList() {
        return pddUrlList;
    }

    public void setPddUrlList(ArrayList<UrlBean> pddUrlList) {
        this.pddUrlList = pddUrlList;
    }

    public int getOpenBlankAd() {
        return openBlankAd;
    }

    public void setOpenBlankAd(int openBlankAd) {
        this.openBlankAd = openBlankAd;
    }

    public String getBlankAdPic() {
        return blankAdPic;
    }

    public void setBlankAdPic(String blankAdPic) {
        this.blankAdPic = blankAdPic;
    }

    public String getBlankAdLinkId() {
        return blankAdLinkId;
    }

    public void setBlankAdLinkId(String blankAdLinkId) {
        this.blankAdLinkId = blankAdLinkId;
    }

    public int getOpenFunctionStyle() {
        return openFunctionStyle;
    }

    public void setOpenFunctionStyle(int openFunctionStyle) {
        this.openFunctionStyle = openFunctionStyle;
    }

    public String getFunctionStyleColor() {
        return functionStyleColor;
    }

    public void setFunctionStyleColor(String functionStyleColor) {
        this.functionStyleColor = functionStyleColor;
    }

    public String getFunctionStylePic() {
        return functionStylePic;
    }

    public void setFunctionStylePic(String functionStylePic) {
        this.functionStylePic = functionStylePic;
    }

    public int getOpenBulletinStyle() {
        return openBulletinStyle;
    }

    public void setOpenBulletinStyle(int openBulletinStyle) {
        this.openBulletinStyle = openBulletinStyle;
    }

    public String getBulletinStylePic() {
        return bulletinStylePic;
    }

    public void setBulletinStylePic(String bulletinStylePic) {
        this.bulletinStylePic = bulletinStylePic;
    }

    public String getBulletinStyleIcon() {
        return bulletinStyleIcon;
    }

    public void setBulletinStyleIcon(String bulletinStyleIcon) {
        this.bulletinStyleIcon = bulletinStyleIcon;
    }

    public String getBulletinStyleLabelColor() {
        return bulletinStyleLabelColor;
    }

    public void setBulletinStyleLabelColor(String bulletinStyleLabelColor) {
        this.bulletinStyleLabelColor = bulletinStyleLabelColor;
    }

    public String getBulletinStyleTextColor() {
        return bulletinStyleTextColor;
    }

    public void setBulletinStyleTextColor(String bulletinStyleTextColor) {
        this.bulletinStyleTextColor = bulletinStyleTextColor;
    }

    public int getOpenActivityStyle() {
        return openActivityStyle;
    }

    public void setOpenActivityStyle(int openActivityStyle) {
        this.openActivityStyle = openActivityStyle;
    }

    public String getActivityStylePic() {
        return activityStylePic;
    }

    public void setActivityStylePic(String activityStylePic) {
        this.activityStylePic = activityStylePic;
    }

    /**
     * Returns the raw int; how a value such as 0 or 1 is read is left to callers.
     */
    public int getOpenFrame() {
        return openFrame;
    }

    public void setOpenFrame(int openFrame) {
        this.openFrame = openFrame;
    }

    public String getFramePic() {
        return framePic;
    }

    public void setFramePic(String framePic) {
        this.framePic = framePic;
    }

    public String getFrameLinkId() {
        return frameLinkId;
    }

    public void setFrameLinkId(String frameLinkId) {
        this.frameLinkId = frameLinkId;
    }

    /**
     * Returns the type as stored; no mapping to named types happens here.
     */
    public int getFrameType() {
        return frameType;
    }

    public void setFrameType(int frameType) {
        this.frameType = frameType;
    }

    /**
     * Returns null if setFunctionList was never called.
     */
    public List<FunctionListBean> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(List<FunctionListBean> functionList) {
        this.functionList = functionList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ActivityBannerList> getActivityBannerList() {
        return activityBannerList;
    }

    public void setActivityBannerList(List<ActivityBannerList> activityBannerList) {
        this.activityBannerList = activityBannerList;
    }


    public List<BulletinList> getBulletinList() {
        return bulletinList;
    }

    public void setBulletinList(List<BulletinList> bulletinList) {
        this.bulletinList = bulletinList;
    }


    /**
     * Element type of functionList: three string fields with plain accessors and no validation.
     */
    public static class FunctionListBean {
        private String name;
        private String picUrl;
        private String linkId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }
    }

    /**
     * Element type of bannerList. Unlike FunctionListBean it also carries an id and a title next
     * to the picture and link id.
     */
    public static class BannerListBean {

        private String id;
        private String title;
        private String picUrl;
        private String linkId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }
    }

    /**
     * Element type of activityBannerList. The id field has a getter but no setter in this class,
     * so code here cannot assign it.
     */
    public static class ActivityBannerList {

        private String activityPic;
        private String linkId;
        private String id;

        public String getId() {
            return id;
        }

        public String getActivityPic() {
            return activityPic;
        }

        public void setActivityPic(String activityPic) {
            this.activityPic = activityPic;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }
    }

    /**
     * Element type of bulletinList: a title, a label and a link id, all plain strings stored
     * unchanged.
     */
    public static class BulletinList {

        private String bulletinTitle;
        private String bulletinLabel;
        private String linkId;

        public String getBulletinTitle() {
            return bulletinTitle;
        }

        public void setBulletinTitle(String bulletinTitle) {
            this.bulletinTitle = bulletinTitle;
        }

        public String getBulletinLabel() {
            return bulletinLabel;
        }

        public void setBulletinLabel(String bulletinLabel) {
            this.bulletinLabel = bulletinLabel;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }
    }
}
