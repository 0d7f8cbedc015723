/*
 * Tests AlipayUtil through the events it posts on the default EventBus: getOrderInfo posts a
 * PayOrderInfoEvent, built from the server's reply or reporting failure, and pay posts a
 * PayResultEvent holding the PayTask result. The subscriber is registered before each test, and
 * the base class drops the default bus afterwards, so each test sees only its own events.
 */
package com.zalrara.jc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.StubServer;
import com.zalrara.jc.event.PayOrderInfoEvent;
import com.zalrara.jc.event.PayResultEvent;
import com.zalrara.jc.utils.Constants;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AlipayUtilTest extends AppTestBase {

    public static class Subscriber {
        final List<PayOrderInfoEvent> orders = new CopyOnWriteArrayList<>();
        final List<PayResultEvent> results = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onOrderInfo(PayOrderInfoEvent event) {
            orders.add(event);
        }

        @Subscribe
        public void onPayResult(PayResultEvent event) {
            results.add(event);
        }
    }

    private final Subscriber mSubscriber = new Subscriber();

    @Before
    public void subscribe() {
        EventBus.getDefault().register(mSubscriber);
    }

    private static String field(String orderInfo, String name) {
        // Matches name=value at the start or after an '&', so a key that merely ends in the name
        // does not match; the value runs to the next '&'. With "out_trade_no=1&total_amount=100"
        // and name total_amount it returns "100".
        Matcher matcher = Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(orderInfo);
        // Fails with the whole order string as the message when the field is missing.
        assertTrue(orderInfo, matcher.find());
        return matcher.group(1);
    }

    @Test
    public void orderInfoForEachPriceComesFromTheServer() throws Exception {
        Process server = StubServer.start(null);
        try {
            // On success the order string arrives in the event's errorMsg with result code 0.
            new AlipayUtil().getOrderInfo(100);
            // Waiting after each call keeps the list order equal to the call order, 100 then 250.
            idleUntil(() -> mSubscriber.orders.size() == 1);
            new AlipayUtil().getOrderInfo(250);
            idleUntil(() -> mSubscriber.orders.size() == 2);
        } finally {
            server.destroy();
        }

        for (PayOrderInfoEvent event : mSubscriber.orders) {
            assertEquals(Constants.PAY_TYPE_ALIPAY, event.getType());
            assertEquals(0, event.getResultCode());
        }
        String first = mSubscriber.orders.get(0).getErrorMsg();
        String second = mSubscriber.orders.get(1).getErrorMsg();
        assertEquals("100", field(first, "total_amount"));
        assertEquals("250", field(second, "total_amount"));
        // Each request gets its own trade number.
        assertNotEquals(field(first, "out_trade_no"), field(second, "out_trade_no"));
    }

    @Test
    public void unreachableServerGivesTheFailureEvent() throws Exception {
        // No server is started here, so the request fails.
        new AlipayUtil().getOrderInfo(100);
        idleUntil(() -> mSubscriber.orders.size() == 1);

        PayOrderInfoEvent event = mSubscriber.orders.get(0);
        assertEquals(Constants.PAY_TYPE_ALIPAY, event.getType());
        assertEquals(-1, event.getResultCode());
        assertEquals("获取订单失败！", event.getErrorMsg());
    }

    @Test
    public void payPostsTheSdkResultWhichIsUnpaid() throws Exception {
        // A plain Activity is enough for PayTask.
        Activity activity = Robolectric.setupActivity(Activity.class);

        String order = "out_trade_no=1&total_amount=100";

        new AlipayUtil().pay(activity, order);
        idleUntil(() -> mSubscriber.results.size() == 1);

        Map<String, String> result = mSubscriber.results.get(0).getResult();
        // Compared with a direct payV2 call on the same order, so the event must carry the SDK
        // result unchanged.
        assertEquals(new PayTask(activity).payV2(order, true), result);
        assertNotEquals("9000", result.get("resultStatus"));
    }
}
