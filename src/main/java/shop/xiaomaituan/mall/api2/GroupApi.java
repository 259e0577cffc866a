/*
 * Exposes the team-returns list query as an RxJava Observable for callers to subscribe to.
 */
package shop.xiaomaituan.mall.api2;

import java.util.HashMap;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.GroupReturnBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class GroupApi {

    // 获取我的归团列表
    public rx.Observable<GroupReturnBean> getGroupReturn(HashMap<String, String> jsonObject) {
        // Each call generates a new random token and reads SealsApplication.token at that moment.
        return RetrofitClient.getApiService().getTeamReturnsList("", "", "", MallUtils.generateRandomToken(), "", SealsApplication.token, jsonObject);
    }
}
