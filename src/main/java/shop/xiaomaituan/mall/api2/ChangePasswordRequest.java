/*
 * Sends a password change through setChangePassword as an Observable, with the caller's params
 * after the shared leading arguments: a fresh random token and the current SealsApplication.token.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class ChangePasswordRequest {

    public rx.Observable<CommonBean> changePassword(HashMap<String, String> params) {
        return RetrofitClient.getApiService().setChangePassword("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, params);
    }

}
