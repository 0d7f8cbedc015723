/*
 * Tests MainTestActivity, the screen where login starts. Login must start MainActivity with four
 * visible tabs and the find-expert page; cancel hides its button; destroy removes the activity
 * from the receiver's static listeners; a TestEvent on the bus shows a toast; connectivity
 * broadcasts store a state code in the application and show a toast.
 */
package com.zalrara.jc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.MainApplication;
import com.zalrara.jc.R;
import com.zalrara.jc.event.TestEvent;
import com.zalrara.jc.receiver.NetBroadcastReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class MainTestActivityTest extends AppTestBase {

    @Test
    public void loginOpensMainScreenWithFindExpertPage() throws Exception {
        MainTestActivity launcher = Robolectric.setupActivity(MainTestActivity.class);
        // Uses the base helper so the click is not dropped as a repeat.
        click(launcher.findViewById(R.id.main_login_tv));

        // Robolectric only records the intent; MainActivity is built from it so its extras reach
        // the activity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.main_tab_find_export_tv, R.id.main_tab_message_tv, R.id.main_tab_discover_tv, R.id.main_tab_me_tv};
        String[] names = {"找顾问", "服务", "发现", "我"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = (TextView) main.findViewById(tabs[i]);
            assertEquals(names[i], tab.getText().toString());
            // isShown also needs every ancestor visible and the view attached to a window.
            assertTrue(tab.isShown());
        }
        // Page 0 of the content pager is the find-expert page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.find_export_header).isShown());
    }

    @Test
    public void cancelClickHidesTheShownCancelButton() throws Exception {
        MainTestActivity launcher = Robolectric.setupActivity(MainTestActivity.class);
        View cancel = launcher.findViewById(R.id.main_cancel_tv);
        assertTrue(cancel.isShown());

        click(cancel);

        assertEquals(View.GONE, cancel.getVisibility());
    }

    @Test
    public void destroyedLauncherLeavesTheNetworkListeners() {
        // Set up and destroyed at once; onDestroy must take the activity out of the static list.
        MainTestActivity launcher = Robolectric.buildActivity(MainTestActivity.class).setup().destroy().get();

        // The base class empties the list after each test, so only this test's activity could
        // remain.
        assertFalse(NetBroadcastReceiver.mListeners.contains(launcher));
    }

    @Test
    public void busEventShowsToast() {
        Robolectric.setupActivity(MainTestActivity.class);

        EventBus.getDefault().post(new TestEvent("hello"));

        assertEquals("onEventMainThread收到了消息：hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectivityBroadcastStoresStateAndToasts() {
        MainTestActivity launcher = Robolectric.setupActivity(MainTestActivity.class);
        ConnectivityManager manager = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Each case: the active network type (null for none), the state code the application must
        // store (0, 1 or 2) and the toast text.
        Object[][] cases = {
                {null, 0, "网络不可用！."},
                {ConnectivityManager.TYPE_WIFI, 1, "已连接WiFi！."},
                {ConnectivityManager.TYPE_MOBILE, 2, "已连接Mobile！."},
        };
        for (Object[] c : cases) {
            // A connected NetworkInfo of the given type, or no active network at all.
            shadowOf(manager).setActiveNetworkInfo(c[0] == null ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, (Integer) c[0], 0, true, NetworkInfo.State.CONNECTED));
            // Reaches receivers registered for CONNECTIVITY_ACTION; idling delivers it before the
            // checks.
            launcher.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(c[1], MainApplication.getInstance().getmNetWorkState());
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }
}
