package shop.xiaomaituan.mall.contract;

import java.util.HashMap;

import shop.xiaomaituan.mall.base.BaseView;
import shop.xiaomaituan.mall.base.Presenter;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;

public interface ActivityContract {
    interface ActivityPresenter extends Presenter{

        void loadActivityPage(int member, int page_item);
        void loadActivityDetail(HashMap<String, String> param);
        void loadActivity(HashMap<String, String> param);
        void loadActivityList(int page, int page_item);
        void initSubscriptions();
        void joinActivity();
        void cancelActivity();
        void checkActivity();
        void payActivity();

    }

    interface ActivityView extends BaseView{
        void showActivityStatus(ActivityStatusBean activityStatusBean);
        void showAlipayCommand(AlipayCommand alipayCommand);

        void showActivityProducts(AllProductsBean allProductsBean);
        void showFreeActivityStatus(FreeActivityStatusBean freeActivityStatusBean);
        void showLinkData(LinkDataBean linkDataBean);

        void showSealsBanner(SealsBannerBean sealsBannerBean);
        void showActivityExtraProducts(AllProductsBean allProductsBean);
    }

}
