package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.GetProfitBean;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProfitApi {
    public rx.a_2<GetProfitBean> getProfit(){
        return RetrofitClient.getApiService().getProfit("","","", MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<IsAppyCashBean> getCashStatus(){
        return RetrofitClient.getApiService().getCashStatus("","","", MallUtils.generateRandomToken(),"", SealsApplication.userToken);
    }

    public rx.a_2<GetProfitBean> getProfitByType(int type){
        return RetrofitClient.getApiService().getProfitByType("","","",MallUtils.generateRandomToken(),"", SealsApplication.userToken,type);
    }

}
