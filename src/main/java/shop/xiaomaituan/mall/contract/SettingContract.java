/*
 * Nests a presenter and view for settings actions. The presenter declares seven requests:
 * uploadHeadFace takes a HashMap of okhttp3 RequestBody values, two take string maps and four take
 * nothing. The view has seven callbacks, five of which accept a CommonBean, so those results
 * differ only by the callback invoked.
 */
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
        /**
         * Each RequestBody value carries its own media type and content, unlike the plain string
         * maps that the other requests use.
         */
        void uploadHeadFace(HashMap<String, RequestBody> params);

        void bindWechat(HashMap<String, String> params);

        void loadSettings();

        void syncWechatProfile(HashMap<String, String> params);

        void unbindWechat();

        void logout();

        void logoffAccount();
    }


    interface SettingView extends BaseView {
        void showBindWechatResult(CommonBean common);

        void showSetting(GetSettingBean setting);

        void showHeadFaceResult(UpdateHeadFaceBean headFaceResult);

        void showWechatSyncResult(CommonBean logoutResult);

        void showUnbindWechatResult(CommonBean saveResult);

        void showLogoutResult(CommonBean cacheResult);

        void showLogoffResult(CommonBean updateResult);
    }
}
