/*
 * Holds earnings figures as text: pending-order counts and estimated profit for the tb, pdd and jd
 * prefixes, each in a personal and a team (Group) form. It also holds today's, this month's, last
 * month's and next month's estimates and settlements, running totals, a balance and a withdrawal
 * amount. Every method is a plain getter or setter over one field, with no computation. Values
 * come back exactly as stored, and no figure is derived from another. A field that was never set
 * reads null.
 */
package shop.xiaomaituan.mall.bean.callback;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * Extends BaseBean. Each field below has its own getter and setter pair, and each pair reads or
 * writes only that field.
 */
public class GetProfitBean extends BaseBean {


    /**
     * allToProfit : 收益
     * balance : 收益
     * withdrawalAmount : 提现金额
     * jdPayNumbers	: 约每日更新，待效（个人）
     * jdEstimateProfit	: 约元/笔，预计收益（个）
     * jdGroupPayNumbers	: 约每日更新，待效（团队）
     * jdGroupEstimateProfit	: 约元/笔，预计收益（团队）
     * lastMonthEstimate	: 约每日更新，上月预估（个人）
     */

    private String tbPayNumbers;  //  淘宝约每日更新，待效（个人),
    private String tbEstimateProfit; //淘宝约元/笔，预计收益（个人）
    private String pddPayNumbers; //拼多多约每日更新，待效（个人）,
    private String pddEstimateProfit; //拼多多约元/笔，预计收益（个人）
    private String tbGroupPayNumbers; //淘宝约每日更新，待效（团队）,
    private String tbGroupEstimateProfit;//淘宝约元/笔，预计收益（团队）
    private String pddGroupPayNumbers;//拼多多约每日更新，待效（团队）,
    private String pddGroupEstimateProfit; //拼多多约元/笔，预计收益（团队）


    /**
     * The four jd fields follow the same pattern as the tb and pdd fields above: a personal
     * pending count and estimated profit, then the team (Group) pair.
     */
    private String jdPayNumbers;
    private String jdEstimateProfit;
    private String jdGroupPayNumbers;
    private String jdGroupEstimateProfit;
    /**
     * lastMonthEstimate and lastMonthEstimated further down are two separate fields with separate
     * accessors. Writing one leaves the other unchanged, so a caller must read the same name the
     * data was stored under.
     */
    private String lastMonthEstimate;
    /**
     * lastMonthSettlement has no note of its own. Like the other fields, it is stored and returned
     * exactly as given.
     */
    private String lastMonthSettlement;
    /**
     * 今日效果预估
     */
    private String toDayPayNumbers;

    /**
     * 今日预计收益
     */
    private String toDayEstimateProfit;

    /**
     * 本月预估
     */
    private String thisMonthEstimated;

    /**
     * 下月结算
     */
    private String nextMonthSettlement;

    /**
     * 本月预结
     */
    private String thisMonthSettlement;
    /**
     * 上月预估
     */
    private String lastMonthEstimated;
    /**
     * 累积收益
     */
    private String allToCarsh;
    /**
     * 累积已获得返利
     */
    private String allToProfit;
    /**
     * balance and allToProfit are separate fields, even though the class comment gives them the
     * same label. Neither is computed from the other.
     */
    private String balance;
    /**
     * withdrawalAmount is a String, so a caller comparing it with balance must parse both first. A
     * null or non-numeric value would fail in that caller, not in this class.
     */
    private String withdrawalAmount;

    /**
     * Returns the stored text unchanged, or null if it was never set. The same holds for every
     * getter in this class.
     */
    public String getJdPayNumbers() {
        return jdPayNumbers;
    }

    public void setJdPayNumbers(String jdPayNumbers) {
        this.jdPayNumbers = jdPayNumbers;
    }

    public String getJdEstimateProfit() {
        return jdEstimateProfit;
    }

    public void setJdEstimateProfit(String jdEstimateProfit) {
        this.jdEstimateProfit = jdEstimateProfit;
    }

    public String getJdGroupPayNumbers() {
        return jdGroupPayNumbers;
    }

    public void setJdGroupPayNumbers(String jdGroupPayNumbers) {
        this.jdGroupPayNumbers = jdGroupPayNumbers;
    }

    public String getJdGroupEstimateProfit() {
        return jdGroupEstimateProfit;
    }

    public void setJdGroupEstimateProfit(String jdGroupEstimateProfit) {
        this.jdGroupEstimateProfit = jdGroupEstimateProfit;
    }

    /**
     * Reads the field without the trailing d; getLastMonthEstimated below reads the other field.
     */
    public String getLastMonthEstimate() {
        return lastMonthEstimate;
    }

    public void setLastMonthEstimate(String lastMonthEstimate) {
        this.lastMonthEstimate = lastMonthEstimate;
    }

    public String getLastMonthSettlement() {
        return lastMonthSettlement;
    }

    public void setLastMonthSettlement(String lastMonthSettlement) {
        this.lastMonthSettlement = lastMonthSettlement;
    }

    /**
     * toDayPayNumbers and toDayEstimateProfit are stored independently; the profit is not
     * calculated from the count.
     */
    public String getToDayPayNumbers() {
        return toDayPayNumbers;
    }

    public void setToDayPayNumbers(String toDayPayNumbers) {
        this.toDayPayNumbers = toDayPayNumbers;
    }

    public String getToDayEstimateProfit() {
        return toDayEstimateProfit;
    }

    public void setToDayEstimateProfit(String toDayEstimateProfit) {
        this.toDayEstimateProfit = toDayEstimateProfit;
    }

    /**
     * thisMonthEstimated, thisMonthSettlement and nextMonthSettlement change only through their
     * own setters. Nothing here moves a value from one field to another.
     */
    public String getThisMonthEstimated() {
        return thisMonthEstimated;
    }

    public void setThisMonthEstimated(String thisMonthEstimated) {
        this.thisMonthEstimated = thisMonthEstimated;
    }

    public String getNextMonthSettlement() {
        return nextMonthSettlement;
    }

    public void setNextMonthSettlement(String nextMonthSettlement) {
        this.nextMonthSettlement = nextMonthSettlement;
    }

    public String getThisMonthSettlement() {
        return thisMonthSettlement;
    }

    public void setThisMonthSettlement(String thisMonthSettlement) {
        this.thisMonthSettlement = thisMonthSettlement;
    }

    public String getLastMonthEstimated() {
        return lastMonthEstimated;
    }

    public void setLastMonthEstimated(String lastMonthEstimated) {
        this.lastMonthEstimated = lastMonthEstimated;
    }

    /**
     * Returns allToCarsh as stored. The data must have been written through setAllToCarsh to be
     * seen here.
     */
    public String getAllToCarsh() {
        return allToCarsh;
    }

    public void setAllToCarsh(String allToCarsh) {
        this.allToCarsh = allToCarsh;
    }

    public String getAllToProfit() {
        return allToProfit;
    }

    public void setAllToProfit(String allToProfit) {
        this.allToProfit = allToProfit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    /**
     * The tb and pdd accessors come after the general ones rather than next to the jd group; their
     * order has no effect on behaviour.
     */
    public String getTbPayNumbers() {
        return tbPayNumbers;
    }

    public void setTbPayNumbers(String tbPayNumbers) {
        this.tbPayNumbers = tbPayNumbers;
    }

    public String getTbEstimateProfit() {
        return tbEstimateProfit;
    }

    public void setTbEstimateProfit(String tbEstimateProfit) {
        this.tbEstimateProfit = tbEstimateProfit;
    }

    public String getPddPayNumbers() {
        return pddPayNumbers;
    }

    public void setPddPayNumbers(String pddPayNumbers) {
        this.pddPayNumbers = pddPayNumbers;
    }

    public String getPddEstimateProfit() {
        return pddEstimateProfit;
    }

    public void setPddEstimateProfit(String pddEstimateProfit) {
        this.pddEstimateProfit = pddEstimateProfit;
    }

    public String getTbGroupPayNumbers() {
        return tbGroupPayNumbers;
    }

    public void setTbGroupPayNumbers(String tbGroupPayNumbers) {
        this.tbGroupPayNumbers = tbGroupPayNumbers;
    }

    public String getTbGroupEstimateProfit() {
        return tbGroupEstimateProfit;
    }

    public void setTbGroupEstimateProfit(String tbGroupEstimateProfit) {
        this.tbGroupEstimateProfit = tbGroupEstimateProfit;
    }

    public String getPddGroupPayNumbers() {
        return pddGroupPayNumbers;
    }

    public void setPddGroupPayNumbers(String pddGroupPayNumbers) {
        this.pddGroupPayNumbers = pddGroupPayNumbers;
    }

    public String getPddGroupEstimateProfit() {
        return pddGroupEstimateProfit;
    }

    public void setPddGroupEstimateProfit(String pddGroupEstimateProfit) {
        this.pddGroupEstimateProfit = pddGroupEstimateProfit;
    }
}
