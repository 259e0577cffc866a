/*
 * Requests order lists and order lookups as rx.Observable streams through
 * RetrofitClient.getApiService(). Each method sends the shared leading arguments and forwards the
 * caller's HashMap unchanged, so filters and paging come entirely from the caller.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.MyOrderBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class MyOrderApi {
    /**
     * getPddOrders, getTaobaoOrders and getJdOrders all yield MyOrderBean, which lets one list
     * handle any of them, but each calls a different service method.
     */
    public rx.Observable<MyOrderBean> getPddOrders(HashMap<String, String> map){
        return RetrofitClient.getApiService().getMyOrders("","","", MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    public rx.Observable<MyOrderBean> getTaobaoOrders(HashMap<String, String> map){
        return RetrofitClient.getApiService().getTbMyOrders("","","", MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }


    public rx.Observable<MyOrderBean> getJdOrders(HashMap<String, String> map){
        return RetrofitClient.getApiService().getJdOrders("","","", MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }

    // 订单找回 (FindOrderPresenter.findOrder)
    public rx.Observable<CommonBean> getFindNoMemberOrder(HashMap<String, String> map){
        // Unlike the list methods, this yields only a CommonBean, so the caller receives a status
        // rather than order rows.
        return RetrofitClient.getApiService().getFindNoMemberOrder("","","", MallUtils.generateRandomToken(),"", SealsApplication.token,map);
    }
}
