/*
 * Holds one page of promoted friends: a count, totals for two member levels, two string flags and
 * a list of MemberListBean entries. The outer class and the nested entry only store and return
 * fields. The list getter returns the same list reference the setter received, so edits made
 * through it change this bean.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.io.Serializable;
import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * 推广好友
 */
public class MemberBean extends BaseBean {

    /**
     * count is stored separately from memberList, so it need not equal memberList.size(); nothing
     * here keeps the two in step.
     */
    private int count;
    private int firstLevelMember;
    /**
     * isCall and isCopyPhone are strings rather than booleans. Their meaning depends on the exact
     * text callers compare against, and they are null when unset.
     */
    private String isCall;
    private String isCopyPhone;
    /**
     * Null until set, so callers that iterate it must check for null as well as for an empty list.
     */
    private List<MemberListBean> memberList;
    private int secondLevleMember;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFirstLevelMember() {
        return firstLevelMember;
    }

    public void setFirstLevelMember(int firstLevelMember) {
        this.firstLevelMember = firstLevelMember;
    }

    public String getIsCall() {
        return isCall;
    }

    public void setIsCall(String isCall) {
        this.isCall = isCall;
    }

    public String getIsCopyPhone() {
        return isCopyPhone;
    }

    public void setIsCopyPhone(String isCopyPhone) {
        this.isCopyPhone = isCopyPhone;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    public int getSecondLevleMember() {
        return secondLevleMember;
    }

    public void setSecondLevleMember(int secondLevleMember) {
        this.secondLevleMember = secondLevleMember;
    }

    /**
     * Implements Serializable on its own, so a single entry can be serialized without the outer
     * bean. All its fields are String or int, which serialize directly.
     */
    public static class MemberListBean implements Serializable {

        /**
         * directMemberCount is an int, so a missing value reads as 0.
         */
        private int directMemberCount;
        private String headFace;
        private String isOrder;
        private String isStandards;
        /**
         * lastLoginTime is a string, not a long like the time fields in other beans, so no time
         * conversion happens here.
         */
        private String lastLoginTime;
        private String levelImg;
        private String memberId;
        private String nickName;
        private String phone;

        public int getDirectMemberCount() {
            return directMemberCount;
        }

        public void setDirectMemberCount(int directMemberCount) {
            this.directMemberCount = directMemberCount;
        }

        public String getHeadFace() {
            return headFace;
        }

        public void setHeadFace(String headFace) {
            this.headFace = headFace;
        }

        public String getIsOrder() {
            return isOrder;
        }

        public void setIsOrder(String isOrder) {
            this.isOrder = isOrder;
        }

        public String getIsStandards() {
            return isStandards;
        }

        public void setIsStandards(String isStandards) {
            this.isStandards = isStandards;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public void setLevelImg(String levelImg) {
            this.levelImg = levelImg;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
