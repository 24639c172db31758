/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that sends
 * its request once subscribed. Apart from the user listing and the image upload, every method
 * posts to the relative path app/Dispatcher.do with all of its arguments in the query string. In
 * those calls the service argument names the backend operation and the other parameters carry its
 * inputs. Responses decode into BaseJson, typed with a payload class where one is expected and
 * left raw otherwise. The image upload instead posts a multipart body to its own path and returns
 * UploadJson without the BaseJson wrapper.
 */
package com.belredor.taxidriver.mvp.model.api.service;

import com.belredor.taxidriver.mvp.contract.WxBindingResult;
import com.belredor.taxidriver.mvp.model.entity.AccountFlowResult;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CertificationResult;
import com.belredor.taxidriver.mvp.model.entity.CodeUrl;
import com.belredor.taxidriver.mvp.model.entity.CompanyList;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.DriverCash;
import com.belredor.taxidriver.mvp.model.entity.IndexResult;
import com.belredor.taxidriver.mvp.model.entity.Integral;
import com.belredor.taxidriver.mvp.model.entity.IntegralDetailResult;
import com.belredor.taxidriver.mvp.model.entity.LineResult;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.LoginWeChatResult;
import com.belredor.taxidriver.mvp.model.entity.MessageResult;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.model.entity.UploadJson;
import com.belredor.taxidriver.mvp.model.entity.User;
import com.belredor.taxidriver.mvp.model.entity.UserResult;
import com.belredor.taxidriver.mvp.model.entity.Wallet;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.DaySchedul;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.MothSchedul;
import com.belredor.taxidriver.volley.requestModel.OrdersRequestsModel;
import com.belredor.taxidriver.volley.requestModel.SameOrderDeatilRequestsModel;
import com.belredor.taxidriver.wxapi.WXErrorInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AllService {
    /**
     * A full header line in name-colon-value form, which is the format the Headers annotation
     * parses; only getUsers attaches it.
     */
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * The leading slash makes /users resolve from the host root, so any path in the base URL is
     * dropped, unlike the relative app/ paths below; the since and per_page values page through
     * the results.
     */
    @Headers({HEADER_API_VERSION})
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);

    /**
     * appId, timestamp and signature go out as plain query strings; the signature is whatever the
     * caller computed, and this interface adds nothing to it.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<TokenResult>> getToken(@Query("service") String service, @Query("appId") String appId,
                                               @Query("timestamp") String timestamp, @Query("signature") String signature);

    /**
     * Sends no authUserId, only the service name and a deviceId.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<OauthGetAppResult>> getAppId(@Query("service") String service, @Query("deviceId") String deviceId);

    /**
     * Returns an untyped BaseJson, so no payload class is decoded for this call.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> sendSMSCode(@Query("service") String service, @Query("phone") String phone, @Query("smsType") String smsType); //smsType  0、短信验证码(默认) 1、语音验证码

    /**
     * Decodes a LoginResult; the clientId travels in the same query string as the phone and
     * password.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<LoginResult>> login_password(@Query("service") String service, @Query("phone") String phone, @Query("password") String password, @Query("clientId") String clientId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson> reg(@Query("service") String service, @Query("phone") String phone, @Query("password")String password
            , @Query("smsCode") String smsCode);

    /**
     * authUserId is the same identifier that most of the methods below also send.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<UserResult>> getUserDetail(@Query("service") String service, @Query("authUserId") String authUserId);


    /**
     * Every profile field is a String, and Retrofit leaves out any query parameter whose value is
     * null, so null fields are simply not sent.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> updateUser(@Query("service") String service, @Query("authUserId") String authUserId, @Query("adHeadPic") String adHeadPic
            , @Query("adSex") String adSex, @Query("adName") String adName);


    /**
     * Phone model, vendor and system go as three separate query values, and the reply is untyped.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> appMessage(@Query("service") String service, @Query("authUserId") String authUserId,
                                    @Query("phoneModel") String phoneModel, @Query("phoneVendor") String phoneVendor,
                                    @Query("phoneSystem") String phoneSystem);

    /**
     * Unbinding decodes a WXErrorInfo payload rather than the WxBindingResult that both binding
     * calls return.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<WXErrorInfo>>deleteWxBinding(@Query("service") String service,
                                                                  @Query("authUserId") String authUserId
    );

    /**
     * Takes only openid and authUserId, whereas addWxBinding also sends the profile fields; both
     * decode WxBindingResult.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<WxBindingResult>> appWxBinding(@Query("service") String service,
                                                    @Query("openid") String openid,
                                                    @Query("authUserId") String authUserId
    );//绑定并登陆

    /**
     * Query names are sent exactly as written, eadimgurl included, so the server receives these
     * spellings; any null profile field is omitted from the request.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<WxBindingResult>> addWxBinding(@Query("service") String service,
                                                       @Query("openid") String openid,
                                                       @Query("authUserId") String authUserId,

                                                                @Query("nickname") String nickname,
                                                                @Query("sex") String sex,
                                                                @Query("province") String province,
                                                                @Query("city") String city,
                                                                @Query("country") String country,
                                                                @Query("eadimgurl") String eadimgurl,
                                                                @Query("privilege") String privilege,
            @Query("unionid") String unionid
    );//绑定


    @POST("app/Dispatcher.do")
    Observable<BaseJson<LineResult>> getAvailableScheduleLine(@Query("service") String service, @Query("authUserId") String authUserId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson> scheduleStart(@Query("service") String service, @Query("authUserId") String authUserId, @Query("lineId") String lineId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson> scheduleEnd(@Query("service") String service, @Query("authUserId") String authUserId);

    /**
     * This is the only method here that sends accessToken as a query parameter.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> driverCancel(@Query("service") String service, @Query("authUserId") String authUserId, @Query("accessToken") String accessToken);

    @POST("app/Dispatcher.do")
    Observable<BaseJson> scheduleState(@Query("service") String service, @Query("authUserId") String authUserId);    //发收车状态

    /**
     * Accepting and refusing both identify the dispatch by driverOrderId together with orderId;
     * refusing and userBreakOrder also send a reason.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> driverAcceptOrder(@Query("service") String service, @Query("authUserId") String authUserId, @Query("driverOrderId") String driverOrderId,
                    @Query("orderId") String orderId    );    //接受派单

    @POST("app/Dispatcher.do")
    Observable<BaseJson> driverRefuseOrder(@Query("service") String service, @Query("authUserId") String authUserId, @Query("reason") String reason,
                                           @Query("driverOrderId") String driverOrderId, @Query("orderId") String orderId);    //拒绝派单

    /**
     * Has the same parameter list and annotations as driverRefuseOrder, so for the same arguments
     * the two build identical requests and only the service value tells them apart.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> userBreakOrder(@Query("service") String service, @Query("authUserId") String authUserId, @Query("reason") String reason,
                                        @Query("driverOrderId") String driverOrderId, @Query("orderId") String orderId);

    /**
     * Decodes into CurrentOrder, the same payload as the three-argument getOrderDetail.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<CurrentOrder>> getCurOrderList(@Query("service") String service, @Query("authUserId") String authUserId);    //当天订单

    @POST("app/Dispatcher.do")
    Observable<BaseJson> receiveSameCity(@Query("service") String service, @Query("authUserId") String authUserId, @Query("receiveState") String receiveState);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<Wallet>> getPayAccount(@Query("service") String service, @Query("authUserId") String authUserId);

    /**
     * Retrofit turns the int page values into decimal strings; for example, page 2 with 20 rows
     * sends pageNo=2&pageSize=20.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<AccountFlowResult>> getPayAccountDetail(@Query("service") String service, @Query("authUserId") String authUserId, @Query("pageNo") int PageNo, @Query("pageSize") int PageSize);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<CompanyList>> getCompanyList(@Query("service") String service, @Query("authUserId") String authUserId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson> getCompanyLineList(@Query("service") String service, @Query("authUserId") String authUserId, @Query("companyId") String companyId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<CertificationResult>> getCheckDetail(@Query("service") String service, @Query("authUserId") String authUserId);

    /**
     * QueryMap appends each map entry as another query parameter after service and authUserId.
     * Retrofit rejects a null map, a null key or a null value with an exception. A key that
     * repeats service or authUserId is sent twice.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> submitCheckDetail(@Query("service") String service, @Query("authUserId") String authUserId,
                                           @QueryMap Map<String, String> fields);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<IndexResult>> getIndex(@Query("service") String service, @Query("authUserId") String authUserId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<DriverCash>> driverCash(@Query("service") String service, @Query("authUserId") String authUserId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<MessageResult>> getMessageList(@Query("service") String service, @Query("authUserId") String authUserId,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("app/Dispatcher.do")
    Observable<BaseJson> getMessageDetail(@Query("service") String service, @Query("authUserId") String authUserId, @Query("messageId") String messageId);

    /**
     * Overloaded with the four-argument getOrderDetail below, and Java picks between them by
     * argument count; this version sends scheduleNo and decodes CurrentOrder.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<CurrentOrder>> getOrderDetail(@Query("service") String service, @Query("authUserId") String authUserId, @Query("scheduleNo") String scheduleNo);


    //当前前置接口
    @POST("app/Dispatcher.do")
    Observable<BaseJson> refreshNative(@Query("service") String service, @Query("driverOrderId") String driverOrderId, @Query("orderId") String orderId, @Query("authUserId") String authUserId);

    //调度计划
    @POST("app/Dispatcher.do")
    Observable<BaseJson<MothSchedul>>getStandard(@Query("service") String service, @Query("authUserId") String authUserId, @Query("date") String date);


    @POST("app/Dispatcher.do")
    Observable<BaseJson<DaySchedul>> getDayStandard(@Query("service") String service, @Query("authUserId") String authUserId, @Query("date") String date); //上下车日期

    @POST("app/Dispatcher.do")
    Observable<BaseJson> logout(@Query("service") String service, @Query("authUserId") String authUserId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson> getDriverState(@Query("service") String service, @Query("authUserId") String authUserId);

    /**
     * The four-argument overload sends driverOrderId before orderId and decodes PassengerResult.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<PassengerResult>> getOrderDetail(@Query("service") String service, @Query("authUserId") String authUserId, @Query("driverOrderId") String driverOrderId,@Query("orderId") String orderId);

    /**
     * payChannel and price are Strings, so their formatting is left to the caller; the reply
     * carries a CodeUrl payload.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<CodeUrl>>sendOrderPay(@Query("service") String service, @Query("authUserId") String authUserId, @Query("payChannel") String payChannel,
                                      @Query("orderId") String orderId, @Query("price") String price);

    @POST("app/Dispatcher.do")
    Observable<BaseJson>preDriverOrderPay(@Query("service") String service, @Query("authUserId") String authUserId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<Integral>> getIntegralBalance(@Query("service") String service, @Query("authUserId") String authUserId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<IntegralDetailResult>> getIntegralDetail(@Query("service") String service, @Query("authUserId") String authUserId,
                                                                @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("type") int type//0 全部 1 收入 2 消耗
                                          );

    /**
     * The payload decodes as a plain String-to-String map instead of an entity class. Signature
     * and timestamp come in the reverse order of getToken's parameters, so positional arguments
     * must not be copied between the two.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<Map<String, String>>> refreshTicket(@Query("service") String service, @Query("ticket") String ticket,
                                                            @Query("signature") String signature, @Query("timestamp") String timestamp,
                                                            @Query("authUserId") String authUserId);

    /**
     * The reset takes only orderId, while the two modify methods below add raisePrice.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> resetPrice(@Query("service") String service, @Query("authUserId") String authUserId, @Query("orderId") String orderId);

    /**
     * modifyDriverPrice and modifyUserPrice build identical requests for identical arguments, and
     * the service value chooses which price changes.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson> modifyDriverPrice(@Query("service") String service, @Query("authUserId") String authUserId, @Query("raisePrice") String raisePrice, @Query("orderId") String orderId);

    @POST("app/Dispatcher.do")
    Observable<BaseJson> modifyUserPrice(@Query("service") String service, @Query("authUserId") String authUserId, @Query("raisePrice") String raisePrice, @Query("orderId") String orderId);

    /**
     * Unlike the int paging used elsewhere, pageNo and pageSize are Strings here, so callers must
     * format them themselves.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<OrdersRequestsModel>> CMonthOrderRequest(@Query("service") String service, @Query("authUserId") String authUserId,
                                                                 @Query("currentMonth") String currentMonth, @Query("pageNo") String pageNo,
                                                                 @Query("pageSize") String pageSize, @Query("orderType") String orderType);

    @POST("app/Dispatcher.do")
    Observable<BaseJson<SameOrderDeatilRequestsModel>> OrderDetailRequest(@Query("service") String service, @Query("authUserId") String authUserId,
                                                                          @Query("scheduleNo") String scheduleNo);

    /**
     * Takes orderId before driverOrderId, the reverse of the four-argument getOrderDetail, even
     * though both decode PassengerResult; since every argument is a String, swapping them still
     * compiles.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<PassengerResult>> UserDetailRequest(@Query("service") String service, @Query("authUserId") String authUserId,
                                                                                    @Query("orderId") String orderId, @Query("driverOrderId") String driverOrderId);

    /**
     * 上传图片
     *
     * @param description 描述
     * @param file 图片文件
     */
    @Multipart
    @POST("app/upload/singleUploadImage.do")
    Observable<UploadJson> singleUploadImage(@Part("description") RequestBody description, @Part MultipartBody.Part file);


    /**
     * Sends openid with a clientId, as login_password does, and decodes LoginWeChatResult.
     */
    @POST("app/Dispatcher.do")
    Observable<BaseJson<LoginWeChatResult>> LoginWeChat(@Query("service") String service, @Query("openid") String openid,
                                                  @Query("clientId") String clientId);



}
