/*
 * Holds one member's account profile and earnings summary: names, codes, level and id numbers,
 * many money and percentage values, and several address strings, each behind a plain getter and
 * setter. Amounts and percentages are kept as Strings, so they carry whatever text was set and
 * need parsing before any arithmetic. The int fields accountType, level and memberId read as 0
 * when unset, which cannot be told apart from a real 0. A toString override prints most fields for
 * debugging output.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

public class UserInfoBean extends BaseBean {

    /**
     * No field here is computed from the others; totalMoney, monthMoney and todayProfit are each
     * set separately, so setting todayProfit to "3.20" leaves totalMoney as it was.
     */
    private String lastMonthEstimate;
    private String accountName;
    /**
     * An int code with no range check; any int, including a negative value, is stored as given.
     */
    private int accountType;
    private String applyAccount;
    /**
     * customizeInviteCode and inviteCode are separate fields; setting one never changes the other.
     */
    private String customizeInviteCode;
    private String headFace;
    private String inviteCode;
    private int level;
    /**
     * Kept as int, while other identifiers such as pidId and special_id are Strings, so comparing
     * an id across them needs a conversion.
     */
    private int memberId;
    private String monthEstimate;
    private String nickName;
    private String phone;
    private String pidId;
    private String todayProfit;
    private String totalMoney;
    private String monthMoney;
    /**
     * Flag fields such as isStandard and isOpenStandard are Strings, not booleans, so callers
     * compare their text, and null means never set.
     */
    private String isStandard;
    private String oneselfCommissions;
    private String taskCommission;
    private String basisPercent;
    private String rewardPercent;
    /**
     * memberLevelDetail and levelImg are strings set independently of the int level, so nothing
     * keeps them matching when level changes.
     */
    private String memberLevelDetail;
    private String levelImg;
    private String isOpenStandard;
    /**
     * Its accessors are named getTaoBaoAuthH5ByR_id and setTaoBaoAuthH5ByR_id, underscore
     * included; the S_id field below follows the same pattern, and the two are set independently.
     */
    private String taoBaoAuthH5ByR_id;
    private String taoBaoAuthH5ByS_id;
    private String soonGetMoney;// 即将到账收益
    /**
     * No code here relates moneyTime to soonGetMoney; both are free text set independently.
     */
    private String moneyTime;

    public String getSoonGetMoney() {
        return soonGetMoney;
    }

    public void setSoonGetMoney(String soonGetMoney) {
        this.soonGetMoney = soonGetMoney;
    }

    public String getMoneyTime() {
        return moneyTime;
    }

    public void setMoneyTime(String moneyTime) {
        this.moneyTime = moneyTime;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    /**
     * Declared here among the methods rather than with the other fields, but it is an ordinary
     * instance field like them and starts as null.
     */
    private String  special_id;

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getLastMonthEstimate() {
        return lastMonthEstimate;
    }

    public void setLastMonthEstimate(String lastMonthEstimate) {
        this.lastMonthEstimate = lastMonthEstimate;
    }

    public String getTaoBaoAuthH5ByR_id() {
        return taoBaoAuthH5ByR_id;
    }

    public void setTaoBaoAuthH5ByR_id(String taoBaoAuthH5ByR_id) {
        this.taoBaoAuthH5ByR_id = taoBaoAuthH5ByR_id;
    }

    public String getTaoBaoAuthH5ByS_id() {
        return taoBaoAuthH5ByS_id;
    }

    public void setTaoBaoAuthH5ByS_id(String taoBaoAuthH5ByS_id) {
        this.taoBaoAuthH5ByS_id = taoBaoAuthH5ByS_id;
    }

    public String getIsOpenStandard() {
        return isOpenStandard;
    }

    public void setIsOpenStandard(String isOpenStandard) {
        this.isOpenStandard = isOpenStandard;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getMemberLevelDetail() {
        return memberLevelDetail;
    }

    public void setMemberLevelDetail(String memberLevelDetail) {
        this.memberLevelDetail = memberLevelDetail;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getApplyAccount() {
        return applyAccount;
    }

    public void setApplyAccount(String applyAccount) {
        this.applyAccount = applyAccount;
    }

    public String getCustomizeInviteCode() {
        return customizeInviteCode;
    }

    public void setCustomizeInviteCode(String customizeInviteCode) {
        this.customizeInviteCode = customizeInviteCode;
    }

    public String getHeadFace() {
        return headFace;
    }

    public void setHeadFace(String headFace) {
        this.headFace = headFace;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMonthEstimate() {
        return monthEstimate;
    }

    public void setMonthEstimate(String monthEstimate) {
        this.monthEstimate = monthEstimate;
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

    public String getPidId() {
        return pidId;
    }

    public void setPidId(String pidId) {
        this.pidId = pidId;
    }

    public String getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public String getOneselfCommissions() {
        return oneselfCommissions;
    }

    public void setOneselfCommissions(String oneselfCommissions) {
        this.oneselfCommissions = oneselfCommissions;
    }

    public String getTaskCommission() {
        return taskCommission;
    }

    public void setTaskCommission(String taskCommission) {
        this.taskCommission = taskCommission;
    }

    public String getBasisPercent() {
        return basisPercent;
    }

    public void setBasisPercent(String basisPercent) {
        this.basisPercent = basisPercent;
    }

    public String getRewardPercent() {
        return rewardPercent;
    }

    public void setRewardPercent(String rewardPercent) {
        this.rewardPercent = rewardPercent;
    }

    /**
     * Builds a one-line summary in a fixed order starting with accountName; strings are wrapped in
     * quotes and ints are not, so a fresh bean prints accountName='null', accountType=0 and so on.
     * soonGetMoney, moneyTime and monthMoney are not in the list, so values in those fields never
     * appear in this output, and a new field shows up only if added here by hand.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "accountName='" + accountName + '\'' +
                ", accountType=" + accountType +
                ", applyAccount='" + applyAccount + '\'' +
                ", customizeInviteCode='" + customizeInviteCode + '\'' +
                ", headFace='" + headFace + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", level=" + level +
                ", memberId=" + memberId +
                ", monthEstimate='" + monthEstimate + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", pidId='" + pidId + '\'' +
                ", todayProfit='" + todayProfit + '\'' +
                ", totalMoney='" + totalMoney + '\'' +
                ", isStandard='" + isStandard + '\'' +
                ", oneselfCommissions='" + oneselfCommissions + '\'' +
                ", taskCommission='" + taskCommission + '\'' +
                ", basisPercent='" + basisPercent + '\'' +
                ", rewardPercent='" + rewardPercent + '\'' +
                ", memberLevelDetail='" + memberLevelDetail + '\'' +
                ", levelImg='" + levelImg + '\'' +
                ", isOpenStandard='" + isOpenStandard + '\'' +
                ", taoBaoAuthH5ByR_id='" + taoBaoAuthH5ByR_id + '\'' +
                ", taoBaoAuthH5ByS_id='" + taoBaoAuthH5ByS_id + '\'' +
                ", lastMonthEstimate='" + lastMonthEstimate + '\'' +
                ", special_id='" + special_id + '\'' +
                '}';
    }
}
