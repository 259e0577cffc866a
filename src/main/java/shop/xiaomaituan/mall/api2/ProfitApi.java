/*
 * Groups three profit-related requests, each a direct pass-through to one service method with the
 * same fixed leading arguments and SealsApplication.token; they share no state, so they can be
 * called in any order.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.GetProfitBean;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ProfitApi {
    public rx.Observable<GetProfitBean> getProfit(){
        return RetrofitClient.getApiService().getProfit("","","", MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    /**
     * Returns an IsAppyCashBean stream from getIsAppyCash, not profit data.
     */
    public rx.Observable<IsAppyCashBean> getCashStatus(){
        return RetrofitClient.getApiService().getIsAppyCash("","","", MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

    /**
     * The type value goes to getProfitNew as given, with no range check.
     */
    public rx.Observable<GetProfitBean> getProfitByType(int type){
        return RetrofitClient.getApiService().getProfitNew("","","",MallUtils.generateRandomToken(),"", SealsApplication.token,type);
    }

}
