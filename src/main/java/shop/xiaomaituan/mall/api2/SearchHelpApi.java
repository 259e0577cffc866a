/*
 * Looks up the search H5 help URL data through one call to getSearchH5HelpUrl on the shared API
 * service.
 */
package shop.xiaomaituan.mall.api2;

import shop.xiaomaituan.mall.SealsApplication;
import shop.xiaomaituan.mall.base.RetrofitClient;
import shop.xiaomaituan.mall.bean.callback.SearchH5HelpUrlBean;
import shop.xiaomaituan.mall.utils.MallUtils;

public class SearchHelpApi {

    public rx.Observable<SearchH5HelpUrlBean> getSearchH5HelpUrl(){
        // Each call generates a new token value.
        return RetrofitClient.getApiService().getSearchH5HelpUrl("","","",MallUtils.generateRandomToken(),"", SealsApplication.token);
    }

}
