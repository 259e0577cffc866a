package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import okhttp3.RequestBody;
import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.GetSettingBean;
import shop.xiaomaituan.mall.bean.callback.UpdateHeadFaceBean;

public interface SettingContract {

    interface SettingPresenter extends Presenter {
        void uploadHeadFace(HashMap<String, RequestBody> params);

        void loadSetting(HashMap<String, String> params);

        void initSubscriptions();

        void saveSetting(HashMap<String, String> params);

        void logoutSetting();

        void clearCacheSetting();

        void checkUpdateSetting();
    }


    interface SettingView extends BaseView {
        void showSettingCommon(CommonBean common);

        void showSetting(GetSettingBean setting);

        void showHeadFaceResult(UpdateHeadFaceBean headFaceResult);

        void showLogoutResult(CommonBean logoutResult);

        void showSaveResult(CommonBean saveResult);

        void showCacheResult(CommonBean cacheResult);

        void showUpdateResult(CommonBean updateResult);
    }
}
