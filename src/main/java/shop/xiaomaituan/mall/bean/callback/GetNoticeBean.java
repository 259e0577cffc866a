/*
 * Holds a page of notices with a total count. Each NoticesListBean gives a title, summary, picture
 * address, detail text and creation time, as Gson reads them from the JSON keys of the same names.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 公告
 */
public class GetNoticeBean extends BaseBean {

    private List<NoticesListBean> noticesList;
    /**
     * total comes from its own key; nothing here checks it against noticesList.size().
     */
    private int total;

    public List<NoticesListBean> getNoticesList() {
        return noticesList;
    }

    public void setNoticesList(List<NoticesListBean> noticesList) {
        this.noticesList = noticesList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Serializable itself, so notice items go through Java serialization along with the outer
     * bean.
     */
    public static class NoticesListBean implements Serializable {

        private String announcementDetail;
        /**
         * createTime is a long, so the JSON value must be an integer. A number such as
         * 1234567890123 fits, while a formatted text value makes Gson reject the response.
         */
        private long createTime;
        private String picUrl;
        private String summary;
        private String title;

        public String getAnnouncementDetail() {
            return announcementDetail;
        }

        public void setAnnouncementDetail(String announcementDetail) {
            this.announcementDetail = announcementDetail;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
