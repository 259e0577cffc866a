/*
 * Sends account-settings requests through the shared Retrofit service: reading settings, uploading
 * a head image as a map of RequestBody parts, changing fields, binding, syncing and unbinding
 * WeChat, logout and logoffAccount. Each method returns the service's Observable untouched and
 * builds its call with a random token generated at call time and SealsApplication.token as it
 * stands then. Several methods send identical requests: the two head-image methods, updateInfo and
 * syncWechatProfile, and the three status getters, which all call checkLaunchTime.
 */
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

    /**
     * Takes okhttp3 RequestBody values instead of strings, so the caller builds each part before
     * calling; uploadHeadFace below sends the same setHeadFace request.
     */
    public rx.Observable<UpdateHeadFaceBean> updateHeadFace(HashMap<String, okhttp3.RequestBody> file) {
        return RetrofitClient.getApiService().setHeadFace("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, file);
    }

    /**
     * Forwards params to the service's setNickname call.
     */
    public rx.Observable<CommonBean> updateField(HashMap<String, String> params) {
        return RetrofitClient.getApiService().setNickname("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    public rx.Observable<CommonBean> updateInfo(HashMap<String, String> params) {
        return RetrofitClient.getApiService().synchronousWeChatData("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    /**
     * All three status getters take no parameters and call checkLaunchTime, so their Observables
     * carry the same request and the same CommonBean type; only the caller tells the results
     * apart.
     */
    public rx.Observable<CommonBean> getCommonStatus() {
        return RetrofitClient.getApiService().checkLaunchTime("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.Observable<CommonBean> getPromotionStatus() {
        return RetrofitClient.getApiService().checkLaunchTime("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    public rx.Observable<CommonBean> getNoticeStatus() {
        return RetrofitClient.getApiService().checkLaunchTime("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    // 上传头像 (SettingPresenter.uploadHeadFace)
    public rx.Observable<UpdateHeadFaceBean> uploadHeadFace(HashMap<String, okhttp3.RequestBody> file) {
        return RetrofitClient.getApiService().setHeadFace("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, file);
    }

    // 绑定微信 (SettingPresenter.bindWechat)
    public rx.Observable<CommonBean> bindWechat(HashMap<String, String> params) {
        return RetrofitClient.getApiService().setWeChat("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 同步微信资料 (SettingPresenter.syncWechatProfile)
    public rx.Observable<CommonBean> syncWechatProfile(HashMap<String, String> params) {
        return RetrofitClient.getApiService().synchronousWeChatData("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

    // 解绑微信 (SettingPresenter.unbindWechat)
    public rx.Observable<CommonBean> unbindWechat() {
        // unbindWechat, logout and logoffAccount take no map and send nothing besides the random
        // token and SealsApplication.token.
        return RetrofitClient.getApiService().deleteWeChat("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    // 退出登录 (SettingPresenter.logout)
    public rx.Observable<CommonBean> logout() {
        return RetrofitClient.getApiService().logout("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }

    // 注销账号 (SettingPresenter.logoffAccount)
    public rx.Observable<CommonBean> logoffAccount() {
        return RetrofitClient.getApiService().logoffAccount("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token);
    }
}
