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

    public rx.a_2<CommunityBean> fetchCommunityPosts(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getCommunityPosts("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<CommunityBean> fetchCommunityTopics(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getCommunityTopics("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<ProductShareBean> fetchProductShare(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductShare("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<ProductShareBean> fetchProductShareLink(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductShareLink("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<ProductShareBean> fetchProductShareInfo(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getProductShareInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 获取淘宝 SID 和 RID
    public rx.a_2<TaobaoSidAndRidBean> fetchTaobaoSidRid(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getTaobaoSidAndRid("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<BaseBean> fetchBaseInfo(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getBaseInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.a_2<ReplaceContentBean> fetchReplaceContent(HashMap<String, String> params) {
        return RetrofitClient.getApiService().getReplaceContent("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
