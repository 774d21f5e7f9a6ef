/*
 * Declares the app's HTTP endpoints as Retrofit method signatures; Retrofit generates the
 * implementation at run time, and each call returns an RxJava Observable that sends the request
 * only when subscribed. The annotation on each argument decides how it reaches the server: as
 * urlencoded form fields, as URL query parameters, as a body serialized by the registered
 * converter, or as multipart parts. Relative paths are appended to the base URL's path, while
 * paths that start with a slash replace that path and keep only the scheme and host. Every method
 * except getGeoAddress returns the raw ResponseBody, so the subscriber must parse it and then
 * close it to release the connection.
 */
package com.cyreto.compass.renren.api;

import com.cyreto.compass.renren.bean.GeoLocationBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 网络服务接口
 */
public interface ApiService {

    /**
     * The argument goes to the converter factory registered on the Retrofit instance, so the
     * body's format and content type come from that converter and not from this interface. A null
     * argument makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST("my/account")
    Observable<ResponseBody> requestAccount(@Body Object object);

    /**
     * This is the only method whose response is converted by Retrofit itself, here into a
     * GeoLocationBean. A non-2xx status reaches onError as an HttpException instead of a value.
     * The relative path is appended to the base URL, so a base URL ending in /a/ gives /a/v2/.
     */
    @FormUrlEncoded
    @POST("v2/")
    Observable<GeoLocationBean> getGeoAddress(@FieldMap Map<String, String> params);

    /**
     * Each map entry becomes one urlencoded form field and nothing is validated here, so the
     * caller's map fully defines the body. A null map, key or value makes Retrofit throw
     * IllegalArgumentException. An empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("baj_api/s/api")
    Observable<ResponseBody> post(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sms_auth")
    Observable<ResponseBody> requestCheckCode(@FieldMap Map<String, String> params);

    /**
     * The form fields come from the map exactly as given. Entries are sent in the map's iteration
     * order, which a HashMap does not fix.
     */
    @FormUrlEncoded
    @POST("city/all")
    Observable<ResponseBody> requestCity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sms")
    Observable<ResponseBody> requestCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("forget")
    Observable<ResponseBody> requestForgetPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sysCode/queryCityList")
    Observable<ResponseBody> requestAddressServiceList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("follow/followUserList")
    Observable<ResponseBody> requestFocusList(@FieldMap Map<String, String> params);

    /**
     * Despite the name, this sends plain urlencoded fields and no multipart data, so every value
     * must already be a string in the map.
     */
    @FormUrlEncoded
    @POST("user/addUserImg")
    Observable<ResponseBody> requestUploadUserMedia(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/deleteUserImg")
    Observable<ResponseBody> requestDeleteMedia(@FieldMap Map<String, String> params);

    @POST("my/collection")
    Observable<ResponseBody> requestCollection(@Body Object object);

    /**
     * A POST whose map goes into the URL query string, for example {page=1} gives
     * my/appointmentMsg?page=1. Retrofit then attaches an empty request body, because a POST must
     * carry one. A null value in the map throws IllegalArgumentException.
     */
    @POST("my/appointmentMsg")
    Observable<ResponseBody> requestAppointmentMsg(@QueryMap Map<String, String> params);

    @POST("my/appointmentAgent")
    Observable<ResponseBody> requestAppointmentAgent(@QueryMap Map<String, String> params);

    /**
     * The my/appointment group below puts the map in the URL query, unlike the form-field methods
     * above.
     */
    @POST("my/appointment")
    Observable<ResponseBody> requestAppointment(@QueryMap Map<String, String> params);

    @POST("home/recommend")
    Observable<ResponseBody> requestHomeRecommend(@Body Object object);

    @POST("project/recommend")
    Observable<ResponseBody> requestRecommendList(@Body Object object);

    /**
     * Query values are URL-encoded by Retrofit, so the caller passes raw text, such as a value
     * containing a space or an ampersand.
     */
    @POST("project/buildings")
    Observable<ResponseBody> requestProjectBuildingList(@QueryMap Map<String, String> params);

    @POST("project/buildingInfo")
    Observable<ResponseBody> requestProjectBuildingInfo(@QueryMap Map<String, String> params);

    @POST("project/spaces")
    Observable<ResponseBody> requestProjectHouseList(@Body Object object);

    /**
     * Same query-string POST shape; an empty map sends the bare path with no query string and an
     * empty body.
     */
    @POST("space/initSearchOption")
    Observable<ResponseBody> requestInitSearchOption(@QueryMap Map<String, String> params);

    @POST("project/info")
    Observable<ResponseBody> requestBuildInfo(@QueryMap Map<String, String> params);

    @POST("agent/agentInfo")
    Observable<ResponseBody> requestAgentInfo(@QueryMap Map<String, String> params);

    /**
     * This and the api/ methods that follow mostly take an arbitrary body object, so the server's
     * expected fields are fixed only by how callers build that object.
     */
    @POST("api/login/checkThirdLogin")
    Observable<ResponseBody> requestAutherLogin(@Body Object object);

    @POST("api/login/out/bind/sendCode")
    Observable<ResponseBody> requestCodeThrid(@Body Object object);

    @POST("api/auction/getAddRecord")
    Observable<ResponseBody> requestAuctionList(@Body Object object);

    @POST("api/login/forgetPassword/sendCode")
    Observable<ResponseBody> requestForgetPwdCode(@Body Object object);

    /**
     * The leading slash drops the base URL's own path: with a base URL ending in /svc/, this
     * becomes /api/v1/user/update/password on the same host. Every map entry goes into the URL,
     * not the body.
     */
    @POST("/api/v1/user/update/password")
    Observable<ResponseBody> requestChangePwd(@QueryMap Map<String, String> params);

    @GET("/api/v1/user/update/getUpdatePasswordCode")
    Observable<ResponseBody> requestChangePwdCode(@QueryMap Map<String, String> params);

    @POST("api/user/updatePassword/sendCode")
    Observable<ResponseBody> requestUpdatePwdCode(@Body Object object);

    @POST("api/user/vailOldTel")
    Observable<ResponseBody> requestVailOldTel(@Body Object object);

    @POST("api/user/updateTel/sendOldCode")
    Observable<ResponseBody> requestOldCode(@Body Object object);

    @POST("api/user/updateTel/sendNewCode")
    Observable<ResponseBody> requestNewCode(@Body Object object);

    /**
     * The object is serialized whole by the converter, so fields with null values are sent or left
     * out according to that converter's settings.
     */
    @POST("api/user/updatePayPassword")
    Observable<ResponseBody> requestChangePayPwd(@Body Object object);

    @POST("api/user/updatePayPassword/sendCode")
    Observable<ResponseBody> requestUpdatePayPwdCode(@Body Object object);

    @POST("api/login/out/telValid")
    Observable<ResponseBody> requestBind(@Body Object object);

    @POST("api/banner/list")
    Observable<ResponseBody> requestHomeBanner(@Body Object object);

    /**
     * Relative GET path: the map becomes the query string of api/dict/list, resolved under the
     * base URL's path.
     */
    @GET("api/dict/list")
    Observable<ResponseBody> requestCarType(@QueryMap Map<String, String> params);

    @POST("api/auction/getList")
    Observable<ResponseBody> requestCarList(@Body Object object);

    @GET("api/auction/getInfo")
    Observable<ResponseBody> requestCarDetail(@QueryMap Map<String, String> params);

    @GET("api/brand/list")
    Observable<ResponseBody> requestCarBrand(@QueryMap Map<String, String> params);

    /**
     * A GET with an empty map requests the bare path with no query string.
     */
    @GET("api/wallet/balance/get")
    Observable<ResponseBody> requestBalance(@QueryMap Map<String, String> params);

    @POST("api/wallet/withdraw/balance")
    Observable<ResponseBody> requestGetMoney(@Body Object object);

    @POST("api/user/getUserAuction")
    Observable<ResponseBody> requestMineCarList(@Body Object object);

    @POST("api/auction/bidding")
    Observable<ResponseBody> requestBidding(@Body Object object);

    @POST("api/auction/attention")
    Observable<ResponseBody> requestAttention(@Body Object object);

    @GET("api/order/list")
    Observable<ResponseBody> requestBillList(@QueryMap Map<String, String> params);

    @GET("api/order/orderNumber")
    Observable<ResponseBody> requestPayCount(@QueryMap Map<String, String> params);

    /**
     * Although it is named after an action, this is a GET with query parameters, so the server
     * sees no request body.
     */
    @GET("api/order/confirmReceive")
    Observable<ResponseBody> requestShouhuo(@QueryMap Map<String, String> params);

    @GET("api/dict/basic/data")
    Observable<ResponseBody> requestBankInfo(@QueryMap Map<String, String> params);

    @POST("api/wallet/recharge/fund")
    Observable<ResponseBody> requestOrderCreate(@Body Object object);

    @POST("api/wallet/recharge/balance")
    Observable<ResponseBody> requestReCharge(@Body Object object);

    @GET("api/instruction/get")
    Observable<ResponseBody> requestSaleAgreeMent(@QueryMap Map<String, String> params);

    @POST("api/comment/save")
    Observable<ResponseBody> requestOrderScore(@Body Object object);

    @GET("api/user/getBrowseRecord")
    Observable<ResponseBody> requestHistoryViewList(@QueryMap Map<String, String> params);

    @GET("api/user/getAttention")
    Observable<ResponseBody> requestFollowList(@QueryMap Map<String, String> params);

    /**
     * The map itself is the body object, so its layout on the wire depends on the registered
     * converter and not on form encoding. Compare requestFeedback, which sends a map as form
     * fields.
     */
    @POST("api/message/read")
    Observable<ResponseBody> requestMessageRead(@Body Map<String, String> params);

    /**
     * 美食相关
     **/
    @GET("/api/v1/life/cookbook/list")
    Observable<ResponseBody> requestFoodList(@QueryMap Map<String, String> params);

    /**
     * The /api/v1/life/ group resolves against the host root because of the leading slash,
     * whatever the base URL's path is.
     */
    @GET("/api/v1/life/restaurant/list")
    Observable<ResponseBody> requestFoodShopList(@QueryMap Map<String, String> params);

    @GET("/api/v1/life/line/list")
    Observable<ResponseBody> requestLineList(@QueryMap Map<String, String> params);

    @GET("/api/v1/life/car/list")
    Observable<ResponseBody> requestBusList(@QueryMap Map<String, String> params);

    @GET("/api/v1/life/traffic/list")
    Observable<ResponseBody> requestTrafficList(@QueryMap Map<String, String> params);

    /**
     * The map becomes the query string; a null value throws IllegalArgumentException when the call
     * is created.
     */
    @GET("/api/v1/news/list")
    Observable<ResponseBody> requestNewsList(@QueryMap Map<String, String> params);

    @GET("/api/v1/news/detail")
    Observable<ResponseBody> requestNewsDetail(@QueryMap Map<String, String> params);

    @GET("/api/v1/bbs/list")
    Observable<ResponseBody> requestPostList(@QueryMap Map<String, String> params);

    /**
     * A relative form POST placed among leading-slash GETs. It reaches the same service only when
     * the base URL's path and the host root line up as the server expects.
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<ResponseBody> requestUserInfo(@FieldMap Map<String, String> params);

    @GET("/api/v1/login/enterprise/login")
    Observable<ResponseBody> requestBusinessLogin(@QueryMap Map<String, String> params);

    @GET("/api/v1/user/enterprise/get")
    Observable<ResponseBody> requestCompanyUserInfo(@QueryMap Map<String, String> params);

    @GET("/api/v1/news/partner/list")
    Observable<ResponseBody> requestCityFriendList(@QueryMap Map<String, String> params);

    @GET("/api/v1/news/partner/detail")
    Observable<ResponseBody> requestCityFriendDetail(@QueryMap Map<String, String> params);

    @Multipart
    @POST("/api/v1/user/user/update/head")
    Observable<ResponseBody> uploadUserHeader(@Part MultipartBody.Part file);

    /**
     * Same shape as uploadUserHeader, so one part built by the caller can go to either path.
     */
    @Multipart
    @POST("/api/v1/user/enterprise/update/head")
    Observable<ResponseBody> uploadCompanyHeader(@Part MultipartBody.Part file);

    /**
     * With a base URL ending in /svc/, this relative path gives /svc/index/queryIndex, while the
     * /api/v1/ paths above ignore /svc/. Both styles hit the same paths only when the base URL's
     * path is the root.
     */
    @GET("index/queryIndex")
    Observable<ResponseBody> requestHomeList(@QueryMap Map<String, String> params);

    @GET("index/queryShopIndex")
    Observable<ResponseBody> requestHomeStoreList(@QueryMap Map<String, String> params);

    /**
     * From here on the index/, user/ and other relative paths send their map as urlencoded fields.
     */
    @FormUrlEncoded
    @POST("index/userDetail")
    Observable<ResponseBody> requestPeopleDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index/userList")
    Observable<ResponseBody> requestPeopleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index/queryBannerList")
    Observable<ResponseBody> requestBannerList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index/userImages")
    Observable<ResponseBody> requestUserImageList(@FieldMap Map<String, String> params);

    /**
     * Both libao methods take the same form map and differ only by path.
     */
    @FormUrlEncoded
    @POST("index/queryLbInfo")
    Observable<ResponseBody> requestLibao(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index/queryLbInfoList")
    Observable<ResponseBody> requestLibaoList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/saveUserIdcard")
    Observable<ResponseBody> requestIDCardAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateUserIdcard")
    Observable<ResponseBody> requestIDCardEdit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/queryUserIdcardList")
    Observable<ResponseBody> requestIDCardList(@FieldMap Map<String, String> params);

    /**
     * Shares the path user/queryCashOutList and the parameter form with requestTixianList, so the
     * two produce identical requests for the same map.
     */
    @FormUrlEncoded
    @POST("user/queryCashOutList")
    Observable<ResponseBody> requestFeeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/queryBalanceInfoList")
    Observable<ResponseBody> requestYongjinList(@FieldMap Map<String, String> params);

    /**
     * Identical request to requestFeeList; a change to one endpoint's path or encoding has to be
     * made to both to keep them aligned.
     */
    @FormUrlEncoded
    @POST("user/queryCashOutList")
    Observable<ResponseBody> requestTixianList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateUserAlipay")
    Observable<ResponseBody> requestTixianAccout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateUserCashOut")
    Observable<ResponseBody> requestTixianApply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateUserYwy")
    Observable<ResponseBody> requestApply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateCertInfo")
    Observable<ResponseBody> requestApprove(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/isUserInValidDate")
    Observable<ResponseBody> requestIsUserInValid(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateUserPassword")
    Observable<ResponseBody> requestPsdSetting(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Observable<ResponseBody> requestUpdateUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateUserPushSetting")
    Observable<ResponseBody> requestPush(@FieldMap Map<String, String> params);

    /**
     * Credentials, if the map holds them, go in the form body and not the URL, unlike
     * requestBusinessLogin's GET.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ResponseBody> requestLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/checkRegister")
    Observable<ResponseBody> requestRegisterJiaoyan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/registerSave")
    Observable<ResponseBody> requestRegisterNew(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/register")
    Observable<ResponseBody> requestRegister(@FieldMap Map<String, String> params);

    /**
     * Whatever the name says, this only posts the given fields to user/updateLastLoginInfo. The
     * response is returned raw like the others.
     */
    @FormUrlEncoded
    @POST("user/updateLastLoginInfo")
    Observable<ResponseBody> requestLogout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/updateMobile")
    Observable<ResponseBody> requestUpdateTel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/queryTjUserList")
    Observable<ResponseBody> requestVipList(@FieldMap Map<String, String> params);

    /**
     * Shares user/changeName with requestUpdateName but sends the map as URL query parameters with
     * an empty body, while requestUpdateName sends a converter-serialized body. The server
     * receives two different request shapes on one path.
     */
    @POST("user/changeName")
    Observable<ResponseBody> requestChangeName(@QueryMap Map<String, String> params);

    @POST("user/changePhone")
    Observable<ResponseBody> requestChangePhone(@Body Object object);

    @POST("user/editInfo")
    Observable<ResponseBody> requestEditInfo(@Body Object object);

    @POST("user/verificationMe")
    Observable<ResponseBody> requestVerificationMe(@Body Object object);

    @POST("user/companyCertification")
    Observable<ResponseBody> requestCompanyCertification(@Body Object object);

    @POST("agent/agentCertification")
    Observable<ResponseBody> requestAgentCertification(@Body Object object);

    /**
     * Body form of user/changeName; see requestChangeName for the query-string form on the same
     * path.
     */
    @POST("user/changeName")
    Observable<ResponseBody> requestUpdateName(@Body Object object);

    /**
     * Query-string POST; the token value is URL-encoded by Retrofit before it is placed in the
     * URL.
     */
    @POST("user/updateUMengToken")
    Observable<ResponseBody> requestUpdateUmeng(@QueryMap Map<String, String> params);

    @POST("my/removeAnnouncement")
    Observable<ResponseBody> requestRemoveAnnouncement(@QueryMap Map<String, String> params);

    @POST("my/readAnnouncement")
    Observable<ResponseBody> requestReadAnnoucement(@QueryMap Map<String, String> params);

    @POST("my/announcement")
    Observable<ResponseBody> requestAnnouncement(@QueryMap Map<String, String> params);

    @POST("my/agentShare")
    Observable<ResponseBody> requestAgentShare(@Body Object object);

    @POST("agrContent")
    Observable<ResponseBody> requestAgrContent(@QueryMap Map<String, String> params);

    @POST("my/deleteShare")
    Observable<ResponseBody> requestDeleteShare(@Query("agentShareIds") String[] agentShareIds);

    @POST("space/collect")
    Observable<ResponseBody> requestAddCollection(@QueryMap Map<String, String> params);

    /**
     * The brackets are part of the literal name in the annotation; Retrofit adds none. Each
     * element is sent as its own appointmentIds[] parameter, in array order.
     */
    @POST("agent/removeAppointment")
    Observable<ResponseBody> requestRemoveAppoint(@Query("appointmentIds[]") String[] appointmentIds);

    @POST("my/readAppointment")
    Observable<ResponseBody> requestUpdateAppoStatus(@QueryMap Map<String, String> params);

    /**
     * This form POST to my/suggestion is separate from requestFeedBack, which sends an object body
     * to agentBook/feedback. The two names differ only in letter case.
     */
    @FormUrlEncoded
    @POST("my/suggestion")
    Observable<ResponseBody> requestFeedback(@FieldMap Map<String, String> params);

    /**
     * Same repeated-parameter form as requestRemoveAppoint, keyed spaceIds[].
     */
    @POST("space/removeCollection")
    Observable<ResponseBody> requestRemoveCollection(@Query("spaceIds[]") String[] spaceIds);

    @POST("agentBook/updateStatus")
    Observable<ResponseBody> requestUpdateStatus(@QueryMap Map<String, String> params);

    @POST("agentBook/feedback")
    Observable<ResponseBody> requestFeedBack(@Body Object object);

    /**
     * Same repeated-parameter form, keyed agentBookIds[]; the request body is empty.
     */
    @POST("agentBook/removeBook")
    Observable<ResponseBody> requestRemoveBook(@Query("agentBookIds[]") String[] agentBookIds);

    @POST("space/share")
    Observable<ResponseBody> requestShare(@Body Object object);

    @POST("agentBook/list")
    Observable<ResponseBody> requestHouseRecordList(@QueryMap Map<String, String> params);

    @POST("space/spaceInfo")
    Observable<ResponseBody> requestHouseInfo(@QueryMap Map<String, String> params);

    @POST("space/appointment")
    Observable<ResponseBody> requestAppoint(@Body Object object);

    /**
     * Shares the path search with requestSearchMessage; this one sends the object through the body
     * converter.
     */
    @POST("search")
    Observable<ResponseBody> requestSearch(@Body Object object);

    /**
     * Takes no arguments, so Retrofit sends the POST with an empty body to a fixed path.
     */
    @POST("search/rank")
    Observable<ResponseBody> requestSearchRank();

    /**
     * Same path as requestSearch but sends urlencoded fields, so the server receives a different
     * content type depending on which method is called.
     */
    @FormUrlEncoded
    @POST("search")
    Observable<ResponseBody> requestSearchMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("address/saveAddress")
    Observable<ResponseBody> requestAddressAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("address/deleteAddress")
    Observable<ResponseBody> requestAddressDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("address/updateAddress")
    Observable<ResponseBody> requestAddressEdit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("address/queryAddressList")
    Observable<ResponseBody> requestAddressList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("address/queryDefAddress")
    Observable<ResponseBody> requestAddressDefault(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("report/addReport")
    Observable<ResponseBody> requestReport(@FieldMap Map<String, String> params);


    /**
     * The blacklistinfo/ and blackName/ pairs below are separate paths with the same form shape;
     * nothing here links the two.
     */
    @FormUrlEncoded
    @POST("blacklistinfo/save")
    Observable<ResponseBody> requestAddBlack(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("blacklistinfo/delete")
    Observable<ResponseBody> requestRemoveBlack(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("blackName/addBlackName")
    Observable<ResponseBody> requestBlackName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("blackName/deleteBlackName")
    Observable<ResponseBody> requestDeleteBlackName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("startupinfo/list")
    Observable<ResponseBody> requestSplash(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("version/queryNewVersionInfo")
    Observable<ResponseBody> requestUpdate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sysCode/querySysCodeList")
    Observable<ResponseBody> requestDictList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/saveRecruit")
    Observable<ResponseBody> requestJobAdd(@FieldMap Map<String, Object> params);

    /**
     * Same Object-valued form encoding as requestJobAdd, including its null-value rule.
     */
    @FormUrlEncoded
    @POST("business/updateRecruit")
    Observable<ResponseBody> requestJobEdit(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("business/queryRecruitInfo")
    Observable<ResponseBody> requestPublishDetail(@FieldMap Map<String, String> params);


    /**
     * Each list element becomes its own part, in list order, so the caller must give every part
     * its form-data name. Null elements are skipped. An empty list yields no parts, and building
     * the multipart body then fails.
     */
    @Multipart
    @POST("/api/v1/bbs/save")
    Observable<ResponseBody> requestPostAdd(@Part List<MultipartBody.Part> params);

    @GET("/api/v1/bbs/get")
    Observable<ResponseBody> requestPostDetail(@QueryMap Map<String, String> params);


    /**
     * Same part-list rules as requestPostAdd; no field is added for the caller.
     */
    @Multipart
    @POST("/api/v1/bbs/reply/save")
    Observable<ResponseBody> requestPostReply(@Part List<MultipartBody.Part> params);

    @GET("/api/v1/bbs/reply/list")
    Observable<ResponseBody> requestPostReplyList(@QueryMap Map<String, String> params);

    @GET("/api/v1/bbs/bbsreply/list")
    Observable<ResponseBody> requestReplyList(@QueryMap Map<String, String> params);

    /**
     * The form map holds whatever identifier the server expects; Retrofit adds no fields of its
     * own.
     */
    @FormUrlEncoded
    @POST("business/deleteRecruitById")
    Observable<ResponseBody> requestJobDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/saveActivity")
    Observable<ResponseBody> requestActAdd(@FieldMap Map<String, String> params);

    /**
     * Shares business/queryBusinessActivity and its form shape with requestActivtityList, so the
     * two send identical requests.
     */
    @FormUrlEncoded
    @POST("business/queryBusinessActivity")
    Observable<ResponseBody> requestActShopList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/updateBusinessActivity")
    Observable<ResponseBody> requestActEdit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/deleteActivityById")
    Observable<ResponseBody> requestActDelete(@FieldMap Map<String, String> params);

    /**
     * Identical request to requestActShopList.
     */
    @FormUrlEncoded
    @POST("business/queryBusinessActivity")
    Observable<ResponseBody> requestActivtityList(@FieldMap Map<String, String> params);


    /**
     * Same path and shape as requestShoperInfo further down.
     */
    @FormUrlEncoded
    @POST("business/getBusinessInfo")
    Observable<ResponseBody> requestShopDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/updateBusinessInfo")
    Observable<ResponseBody> requestShopEdit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/queryRecruitList")
    Observable<ResponseBody> requestJobList(@FieldMap Map<String, String> params);

    /**
     * Same path and shape as requestJobList, so both return the same response for the same map.
     */
    @FormUrlEncoded
    @POST("business/queryRecruitList")
    Observable<ResponseBody> requestJobShopList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/queryBusinessList")
    Observable<ResponseBody> requestShopList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sysInfo/cityList")
    Observable<ResponseBody> requestCityList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("followinfo/me")
    Observable<ResponseBody> requestMineFocusList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uservoteinfo/info")
    Observable<ResponseBody> requestVoteDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uservoteinfodetail/list")
    Observable<ResponseBody> requestVoteInfoList(@FieldMap Map<String, String> params);

    /**
     * The vote and cancel-vote pair are independent POSTs. Nothing here orders them or prevents
     * both from being in flight at once.
     */
    @FormUrlEncoded
    @POST("uservoteinfoclick/save")
    Observable<ResponseBody> requestVote(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uservoteinfoclick/cancel")
    Observable<ResponseBody> requestCancelVote(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("clickinfo/save")
    Observable<ResponseBody> requestViewCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("spaceinfo/info")
    Observable<ResponseBody> requestDongTaiDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("commentinfo/save")
    Observable<ResponseBody> requestCommentAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("commentinfo/subList")
    Observable<ResponseBody> requestCommentChildList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("commentinfo/delete")
    Observable<ResponseBody> requestCommentDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("commentinfo/get")
    Observable<ResponseBody> requestCommentDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("commentinfo/space")
    Observable<ResponseBody> requestCommentList(@FieldMap Map<String, String> params);


    /**
     * Overloaded with the form requestContact below. Java picks the most specific match, so a
     * Map<String, String> argument goes to index/userContactDetail as form fields. Reaching
     * /api/v1/policy/apply with a map needs the argument typed as Object.
     */
    @POST("/api/v1/policy/apply")
    Observable<ResponseBody> requestContact(@Body Object object);

    /**
     * Form overload of requestContact; any argument that is not a Map<String, String> resolves to
     * the Object version instead.
     */
    @FormUrlEncoded
    @POST("index/userContactDetail")
    Observable<ResponseBody> requestContact(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sysInfo/countryList")
    Observable<ResponseBody> requestCountryList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sysInfo/vocationList")
    Observable<ResponseBody> requestVocationList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sysInfo/tagList")
    Observable<ResponseBody> requestTagList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("commentclickinfo/save")
    Observable<ResponseBody> requestCommentZan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("commentclickinfo/cancel")
    Observable<ResponseBody> requestCommentZanDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("followinfo/save")
    Observable<ResponseBody> requestFocus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("followinfo/delete")
    Observable<ResponseBody> requestCancelFocus(@FieldMap Map<String, String> params);

    /**
     * The save and delete pair sends the same form shape to two paths. Which one to call is the
     * caller's choice; this interface keeps no state.
     */
    @FormUrlEncoded
    @POST("bbtinfo/save")
    Observable<ResponseBody> requestBangBangTang(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bbtinfo/delete")
    Observable<ResponseBody> requestCancelBangBangTang(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bbtinfo/space")
    Observable<ResponseBody> requestBbtList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("noticeinfo/list")
    Observable<ResponseBody> requestNoticeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/login")
    Observable<ResponseBody> requestLoginShoper(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/getBusinessInfo")
    Observable<ResponseBody> requestShoperInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/updateBusinessPassword")
    Observable<ResponseBody> requestPsdSettingShop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/sqZxtg")
    Observable<ResponseBody> requestShopApply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/checkIn")
    Observable<ResponseBody> requestShopAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/getClassifyList")
    Observable<ResponseBody> requestTypeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("spaceinfo/home")
    Observable<ResponseBody> requestDongtaiList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("syscode/list")
    Observable<ResponseBody> requestSystemList(@FieldMap Map<String, String> params);

    /**
     * Each order method returns the raw body, so the caller reads any order identifier from the
     * response before it can call the detail or pay methods.
     */
    @FormUrlEncoded
    @POST("order/addOrder")
    Observable<ResponseBody> requestGetOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/userOrderList")
    Observable<ResponseBody> requestGetOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/userOrderDetail")
    Observable<ResponseBody> requestGetOrderDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/saveOrder")
    Observable<ResponseBody> requestOrder(@FieldMap Map<String, String> params);

    /**
     * The two pay-parameter methods differ only by path; both send the map as form fields and
     * return the raw server reply.
     */
    @FormUrlEncoded
    @POST("pay/getAliPayInfo")
    Observable<ResponseBody> requestPayParams(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/getPreReqParamsModel")
    Observable<ResponseBody> requestWeixinPayParams(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userdynamicnotify/list")
    Observable<ResponseBody> requestMsgDongTaiList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("coursesetting/list")
    Observable<ResponseBody> requestCourseList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("noticeinfo/info")
    Observable<ResponseBody> requestNoticeDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("lessonno/list")
    Observable<ResponseBody> requestLessonList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("coursesetting/delete")
    Observable<ResponseBody> requestCourseDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("coursesetting/save")
    Observable<ResponseBody> requestCourseAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("coursesetting/update")
    Observable<ResponseBody> requestCourseEdit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("coursesetting/info")
    Observable<ResponseBody> requestCourseDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("schoolinfo/info")
    Observable<ResponseBody> requestSchoolDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usersignininfo/save")
    Observable<ResponseBody> requestSign(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usersignininfo/info")
    Observable<ResponseBody> requestSignState(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sysnoteinfo/list")
    Observable<ResponseBody> requestSysMsgList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("followinfo/user")
    Observable<ResponseBody> requestMsgFocusList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userdynamicnotify/empty")
    Observable<ResponseBody> requestMsgDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleuserinfo/list")
    Observable<ResponseBody> requestCircleMemberList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleremark/save")
    Observable<ResponseBody> requestCircleRemarkSetting(@FieldMap Map<String, String> params);

    /**
     * Relative path with no directory segment, so it resolves directly under the base URL's path.
     */
    @FormUrlEncoded
    @POST("setBz")
    Observable<ResponseBody> requestRemarkSetting(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usernoteinfo/list")
    Observable<ResponseBody> requestNoteList(@FieldMap Map<String, String> params);

    /**
     * Sent through the body converter, so nested values such as lists or maps can be carried if
     * the converter serializes them, unlike the flat string fields of the form methods.
     */
    @POST("usernoteinfo/save")
    Observable<ResponseBody> requestNoteAdd(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST("termsetting/list")
    Observable<ResponseBody> requestTermList(@FieldMap Map<String, String> params);

    /**
     * Same converter-body form as requestNoteAdd, while requestNoticeDelete next to it sends form
     * fields.
     */
    @POST("usernoteinfo/update")
    Observable<ResponseBody> requestNoteUpdate(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST("usernoteinfo/delete")
    Observable<ResponseBody> requestNoticeDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circlenoteinfo/list")
    Observable<ResponseBody> requestMsgCircleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usertipsinfo/count")
    Observable<ResponseBody> requestMsgCountAllUnread(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usertipsinfo/user")
    Observable<ResponseBody> requestMsgCountUnread(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("termsetting/save")
    Observable<ResponseBody> requestAddTerm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("usernoteinfo/info")
    Observable<ResponseBody> requestNoteDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("termsetting/delete")
    Observable<ResponseBody> requestDeleteTerm(@FieldMap Map<String, String> params);


    /**
     * Posts to termsetting/update as form fields; the server decides what changes from the fields
     * sent.
     */
    @FormUrlEncoded
    @POST("termsetting/update")
    Observable<ResponseBody> requestSetTermCurrent(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("noticeinfo/delete")
    Observable<ResponseBody> requestGonggaoDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("termsetting/queryCurrentTerm")
    Observable<ResponseBody> requestTermCurrent(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("noticeinfo/save")
    Observable<ResponseBody> requestCreateNotice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleinfo/save")
    Observable<ResponseBody> requestCreateCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleinfo/update")
    Observable<ResponseBody> requestCircleUpdate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleuserinfo/setGly")
    Observable<ResponseBody> requestSetManage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleuserinfo/delete")
    Observable<ResponseBody> requestCircleMemberDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleinfo/dissolution")
    Observable<ResponseBody> requestCircleDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleinfo/list")
    Observable<ResponseBody> requestCircleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("spaceinfo/answer")
    Observable<ResponseBody> requestQuestionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bbtinfo/ranking")
    Observable<ResponseBody> requestRankingList(@FieldMap Map<String, String> params);

    /**
     * Shares its name with the project/recommend requestRecommendList. A Map<String, String>
     * argument resolves here, to spaceinfo/recommend, and any other object type resolves to
     * project/recommend.
     */
    @FormUrlEncoded
    @POST("spaceinfo/recommend")
    Observable<ResponseBody> requestRecommendList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circlefileinfo/list")
    Observable<ResponseBody> requestFileList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circlefileinfo/save")
    Observable<ResponseBody> requestFileAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("spaceinfo/update")
    Observable<ResponseBody> requestStateOpen(@FieldMap Map<String, String> params);

    /**
     * Unlike the neighbouring spaceinfo/ methods, which send form fields, this one passes its map
     * to the body converter, so values may be nested objects.
     */
    @POST("spaceinfo/save")
    Observable<ResponseBody> requestStatePublish(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST("spaceinfo/delete")
    Observable<ResponseBody> requestStateDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("spaceinfo/setPool")
    Observable<ResponseBody> requestStatePool(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("weeksetting/update")
    Observable<ResponseBody> requestWeekSetting(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleinfo/gz")
    Observable<ResponseBody> requestCircleFocus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("follow/deleteFollowUser")
    Observable<ResponseBody> requestRemoveFocus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleapplyinfo/list")
    Observable<ResponseBody> requestApplyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleapplyinfo/status")
    Observable<ResponseBody> requestApplyNoCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleapplyinfo/update")
    Observable<ResponseBody> requestApplyStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleapplyinfo/save")
    Observable<ResponseBody> requestCircleApply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleuserinfo/transfer")
    Observable<ResponseBody> requestTransferCircle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userlabelinfo/user")
    Observable<ResponseBody> requestTagsMineList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userlabelinfo/save")
    Observable<ResponseBody> requestTagsMineAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userlabelinfo/list")
    Observable<ResponseBody> requestTagsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userlabelinfo/delete")
    Observable<ResponseBody> requestTagDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("alumnusmannger/list")
    Observable<ResponseBody> requestAdminList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("userauthinfo/save")
    Observable<ResponseBody> requestUserAuth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("vedioauthinfo/save")
    Observable<ResponseBody> requestAuthVideo(@FieldMap Map<String, String> params);

    /**
     * A form POST whose response must be parsed by the caller; nothing here uploads the video
     * itself.
     */
    @FormUrlEncoded
    @POST("upload/createUploadVideo")
    Observable<ResponseBody> requestAliVod(@FieldMap Map<String, String> params);

    //上传文件
    @Multipart
    @POST("picUpload")
    Observable<ResponseBody> uploadImageMulti(@Part List<MultipartBody.Part> files);

    /**
     * Overload of uploadImageMulti. With only a part list the call goes to picUpload, and with a
     * query map first it comes here, carrying the map in the URL and the parts in the multipart
     * body.
     */
    @Multipart
    @POST("file/uploadQiniuFile")
    Observable<ResponseBody> uploadImageMulti(@QueryMap Map<String, String> params, @Part List<MultipartBody.Part> partList);

    /**
     * Same path as the two-argument uploadImageMulti; one part here matches a one-element list
     * there. A null part leaves the body with no parts, and building it fails.
     */
    @Multipart
    @POST("file/uploadQiniuFile")
    Observable<ResponseBody> uploadImageSingle(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("index/queryTj")
    Observable<ResponseBody> requestTj(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index/login")
    Observable<ResponseBody> requestLoginCountSet(@FieldMap Map<String, String> params);


    /**
     * Map body through the converter, so Object values are serialized as the converter sees fit
     * and are not flattened to strings.
     */
    @POST("userreportinfo/save")
    Observable<ResponseBody> requestJubao(@Body Map<String, Object> params);

    /**
     * Converter-body upload record; the picture bytes are not sent here, only the map contents.
     */
    @POST("circlephotouserinfo/save")
    Observable<ResponseBody> requestUploadPicture(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST("circlephotoalbum/list")
    Observable<ResponseBody> requestPictureList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circlephotoalbum/save")
    Observable<ResponseBody> requestCreatePicture(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circlephotoalbum/info")
    Observable<ResponseBody> requestPictureDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circlephotoalbum/delete")
    Observable<ResponseBody> requestDeletePictureList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circlephotouserinfo/deletes")
    Observable<ResponseBody> requestPictureDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("help/getHelpContentList")
    Observable<ResponseBody> requestHelpList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("help/getHelpContentDetail")
    Observable<ResponseBody> requestHelpDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notice/noticeList")
    Observable<ResponseBody> requestMessageList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("notice/noticeDetail")
    Observable<ResponseBody> requestMessageDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("feedback/addFeedBack")
    Observable<ResponseBody> requestAddFeedBack(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("friends")
    Observable<ResponseBody> requestUserList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("circleuserinfo/save")
    Observable<ResponseBody> requestChatAddPeople(@FieldMap Map<String, String> params);

    /**
     * The sku/ methods below all send urlencoded fields; only the path changes.
     */
    @FormUrlEncoded
    @POST("sku/queryGoodsList")
    Observable<ResponseBody> requestProductList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/queryYkGoodsList")
    Observable<ResponseBody> requestProductVipList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/queryGoodsInfo")
    Observable<ResponseBody> requestProductDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/querySkuAttribute")
    Observable<ResponseBody> requestProductTagList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/querySkuClassList")
    Observable<ResponseBody> requestTypeSkuList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/querySkuAttributeGoods")
    Observable<ResponseBody> requestProductDetailByTag(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/queryTgGoodsList")
    Observable<ResponseBody> requestGroupList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/queryTgGoodsInfo")
    Observable<ResponseBody> requestProductTGDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/queryPtGroup")
    Observable<ResponseBody> requestPingGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sku/queryPtGroupInfo")
    Observable<ResponseBody> requestPingUserList(@FieldMap Map<String, String> params);


    /**
     * One path serves both directions; the direction and amount come entirely from the form
     * fields.
     */
    @FormUrlEncoded
    @POST("shoppingCar/plusOrReduceShoppingCar")
    Observable<ResponseBody> requestCartAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shoppingCar/deleteShoppingCar")
    Observable<ResponseBody> requestCartDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shoppingCar/queryShoppingCarList")
    Observable<ResponseBody> requestCartList(@FieldMap Map<String, String> params);

    /**
     * Each skuOrder save variant has its own path but the same form shape, so the caller chooses
     * the order kind by choosing the method.
     */
    @FormUrlEncoded
    @POST("skuOrder/saveOrder")
    Observable<ResponseBody> requestBuyHunhe(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/savePtOrder")
    Observable<ResponseBody> requestBuyPing(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/saveXnOrder")
    Observable<ResponseBody> requestBuyXuni(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/saveLbOrder")
    Observable<ResponseBody> requestGetGift(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/cancelOrder")
    Observable<ResponseBody> requestOrderCancel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/deleteOrder")
    Observable<ResponseBody> requestOrderDelete(@FieldMap Map<String, String> params);

    /**
     * Posts form fields to skuOrder/getPayOrderCode and returns the raw body.
     */
    @FormUrlEncoded
    @POST("skuOrder/getPayOrderCode")
    Observable<ResponseBody> requestOrderBuyAgain(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/confirmShOrder")
    Observable<ResponseBody> requestOrderConfirm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/refundOrder")
    Observable<ResponseBody> requestOrderTui(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/querySkuOrderList")
    Observable<ResponseBody> requestOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/querySkuOrderInfo")
    Observable<ResponseBody> requestOrderDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/querySkuOrderExpressList")
    Observable<ResponseBody> requestWuliuList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("skuOrder/hxOrderDetail")
    Observable<ResponseBody> requestHexiao(@FieldMap Map<String, String> params);

    @POST("checkNewVersion")
    Observable<ResponseBody> requestUpdateVersion(@Body Object object);

    @POST("startPic")
    Observable<ResponseBody> requestStartPic(@QueryMap Map<String, String> params);

    @POST("txl")
    Observable<ResponseBody> requestUploadContant(@Body Object object);

    /**
     * The device/ group sends its map as URL query parameters on a POST with an empty body.
     */
    @POST("device/companyDevice")
    Observable<ResponseBody> requestCompanyDevice(@QueryMap Map<String, String> params);

    @POST("device/openDevice")
    Observable<ResponseBody> requestCreateQrCode(@QueryMap Map<String, String> params);

    @POST("device/companyDeviceSearchParam")
    Observable<ResponseBody> requestDoorCategory(@QueryMap Map<String, String> params);

    @POST("device/memberMyDevice")
    Observable<ResponseBody> requestMineDoorMemberList(@QueryMap Map<String, String> params);

    @POST("device/memberEntranceRecord")
    Observable<ResponseBody> requestMineDoorMember(@QueryMap Map<String, String> params);

    @POST("device/agentMyDevice")
    Observable<ResponseBody> requestMineDoorList(@QueryMap Map<String, String> params);

    @POST("device/agentEntranceRecord")
    Observable<ResponseBody> requestMineDoor(@QueryMap Map<String, String> params);

    /**
     * Leading-slash GET, so it resolves against the host root like the other /api/v1/ methods.
     */
    @GET("/api/v1/news/video/list")
    Observable<ResponseBody> requestThreeDList(@QueryMap Map<String, String> params);

    @GET("/api/v1/repair/list")
    Observable<ResponseBody> requestRepairList(@QueryMap Map<String, String> params);

    /**
     * Multipart list; same empty-list and null-element rules as requestPostAdd.
     */
    @Multipart
    @POST("/api/v1/repair/save")
    Observable<ResponseBody> requestRepair(@Part List<MultipartBody.Part> partList);

    @GET("/api/v1/repair/get")
    Observable<ResponseBody> requestRepairDetail(@QueryMap Map<String, String> params);

    @GET("/api/v1/notice/get")
    Observable<ResponseBody> requestMsgDetail(@QueryMap Map<String, String> params);

    @GET("/api/v1/policy/list")
    Observable<ResponseBody> requestPolicyList(@QueryMap Map<String, String> params);

    @GET("/api/v1/policy/detail")
    Observable<ResponseBody> requestPolicyDetail(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/company/news/delete")
    Observable<ResponseBody> requestDeleteState(@FieldMap Map<String, String> params);

    @POST("/api/v1/company/news/save")
    Observable<ResponseBody> requestAddState(@Body Map<String, String> params);

    /**
     * The month save and update methods send a Map<String, String> body, while season and year
     * take Map<String, Object>. Only the latter can carry nested values through the converter.
     */
    @POST("/api/v1/data/month/save")
    Observable<ResponseBody> requestAddDataMonth(@Body Map<String, String> params);

    @GET("/api/v1/data/month/list")
    Observable<ResponseBody> requestDataMonthList(@QueryMap Map<String, String> params);

    /**
     * Month submission is a GET with query parameters; season submission below is a POST with a
     * body.
     */
    @GET("/api/v1/data/month/submit")
    Observable<ResponseBody> requestApplyDataMonth(@QueryMap Map<String, String> params);

    @POST("/api/v1/data/month/update")
    Observable<ResponseBody> requestEditDataMonth(@Body Map<String, String> params);

    @POST("/api/v1/data/season/save")
    Observable<ResponseBody> requestAddDataSeason(@Body Map<String, Object> params);

    @GET("/api/v1/data/season/list")
    Observable<ResponseBody> requestDataQuarterList(@QueryMap Map<String, String> params);

    /**
     * This path has no v1 segment, unlike requestAddDataSeason and requestEditDataSeason, so it
     * resolves to /api/data/season/submit at the host root.
     */
    @POST("/api/data/season/submit")
    Observable<ResponseBody> requestApplyDataSeason(@Body Map<String, String> params);

    @POST("/api/v1/data/season/update")
    Observable<ResponseBody> requestEditDataSeason(@Body Map<String, Object> params);

    @POST("/api/v1/data/year/save")
    Observable<ResponseBody> requestAddDataYear(@Body Map<String, Object> params);

    @GET("/api/v1/data/year/list")
    Observable<ResponseBody> requestDataYearList(@QueryMap Map<String, String> params);

    /**
     * Also without a v1 segment, and a GET with query parameters, unlike the POST body used for
     * season submission.
     */
    @GET("/api/data/year/submit")
    Observable<ResponseBody> requestApplyDataYear(@QueryMap Map<String, String> params);

    @POST("/api/v1/data/year/update")
    Observable<ResponseBody> requestEditDataYear(@Body Map<String, Object> params);

    @POST("/api/v1/resume/save")
    Observable<ResponseBody> requestAddResume(@Body Map<String, Object> params);

    /**
     * Overloaded: a List<MultipartBody.Part> selects this multipart form, and a Map<String,
     * Object> selects the converter-body form below. Both reach the same path, so the server
     * receives either multipart/form-data or the converter's content type.
     */
    @Multipart
    @POST("/api/v1/resume/update")
    Observable<ResponseBody> requestEditResume(@Part List<MultipartBody.Part> partList);

    /**
     * Body overload of requestEditResume; the map is serialized by the converter instead of being
     * split into parts.
     */
    @POST("/api/v1/resume/update")
    Observable<ResponseBody> requestEditResume(@Body Map<String, Object> params);

    @GET("/api/v1/resume/get")
    Observable<ResponseBody> requestResumeDetail(@QueryMap Map<String, String> params);

    @GET("/api/v1/resume/list")
    Observable<ResponseBody> requestResumeList(@QueryMap Map<String, String> params);

    /**
     * Map<String, String> body, so every value reaches the converter as a string and nested values
     * are not possible.
     */
    @POST("/api/v1/job/save")
    Observable<ResponseBody> requestAddJob(@Body Map<String, String> params);

    @GET("/api/v1/job/get")
    Observable<ResponseBody> requestJobDetail(@QueryMap Map<String, String> params);

    @POST("/api/v1/relation/save")
    Observable<ResponseBody> requestJobSend(@Body Map<String, String> params);

    /**
     * Part list sent as multipart; the caller supplies every field, including any file parts,
     * already named.
     */
    @Multipart
    @POST("/api/v1/property/save")
    Observable<ResponseBody> requestActivityApply(@Part List<MultipartBody.Part> partList);

    @GET("/api/v1/property/get")
    Observable<ResponseBody> requestActivityDetail(@QueryMap Map<String, String> params);

    @GET("/api/v1/property/list")
    Observable<ResponseBody> requestSuggestList(@QueryMap Map<String, String> params);

    /**
     * Same multipart-list rules as requestActivityApply.
     */
    @Multipart
    @POST("/api/v1/business/save")
    Observable<ResponseBody> requestBusinessAdd(@Part List<MultipartBody.Part> partList);

    @GET("/api/v1/business/get")
    Observable<ResponseBody> requestBusinessDetail(@QueryMap Map<String, String> params);

    /**
     * Leading-slash GET; the map becomes the query string under /api/v1/business/list on the host
     * root.
     */
    @GET("/api/v1/business/list")
    Observable<ResponseBody> requestBusinessList(@QueryMap Map<String, String> params);
}
