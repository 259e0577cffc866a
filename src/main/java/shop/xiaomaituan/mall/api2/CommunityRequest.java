/*
 * Loads community feeds and share content through the Retrofit service as RxJava 1 Observables.
 * The three share methods differ only in endpoint (getShareContent, getPddShareContent,
 * getJDShareContent) and all yield ProductShareBean, so whichever one a caller picks, it gets the
 * same result type back. recordCommunityShare returns BaseBean rather than a CommonBean. Each call
 * reads SealsApplication.token and draws a new random token when the method runs.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.BaseBean;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommunityBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.ReplaceContentBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class CommunityRequest {

    /**
     * Goes to getCommunityEverydayHotList and returns the same CommunityBean type as
     * fetchMarketingList, so one handler can serve both lists.
     */
    public rx.Observable<CommunityBean> fetchCommunityPosts(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getCommunityEverydayHotList("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<CommunityBean> fetchMarketingList(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getCommunityMarketingList("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<ProductShareBean> fetchProductShare(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getShareContent("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<ProductShareBean> fetchPddShare(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getPddShareContent("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<ProductShareBean> fetchJdShare(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getJDShareContent("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取淘宝 SID 和 RID
    public rx.Observable<TaobaoSidAndRidBean> fetchTaobaoSidRid(HashMap<String, String> params) {
        // Returns a TaobaoSidAndRidBean from findTaoBaoSidAndRid, with the map passed as is.
        return RetrofitClient.getApiService().findTaoBaoSidAndRid("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    /**
     * Records a share through recordCommunityShare, a different endpoint from the addShareRecord
     * used by ActionRequest and ShareRequest.
     */
    public rx.Observable<BaseBean> recordCommunityShare(HashMap<String, String> params) {
        return RetrofitClient.getApiService().recordCommunityShare("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<ReplaceContentBean> fetchReplaceContent(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getReplaceContent("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
