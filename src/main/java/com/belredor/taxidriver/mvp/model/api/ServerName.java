/*
 * String constants that name backend operations, in the form a caller can pass as the service
 * argument of the AllService dispatcher methods. Interface fields are implicitly public static
 * final, so each one is a compile-time constant that gets inlined where it is used.
 */
package com.belredor.taxidriver.mvp.model.api;

public interface ServerName {

    /**
     * Several field names differ from their values, as accessToken does here, so match server-side
     * names against the quoted string and not against the field name.
     */
    String accessToken = "oAuth_getAccessToken";               //获取token
    String getAppId = "oAuth_getApp";                   //获取AppId
    String oAuthGetAppVersion = "oAuth_getAppVersion";  //版本升级接口

    String sendSMSCode = "sendSMSCode";                 //获取验证码
    String register = "register";                       //注册
    /**
     * The field loginSMS sends login_smsCode, while loginPassWord sends login_password, which is
     * also the name of the AllService method that takes a password.
     */
    String loginSMS = "login_smsCode";                  //使用验证码登录
    String loginPassWord = "login_password";            //使用密码登录
    String forgetPassword = "forget_password";          //忘记密码
    String resetPassWord = "reset_password";            //重置密码
    String outLogin = "login_out";                      //退出登录
    String preLogin = "pre_login";                      //登录前置接口(获取用户信息)
    String appMessage = "app_message";                  //上报手机板型
    String refresh_native = "refresh_native";           //刷新原生定位
    String updateUser = "updateUser";                   //设置头像
    String receive_city_order = "receive_city_order"; //市内订单

    String get_message_list = "get_message_list";       //消息列表

    String get_standard = "get_standard";   //标准部接口一
    String get_day_standard = "get_day_standard";    //标准部接口二

    String addWxBinding = "addWxBinding";       //绑定微信
    String getWxBinding = "getWxBinding";       //获取微信绑定信息
    String deleteWxBinding = "deleteWxBinding"; //解绑微信

    String get_available_schedule_line = "get_available_schedule_line";   //获取路线
    String schedule_start = "schedule_start"; //发车
    String schedule_end = "schedule_end";     //收车
    /**
     * The AllService method of the same name is the only one there that also takes an accessToken
     * argument.
     */
    String driverCancel = "driver_cancel";   //取消收车
    String schedule_state = "schedule_state"; //发收车状态查询

    /**
     * get_pay_account and get_pay_account_detail share a prefix, so check the full value when
     * choosing between them.
     */
    String get_driver_cash = "get_driver_cash";         //余额
    String get_pay_account = "get_pay_account";         //流水
    String get_pay_account_detail = "get_pay_account_detail";   //删单后的流水
    String pre_driver_order_pay = "pre_driver_order_pay";       //提现

    String get_companyList = "get_companyList";                   //获取公司信息
    String get_companyLineList = "get_companyLineList";           //获取公司路线
    String get_checkDetail = "get_checkDetail";                   //获取司机认证详情
    String submit_checkDetail = "submit_checkDetail";             //修改司机认证详情

    String get_index = "get_index";             //首页信息
    String get_driver_state = "get_driver_state";       //查询是否有未完成订单
    String get_bank_list = "get_bank_list";     //获取银行列表

    String driver_refuse_order = "driver_refuse_order";   //拒绝订单
    String driver_accept_order = "driver_accept_order";   //接受订单

    String refreshTicket = "refresh_ticket";    //刷新jwxapi
    String get_cur_order_list = "get_cur_order_list";     //当月订单
    String get_out_order_list = "get_out_order_list";     //非当月订单

    /**
     * In this group the field names are camel case while the values use underscores; for example,
     * getOrderList sends get_order_list.
     */
    String getOrderList = "get_order_list";               //待调度订单列表
    String getOrderDetail = "get_order_detail";           //待调度订单详情
    String cancelOrder = "cancel_order";                  //取消订单
    String deleteOrder = "delete_order";                  //删除订单
    String get_integral_balance = "get_integral_balance"; //积分
    String get_integral_detail = "get_integral_detail";   //积分详情

    String get_order_schedule = "get_order_schedule";       //日历详情
    String modify_driver_price = "modify_driver_price";     //倍增加价
    String modify_user_price = "modify_user_price";         //乘客加价
    String reset_order_price = "reset_order_price";         //重置加价
    String getOutCityList = "get_out_city_list";         //外市列表
    String getInCityList = "get_in_city_list";           //市内列表



    String getOrderPrice = "get_order_price";       //获取乘客支付价格

    String sendOrderPay = "send_order_pay";   //发起支付

    String setCancelOrderReason = "set_cancel_order_reason";    //取消订单时，选择的原因传给服务器

    String createOrder = "create_order";                      //创建订单

    /**
     * getUserInfo sends get_userDetail, a value that mixes underscore and camel case itself, so
     * keep its exact spelling.
     */
    String getUserInfo = "get_userDetail";                            //会员详情

    String getWebUrl = "get_web_url";  //根据route，返回文档webUrl

    /**
     * The matching AllService method is LoginWeChat, which sends an openid and a clientId.
     */
    String loginWeChat = "login_weChat";  //微信登录

}
