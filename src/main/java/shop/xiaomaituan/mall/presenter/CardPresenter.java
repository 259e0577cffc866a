/*
 * Backs the card detail screen. It loads the card detail, binds an Alipay account, sends SMS codes
 * and fetches image codes through one CardRequest model. Each method runs its request on the io
 * scheduler, observes on the Android main thread and passes the result to one view method, while
 * any failure goes to getError. The calls share no state and are not sequenced here, so binding
 * can be sent before any code was requested, and results arrive in the order they complete.
 */
package shop.xiaomaituan.mall.presenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shop.xiaomaituan.mall.base.BasePresenter;
import shop.xiaomaituan.mall.base.ResultCallback;
import shop.xiaomaituan.mall.base.ResultSubscriber;
import shop.xiaomaituan.mall.bean.callback.CardDetailBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.api2.CardRequest;
import shop.xiaomaituan.mall.contract.CardDetailContract;

public class CardPresenter extends BasePresenter<CardDetailContract.CardDetailView> implements CardDetailContract.CardDetailPresenter {

    /**
     * The card request model is created per presenter and is used by all four methods.
     */
    CardRequest model = new CardRequest();

    public CardPresenter(CardDetailContract.CardDetailView view) {
        super(view);
    }

    @Override
    public void loadCardDetail() {
        // The detail request takes no arguments, so calling it again repeats the same fetch, and
        // the result goes to showCardDetail.
        subscriptions.add(model.fetchCardDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CardDetailBean>() {
                    @Override
                    public void onNext(CardDetailBean cardDetailBean) {
                        view.showCardDetail(cardDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void bindAlipayAccount(HashMap<String, String> extra) {
        // The binding parameters pass through untouched, and the outcome arrives as a CommonBean
        // shown through showCardResult.
        subscriptions.add(model.bindAlipay(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        view.showCardResult(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void sendSmsCode(HashMap<String, String> extra) {
        // This is the same SMS flow as on the other screens, but it goes through CardRequest, so
        // the request is set by that model.
        subscriptions.add(model.sendSmsCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<VerificationBean>() {
                    @Override
                    public void onNext(VerificationBean verificationBean) {
                        view.showVerification(verificationBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(e);
                    }
                }, context, "")));
    }

    @Override
    public void loadImageCode(String extra) {
        // The argument is forwarded as it is to fetchCardImageCode.
        subscriptions.add(model.fetchCardImageCode(extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultCallback<ImageCodeBean>() {
                    @Override
                    public void onNext(ImageCodeBean imageCodeBean) {
                        view.showImageCode(imageCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from any of the four requests end here with only the Throwable,
                        // so the view cannot tell which call failed.
                        view.getError(e);
                    }
                }, context, "")));
    }
}
