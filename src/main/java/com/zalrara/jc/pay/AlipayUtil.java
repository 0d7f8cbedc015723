/*
 * Drives an Alipay payment in two asynchronous steps whose results arrive only as EventBus posts.
 * getOrderInfo sends the price to the server and posts a PayOrderInfoEvent carrying either the
 * response body or a failure message. pay hands an order string to the Alipay SDK on a background
 * thread and posts a PayResultEvent with the SDK's result map. Neither method returns a result, so
 * callers must subscribe to those events.
 */
package com.zalrara.jc.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zalrara.jc.event.PayOrderInfoEvent;
import com.zalrara.jc.event.PayResultEvent;
import com.zalrara.jc.utils.Constants;
import com.zalrara.jc.utils.UrlConstants;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AlipayUtil {

    public void getOrderInfo(int price) {
        RequestParams params = new RequestParams(UrlConstants.ALIPAY_GET_ORDER_INFO);
        // The price travels as its decimal string; for example, 100 is sent as "100".
        params.addParameter("price", "" + price);
        x.http().post(params, new Callback.CommonCallback<String>() {
            // One event object is created per request and shared by the success and error
            // handlers.
            PayOrderInfoEvent event = new PayOrderInfoEvent();
            @Override
            public void onSuccess(String result) {
                event.setType(Constants.PAY_TYPE_ALIPAY);
                event.setResultCode(Constants.HTTP_REQ_SUCCESS);
                // On success the server's response body travels in the error-message field, so
                // subscribers must read it from there when the result code is HTTP_REQ_SUCCESS.
                event.setErrorMsg(result);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                event.setType(Constants.PAY_TYPE_ALIPAY);
                event.setResultCode(Constants.HTTP_REQ_FAILED);
                event.setErrorMsg("获取订单失败！");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void pay(final Activity cxt, final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(cxt);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                PayResultEvent event = new PayResultEvent();
                event.setResult(result);
                EventBus.getDefault().post(event);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
