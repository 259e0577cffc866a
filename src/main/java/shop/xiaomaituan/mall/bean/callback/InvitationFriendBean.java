/*
 * Holds what an invitation screen needs: a site link, a command string, rule text, an upload URL,
 * and a list of background pictures. Each picture has a link, a status, a disabled flag and an id.
 * All methods are plain accessors with no logic, and lists are stored and returned by reference.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

public class InvitationFriendBean extends BaseBean {

    /**
     * androidUrl : 网站链接
     * command : 口令
     * rule : 规则
     * uploadUrl : 上传
     * MemberBackgroundPictureList : [{"backgroundPicture":"图片链接地址1","dataStatus":0,"disabled":0,"id":5},{"backgroundPicture":"图片链接地址2","dataStatus":0,"disabled":0,"id":6},{"backgroundPicture":"图片链接地址3","dataStatus":0,"disabled":0,"id":7},{"backgroundPicture":"图片链接地址4","dataStatus":0,"disabled":0,"id":8},{"backgroundPicture":"图片链接地址5","dataStatus":0,"disabled":0,"id":9},{"backgroundPicture":"图片链接地址6","dataStatus":0,"disabled":0,"id":10}]
     */

    private String androidUrl;
    private String command;
    private String rule;
    private String uploadUrl;
    /**
     * The field name keeps the capital M of the key shown in the class comment, while its
     * accessors are named getMemberBackgroundPictureList and setMemberBackgroundPictureList.
     */
    private List<MemberBackgroundPictureListBean> MemberBackgroundPictureList;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Returns the stored list, or null. Items are not filtered by disabled or dataStatus here, so
     * any such filtering is up to the caller.
     */
    public List<MemberBackgroundPictureListBean> getMemberBackgroundPictureList() {
        return MemberBackgroundPictureList;
    }

    public void setMemberBackgroundPictureList(List<MemberBackgroundPictureListBean> MemberBackgroundPictureList) {
        this.MemberBackgroundPictureList = MemberBackgroundPictureList;
    }

    /**
     * Static nested element type. Its int fields default to 0 when unset, which is also the value
     * of dataStatus and disabled in every sample entry of the class comment.
     */
    public static class MemberBackgroundPictureListBean {
        /**
         * backgroundPicture : 图片链接地址1
         * dataStatus : 0
         * disabled : 0
         * id : 5
         */

        private String backgroundPicture;
        private int dataStatus;
        private int disabled;
        /**
         * id is an int. The sample ids run from 5 to 10 across six entries, so an id is not a
         * position in the list.
         */
        private int id;

        public String getBackgroundPicture() {
            return backgroundPicture;
        }

        public void setBackgroundPicture(String backgroundPicture) {
            this.backgroundPicture = backgroundPicture;
        }

        public int getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(int dataStatus) {
            this.dataStatus = dataStatus;
        }

        public int getDisabled() {
            return disabled;
        }

        public void setDisabled(int disabled) {
            this.disabled = disabled;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
