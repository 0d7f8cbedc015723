package com.zalrara.jc.utils;

public class UrlConstants {
    // 服务端地址，系统属性 jc.server 可指向其它服务端（如 http://127.0.0.1:8080）
    public static final String BASE_URL = System.getProperty("jc.server", "");

    // 用户登录
    public static final String USER_LOGIN = BASE_URL + "";

    // 查找专家
    public static final String FIND_EXPERT = BASE_URL + "";
    /**
     * Unlike the other entries, this defaults to a full address and does not build on BASE_URL;
     * the jc.server setting replaces its server part too.
     */
    public static final String FIND_EXPERT_URL = System.getProperty("jc.server", "http://172.16.4.95")
            + "/app/expert/lodExpert";

    // 支付宝获取订单信息
    public static final String  ALIPAY_GET_ORDER_INFO = BASE_URL + "";

    // 微信获取订单信息
    public static final String  WECHAT_GET_ORDER_INFO = "http://wxpay.weixin.qq.com/pub_v2/app/app_pay.php?plat=android";



}
