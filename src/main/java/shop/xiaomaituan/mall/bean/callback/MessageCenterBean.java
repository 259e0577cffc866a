/*
 * Wraps a list of messages. Each MessageListBean holds content, a title, a creation time, a link
 * type and link data. Both classes only store fields, and the list getter returns the list the
 * setter received, which is null until set.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 消息中心
 */
public class MessageCenterBean extends BaseBean {

    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    /**
     * Serializable on its own, so one message can be serialized apart from the outer bean.
     */
    public static class MessageListBean implements Serializable {

        private String content;
        /**
         * createTime is a long and reads 0 when unset. This class fixes no unit for it, so the
         * code that formats it decides how to read it.
         */
        private long createTime;
        /**
         * linkType is an int that travels with mainPara and url to describe what opening the
         * message needs. Nothing here checks that the three agree.
         */
        private int linkType;
        private String mainPara;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getMainPara() {
            return mainPara;
        }

        public void setMainPara(String mainPara) {
            this.mainPara = mainPara;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
