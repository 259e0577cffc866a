/*
 * Wraps invite lookup, registration, push-binding and profile requests as rx.Observable streams
 * through RetrofitClient.getApiService(). The first three forward a caller map after the shared
 * leading arguments. getUserInfo takes no input and derives everything from the static
 * SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.RegisterInputInviteBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class UserApi {
    public rx.Observable<RegisterInputInviteBean> getInviterInfo(HashMap<String, String> map){
        return RetrofitClient.getApiService().getInviterInfo("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<UserLoginBean> register(HashMap<String, String> map){
        // Registration yields a UserLoginBean rather than a plain status, so the caller receives
        // the same type that a login result uses.
        return RetrofitClient.getApiService().setRegister("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<CommonBean> memberPush(HashMap<String, String> map){
        return RetrofitClient.getApiService().memberPush("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<UserInfoBean> getUserInfo(){
        // SealsApplication.token is passed twice, once in the shared header position and again as
        // the final argument, so both carry whatever token is set when this method runs.
        return RetrofitClient.getApiService().getUserBaseInfo("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,SealsApplication.token);
    }
}
