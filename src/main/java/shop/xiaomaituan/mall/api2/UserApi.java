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
    public rx.a_2<RegisterInputInviteBean> submitInviteCode(HashMap<String, String> map){
        return RetrofitClient.getApiService().submitInviteCode("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<UserLoginBean> login(HashMap<String, String> map){
        return RetrofitClient.getApiService().login("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<CommonBean> submitUserAction(HashMap<String, String> map){
        return RetrofitClient.getApiService().submitUserAction("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,map);
    }

    public rx.a_2<UserInfoBean> getUserInfo(){
        return RetrofitClient.getApiService().getUserInfo("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,SealsApplication.userToken);
    }
}
