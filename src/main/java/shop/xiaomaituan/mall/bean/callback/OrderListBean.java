/*
 * Holds one order row: type text, commission text, status, creation time, platform order id, type,
 * platform type, and an attained-level flag. Unlike the other beans in this package, it does not
 * extend BaseBean, and all eight fields are Strings. Each accessor only reads or writes its own
 * field.
 */
package shop.xiaomaituan.mall.bean.callback;

public class OrderListBean {

    private String typeString;
    private String commissionString;
    private String dataStatus;
    /**
     * orderCreateTime is text, so showing it as a date means parsing it first. TeamReturnsListBean
     * in GroupReturnBean keeps the same key as a long.
     */
    private String orderCreateTime;
    private String platformOrderId;
    /**
     * type and platformType are separate fields, and typeString is a third. None of them is
     * derived from another.
     */
    private String type;
    private String platformType;
    private String isAttainLevel;

    public String getIsAttainLevel() {
        return isAttainLevel;
    }

    public void setIsAttainLevel(String isAttainLevel) {
        this.isAttainLevel = isAttainLevel;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommissionString() {
        return commissionString;
    }

    public void setCommissionString(String commissionString) {
        this.commissionString = commissionString;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }
}
