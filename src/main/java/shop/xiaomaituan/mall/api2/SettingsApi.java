package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GetSettingBean;
import shop.xiaomaituan.mall.bean.callback.UpdateHeadFaceBean;
import shop.xiaomaituan.mall.utils.MallUtils;

/**
 * 设置接口.
 */
public class SettingsApi {

    public rx.Observable<GetSettingBean> getSetting() {
        return RetrofitClient.getApiService().getSetting("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.Observable<UpdateHeadFaceBean> updateHeadFace(HashMap<String, okhttp3.RequestBody> file) {
        return RetrofitClient.getApiService().updateHeadFace("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, file);
    }

    public rx.Observable<CommonBean> updateField(HashMap<String, String> params) {
        return RetrofitClient.getApiService().updateField("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<CommonBean> updateInfo(HashMap<String, String> params) {
        return RetrofitClient.getApiService().updateInfo("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<CommonBean> getCommonStatus() {
        return RetrofitClient.getApiService().getCommonStatus("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.Observable<CommonBean> getPromotionStatus() {
        return RetrofitClient.getApiService().getPromotionStatus("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.Observable<CommonBean> getNoticeStatus() {
        return RetrofitClient.getApiService().getNoticeStatus("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }
}
