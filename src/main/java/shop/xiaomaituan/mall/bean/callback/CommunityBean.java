/*
 * Holds an int count beside a list of CommunityDetailBean entries on a BaseBean subclass.
 */
package shop.xiaomaituan.mall.bean.callback;

import java.util.ArrayList;

import shop.xiaomaituan.mall.base.BaseBean;

/**
 * Title: CommunityBean
 * Description: 社群营销bean
 */

public class CommunityBean extends BaseBean {

    /**
     * Stored apart from the list, so count and the list's size can differ; nothing here keeps them
     * equal.
     */
    private int count;
    private ArrayList<CommunityDetailBean> communityMarketingList;


    public ArrayList<CommunityDetailBean> getCommunityMarketingList() {
        return communityMarketingList;
    }

    public void setCommunityMarketingList(ArrayList<CommunityDetailBean> communityMarketingList) {
        this.communityMarketingList = communityMarketingList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
