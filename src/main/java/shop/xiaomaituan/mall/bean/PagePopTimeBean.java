/*
 * Carries two strings and a long popTime on a BaseBean subclass, exposed through plain accessors
 * and a readable toString.
 */
package shop.xiaomaituan.mall.bean;

import shop.xiaomaituan.mall.base.BaseBean;

public class PagePopTimeBean extends BaseBean {

    private String frameLinkId;
    private String framePic;
    /**
     * Primitive long, so it reads 0 until set rather than null.
     */
    private long popTime;

    public String getFrameLinkId() {
        return frameLinkId;
    }

    public void setFrameLinkId(String frameLinkId) {
        this.frameLinkId = frameLinkId;
    }

    public String getFramePic() {
        return framePic;
    }

    public void setFramePic(String framePic) {
        this.framePic = framePic;
    }

    public long getPopTime() {
        return popTime;
    }

    public void setPopTime(long popTime) {
        this.popTime = popTime;
    }

    /**
     * Prints framePic first and frameLinkId last, unlike the field order; a null string shows as
     * 'null' inside the quotes, so a fresh bean gives PagePopTimeBean{framePic='null', popTime=0,
     * frameLinkId='null'}.
     */
    @Override
    public String toString() {
        return "PagePopTimeBean{" +
                "framePic='" + framePic + '\'' +
                ", popTime=" + popTime +
                ", frameLinkId='" + frameLinkId + '\'' +
                '}';
    }
}
