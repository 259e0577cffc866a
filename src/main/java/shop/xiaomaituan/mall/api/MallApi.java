package shop.xiaomaituan.mall.api;

import java.util.HashMap;

import okhttp3.ac;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.a_2;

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
import shop.xiaomaituan.mall.bean.callback.getHelperCenterBean;

public interface MallApi {

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("v1.0/member/getForgetPassword.do")
    a_2<CommonBean> getForgetPassword(@Header("appId") String appId,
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
    a_2<UserLoginBean> login(@Header("appId") String appId,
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
    a_2<UserLoginBean> getSmsLogin(@Header("appId") String appId,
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
    a_2<UserLoginBean> setRegister(@Header("appId") String appId,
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
    a_2<CommonBean> setChangePassword(@Header("appId") String appId,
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
    a_2<CommonBean> setNickname(@Header("appId") String appId,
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
    a_2<VerificationBean> getVerificationInfo(@Header("appId") String appId,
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
    a_2<CommonBean> getcheckPhoneCode(@Header("appId") String appId,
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
    a_2<WechatLoginBean> setWechatLogin(@Header("appId") String appId,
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
    a_2<CommonBean> addApplyCash(@Header("appId") String appId,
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
    a_2<CommonBean> bindAlipay(@Header("appId") String appId,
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
    a_2<CommonBean> setWechatId(@Header("appId") String appId,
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
    a_2<CommonBean> setWeChat2(@Header("appId") String appId,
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
    a_2<UserLoginBean> setBindingPhone(@Header("appId") String appId,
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
    a_2<CommonBean> SynchronousWeChatData(@Header("appId") String appId,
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
    a_2<BalanceDetailBean> getmMyBalanceDetials(@Header("appId") String appId,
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
    a_2<MyOrderBean> getMyOrders(@Header("appId") String appId,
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
    a_2<MyOrderBean> getTbMyOrders(@Header("appId") String appId,
                                     @Header("appVersion") String appVersion,
                                     @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlagStr,
                                     @Header("requestType") String requestType,
                                     @Header("token") String token,
                                     @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDOrderList.do")
    a_2<MyOrderBean> getJdOrders(@Header("appId") String appId,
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
    a_2<MemberBean> getmPromoteMember(@Header("appId") String appId,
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
    a_2<AllProductsBean> getMyCollectedProduct(@Header("appId") String appId,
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
    a_2<MyCollectedGoodBean> getmyCollectedGood(@Header("appId") String appId,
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
    a_2<GetNoticeBean> getNotice(@Header("appId") String appId,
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
    a_2<AboutBean> getVersionCheck(@Header("appId") String appId,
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
    a_2<MessageCenterBean> getMessage(@Header("appId") String appId,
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
    a_2<CommonBean> countBannerClick(@Header("appId") String appId,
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
    a_2<CommonBean> getcountActivityClick(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);



    @GET("/v1.0/banner/getmainBannersNew.do")
    a_2<SealsBannerBean> getmainBanners(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token);



    @FormUrlEncoded
    @POST("v1.0/product/getType.do")
    a_2<GetTypeBean> getType(@Header("appId") String appId,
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
    a_2<AllProductsBean> getAllProducts(@Header("appId") String appId,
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
    a_2<UserInfoBean> getUserBaseInfo(@Header("appId") String appId,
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
    a_2<ProductDetailBean> getProductDetail(@Header("appId") String appId,
                                              @Header("appVersion") String appVersion,
                                              @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlagStr,
                                              @Header("requestType") String requestType,
                                              @Header("token") String token,
                                              @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/platformActivity/2.6.0/getPddActivityInfo.do")
    a_2<ActiveUrlResultBean> getPddActivityInfo(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);


    @FormUrlEncoded
    @POST("/platformActivity/2.6.0/getTyActivityInfo.do")
    a_2<ActiveUrlResultBean> getTyActivityInfo(@Header("appId") String appId,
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
    a_2<CommonBean> memberPush(@Header("appId") String appId,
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
    a_2<AllProductsBean> getProductListByLableId(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);


    @FormUrlEncoded
    @POST("v2.4.5/product/getProductListByLableId.do")
    a_2<AllProductsBean> getProductListByLableId2(@Header("appId") String appId,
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
    a_2<AllProductsBean> getTaoBaoProdcutListByType(@Header("appId") String appId,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlagStr,
                                                      @Header("requestType") String requestType,
                                                      @Header("token") String token,
                                                      @FieldMap HashMap<String, String> map);


    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDProductListBySearch.do")
    a_2<AllProductsBean> getJDProductListBySearch(@Header("appId") String appId,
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
    a_2<AllProductsBean> getFreePostageProductList(@Header("appId") String appId,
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
    a_2<AllProductsBean> getJDFeaturedRecommend(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoProductListByClass.do")
    a_2<AllProductsBean> getTaoBaoProductListByClass(@Header("appId") String appId,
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
    a_2<AllProductsBean> getTaoBaoFeaturedRecommend(@Header("appId") String appId,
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
    a_2<CommonBean> getAddShareRecord(@Header("appId") String appId,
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
    a_2<EstimateCommissionDetailBean> getEstimateCommissionDetail(@Header("appId") String appId,
                                                                    @Header("appVersion") String appVersion,
                                                                    @Header("deviceType") String deviceType,
                                                                    @Header("checkFlagStr") String checkFlagStr,
                                                                    @Header("requestType") String requestType,
                                                                    @Header("token") String token,
                                                                    @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("v2.0/member/getEarningsList_new.do")
    a_2<EstimateCommissionDetailBean> getEarningsList(@Header("appId") String appId,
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
    a_2<GroupReturnBean> getTeamReturnsList(@Header("appId") String appId,
                                              @Header("appVersion") String appVersion,
                                              @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlagStr,
                                              @Header("requestType") String requestType,
                                              @Header("token") String token,
                                              @FieldMap HashMap<String, String> map);
    @FormUrlEncoded
    @POST("v2.0/member/getTaoBaoAuthApi.do")
    a_2<TaobaoAuthBean> getTaoBaoAuthCode(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("v2.0/taobao/getTianmaoActivity.do")
    a_2<TmallActBean> getTmallActData(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token,
                                        @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("v3.0/communityEverydayHot/getCommunityEverydayHotList.do")
    a_2<CommunityBean> getCommunityEverydayHotList(@Header("appId") String appId,
                                                     @Header("appVersion") String appVersion,
                                                     @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlagStr,
                                                     @Header("requestType") String requestType,
                                                     @Header("token") String token,
                                                     @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("v3.0/communityMarketing/getCommunityMarketingList.do")
    a_2<CommunityBean> getCommunityMarketingList(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("v3.0/communityMarketing/recordCommunityShare.do")
    a_2<BaseBean> recordCommunityShare(@Header("appId") String appId,
                                         @Header("appVersion") String appVersion,
                                         @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlagStr,
                                         @Header("requestType") String requestType,
                                         @Header("token") String token,
                                         @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("v2.0/taobao/getTaoBaoProductByTaobaoId.do")
    a_2<TaobaoProductDetailBean> getTaoBaoProductByTaobaoId(@Header("appId") String appId,
                                                              @Header("appVersion") String appVersion,
                                                              @Header("deviceType") String deviceType,
                                                              @Header("checkFlagStr") String checkFlagStr,
                                                              @Header("requestType") String requestType,
                                                              @Header("token") String token,
                                                              @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("v3.0/communityEverydayHot/getReplaceContent.do")
    a_2<ReplaceContentBean> getReplaceContent(@Header("appId") String appId,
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
    a_2<RegisterInputInviteBean> getInviterInfo(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("/v1.0/order/getFindNoMemberOrder.do")
    a_2<CommonBean> getFindNoMemberOrder(@Header("appId") String appId,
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
    a_2<CopyTxtDetailBean> judgeIsProductActivityByUrl(@Header("appId") String appId,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("deviceType") String deviceType,
                                                         @Header("checkFlagStr") String checkFlagStr,
                                                         @Header("requestType") String requestType,
                                                         @Header("token") String token,
                                                         @FieldMap HashMap<String, String> map);
    @FormUrlEncoded
    @POST("/2.6.0/set/getLinkData.do")
    a_2<LinkDataBean> getLinkData(@Header("appId") String appId,
                                    @Header("appVersion") String appVersion,
                                    @Header("deviceType") String deviceType,
                                    @Header("checkFlagStr") String checkFlagStr,
                                    @Header("requestType") String requestType,
                                    @Header("token") String token,
                                    @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/platformActivity/2.6.0/getTaobaoActivityInfo.do")
    a_2<ActiveUrlResultBean> getTaobaoActivityInfo(@Header("appId") String appId,
                                                     @Header("appVersion") String appVersion,
                                                     @Header("deviceType") String deviceType,
                                                     @Header("checkFlagStr") String checkFlagStr,
                                                     @Header("requestType") String requestType,
                                                     @Header("token") String token,
                                                     @FieldMap HashMap<String, String> map);

    @GET("/v2.0/taobao/getTaoBaoMainDataNew.do")
    a_2<SealsBannerBean> getTaobaoMainDataNew(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token);

    @FormUrlEncoded
    @POST("v2.0/taobao/getTaoBaoType.do")
    a_2<GetTypeBean> getTaoBaoTypeData(@Header("appId") String appId,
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
    a_2<AllProductsBean> getAllProducts2(@Header("appId") String appId,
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
    a_2<ImageCodeBean> getImageCode(@Header("appId") String appId,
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
    a_2<ProductDetailTbBean> getTaoBaoProductDetail(@Header("appId") String appId,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlagStr,
                                                      @Header("requestType") String requestType,
                                                      @Header("token") String token,
                                                      @FieldMap HashMap<String, String> map);

    @POST("v1.0/member/getSearchH5HelpUrl.do")
    a_2<SearchH5HelpUrlBean> getSearchH5HelpUrl(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token);
    @FormUrlEncoded
    @POST("v2.4.0/jingdong/getJDType.do")
    a_2<GetTypeBean> getJDTypeData(@Header("appId") String appId,
                                     @Header("appVersion") String appVersion,
                                     @Header("deviceType") String deviceType,
                                     @Header("checkFlagStr") String checkFlagStr,
                                     @Header("requestType") String requestType,
                                     @Header("token") String token,
                                     @Field("size") int map2);

    @FormUrlEncoded
    @POST("v2.0/tbProduct/getTBProductList.do")
    a_2<AllProductsBean> getTBProductList(@Header("appId") String appId,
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
    a_2<CommonBean> memberPush(@Header("appId") String appId,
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
    a_2<ProductDetailTbBean> getJDProductDetailData(@Header("appId") String appId,
                                                      @Header("appVersion") String appVersion,
                                                      @Header("deviceType") String deviceType,
                                                      @Header("checkFlagStr") String checkFlagStr,
                                                      @Header("requestType") String requestType,
                                                      @Header("token") String token,
                                                      @FieldMap HashMap<String, String> map);
    @POST("v1.0/member/getSuperMemberH5Url.do")
    a_2<GetSuperH5UrlBean> getSuperMemberH5Url(@Header("appId") String appId,
                                                 @Header("appVersion") String appVersion,
                                                 @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlagStr,
                                                 @Header("requestType") String requestType,
                                                 @Header("token") String token);


    @FormUrlEncoded
    @POST("v2.0/tbProduct/freePostageTypeList.do")
    a_2<GetTypeBean> getFreelyTypeData(@Header("appId") String appId,
                                         @Header("appVersion") String appVersion,
                                         @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlagStr,
                                         @Header("requestType") String requestType,
                                         @Header("token") String token,
                                         @Field("size") int map);

    @FormUrlEncoded
    @POST("v1.0/product/getRecommendSearchProductList.do")
    a_2<AllProductsBean> getRecommendSearchProductList(@Header("appId") String appId,
                                                         @Header("appVersion") String appVersion,
                                                         @Header("deviceType") String deviceType,
                                                         @Header("checkFlagStr") String checkFlagStr,
                                                         @Header("requestType") String requestType,
                                                         @Header("token") String token,
                                                         @Field("currPage") int currPage,
                                                         @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("v1.0/activity/getnoSingleUrl.do")
    a_2<SingleUrlBean> getnoSingleUrl(@Header("appId") String appId,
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
    a_2<ProductDetailTbBean> getTDKProductDetail(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);

    @GET("v1.0/getAgreementH5")
    a_2<GetAgreementH5Bean> getAgreementH5(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType, @Header("checkFlagStr") String checkFlagStr, @Header("requestType") String requestType, @Header("token") String token);
    @FormUrlEncoded
    @POST("v1.0/member/getSuperMemberCondition.do")
    a_2<SuperConditionBean> getSuperMemberCondition(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType, @Header("checkFlagStr") String checkFlagStr, @Header("requestType") String requestType, @Header("token") String token, @Field("isNextCommit") int isNextCommit);

    @FormUrlEncoded
    @POST("v2.4.5/product/getRecommendSearchProductList.do")
    a_2<AllProductsBean> getRecommendSearchProductList2(@Header("appId") String appId,
                                                          @Header("appVersion") String appVersion,
                                                          @Header("deviceType") String deviceType,
                                                          @Header("checkFlagStr") String checkFlagStr,
                                                          @Header("requestType") String requestType,
                                                          @Header("token") String token,
                                                          @Field("currPage") int currPage,
                                                          @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("v1.0/freeActivity/getFreeActivityUrl.do")
    a_2<SingleUrlBean> getFreeActivityUrl(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @Field("id") String id);
    @FormUrlEncoded
    @POST("v2.0/member/findTaoBaoSidAndRidApi.do")
    a_2<TaobaoSidAndRidBean> findTaoBaoSidAndRid(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);

    @POST("v1.0/member/getSetting.do")
    a_2<GetSettingBean> getSetting(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType, @Header("checkFlagStr") String checkFlagStr, @Header("requestType") String requestType, @Header("token") String token);



    @FormUrlEncoded
    @POST("v2.0/member/newGetProfit.do")
    a_2<GetProfitBean> getProfitNew(@Header("appId") String appId,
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
    a_2<ProductDetailBean> getPddProductDetail(@Header("appId") String appId,
                                                 @Header("appVersion") String appVersion,
                                                 @Header("deviceType") String deviceType,
                                                 @Header("checkFlagStr") String checkFlagStr,
                                                 @Header("requestType") String requestType,
                                                 @Header("token") String token,
                                                 @FieldMap HashMap<String, String> map);

    @POST("v1.0/member/deleteWeChat.do")
    a_2<CommonBean> deleteWeChat(@Header("appId") String appId, @Header("appVersion") String appVersion, @Header("deviceType") String deviceType, @Header("checkFlagStr") String checkFlagStr, @Header("requestType") String requestType, @Header("token") String token);


    /**
     * 获取推荐商品列表
     */
    @FormUrlEncoded
    @POST("v1.0/product/getRecommendProducts.do")
    a_2<AllProductsBean> getRecommendProducts(@Header("appId") String appId,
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
    a_2<GetProfitBean> getProfit(@Header("appId") String appId,
                                   @Header("appVersion") String appVersion,
                                   @Header("deviceType") String deviceType,
                                   @Header("checkFlagStr") String checkFlagStr,
                                   @Header("requestType") String requestType,
                                   @Header("token") String token);

    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoProductDetail.do")
    a_2<AllProductsBean> getTaoBaoProductDetailList(@Header("appId") String appId,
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
    a_2<IsAppyCashBean> getIsAppyCash(@Header("appId") String appId,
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
    a_2<TbCouponBean> getTaoBaoCouponUrl(@Header("appId") String appId,
                                           @Header("appVersion") String appVersion,
                                           @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlagStr,
                                           @Header("requestType") String requestType,
                                           @Header("token") String token,
                                           @FieldMap HashMap<String, String> map);

    @POST("v1.0/member/getBankCardInfo.do")
    a_2<CardDetailBean> getCardDetail(@Header("appId") String appId,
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
    a_2<AllProductsBean> getPddProductListByOptId(@Header("appId") String appId,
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
    a_2<ApplyCashDetailBean> getApplyCashDetail(@Header("appId") String appId,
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
    a_2<AllProductsBean> getPddProductListBySearch(@Header("appId") String appId,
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
    a_2<MemberInfoBean> getStandardCountApi(@Header("appId") String appId,
                                              @Header("appVersion") String appVersion,
                                              @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlagStr,
                                              @Header("requestType") String requestType,
                                              @Header("token") String token);



    @FormUrlEncoded
    @POST("v2.0.4/pddProduct/getPddProductListBySearchNew.do")
    a_2<AllProductsBean> getPddProductListBySearchNew(@Header("appId") String appId,
                                                        @Header("appVersion") String appVersion,
                                                        @Header("deviceType") String deviceType,
                                                        @Header("checkFlagStr") String checkFlagStr,
                                                        @Header("requestType") String requestType,
                                                        @Header("token") String token,
                                                        @FieldMap HashMap<String, String> map);

    @POST("v1.0/member/getInvitationFriend.do")
    a_2<InvitationFriendBean> getInvitationFriend(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token);


    @FormUrlEncoded
    @POST("v2.0/taobao/getTaobaoSearch.do")
    a_2<AllProductsBean> getTaobaoSearch(@Header("appId") String appId,
                                           @Header("appVersion") String appVersion,
                                           @Header("deviceType") String deviceType,
                                           @Header("checkFlagStr") String checkFlagStr,
                                           @Header("requestType") String requestType,
                                           @Header("token") String token,
                                           @FieldMap HashMap<String, String> map);

    @POST("v1.0/member/getHelperCenter.do")
    a_2<getHelperCenterBean> getHelperCenter(@Header("appId") String appId,
                                               @Header("appVersion") String appVersion,
                                               @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlagStr,
                                               @Header("requestType") String requestType,
                                               @Header("token") String token);

    @FormUrlEncoded
    @POST("v2.0/taobao/getTaobaoSearchNew.do")
    a_2<AllProductsBean> getTaobaoSearch2(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);

    @POST("v1.0/member/getOnlineService.do")
    a_2<OnlineServiceBean> getOnlineService(@Header("appId") String appId,
                                              @Header("appVersion") String appVersion,
                                              @Header("deviceType") String deviceType,
                                              @Header("checkFlagStr") String checkFlagStr,
                                              @Header("requestType") String requestType,
                                              @Header("token") String token);


    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDProductListBySearch.do")
    a_2<AllProductsBean> getJdProductListBySearch(@Header("appId") String appId,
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
    a_2<CommonBean> logout(@Header("appId") String appId,
                             @Header("appVersion") String appVersion,
                             @Header("deviceType") String deviceType,
                             @Header("checkFlagStr") String checkFlagStr,
                             @Header("requestType") String requestType,
                             @Header("token") String token);

    @FormUrlEncoded
    @POST("v1.0/boutique/getGoodSelected.do")
    a_2<GoodSelectedBean> getGoodSelected(@Header("appId") String appId,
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
    a_2<CommonBean> logoffAccount(@Header("appId") String appId,
                                    @Header("appVersion") String appVersion,
                                    @Header("deviceType") String deviceType,
                                    @Header("checkFlagStr") String checkFlagStr,
                                    @Header("requestType") String requestType,
                                    @Header("token") String token);

    @FormUrlEncoded
    @POST("v1.0/product/getGoodSharePic.do")
    a_2<GoodSharePicBean> getGoodSharePic(@Header("appId") String appId,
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
    a_2<ActivityStatusBean> getActivityStatus(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token);

    @FormUrlEncoded
    @POST("v1.0/boutique/setGoodCollected.do")
    a_2<CommonBean> setGoodCollected(@Header("appId") String appId,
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
    a_2<FreeActivityStatusBean> getFreeActivityStatus(@Header("appId") String appId,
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
    a_2<AllProductsBean> getPddProdcutListByType(@Header("appId") String appId,
                                                   @Header("appVersion") String appVersion,
                                                   @Header("deviceType") String deviceType,
                                                   @Header("checkFlagStr") String checkFlagStr,
                                                   @Header("requestType") String requestType,
                                                   @Header("token") String token,
                                                   @FieldMap HashMap<String, String> map);

    @POST("v1.0/freeActivity/getShareBoostParam.do")
    a_2<ShareBoostParamBean> getShareBoostParam(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token);

    @FormUrlEncoded
    @POST("v2.4.5/product/getPddProdcutListByType.do")
    a_2<AllProductsBean> getPddProdcutListByType2(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token,
                                                    @FieldMap HashMap<String, String> map);


    @POST("v1.0/activity/getAlipayCommand.do")
    a_2<AlipayCommand> getAlipayCommand(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token);

    @FormUrlEncoded
    @POST("v1.0/product/setProductCollected.do")
    a_2<CommonBean> setProductCollected(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token,
                                          @FieldMap HashMap<String, String> map);

    @POST("v1.0/banner/getActivityBanner.do")
    a_2<ActivityBannerBean> getActivityBanner(@Header("appId") String appId,
                                                @Header("appVersion") String appVersion,
                                                @Header("deviceType") String deviceType,
                                                @Header("checkFlagStr") String checkFlagStr,
                                                @Header("requestType") String requestType,
                                                @Header("token") String token);

    @FormUrlEncoded
    @POST("v1.0/product/getShareContent.do")
    a_2<ProductShareBean> getShareContent(@Header("appId") String appId,
                                            @Header("appVersion") String appVersion,
                                            @Header("deviceType") String deviceType,
                                            @Header("checkFlagStr") String checkFlagStr,
                                            @Header("requestType") String requestType,
                                            @Header("token") String token,
                                            @FieldMap HashMap<String, String> map);

    @POST("v1.0/banner/getBulletinListApi.do")
    a_2<HeadLineBean> getBulletinList(@Header("appId") String appId,
                                        @Header("appVersion") String appVersion,
                                        @Header("deviceType") String deviceType,
                                        @Header("checkFlagStr") String checkFlagStr,
                                        @Header("requestType") String requestType,
                                        @Header("token") String token);

    @FormUrlEncoded
    @POST("/v2.0/tbProduct/getTaoBaoShareContent.do")
    a_2<ProductShareBean> getTaoBaoShareContent(@Header("appId") String appId,
                                                  @Header("appVersion") String appVersion,
                                                  @Header("deviceType") String deviceType,
                                                  @Header("checkFlagStr") String checkFlagStr,
                                                  @Header("requestType") String requestType,
                                                  @Header("token") String token,
                                                  @FieldMap HashMap<String, String> map);
    @POST("/v1.0/member/checkLaunchTime.do")
    a_2<CommonBean> checkLaunchTime(@Header("appId") String appId,
                                      @Header("appVersion") String appVersion,
                                      @Header("deviceType") String deviceType,
                                      @Header("checkFlagStr") String checkFlagStr,
                                      @Header("requestType") String requestType,
                                      @Header("token") String token);


    @FormUrlEncoded
    @POST("/v2.4.0/jingdong/getJDShareContent.do")
    a_2<ProductShareBean> getNewGoodsShare(@Header("appId") String appId,
                                             @Header("appVersion") String appVersion,
                                             @Header("deviceType") String deviceType,
                                             @Header("checkFlagStr") String checkFlagStr,
                                             @Header("requestType") String requestType,
                                             @Header("token") String token,
                                             @FieldMap HashMap<String, String> map);

    @POST("/v2.0/taobao/getTblmActivityData.do")
    a_2<TblmActivityDataBean> getTblmActivityData(@Header("appId") String appId,
                                                    @Header("appVersion") String appVersion,
                                                    @Header("deviceType") String deviceType,
                                                    @Header("checkFlagStr") String checkFlagStr,
                                                    @Header("requestType") String requestType,
                                                    @Header("token") String token);

    @FormUrlEncoded
    @POST("v1.0/product/getPddShareContent.do")
    a_2<ProductShareBean> getPddShareContent(@Header("appId") String appId,
                                               @Header("appVersion") String appVersion,
                                               @Header("deviceType") String deviceType,
                                               @Header("checkFlagStr") String checkFlagStr,
                                               @Header("requestType") String requestType,
                                               @Header("token") String token,
                                               @FieldMap HashMap<String, String> map);

    @POST("/2.6.0/set/getHomeMainData.do")
    a_2<FirstPageBean> getHomeMainData(@Header("appId") String appId,
                                         @Header("appVersion") String appVersion,
                                         @Header("deviceType") String deviceType,
                                         @Header("checkFlagStr") String checkFlagStr,
                                         @Header("requestType") String requestType,
                                         @Header("token") String token);

    @Multipart
    @POST("v1.0/file/setHeadFace.do")
    a_2<UpdateHeadFaceBean> setHeadFace(@Header("appId") String appId,
                                          @Header("appVersion") String appVersion,
                                          @Header("deviceType") String deviceType,
                                          @Header("checkFlagStr") String checkFlagStr,
                                          @Header("requestType") String requestType,
                                          @Header("token") String token,
                                          @PartMap HashMap<String, ac> map);






}
