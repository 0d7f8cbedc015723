/*
 * Shared constants for file paths, request status codes, preference keys, payment types and
 * account types. It also provides two helpers that set up an InputEditText as a numeric secure
 * keyboard. The helpers differ only in whether typed digits are shown. Both switch the field to
 * NUM_KEYBOARD mode and attach the same top layout with an empty listener.
 */
package com.zalrara.jc.utils;

import android.view.View;

import com.zalrara.jc.R;
import com.zalrara.jc.view.widget.InputEditText;

public class Constants {

    /**
     * The folder name and both image names start with a slash, so joining them gives a path such
     * as /jiecai/crop_img.jpeg.
     */
    public static final String LOCAL_SD_PATH = "/jiecai";//根目录
    public static final String LOCAL_CROP_IMG_NAME = "/crop_img.jpeg";//结果图片
    public static final String LOCAL_ORG_IMG_NAME = "/org_img.jpeg";//照相图片

    /**
     * JSON数据请求 请求状态码 网络错误
     */
    public static final int HTTP_REQ_FAILED = -1;
    /**
     * JSON数据请求 请求状态码 访问成功
     */
    public static final int HTTP_REQ_SUCCESS = 0;

    /**
     * Every SharedPrefsUtil read and write goes to the preferences file with this name, and the
     * PREFS_ keys below index into it.
     */
    public static final String SHARED_PREF_NAME = "jc_prefs";
    public static final String PREFS_IS_FIRST_USE = "is_first_use";
    public static final String PREFS_IS_LOGINED = "is_logined";
    public static final String PREFS_ACCOUNT_TYPE = "account_type";
    public static final String PREFS_UPDATE_AVATOR = "update_avator";

    /**
     * 微信支付 特征码，商家向财付通申请的商家id
     */
    public static final String WEICHAT_APPID = "";
    /**
     * 微信支付 商户密钥key
     */
    public static final String WECHAT_SHARE_OPEN_ID = "";
    /**
     * 微信支付 JSON数据请求 获取服务端签名等生成微信支付请求参数的数据
     */
    public static final String WEICHAT_PAY_BASE_URL = "http://wxpay.weixin.qq.com/pub_v2/app/app_pay.php?plat=android";

    /**
     * 微信登录 第三方应用appid
     */
    public static final String WECHAT_SHARE_APP_ID = "";

    /**
     * 支付方式 支付宝
     */
    public static final int PAY_TYPE_ALIPAY = 0;
    /**
     * 支付方式 微信
     */
    public static final int PAY_TYPE_WECHAT = 1;
    /**
     * 支付方式 账户余额
     */
    public static final int PAY_TYPE_OWN_PAY = 3;

    /**
     * 0 理财专家 1 个人用户
     */
    public static final int ACCOUNT_FINANCIAL_CONSULTANT = 0;
    public static final int ACCOUNT_PERSONAL = 1;

    // 数字安全键盘，不显示密码
    public static final void keyCodeHide (InputEditText editText) {
        // NUM_KEYBOARD is the mode InputKeyListener checks before letting the Back key close this
        // keyboard.
        editText.setKeyboardMode(KeyboardType.NUM_KEYBOARD);
        editText.setKeyboardPwdShow(false);
        editText.setTopResLayout(R.layout.item_safe_keyboard, new InputEditText.KeyboardTopContentListener() {

            @Override
            public void showTopContent(View topContentView) {
            }
        });

    }

    // 数字安全键盘，显示密码
    public static final void keyCodeShow (InputEditText editText) {
        editText.setKeyboardMode(KeyboardType.NUM_KEYBOARD);
        editText.setKeyboardPwdShow(true);
        editText.setTopResLayout(R.layout.item_safe_keyboard, new InputEditText.KeyboardTopContentListener() {

            @Override
            public void showTopContent(View topContentView) {
            }
        });
    }

}
