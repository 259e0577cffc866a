/*
 * Holds a team-earnings summary for one member: nickname, head image, team rebate total and order
 * count as text, plus a list of OrderListBean rows for individual orders. The setter stores the
 * list reference it is given, and the getter returns that same reference, so changes made through
 * the returned list show in the bean. The nested TeamReturnsListBean is a separate type with typed
 * fields.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.List;

import shop.xiaomaituan.mall.base.BaseBean;

public class GroupReturnBean extends BaseBean {

    /**
     * nickName : 昵称
     * headFace : 头像
     * teamReturns : 团队返利
     * count : 订单数量
     * teamReturnsList : [{"orderCreateTime":1582644785000,"typeString":"拼多多","commissionString":"收益","dataStatus":1,"platformOrderId":"orderId"}]
     */

    private String nickName;
    private String headFace;
    private String teamReturns;
    /**
     * count is text, so a caller that needs a number must parse it. It is null when never set.
     */
    private String count;
    /**
     * The elements are OrderListBean, where every field, including orderCreateTime, is a String.
     */
    private List<OrderListBean> teamReturnsList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadFace() {
        return headFace;
    }

    public void setHeadFace(String headFace) {
        this.headFace = headFace;
    }

    public String getTeamReturns() {
        return teamReturns;
    }

    public void setTeamReturns(String teamReturns) {
        this.teamReturns = teamReturns;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so check for null before
     * iterating.
     */
    public List<OrderListBean> getTeamReturnsList() {
        return teamReturnsList;
    }

    public void setTeamReturnsList(List<OrderListBean> teamReturnsList) {
        this.teamReturnsList = teamReturnsList;
    }

    /**
     * Static nested type with typed fields: a long orderCreateTime, an int dataStatus and an int
     * platformOrderId. It is a different type from OrderListBean, so one cannot be assigned where
     * the other is expected.
     */
    public static class TeamReturnsListBean {
        /**
         * orderCreateTime : 1582644785000
         * typeString : 拼多多
         * commissionString : 收益
         * dataStatus : 1
         * platformOrderId : orderId
         */

        private long orderCreateTime;
        private String typeString;
        private String commissionString;
        /**
         * dataStatus is an int here, while OrderListBean keeps the key of the same name as a
         * String.
         */
        private int dataStatus;
        private int platformOrderId;

        public long getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(long orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public String getTypeString() {
            return typeString;
        }

        public void setTypeString(String typeString) {
            this.typeString = typeString;
        }

        public String getCommissionString() {
            return commissionString;
        }

        public void setCommissionString(String commissionString) {
            this.commissionString = commissionString;
        }

        public int getDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(int dataStatus) {
            this.dataStatus = dataStatus;
        }

        public int getPlatformOrderId() {
            return platformOrderId;
        }

        public void setPlatformOrderId(int platformOrderId) {
            this.platformOrderId = platformOrderId;
        }
    }
}
