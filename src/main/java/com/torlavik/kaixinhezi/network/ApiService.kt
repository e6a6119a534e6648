/*
 * Declares the Retrofit endpoints of the blind-box backend: every call is a suspend POST whose
 * result is a GSBaseResponse wrapping a typed payload. Most calls send one form field. That field
 * is either bizContent, a string that PublicInterceptor decodes and folds into its request
 * signature, or sign, which the interceptor never reads, so those requests are signed over the
 * token and timestamp alone. The two login calls send device, oaid and version as separate fields,
 * plus either a token or a mobile number and SMS code. getSms sends the mobile number alone. Only
 * uploadFile is multipart, and its body is kept out of the signature.
 */
package com.torlavik.kaixinhezi.network

import com.torlavik.kaixinhezi.bean.AddressBean
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.BoxBean
import com.torlavik.kaixinhezi.bean.BoxBuyBean
import com.torlavik.kaixinhezi.bean.BoxGood
import com.torlavik.kaixinhezi.bean.CardBean
import com.torlavik.kaixinhezi.bean.ClassInfoBean
import com.torlavik.kaixinhezi.bean.CouponBean
import com.torlavik.kaixinhezi.bean.DataListBean
import com.torlavik.kaixinhezi.bean.DetailInfoBean
import com.torlavik.kaixinhezi.bean.ExchangePaymentBean
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.GoodListBean
import com.torlavik.kaixinhezi.bean.LoginBean
import com.torlavik.kaixinhezi.bean.MessageBean
import com.torlavik.kaixinhezi.bean.NewUserRedBean
import com.torlavik.kaixinhezi.bean.NoteiceBean
import com.torlavik.kaixinhezi.bean.ObtainUserBean
import com.torlavik.kaixinhezi.bean.PacksackBean
import com.torlavik.kaixinhezi.bean.PayMentBean
import com.torlavik.kaixinhezi.bean.RankBean
import com.torlavik.kaixinhezi.bean.SignImgBean
import com.torlavik.kaixinhezi.bean.SignListBean
import com.torlavik.kaixinhezi.bean.VersionBean

import java.math.BigDecimal

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import unnamed.OrderGeneralBean

interface ApiService {

    /**
     * 获取启动页广告
     */
    @POST("/blind-box/first/open/app/pop")
    @FormUrlEncoded
    suspend fun getOpenAppPop(@Field("bizContent") bizContent: String): GSBaseResponse<BannerBean>

    /**
     * 轮播图列表
     */
    @POST("/blind-box/banner/list")
    @FormUrlEncoded
    suspend fun getBannerList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<BannerBean>>

    /**
     * 图标列表
     */
    @POST("/blind-box/icon/list")
    @FormUrlEncoded
    suspend fun getIconList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<BannerBean>>

    /**
     * 卡片列表
     */
    @POST("/blind-box/card/list")
    @FormUrlEncoded
    suspend fun getCardList(@Field("sign") sign: String): GSBaseResponse<MutableList<CardBean>>


    /**
     * 我的卡片列表
     */
    @POST("/blind-box/card/list")
    @FormUrlEncoded
    suspend fun getMyCardList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<CardBean>>

    /**
     * 获取数据字典值
     */
    @POST("/blind-box/dict/data/list")
    @FormUrlEncoded
    suspend fun getDataList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<DataListBean>>
    /**
     *新用户礼包
     * */
    @POST("/blind-box/new/user/red/packet/info")
    @FormUrlEncoded
    suspend fun getNewUserRedList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<NewUserRedBean>>

    /**
     *
     *新礼包领取
     * */
    @POST("/blind-box/new/user/red/packet/receive")
    @FormUrlEncoded
    suspend fun getNewUserRed(@Field("bizContent") bizContent: String): GSBaseResponse<Any>

    /**
     * 抽盲盒
     */
    @POST("/blind-box/box/buy")
    @FormUrlEncoded
    suspend fun getBoxBuy(@Field("bizContent") bizContent: String): GSBaseResponse<BoxBuyBean>

    /**
     * 抽盲盒结果
     */
    @POST("/blind-box/box/buy/result")
    @FormUrlEncoded
    suspend fun getBuyResult(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<BoxGood>>

    /**
     * 获取优惠券列表
     */
    @POST("/blind-box/coupon/list")
    @FormUrlEncoded
    suspend fun getCouponList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<CouponBean>>

    /**
     * 获取获奖信息
     */
    @POST("/blind-box/box/winning/data")
    @FormUrlEncoded
    suspend fun getWinningData(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<NoteiceBean>>

    /**
     * 支付方式列表
     */
    @POST("/blind-box/pay/method")
    @FormUrlEncoded
    suspend fun getPayMethod(@Field("sign") sign: String): GSBaseResponse<MutableList<PayMentBean>>

    /**
     * 盲盒分类列表
     */
    @POST("/blind-box/box/classify/info")
    @FormUrlEncoded
    suspend fun getClassifyInfo(@Field("sign") sign: String): GSBaseResponse<MutableList<ClassInfoBean>>

    /**
     * 查询支付状态
     */
    @POST("/blind-box/pay/status")
    @FormUrlEncoded
    suspend fun getPayStatus(@Field("bizContent") bizContent: String): GSBaseResponse<Int>

    /**
     * 使用复抽卡
     */
    @POST("/blind-box/box/use/redraw/card")
    @FormUrlEncoded
    suspend fun getRedrawCard(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<BoxGood>>

    /**
     * 查询盒子列表
     */
    @POST("/blind-box/box/list")
    @FormUrlEncoded
    suspend fun getBoxList(@Field("sign") sign: String): GSBaseResponse<MutableList<BoxBean>>

    /**
     * 按条件查询盒子列表
     */
    @POST("/blind-box/box/list")
    @FormUrlEncoded
    suspend fun getBoxListNew(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<BoxBean>>

    /**
     * 查看盒子详情
     */
    @POST("/blind-box/box/detail/info")
    @FormUrlEncoded
    suspend fun getDetailInfo(@Field("bizContent") bizContent: String): GSBaseResponse<DetailInfoBean>


    /**
     * 获取最新消息
     */
    @POST("/blind-box/message/list")
    @FormUrlEncoded
    suspend fun getMessageList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<MessageBean>>

    /**
     * 背包列表
     */
    @POST("/blind-box/user/good/list")
    @FormUrlEncoded
    suspend fun getShopGoodList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<PacksackBean>>

    /**
     * 查询版本更新
     */
    @POST("/blind-box/version/update")
    @FormUrlEncoded
    suspend fun appVersionUpdate(@Field("sign") sign: String): GSBaseResponse<VersionBean>

    /**
     * 登录验证手机号
     */
    @POST("/blind-box/user/login/mobile/verify")
    @FormUrlEncoded
    suspend fun oneClickLogin(
        @Field("device") device: String,
        @Field("oaid") oaid: String,
        @Field("token") token: String,
        @Field("version") version: String
    )
            : GSBaseResponse<LoginBean>


    /**
     * 查询订单
     */
    @POST("/blind-box/user/order/list")
    @FormUrlEncoded
    suspend fun orderList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<OrderGeneralBean>>

    /**
     * 确认收货
     */
    @POST("/blind-box/user/order/confirm/order")
    @FormUrlEncoded
    suspend fun confirmReceipt(@Field("bizContent") bizContent: String): GSBaseResponse<Long>

    /**
     * 售后
     */
    @POST("/blind-box/user/order/after/sales")
    @FormUrlEncoded
    suspend fun afterSales(@Field("bizContent") bizContent: String): GSBaseResponse<Long>


    /**
     *  获取消息提示消息已读
     */
    @POST("/blind-box/message/read")
    @FormUrlEncoded
    suspend fun theInformationHasBeenRead(@Field("sign") sign: String): GSBaseResponse<ObtainUserBean>

    /**
     * 获取用户信息
     */
    @POST("/blind-box/user/me/info")
    @FormUrlEncoded
    suspend fun obtainUserInformation(@Field("sign") sign: String): GSBaseResponse<ObtainUserBean>

    /**
     * 登录
     */
    @POST("/blind-box/user/login/sms")
    @FormUrlEncoded
    suspend fun confirmTheLogin(
        @Field("device") device: String,
        @Field("oaid") oaid: String,
        @Field("mobile") mobile: String,
        @Field("smsCode") smsCode: String,
        @Field("version") version: String,
    ): GSBaseResponse<LoginBean>

    /**
     * 获取签到信息
     */
    @POST("/blind-box/sign/info")
    @FormUrlEncoded
    suspend fun getSignInfo(@Field("sign") sign: String): GSBaseResponse<SignListBean>

    /**
     * 签到
     */
    @POST("/blind-box/sign")
    @FormUrlEncoded
    suspend fun getSign(@Field("sign") sign: String): GSBaseResponse<Any>

    /**
     * 获取签到图片
     */
    @POST("/blind-box/sign/pop/info")
    @FormUrlEncoded
    suspend fun getSignImg(@Field("sign") sign: String): GSBaseResponse<SignImgBean>

    /**
     * 背包详情(查看地址)
     */
    @POST("/blind-box/user/address/list")
    @FormUrlEncoded
    suspend fun getAddressList(@Field("sign") sign: String): GSBaseResponse<MutableList<AddressBean>>

    /**
     * 背包详情(地址新增/修改)
     */
    @POST("/blind-box/user/address/edit")
    @FormUrlEncoded
    suspend fun setAddress(@Field("bizContent") bizContent: String): GSBaseResponse<AddressBean>

    /**
     * 背包详情(计算快递费用)
     */
    @POST("/blind-box/user/good/express/amount")
    @FormUrlEncoded
    suspend fun expressAmount(@Field("sign") sign: String): GSBaseResponse<BigDecimal>

    /**
     * 背包详情（兑换金币）
     */
    @POST("/blind-box/user/good/exchange/coin")
    @FormUrlEncoded
    suspend fun expressCoin(@Field("bizContent") bizContent: String): GSBaseResponse<ExchangePaymentBean>

    /**
     * 背包详情（提货提交）
     */
    @POST("/blind-box/user/good/take")
    @FormUrlEncoded
    suspend fun exchange(@Field("bizContent") bizContent: String): GSBaseResponse<ExchangePaymentBean>

    /**
     * 获取验证码
     */
    @POST("/blind-box/user/login/send/sms")
    @FormUrlEncoded
    suspend fun getSms(@Field("mobile") mobile: String): GSBaseResponse<VersionBean>

    /**
     * 提交意见漏洞问题
     */
    @POST("/blind-box/complain")
    @FormUrlEncoded
    suspend fun submitAnIssue(@Field("bizContent") bizContent: String): GSBaseResponse<ObtainUserBean>

    /**
     * 商城兑换金币
     */
    @POST("/blind-box/mall/exchange")
    @FormUrlEncoded
    suspend fun mallToExchangeForGoldCoins(@Field("bizContent") bizContent: String): GSBaseResponse<ExchangePaymentBean>

    /**
     * 修改昵称
     */
    @POST("/blind-box/user/update/nickname")
    @FormUrlEncoded
    suspend fun changeYourNickname(@Field("bizContent") bizContent: String): GSBaseResponse<ObtainUserBean>

    /**
     * 商城列表
     */
    @POST("/blind-box/mall/good/list")
    @FormUrlEncoded
    suspend fun getGoodList(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<GoodListBean>>

    /**
     * 用户激活
     */
    @POST("/blind-box/user/activate")
    @FormUrlEncoded
    suspend fun activateUser(@Field("bizContent") bizContent: String): GSBaseResponse<Any>

    /**
     * 最后访问时间
     */
    @POST("/blind-box/user/lastAccessApp")
    @FormUrlEncoded
    suspend fun lastAccessApp(@Field("bizContent") bizContent: String): GSBaseResponse<Any>

    /**
     * 获取中奖排行
     */
    @POST("/blind-box/box/winning/data/rank")
    @FormUrlEncoded
    suspend fun getDataRank(@Field("bizContent") bizContent: String): GSBaseResponse<MutableList<RankBean>>

    /**
     * 提货支付
     */
    @POST("/blind-box/user/good/take/buy")
    @FormUrlEncoded
    suspend fun pay(@Field("bizContent") bizContent: String): GSBaseResponse<ExchangePaymentBean>

    //商品购买
    @POST("/blind-box/mall/good/buy")
    @FormUrlEncoded
    suspend fun marketplacePurchases(@Field("bizContent") bizContent: String): GSBaseResponse<ExchangePaymentBean>


    /**
     * 文件上传
     */
    @Multipart
    @POST("/blind-box/file/upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part?): GSBaseResponse<String>

}
