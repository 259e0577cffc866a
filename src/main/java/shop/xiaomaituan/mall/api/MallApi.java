/*
 * Declares the app's server API as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each abstract method becomes one HTTP call whose verb, path and
 * body encoding come from its annotations. Every method takes the same six values (appId,
 * appVersion, deviceType, checkFlagStr, requestType, token) and sends them as request headers, so
 * callers must have all six ready before any call. Most calls send a form-encoded body built from
 * a @FieldMap or from single @Field values. Some GET or bodiless POST calls carry headers only,
 * and setHeadFace alone sends a multipart body. Each method returns an RxJava 1 Observable of a
 * response bean, and no request leaves the device until something subscribes to it.
 */
package shop.xiaomaituan.mall.api;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

import shop.xiaomaituan.mall.base.BaseBean;
import shop.xiaomaituan.mall.bean.TbCouponBean;
import shop.xiaomaituan.mall.bean.callback.AboutBean;
import shop.xiaomaituan.mall.bean.callback.ActiveUrlResultBean;
import shop.xiaomaituan.mall.bean.callback.ActivityBannerBean;
import shop.xiaomaituan.mall.bean.callback.ActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.AlipayCommand;
import shop.xiaomaituan.mall.bean.callback.AllProductsBean;
import shop.xiaomaituan.mall.bean.callback.ApplyCashDetailBean;
import shop.xiaomaituan.mall.bean.callback.BalanceDetailBean;
import shop.xiaomaituan.mall.bean.callback.CardDetailBean;
import shop.xiaomaituan.mall.bean.callback.CommonBean;
import shop.xiaomaituan.mall.bean.callback.CommunityBean;
import shop.xiaomaituan.mall.bean.callback.CopyTxtDetailBean;
import shop.xiaomaituan.mall.bean.callback.EstimateCommissionDetailBean;
import shop.xiaomaituan.mall.bean.callback.FirstPageBean;
import shop.xiaomaituan.mall.bean.callback.FreeActivityStatusBean;
import shop.xiaomaituan.mall.bean.callback.GetAgreementH5Bean;
import shop.xiaomaituan.mall.bean.callback.GetNoticeBean;
import shop.xiaomaituan.mall.bean.callback.GetProfitBean;
import shop.xiaomaituan.mall.bean.callback.GetSettingBean;
import shop.xiaomaituan.mall.bean.callback.GetSuperH5UrlBean;
import shop.xiaomaituan.mall.bean.callback.GetTypeBean;
import shop.xiaomaituan.mall.bean.callback.GoodSelectedBean;
import shop.xiaomaituan.mall.bean.callback.GoodSharePicBean;
import shop.xiaomaituan.mall.bean.callback.GroupReturnBean;
import shop.xiaomaituan.mall.bean.callback.HeadLineBean;
import shop.xiaomaituan.mall.bean.callback.ImageCodeBean;
import shop.xiaomaituan.mall.bean.callback.InvitationFriendBean;
import shop.xiaomaituan.mall.bean.callback.IsAppyCashBean;
import shop.xiaomaituan.mall.bean.callback.LinkDataBean;
import shop.xiaomaituan.mall.bean.callback.MemberBean;
import shop.xiaomaituan.mall.bean.callback.MemberInfoBean;
import shop.xiaomaituan.mall.bean.callback.MessageCenterBean;
import shop.xiaomaituan.mall.bean.callback.MyCollectedGoodBean;
import shop.xiaomaituan.mall.bean.callback.MyOrderBean;
import shop.xiaomaituan.mall.bean.callback.OnlineServiceBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.ProductDetailTbBean;
import shop.xiaomaituan.mall.bean.callback.ProductShareBean;
import shop.xiaomaituan.mall.bean.callback.RegisterInputInviteBean;
import shop.xiaomaituan.mall.bean.callback.ReplaceContentBean;
import shop.xiaomaituan.mall.bean.callback.SealsBannerBean;
import shop.xiaomaituan.mall.bean.callback.SearchH5HelpUrlBean;
import shop.xiaomaituan.mall.bean.callback.ShareBoostParamBean;
import shop.xiaomaituan.mall.bean.callback.SingleUrlBean;
import shop.xiaomaituan.mall.bean.callback.SuperConditionBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoAuthBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoProductDetailBean;
import shop.xiaomaituan.mall.bean.callback.TaobaoSidAndRidBean;
import shop.xiaomaituan.mall.bean.callback.TblmActivityDataBean;
import shop.xiaomaituan.mall.bean.callback.TmallActBean;
import shop.xiaomaituan.mall.bean.callback.UpdateHeadFaceBean;
import shop.xiaomaituan.mall.bean.callback.UserInfoBean;
import shop.xiaomaituan.mall.bean.callback.UserLoginBean;
import shop.xiaomaituan.mall.bean.callback.VerificationBean;
import shop.xiaomaituan.mall.bean.callback.WechatLoginBean;
import shop.xiaomaituan.mall.bean.callback.HelperCenterBean;

/**
 * Only Retrofit.create can implement this interface, and it needs two things registered: a call
 * adapter for rx.Observable and a converter that can turn response bodies into the bean types. A
 * path that starts with a slash resolves against the host root and drops any path in the base URL;
 * a path without one is appended to the base URL's own path. For example, with a base ending in
 * /api/, v1.0/x.do becomes /api/v1.0/x.do but /v1.0/x.do stays at the host root. A null header
 * argument makes Retrofit leave that header out, and OkHttp throws IllegalArgumentException for
 * header values with non-ASCII characters.
 */
public interface MallApi {

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("v1.0/member/getForgetPassword.do")
    Observable<CommonBean> getForgetPassword(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @FieldMap HashMap<String, String> map);
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/v1.0/member/loginNew.do")
    Observable<UserLoginBean> login(@Header("appId") String appId,
                               @Header("appVersion") String appVersion,
                               @Header("deviceType") String deviceType,
                               @Header("checkFlagStr") String checkFlagStr,
                               @Header("requestType") String requestType,
                               @Header("token") String token,
                               @FieldMap HashMap<String, String> map);

    /**
     * 短信验证码登录
     */
    @FormUrlEncoded
    @POST("v1.0/member/getSmsLogin.do")
    Observable<UserLoginBean> getSmsLogin(@Header("appId") String appId,
                                     @Header("appVersion") String appVersion,
                                     @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlagStr,
                                     @Header("requestType") String requestType,
                                     @Header("token") String token,
                                     @FieldMap HashMap<String, String> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("v1.0/member/setRegisterNew_2.do")
    Observable<UserLoginBean> setRegister(@Header("appId") String appId,
                                     @Header("appVersion") String appVersion,
                                     @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlagStr,
                                     @Header("requestType") String requestType,
                                     @Header("token") String token,
                                     @FieldMap HashMap<String, String> map);


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("v1.0/member/setChangePassword.do")
    Observable<CommonBean> setChangePassword(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @FieldMap HashMap<String, String> map);


    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @POST("v1.0/member/setNickname.do")
    Observable<CommonBean> setNickname(@Header("appId") String appId,
                                  @Header("appVersion") String appVersion,
                                  @Header("deviceType") String deviceType,
                                  @Header("checkFlagStr") String checkFlagStr,
                                  @Header("requestType") String requestType,
                                  @Header("token") String token,
                                  @FieldMap HashMap<String, String> map);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/v1.0/member/getVerificationCodeNew.do")
    Observable<VerificationBean> getVerificationCodeNew(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token,
                                                @FieldMap HashMap<String, String> map);

    /**
     * 验证手机验证码
     */
    @FormUrlEncoded
    @POST("/v1.0/member/verificationPhoneCode.do")
    Observable<CommonBean> verificationPhoneCode(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @FieldMap HashMap<String, String> map);


    /**
     * 使用微信登录
     */
    @FormUrlEncoded
    @POST("v1.0/member/setWechatLogin.do")
    Observable<WechatLoginBean> setWechatLogin(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);


    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("v1.0/member/addApplyCash.do")
    Observable<CommonBean> addApplyCash(@Header("appId") String appId,
                                   @Header("appVersion") String appVersion,
                                   @Header("deviceType") String deviceType,
                                   @Header("checkFlagStr") String checkFlagStr,
                                   @Header("requestType") String requestType,
                                   @Header("token") String token,
                                   @FieldMap HashMap<String, String> map);
    /**
     * 绑定支付宝
     */
    @FormUrlEncoded
    @POST("v1.0/member/setAlipay.do")
    Observable<CommonBean> bindAlipay(@Header("appId") String appId,
                                 @Header("appVersion") String appVersion,
                                 @Header("deviceType") String deviceType,
                                 @Header("checkFlagStr") String checkFlagStr,
                                 @Header("requestType") String requestType,
                                 @Header("token") String token,
                                 @FieldMap HashMap<String, String> map);

    /**
     * 修改微信号
     */
    @FormUrlEncoded
    @POST("/v2.0/member/setWechatId.do")
    Observable<CommonBean> setWechatId(@Header("appId") String appId,
                                  @Header("appVersion") String appVersion,
                                  @Header("deviceType") String deviceType,
                                  @Header("checkFlagStr") String checkFlagStr,
                                  @Header("requestType") String requestType,
                                  @Header("token") String token,
                                  @FieldMap HashMap<String, String> map);

    /**
     * 绑定/修改微信号
     */
    @FormUrlEncoded
    @POST("v1.0/member/setWeChat.do")
    Observable<CommonBean> setWeChat(@Header("appId") String appId,
                                 @Header("appVersion") String appVersion,
                                 @Header("deviceType") String deviceType,
                                 @Header("checkFlagStr") String checkFlagStr,
                                 @Header("requestType") String requestType,
                                 @Header("token") String token,
                                 @FieldMap HashMap<String, String> map);

    /**
     * 绑定手机号码/第三方登录
     */
    @FormUrlEncoded
    @POST("v1.0/member/setBindingPhone.do")
    Observable<UserLoginBean> setBindingPhone(@Header("appId") String appId,
                                         @Header("appVersion") String appVersion,
                                         @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlagStr,
                                         @Header("requestType") String requestType,
                                         @Header("token") String token,
                                         @FieldMap HashMap<String, String> map);





    /**
     * 同步微信信息
     */
    @FormUrlEncoded
    @POST("v2.0/member/synchronousWeChatData.do")
    Observable<CommonBean> synchronousWeChatData(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);


    /**
     * 获取余额明细
     */
    @FormUrlEncoded
    @POST("v2.0/member/balanceDetailedList.do")
    Observable<BalanceDetailBean> getBalanceDetailedList(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);


    /**
     * 获取我的订单
     */
    @FormUrlEncoded
    @POST("v1.0/order/getMyOrder.do")
    Observable<MyOrderBean> getMyOrders(@Header("appId") String appId,
                                   @Header("appVersion") String appVersion,
                                   @Header("deviceType") String deviceType,
                                   @Header("checkFlagStr") String checkFlagStr,
                                   @Header("requestType") String requestType,
                                   @Header("token") String token,
                                   @FieldMap HashMap<String, String> map);

    /**
     * 获取我的淘宝订单
     */
    @FormUrlEncoded
    @POST("v2.0/member/getTaobaoOrderList.do")
    Observable<MyOrderBean> getTbMyOrders(@Header("appId") String appId,
                                     @Header("appVersion") String appVersion,
                                     @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlagStr,
                                     @Header("requestType") String requestType,
                                     @Header("token") String token,
                                     @FieldMap HashMap<String, String> map);

    /**
     * The path starts with a slash, so any path in the base URL is ignored. Like getMyOrders and
     * getTbMyOrders, the reply decodes into MyOrderBean, so one parsing path handles all three
     * order lists. Every map entry becomes a form field; a null map, or a null key or value inside
     * it, makes Retrofit throw IllegalArgumentException while building the request. An empty map
     * still sends a form body, just with no fields.
     */
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDOrderList.do")
    Observable<MyOrderBean> getJdOrders(@Header("appId") String appId,
                                   @Header("appVersion") String appVersion,
                                   @Header("deviceType") String deviceType,
                                   @Header("checkFlagStr") String checkFlagStr,
                                   @Header("requestType") String requestType,
                                   @Header("token") String token,
                                   @FieldMap HashMap<String, String> map);





    /**
     * 获取我的推广好友信息
     */
    @FormUrlEncoded
    @POST("v1.0/member/getPromotionMembers.do")
    Observable<MemberBean> getPromotionMembers(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @FieldMap HashMap<String, String> map);


    /**
     * 获取我的我收藏的好货
     */
    @FormUrlEncoded
    @POST("v1.0/member/getMyCollectedProduct.do")
    Observable<AllProductsBean> getMyCollectedProduct(@Header("appId") String appId,
                                                 @Header("appVersion") String appVersion,
                                                 @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlagStr,
                                                 @Header("requestType") String requestType,
                                                 @Header("token") String token,
                                                 @FieldMap HashMap<String, String> map);

    /**
     * 获取我的收藏
     */
    @FormUrlEncoded
    @POST("v1.0/member/getMyCollectedGood.do")
    Observable<MyCollectedGoodBean> getMyCollectedGood(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);


    /**
     * 获取公告
     */
    @FormUrlEncoded
    @POST("v1.0/announcement/getNotice.do")
    Observable<GetNoticeBean> getNotice(@Header("appId") String appId,
                                   @Header("appVersion") String appVersion,
                                   @Header("deviceType") String deviceType,
                                   @Header("checkFlagStr") String checkFlagStr,
                                   @Header("requestType") String requestType,
                                   @Header("token") String token,
                                   @FieldMap HashMap<String, String> map);

    /**
     * 检查版本更新
     */
    @FormUrlEncoded
    @POST("v1.0/member/getVersionCheck.do")
    Observable<AboutBean> getVersionCheck(@Header("appId") String appId,
                                     @Header("appVersion") String appVersion,
                                     @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlagStr,
                                     @Header("requestType") String requestType,
                                     @Header("token") String token,
                                     @FieldMap HashMap<String, String> map);


    /**
     * 获取推送消息列表
     */
    @FormUrlEncoded
    @POST("v1.0/customizePush/getMessage.do")
    Observable<MessageCenterBean> getMessage(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @FieldMap HashMap<String, String> map);


    /**
     * 统计banner点击次数
     */

    @FormUrlEncoded
    @POST("v1.0/banner/statisticsClick.do")
    Observable<CommonBean> countBannerClick(@Header("appId") String appId,
                                       @Header("appVersion") String appVersion,
                                       @Header("deviceType") String deviceType,
                                       @Header("checkFlagStr") String checkFlagStr,
                                       @Header("requestType") String requestType,
                                       @Header("token") String token,
                                       @FieldMap HashMap<String, String> map);

    /**
     * 统计点击活动次数
     */

    @FormUrlEncoded
    @POST("v1.0/activity/addClickCount.do")
    Observable<CommonBean> addClickCount(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);



    @GET("/v1.0/banner/getmainBannersNew.do")
    Observable<SealsBannerBean> getmainBanners(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token);



    /**
     * Sends exactly one form field named size, taken from the int parameter called map. Retrofit
     * writes the int as its decimal string, so passing 10 puts size=10 in the body. The parameter
     * is a primitive and cannot be null, so the field is present on every call. getTaoBaoTypeData,
     * getJDTypeData and getFreelyTypeData post the same single field to their own paths and also
     * decode into GetTypeBean.
     */
    @FormUrlEncoded
    @POST("v1.0/product/getType.do")
    Observable<GetTypeBean> getType(@Header("appId") String appId,
                               @Header("appVersion") String appVersion,
                               @Header("deviceType") String deviceType,
                               @Header("checkFlagStr") String checkFlagStr,
                               @Header("requestType") String requestType,
                               @Header("token") String token,
                               @Field("size") int map);


    /**
     * 获取所有商品
     */
    @FormUrlEncoded
    @POST("v1.0/product/getAllProducts.do")
    Observable<AllProductsBean> getAllProducts(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token,
                                          @Field("currPage") int currPage,
                                          @Field("pageSize") int pageSize);



    /**
     * 获取我的信息
     */
    @FormUrlEncoded
    @POST("v1.0/member/getUserBaseInfo.do")
    Observable<UserInfoBean> getUserBaseInfo(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @Field("token") String Usertoken);
    /**
     * 商品详情
     */

    @FormUrlEncoded
    @POST("v1.0/product/getProductDetail.do")
    Observable<ProductDetailBean> getProductDetail(@Header("appId") String appId,
                                              @Header("appVersion") String appVersion,
                                              @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlagStr,
                                              @Header("requestType") String requestType,
                                              @Header("token") String token,
                                              @FieldMap HashMap<String, String> map);

    /**
     * Posts the caller's map as form fields to an absolute path under /platformActivity/2.6.0/.
     * Here the version segment follows the resource name, unlike the v1.0/... style paths
     * elsewhere in this interface. The reply type ActiveUrlResultBean is shared with
     * getTyActivityInfo and getTaobaoActivityInfo, which post to sibling paths, so one result
     * handler can serve all three.
     */
    @FormUrlEncoded
    @POST("/platformActivity/2.6.0/getPddActivityInfo.do")
    Observable<ActiveUrlResultBean> getPddActivityInfo(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);


    /**
     * Same shape as getPddActivityInfo: an absolute path under /platformActivity/2.6.0/, the
     * caller's map as form fields, and an ActiveUrlResultBean result. Retrofit URL-encodes field
     * names and values when it builds the form body. Callers must therefore pass raw text; a value
     * that is already percent-encoded would be encoded a second time.
     */
    @FormUrlEncoded
    @POST("/platformActivity/2.6.0/getTyActivityInfo.do")
    Observable<ActiveUrlResultBean> getTyActivityInfo(@Header("appId") String appId,
                                                 @Header("appVersion") String appVersion,
                                                 @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlagStr,
                                                 @Header("requestType") String requestType,
                                                 @Header("token") String token,
                                                 @FieldMap HashMap<String, String> map);



    /**
     * 给用户发消息
     */
    @FormUrlEncoded
    @POST("v1.0/member/memberPush.do")
    Observable<CommonBean> memberPush(@Header("appId") String appId,
                                 @Header("appVersion") String appVersion,
                                 @Header("deviceType") String deviceType,
                                 @Header("checkFlagStr") String checkFlagStr,
                                 @Header("requestType") String requestType,
                                 @Header("token") String token,
                                 @FieldMap HashMap<String, String> map);

    /**
     * 通过标签Id查询商品列表
     */
    @FormUrlEncoded
    @POST("v1.0/product/getProductListByLableId.do")
    Observable<AllProductsBean> getProductListByLableId(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);


    /**
     * The signature and result type match getProductListByLableId, but this method posts to the
     * v2.4.5 path. The two are separate methods, so each caller picks the endpoint by picking the
     * method. The path has no leading slash, so it resolves under the base URL's path. The order
     * of fields in the body follows HashMap iteration, which need not match the order the entries
     * were put in.
     */
    @FormUrlEncoded
    @POST("v2.4.5/product/getProductListByLableId.do")
    Observable<AllProductsBean> getProductListByLableId2(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token,
                                                    @FieldMap HashMap<String, String> map);



    /**
     * 获取淘宝商品列表接口
     */
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoProdcutListByType.do")
    Observable<AllProductsBean> getTaoBaoProdcutListByType(@Header("appId") String appId,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlagStr,
                                                      @Header("requestType") String requestType,
                                                      @Header("token") String token,
                                                      @FieldMap HashMap<String, String> map);


    /**
     * Posts to the same absolute path, with the same parameters, as getJdProductListBySearch
     * further down. The two names differ only in letter case, which Java treats as two distinct
     * methods. Both therefore exist, and for equal arguments they build identical requests.
     * Changing the path on one does not change the other.
     */
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDProductListBySearch.do")
    Observable<AllProductsBean> getJDProductListBySearch(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token,
                                                    @FieldMap HashMap<String, String> map);






    /**
     * 获取淘宝商品列表接口
     */
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getFreePostageProductList.do")
    Observable<AllProductsBean> getFreePostageProductList(@Header("appId") String appId,
                                                     @Header("appVersion") String appVersion,
                                                     @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlagStr,
                                                     @Header("requestType") String requestType,
                                                     @Header("token") String token,
                                                     @FieldMap HashMap<String, String> map);


    /**
     * 获取精选好货接口
     */
    @FormUrlEncoded
    @POST("v2.4.0/jingdong/getJDFeaturedRecommend.do")
    Observable<AllProductsBean> getJDFeaturedRecommend(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);

    /**
     * Form-posts the caller's map to an absolute path and decodes the reply into AllProductsBean,
     * the list bean shared by most product-list calls here. The returned Observable is cold: each
     * subscription sends a fresh request. Subscribing twice, for example for a retry and a
     * refresh, hits the server twice.
     */
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoProductListByClass.do")
    Observable<AllProductsBean> getTaoBaoProductListByClass(@Header("appId") String appId,
                                                       @Header("appVersion") String appVersion,
                                                       @Header("deviceType") String deviceType,
                                                       @Header("checkFlagStr") String checkFlagStr,
                                                       @Header("requestType") String requestType,
                                                       @Header("token") String token,
                                                       @FieldMap HashMap<String, String> map);

    /**
     * 获取精选好货接口
     */
    @FormUrlEncoded
    @POST("/v2.0/taobao/getTaoBaoFeaturedRecommend.do")
    Observable<AllProductsBean> getTaoBaoFeaturedRecommend(@Header("appId") String appId,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlagStr,
                                                      @Header("requestType") String requestType,
                                                      @Header("token") String token,
                                                      @FieldMap HashMap<String, String> map);





    /**
     * 增加分享次数
     */
    @FormUrlEncoded
    @POST("v1.0/member/addShareRecord.do")
    Observable<CommonBean> addShareRecord(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @FieldMap HashMap<String, String> map);


    /**
     * 预估收益预估佣金
     */
    @FormUrlEncoded
    @POST("v1.0/order/getEstimateCommissionDetail.do")
    Observable<EstimateCommissionDetailBean> getEstimateCommissionDetail(@Header("appId") String appId,
                                                                    @Header("appVersion") String appVersion,
                                                                    @Header("deviceType") String deviceType,
                                                                    @Header("checkFlagStr") String checkFlagStr,
                                                                    @Header("requestType") String requestType,
                                                                    @Header("token") String token,
                                                                    @FieldMap HashMap<String, String> map);

    /**
     * Shares EstimateCommissionDetailBean with getEstimateCommissionDetail, so both replies go
     * through the same bean, but this one posts to the v2.0 getEarningsList_new.do path. The path
     * has no leading slash, so it is appended to the base URL's path. The request carries the six
     * headers plus whatever entries the caller puts into the map.
     */
    @FormUrlEncoded
    @POST("v2.0/member/getEarningsList_new.do")
    Observable<EstimateCommissionDetailBean> getEarningsList(@Header("appId") String appId,
                                                        @Header("appVersion") String appVersion,
                                                        @Header("deviceType") String deviceType,
                                                        @Header("checkFlagStr") String checkFlagStr,
                                                        @Header("requestType") String requestType,
                                                        @Header("token") String token,
                                                        @FieldMap HashMap<String, String> map);




    /**
     * 统计团队返利
     */
    @FormUrlEncoded
    @POST("v1.0/member/getTeamReturnsList.do")
    Observable<GroupReturnBean> getTeamReturnsList(@Header("appId") String appId,
                                              @Header("appVersion") String appVersion,
                                              @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlagStr,
                                              @Header("requestType") String requestType,
                                              @Header("token") String token,
                                              @FieldMap HashMap<String, String> map);
    /**
     * The method is named getTaoBaoAuthCode but posts to getTaoBaoAuthApi.do; the path annotation
     * alone decides where the request goes. The caller's map becomes the form body and the reply
     * decodes into TaobaoAuthBean. Null entries in the map make Retrofit throw before anything is
     * sent.
     */
    @FormUrlEncoded
    @POST("v2.0/member/getTaoBaoAuthApi.do")
    Observable<TaobaoAuthBean> getTaoBaoAuthCode(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);

    /**
     * The method name getTmallActData and the path getTianmaoActivity.do differ; only the path
     * annotation is used on the wire. The caller's map becomes form fields, and the reply decodes
     * into TmallActBean. The path is relative, so it resolves under the base URL's path segment.
     */
    @FormUrlEncoded
    @POST("v2.0/taobao/getTianmaoActivity.do")
    Observable<TmallActBean> getTmallActData(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @FieldMap HashMap<String, String> map);

    /**
     * Posts to the v3.0 communityEverydayHot resource. The reply decodes into CommunityBean, the
     * same type getCommunityMarketingList uses, so one adapter or parser can show either list.
     * Paging or filter values, if any, must travel in the map, since this declaration adds nothing
     * beyond the headers.
     */
    @FormUrlEncoded
    @POST("v3.0/communityEverydayHot/getCommunityEverydayHotList.do")
    Observable<CommunityBean> getCommunityEverydayHotList(@Header("appId") String appId,
                                                     @Header("appVersion") String appVersion,
                                                     @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlagStr,
                                                     @Header("requestType") String requestType,
                                                     @Header("token") String token,
                                                     @FieldMap HashMap<String, String> map);

    /**
     * The sibling of getCommunityEverydayHotList under v3.0/communityMarketing, with the same
     * parameters and the same CommunityBean result. Only the path tells the two requests apart.
     * Swapping the paths would swap which list appears while the parsing still succeeds.
     */
    @FormUrlEncoded
    @POST("v3.0/communityMarketing/getCommunityMarketingList.do")
    Observable<CommunityBean> getCommunityMarketingList(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);

    /**
     * The only method here whose reply decodes straight into BaseBean rather than a subclass.
     * Callers therefore get only the fields BaseBean declares, and any extra data in the response
     * is dropped by the converter. The caller's map becomes the form body for the v3.0
     * share-recording path.
     */
    @FormUrlEncoded
    @POST("v3.0/communityMarketing/recordCommunityShare.do")
    Observable<BaseBean> recordCommunityShare(@Header("appId") String appId,
                                         @Header("appVersion") String appVersion,
                                         @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlagStr,
                                         @Header("requestType") String requestType,
                                         @Header("token") String token,
                                         @FieldMap HashMap<String, String> map);

    /**
     * Posts the caller's map to getTaoBaoProductByTaobaoId.do and decodes into
     * TaobaoProductDetailBean. That is a different bean from the ProductDetailTbBean returned by
     * getTaoBaoProductDetail, so results from the two calls are not interchangeable without
     * conversion. The path is relative to the base URL.
     */
    @FormUrlEncoded
    @POST("v2.0/taobao/getTaoBaoProductByTaobaoId.do")
    Observable<TaobaoProductDetailBean> getTaoBaoProductByTaobaoId(@Header("appId") String appId,
                                                              @Header("appVersion") String appVersion,
                                                              @Header("deviceType") String deviceType,
                                                              @Header("checkFlagStr") String checkFlagStr,
                                                              @Header("requestType") String requestType,
                                                              @Header("token") String token,
                                                              @FieldMap HashMap<String, String> map);

    /**
     * Posts the caller's map to v3.0/communityEverydayHot/getReplaceContent.do and decodes the
     * reply into ReplaceContentBean. The path is relative, so it shares the base URL's path prefix
     * with the community list calls above.
     */
    @FormUrlEncoded
    @POST("v3.0/communityEverydayHot/getReplaceContent.do")
    Observable<ReplaceContentBean> getReplaceContent(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token,
                                                @FieldMap HashMap<String, String> map);

    /**
     *  注册获取邀请人的信息
     */
    @FormUrlEncoded
    @POST("/v1.0/member/getInviterInfo.do")
    Observable<RegisterInputInviteBean> getInviterInfo(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);
    
    /**
     * The absolute path skips any base-URL path. The reply decodes into CommonBean, the generic
     * result type used by most write-style calls here, so success or failure has to be read from
     * that bean's fields. The caller's map supplies the form fields.
     */
    @FormUrlEncoded
    @POST("/v1.0/order/getFindNoMemberOrder.do")
    Observable<CommonBean> getFindNoMemberOrder(@Header("appId") String appId,
                                           @Header("appVersion") String appVersion,
                                           @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlagStr,
                                           @Header("requestType") String requestType,
                                           @Header("token") String token,
                                           @FieldMap HashMap<String, String> map);

    /**
     * 判断文案是否是活动链接
     */
    @FormUrlEncoded
    @POST("/v2.5.1/product/judgeIsProductActivityByUrl.do")
    Observable<CopyTxtDetailBean> judgeIsProductActivityByUrl(@Header("appId") String appId,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("deviceType") String deviceType,
                                                         @Header("checkFlagStr") String checkFlagStr,
                                                         @Header("requestType") String requestType,
                                                         @Header("token") String token,
                                                         @FieldMap HashMap<String, String> map);
    /**
     * Its absolute path begins with /2.6.0/set/, with no leading "v" on the version segment, and
     * getHomeMainData uses the same prefix. Because of the leading slash the request lands at the
     * host root no matter what path the base URL has. The map becomes form fields and the reply
     * decodes into LinkDataBean.
     */
    @FormUrlEncoded
    @POST("/2.6.0/set/getLinkData.do")
    Observable<LinkDataBean> getLinkData(@Header("appId") String appId,
                                    @Header("appVersion") String appVersion,
                                    @Header("deviceType") String deviceType,
                                    @Header("checkFlagStr") String checkFlagStr,
                                    @Header("requestType") String requestType,
                                    @Header("token") String token,
                                    @FieldMap HashMap<String, String> map);

    /**
     * The third ActiveUrlResultBean call under /platformActivity/2.6.0/, next to
     * getPddActivityInfo and getTyActivityInfo. It differs from them only in the path. Every map
     * entry is form-encoded, and a null value in the map makes Retrofit throw
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/platformActivity/2.6.0/getTaobaoActivityInfo.do")
    Observable<ActiveUrlResultBean> getTaobaoActivityInfo(@Header("appId") String appId,
                                                     @Header("appVersion") String appVersion,
                                                     @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlagStr,
                                                     @Header("requestType") String requestType,
                                                     @Header("token") String token,
                                                     @FieldMap HashMap<String, String> map);

    /**
     * A GET with headers only, decoded into SealsBannerBean like getmainBanners. Code that renders
     * one reply can therefore render the other. The path is absolute, so it ignores any path in
     * the base URL. Because GET carries no body, any parameter the server needs would have to go
     * in the URL or the headers.
     */
    @GET("/v2.0/taobao/getTaoBaoMainDataNew.do")
    Observable<SealsBannerBean> getTaobaoMainDataNew(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token);

    /**
     * Posts one form field, size, from the int parameter named map, and decodes into GetTypeBean.
     * For example, an argument of 8 sends size=8. It differs from getType only in its v2.0 path.
     */
    @FormUrlEncoded
    @POST("v2.0/taobao/getTaoBaoType.do")
    Observable<GetTypeBean> getTaoBaoTypeData(@Header("appId") String appId,
                                         @Header("appVersion") String appVersion,
                                         @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlagStr,
                                         @Header("requestType") String requestType,
                                         @Header("token") String token,
                                         @Field("size") int map);


    /**
     * 获取所有商品
     */
    @FormUrlEncoded
    @POST("v2.4.5/product/getAllProducts.do")
    Observable<AllProductsBean> getAllProducts2(@Header("appId") String appId,
                                           @Header("appVersion") String appVersion,
                                           @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlagStr,
                                           @Header("requestType") String requestType,
                                           @Header("token") String token,
                                           @Field("currPage") int currPage,
                                           @Field("pageSize") int pageSize);

    /**
     * 获取图形验证码
     */
    @FormUrlEncoded
    @POST("v1.0/member/getImageCode.do")
    Observable<ImageCodeBean> getImageCode(@Header("appId") String appId,
                                      @Header("appVersion") String appVersion,
                                      @Header("deviceType") String deviceType,
                                      @Header("checkFlagStr") String checkFlagStr,
                                      @Header("requestType") String requestType,
                                      @Header("token") String token,
                                      @Field("phone") String phone);

    /**
     * 淘宝商品详情
     */
    @FormUrlEncoded
    @POST("v2.0/tbProduct/getTaoBaoProductDetail.do")
    Observable<ProductDetailTbBean> getTaoBaoProductDetail(@Header("appId") String appId,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlagStr,
                                                      @Header("requestType") String requestType,
                                                      @Header("token") String token,
                                                      @FieldMap HashMap<String, String> map);

    @POST("v1.0/member/getSearchH5HelpUrl.do")
    Observable<SearchH5HelpUrlBean> getSearchH5HelpUrl(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token);
    /**
     * Posts a single size field taken from the int parameter map2 and decodes into GetTypeBean.
     * This is the same shape as getType and getTaoBaoTypeData, and only the v2.4.0 path differs.
     */
    @FormUrlEncoded
    @POST("v2.4.0/jingdong/getJDType.do")
    Observable<GetTypeBean> getJDTypeData(@Header("appId") String appId,
                                     @Header("appVersion") String appVersion,
                                     @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlagStr,
                                     @Header("requestType") String requestType,
                                     @Header("token") String token,
                                     @Field("size") int map2);

    /**
     * Sends two int form fields, currPage and pageSize, so a call with 2 and 20 posts
     * currPage=2&pageSize=20. The ints are primitives, so both fields are always present. Which
     * page number is the first one is decided by the server, not by this declaration. The reply
     * decodes into AllProductsBean.
     */
    @FormUrlEncoded
    @POST("v2.0/tbProduct/getTBProductList.do")
    Observable<AllProductsBean> getTBProductList(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @Field("currPage") int currPage,
                                            @Field("pageSize") int pageSize);

    /**
     * 给用户发消息
     */
    @FormUrlEncoded
    @POST("v1.0/member/memberPush.do")
    Observable<CommonBean> memberPush(@Header("appId") String appId,
                                 @Header("appVersion") String appVersion,
                                 @Header("deviceType") String deviceType,
                                 @Header("checkFlagStr") String checkFlagStr,
                                 @Header("requestType") String requestType,
                                 @Header("token") String token,
                                 @Field("phone") String phone);
    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDProductDetail.do")
    Observable<ProductDetailTbBean> getJDProductDetailData(@Header("appId") String appId,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlagStr,
                                                      @Header("requestType") String requestType,
                                                      @Header("token") String token,
                                                      @FieldMap HashMap<String, String> map);
    /**
     * A bodyless POST: only the six headers reach the server, and Retrofit supplies an empty
     * request body. The reply decodes into GetSuperH5UrlBean. Anything that must vary per user has
     * to be carried by the token header.
     */
    @POST("v1.0/member/getSuperMemberH5Url.do")
    Observable<GetSuperH5UrlBean> getSuperMemberH5Url(@Header("appId") String appId,
                                                 @Header("appVersion") String appVersion,
                                                 @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlagStr,
                                                 @Header("requestType") String requestType,
                                                 @Header("token") String token);


    /**
     * The fourth GetTypeBean call. It sends one int form field named size, taken from the
     * parameter called map, to v2.0/tbProduct/freePostageTypeList.do. Note that the method name
     * getFreelyTypeData and the path do not match; only the path is sent.
     */
    @FormUrlEncoded
    @POST("v2.0/tbProduct/freePostageTypeList.do")
    Observable<GetTypeBean> getFreelyTypeData(@Header("appId") String appId,
                                         @Header("appVersion") String appVersion,
                                         @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlagStr,
                                         @Header("requestType") String requestType,
                                         @Header("token") String token,
                                         @Field("size") int map);

    /**
     * Posts currPage and pageSize as decimal form fields to the v1.0 recommend-search path and
     * decodes into AllProductsBean. getRecommendSearchProductList2 has the same signature but
     * posts to the v2.4.5 path.
     */
    @FormUrlEncoded
    @POST("v1.0/product/getRecommendSearchProductList.do")
    Observable<AllProductsBean> getRecommendSearchProductList(@Header("appId") String appId,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("deviceType") String deviceType,
                                                         @Header("checkFlagStr") String checkFlagStr,
                                                         @Header("requestType") String requestType,
                                                         @Header("token") String token,
                                                         @Field("currPage") int currPage,
                                                         @Field("pageSize") int pageSize);

    /**
     * Sends one form field, id, from a String. When id is null, Retrofit skips the field, and the
     * request still goes out as an empty form body rather than failing. The reply decodes into
     * SingleUrlBean, shared with getFreeActivityUrl.
     */
    @FormUrlEncoded
    @POST("v1.0/activity/getnoSingleUrl.do")
    Observable<SingleUrlBean> getnoSingleUrl(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @Field("id") String id);
    /**
     * 大淘客商品详情
     */
    @FormUrlEncoded
    @POST("v2.0/tbProduct/getDTKProductDetail.do")
    Observable<ProductDetailTbBean> getDTKProductDetail(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);

    /**
     * A GET whose relative path, v1.0/getAgreementH5, has no .do suffix, unlike the other paths in
     * this interface. The request carries only the six headers. The reply decodes into
     * GetAgreementH5Bean.
     */
    @GET("v1.0/getAgreementH5")
    Observable<GetAgreementH5Bean> getAgreementH5(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType, @Header("checkFlagStr") String checkFlagStr, @Header("requestType") String requestType, @Header("token") String token);
    /**
     * Sends one int form field, isNextCommit, next to the six headers; being a primitive, it is
     * always present. The reply decodes into SuperConditionBean. Which values the server accepts
     * for isNextCommit is not set here.
     */
    @FormUrlEncoded
    @POST("v1.0/member/getSuperMemberCondition.do")
    Observable<SuperConditionBean> getSuperMemberCondition(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType, @Header("checkFlagStr") String checkFlagStr, @Header("requestType") String requestType, @Header("token") String token, @Field("isNextCommit") int isNextCommit);

    /**
     * Same parameters as getRecommendSearchProductList but posted to the v2.4.5 path. Both
     * declarations exist side by side, and the caller picks the endpoint by picking the method.
     * currPage and pageSize are sent as decimal strings.
     */
    @FormUrlEncoded
    @POST("v2.4.5/product/getRecommendSearchProductList.do")
    Observable<AllProductsBean> getRecommendSearchProductList2(@Header("appId") String appId,
                                                          @Header("appVersion") String appVersion,
                                                          @Header("deviceType") String deviceType,
                                                          @Header("checkFlagStr") String checkFlagStr,
                                                          @Header("requestType") String requestType,
                                                          @Header("token") String token,
                                                          @Field("currPage") int currPage,
                                                          @Field("pageSize") int pageSize);

    /**
     * Sends one form field, id, and decodes into SingleUrlBean, just like getnoSingleUrl. A null
     * id is skipped by Retrofit, leaving an empty form body. The path sits under
     * v1.0/freeActivity, next to getFreeActivityStatus and getShareBoostParam.
     */
    @FormUrlEncoded
    @POST("v1.0/freeActivity/getFreeActivityUrl.do")
    Observable<SingleUrlBean> getFreeActivityUrl(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @Field("id") String id);
    /**
     * The method name findTaoBaoSidAndRid and the path findTaoBaoSidAndRidApi.do differ; only the
     * path is sent. The caller's map becomes form fields, and the reply decodes into
     * TaobaoSidAndRidBean.
     */
    @FormUrlEncoded
    @POST("v2.0/member/findTaoBaoSidAndRidApi.do")
    Observable<TaobaoSidAndRidBean> findTaoBaoSidAndRid(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST with only the six headers. Retrofit adds an empty request body so that
     * OkHttp accepts the POST. The reply decodes into GetSettingBean.
     */
    @POST("v1.0/member/getSetting.do")
    Observable<GetSettingBean> getSetting(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType, @Header("checkFlagStr") String checkFlagStr, @Header("requestType") String requestType, @Header("token") String token);



    /**
     * The int parameter is named currPage but is sent as a form field called type, so passing 1
     * posts type=1. The reply decodes into GetProfitBean, the same type as the bodyless getProfit,
     * which posts to the v1.0 path instead of v2.0.
     */
    @FormUrlEncoded
    @POST("v2.0/member/newGetProfit.do")
    Observable<GetProfitBean> getProfitNew(@Header("appId") String appId,
                                      @Header("appVersion") String appVersion,
                                      @Header("deviceType") String deviceType,
                                      @Header("checkFlagStr") String checkFlagStr,
                                      @Header("requestType") String requestType,
                                      @Header("token") String token,
                                      @Field("type") int currPage);


    /**
     * 拼多多商品详情
     */
    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductDetail.do")
    Observable<ProductDetailBean> getPddProductDetail(@Header("appId") String appId,
                                                 @Header("appVersion") String appVersion,
                                                 @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlagStr,
                                                 @Header("requestType") String requestType,
                                                 @Header("token") String token,
                                                 @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST that returns CommonBean. The request carries no identifying field, so the
     * six headers, such as token, are all the server receives. The call runs only when the
     * returned Observable is subscribed; dropping it without subscribing sends nothing.
     */
    @POST("v1.0/member/deleteWeChat.do")
    Observable<CommonBean> deleteWeChat(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType, @Header("checkFlagStr") String checkFlagStr, @Header("requestType") String requestType, @Header("token") String token);


    /**
     * 获取推荐商品列表
     */
    @FormUrlEncoded
    @POST("v1.0/product/getRecommendProducts.do")
    Observable<AllProductsBean> getRecommendProducts(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token,
                                                @FieldMap HashMap<String, String> map);

    /**
     * 获取预估收益
     */
    @POST("v1.0/member/getProfit.do")
    Observable<GetProfitBean> getProfit(@Header("appId") String appId,
                                   @Header("appVersion") String appVersion,
                                   @Header("deviceType") String deviceType,
                                   @Header("checkFlagStr") String checkFlagStr,
                                   @Header("requestType") String requestType,
                                   @Header("token") String token);

    /**
     * Posts to the same endpoint as getTaoBaoProductDetail but decodes the reply into
     * AllProductsBean instead of ProductDetailTbBean. Parsing succeeds only as far as the
     * converter can map that body onto this bean. This path has a leading slash and the other does
     * not, so the two resolve to the same URL only when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoProductDetail.do")
    Observable<AllProductsBean> getTaoBaoProductDetailList(@Header("appId") String appId,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlagStr,
                                                      @Header("requestType") String requestType,
                                                      @Header("token") String token,
                                                      @FieldMap HashMap<String, String> map);

    /**
     * 是否可以申请提现
     */
    @POST("v1.0/order/getIsAppyCashNew.do")
    Observable<IsAppyCashBean> getIsAppyCash(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token);

    /**
     * 获取淘宝优惠券链接
     */
    @FormUrlEncoded
    @POST("v2.0/tbProduct/getTaoBaoCouponUrl.do")
    Observable<TbCouponBean> getTaoBaoCouponUrl(@Header("appId") String appId,
                                           @Header("appVersion") String appVersion,
                                           @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlagStr,
                                           @Header("requestType") String requestType,
                                           @Header("token") String token,
                                           @FieldMap HashMap<String, String> map);

    /**
     * The method name getCardDetail differs from the path getBankCardInfo.do; only the path is
     * sent. It is a bodyless POST that carries just the six headers, and the reply decodes into
     * CardDetailBean.
     */
    @POST("v1.0/member/getBankCardInfo.do")
    Observable<CardDetailBean> getCardDetail(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token);


    /**
     * 拼多多列表
     */
    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductListByOptId.do")
    Observable<AllProductsBean> getPddProductListByOptId(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token,
                                                    @FieldMap HashMap<String, String> map);
    /**
     * 获取提现明细
     */
    @POST("v1.0/order/getApplyCashDetail.do")
    Observable<ApplyCashDetailBean> getApplyCashDetail(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token);

    /**
     * 拼多多搜索
     */
    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductListBySearch.do")
    Observable<AllProductsBean> getPddProductListBySearch(@Header("appId") String appId,
                                                     @Header("appVersion") String appVersion,
                                                     @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlagStr,
                                                     @Header("requestType") String requestType,
                                                     @Header("token") String token,
                                                     @FieldMap HashMap<String, String> map);
    /**
     * 会员数
     */
    @POST("v2.0/member/getStandardCountApi.do")
    Observable<MemberInfoBean> getStandardCountApi(@Header("appId") String appId,
                                              @Header("appVersion") String appVersion,
                                              @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlagStr,
                                              @Header("requestType") String requestType,
                                              @Header("token") String token);



    /**
     * The ...New variant of getPddProductListBySearch. It has the same map-based form body and the
     * same AllProductsBean result, and only the path differs. The two can be swapped at a call
     * site without changing the result type.
     */
    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductListBySearchNew.do")
    Observable<AllProductsBean> getPddProductListBySearchNew(@Header("appId") String appId,
                                                        @Header("appVersion") String appVersion,
                                                        @Header("deviceType") String deviceType,
                                                        @Header("checkFlagStr") String checkFlagStr,
                                                        @Header("requestType") String requestType,
                                                        @Header("token") String token,
                                                        @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST with only the six headers; Retrofit sends an empty body. The reply decodes
     * into InvitationFriendBean.
     */
    @POST("v1.0/member/getInvitationFriend.do")
    Observable<InvitationFriendBean> getInvitationFriend(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token);


    /**
     * Form-posts the caller's map to v2.0/taobao/getTaobaoSearch.do and decodes into
     * AllProductsBean. getTaobaoSearchNew below has the same parameters and result type and
     * differs only in its path.
     */
    @FormUrlEncoded
    @POST("v2.0/taobao/getTaobaoSearch.do")
    Observable<AllProductsBean> getTaobaoSearch(@Header("appId") String appId,
                                           @Header("appVersion") String appVersion,
                                           @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlagStr,
                                           @Header("requestType") String requestType,
                                           @Header("token") String token,
                                           @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST that sends only the six headers and decodes the reply into HelperCenterBean.
     * With no body parameter, nothing per request beyond the headers reaches the server.
     */
    @POST("v1.0/member/getHelperCenter.do")
    Observable<HelperCenterBean> getHelperCenter(@Header("appId") String appId,
                                               @Header("appVersion") String appVersion,
                                               @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlagStr,
                                               @Header("requestType") String requestType,
                                               @Header("token") String token);

    /**
     * Same signature as getTaobaoSearch but posted to getTaobaoSearchNew.do. Every map entry
     * becomes a URL-encoded form field, so search text must be passed raw or it will be encoded
     * twice.
     */
    @FormUrlEncoded
    @POST("v2.0/taobao/getTaobaoSearchNew.do")
    Observable<AllProductsBean> getTaobaoSearchNew(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST with only the six headers, decoded into OnlineServiceBean. Retrofit supplies
     * an empty body so that OkHttp accepts the POST.
     */
    @POST("v1.0/member/getOnlineService.do")
    Observable<OnlineServiceBean> getOnlineService(@Header("appId") String appId,
                                              @Header("appVersion") String appVersion,
                                              @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlagStr,
                                              @Header("requestType") String requestType,
                                              @Header("token") String token);


    /**
     * Builds the same request as getJDProductListBySearch above: the same absolute path, the same
     * headers and the same map body. Only the capitalisation of the method name differs. A change
     * to either declaration leaves the other as it was.
     */
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDProductListBySearch.do")
    Observable<AllProductsBean> getJdProductListBySearch(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token,
                                                    @FieldMap HashMap<String, String> map);

    /**
     * 退出登录
     */
    @POST("v1.0/member/setUserLogout.do")
    Observable<CommonBean> logout(@Header("appId") String appId,
                             @Header("appVersion") String appVersion,
                             @Header("deviceType") String deviceType,
                             @Header("checkFlagStr") String checkFlagStr,
                             @Header("requestType") String requestType,
                             @Header("token") String token);

    /**
     * Posts the caller's map to the v1.0/boutique resource and decodes into GoodSelectedBean.
     * setGoodCollected posts to the same resource folder.
     */
    @FormUrlEncoded
    @POST("v1.0/boutique/getGoodSelected.do")
    Observable<GoodSelectedBean> getGoodSelected(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);

    /**
     * 注销账号
     */
    @POST("/v1.0/member/logoffAccount.do")
    Observable<CommonBean> logoffAccount(@Header("appId") String appId,
                                    @Header("appVersion") String appVersion,
                                    @Header("deviceType") String deviceType,
                                    @Header("checkFlagStr") String checkFlagStr,
                                    @Header("requestType") String requestType,
                                    @Header("token") String token);

    /**
     * Form-posts the caller's map and decodes the reply into GoodSharePicBean. The relative path
     * resolves under the base URL's path like the other v1.0/product calls.
     */
    @FormUrlEncoded
    @POST("v1.0/product/getGoodSharePic.do")
    Observable<GoodSharePicBean> getGoodSharePic(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);

    /**
     * 获取活动状态
     */
    @POST("v1.0/activity/getActivityStatus.do")
    Observable<ActivityStatusBean> getActivityStatus(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token);

    /**
     * A write-style call under v1.0/boutique that returns CommonBean, the same as
     * setProductCollected under v1.0/product. The map supplies whatever fields the server reads,
     * and a null key or value makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("v1.0/boutique/setGoodCollected.do")
    Observable<CommonBean> setGoodCollected(@Header("appId") String appId,
                                       @Header("appVersion") String appVersion,
                                       @Header("deviceType") String deviceType,
                                       @Header("checkFlagStr") String checkFlagStr,
                                       @Header("requestType") String requestType,
                                       @Header("token") String token,
                                       @FieldMap HashMap<String, String> map);

    /**
     * 获取免费活动状态
     */
    @POST("v1.0/freeActivity/getFreeActivityStatus.do")
    Observable<FreeActivityStatusBean> getFreeActivityStatus(@Header("appId") String appId,
                                                        @Header("appVersion") String appVersion,
                                                        @Header("deviceType") String deviceType,
                                                        @Header("checkFlagStr") String checkFlagStr,
                                                        @Header("requestType") String requestType,
                                                        @Header("token") String token);

    /**
     * 拼多多分类
     */
    @FormUrlEncoded
    @POST("v1.0/product/getPddProdcutListByType.do")
    Observable<AllProductsBean> getPddProdcutListByType(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST under v1.0/freeActivity that sends only the six headers and decodes into
     * ShareBoostParamBean.
     */
    @POST("v1.0/freeActivity/getShareBoostParam.do")
    Observable<ShareBoostParamBean> getShareBoostParam(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token);

    /**
     * The v2.4.5 twin of getPddProdcutListByType, with the same map body and AllProductsBean
     * result. Only the path differs, so the caller picks the endpoint by picking the method name.
     */
    @FormUrlEncoded
    @POST("v2.4.5/product/getPddProdcutListByType.do")
    Observable<AllProductsBean> getPddProdcutListByType2(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token,
                                                    @FieldMap HashMap<String, String> map);


    /**
     * A bodyless POST that sends only the headers and decodes into the AlipayCommand type, which
     * unlike most result types here has no Bean suffix. Retrofit sends an empty request body.
     */
    @POST("v1.0/activity/getAlipayCommand.do")
    Observable<AlipayCommand> getAlipayCommand(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token);

    /**
     * Posts the caller's map to v1.0/product/setProductCollected.do and returns CommonBean. The
     * result reports only what CommonBean holds, so callers read success from that bean.
     */
    @FormUrlEncoded
    @POST("v1.0/product/setProductCollected.do")
    Observable<CommonBean> setProductCollected(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST under v1.0/banner that decodes into ActivityBannerBean. It is a different
     * bean from the SealsBannerBean returned by the two GET banner calls, so the replies are
     * parsed differently.
     */
    @POST("v1.0/banner/getActivityBanner.do")
    Observable<ActivityBannerBean> getActivityBanner(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token);

    /**
     * The v1.0 share-content call. It decodes into ProductShareBean, the type also used by
     * getTaoBaoShareContent, getJDShareContent and getPddShareContent, so one share flow can
     * consume any of the four replies. The map supplies the form fields.
     */
    @FormUrlEncoded
    @POST("v1.0/product/getShareContent.do")
    Observable<ProductShareBean> getShareContent(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);

    /**
     * The method name getBulletinList and the path getBulletinListApi.do differ; only the path is
     * used. It is a bodyless POST with the six headers, and the reply decodes into HeadLineBean.
     */
    @POST("v1.0/banner/getBulletinListApi.do")
    Observable<HeadLineBean> getBulletinList(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token);

    /**
     * Posts to an absolute v2.0/tbProduct path and decodes into ProductShareBean, the same type as
     * getShareContent. The leading slash means any path in the base URL is dropped.
     */
    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoShareContent.do")
    Observable<ProductShareBean> getTaoBaoShareContent(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);
    /**
     * A bodyless POST to an absolute path that returns CommonBean. Only the six headers are sent,
     * so whatever the server checks must come from them.
     */
    @POST("/v1.0/member/checkLaunchTime.do")
    Observable<CommonBean> checkLaunchTime(@Header("appId") String appId,
                                      @Header("appVersion") String appVersion,
                                      @Header("deviceType") String deviceType,
                                      @Header("checkFlagStr") String checkFlagStr,
                                      @Header("requestType") String requestType,
                                      @Header("token") String token);


    /**
     * The share-content call on the absolute v2.4.0/jingdong path. It decodes into
     * ProductShareBean, like the other share-content calls. The caller's map is sent form-encoded.
     */
    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDShareContent.do")
    Observable<ProductShareBean> getJDShareContent(@Header("appId") String appId,
                                             @Header("appVersion") String appVersion,
                                             @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlagStr,
                                             @Header("requestType") String requestType,
                                             @Header("token") String token,
                                             @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST to an absolute path that decodes into TblmActivityDataBean. Retrofit
     * supplies an empty body, and the request carries only the six headers.
     */
    @POST("/v2.0/taobao/getTblmActivityData.do")
    Observable<TblmActivityDataBean> getTblmActivityData(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token);

    /**
     * The fourth ProductShareBean call, under the relative v1.0/product path. Every map entry
     * becomes a form field, and an empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("v1.0/product/getPddShareContent.do")
    Observable<ProductShareBean> getPddShareContent(@Header("appId") String appId,
                                               @Header("appVersion") String appVersion,
                                               @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlagStr,
                                               @Header("requestType") String requestType,
                                               @Header("token") String token,
                                               @FieldMap HashMap<String, String> map);

    /**
     * A bodyless POST to the absolute /2.6.0/set/ prefix it shares with getLinkData. It decodes
     * into FirstPageBean, and only the six headers reach the server.
     */
    @POST("/2.6.0/set/getHomeMainData.do")
    Observable<FirstPageBean> getHomeMainData(@Header("appId") String appId,
                                         @Header("appVersion") String appVersion,
                                         @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlagStr,
                                         @Header("requestType") String requestType,
                                         @Header("token") String token);

    /**
     * The only multipart call. Retrofit turns each map entry into one part whose
     * Content-Disposition name is the key as given, and adds Content-Transfer-Encoding: binary to
     * each part. A null map, key or value throws IllegalArgumentException. An empty map makes
     * OkHttp throw IllegalStateException, since a multipart body needs at least one part. The
     * reply decodes into UpdateHeadFaceBean.
     */
    @Multipart
    @POST("v1.0/file/setHeadFace.do")
    Observable<UpdateHeadFaceBean> setHeadFace(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token,
                                          @PartMap HashMap<String, RequestBody> map);






}
