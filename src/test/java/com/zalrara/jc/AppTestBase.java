/*
 * Gives tests a fresh app state and a few helpers. After each test it uses reflection to clear the
 * xUtils application, the receiver's listener list and the EventBus default instance, so objects
 * from an earlier test's Application never reach the next one. The helpers read text from a view,
 * click past the xUtils repeat-click check, draw frames so scrolling finishes, and poll the main
 * looper until work done on other threads has come back.
 */
package com.zalrara.jc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalrara.jc.receiver.NetBroadcastReceiver;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

/**
 * Robolectric makes a new Application for every test while xUtils, EventBus and the receiver keep
 * statics: reset them after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetStatics() throws Exception {
        // The private static field is set to null so the next test's Application sets it again.
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
        // Activities from earlier tests would otherwise stay registered and get network callbacks.
        NetBroadcastReceiver.mListeners.clear();
        // With the default instance cleared, EventBus.getDefault builds a new bus without earlier
        // subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if it is
        // absent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** xUtils drops an @Event click that comes within 300 ms of the last one: forget that one. */
    protected static void click(View view) throws Exception {
        Field last = Class.forName("org.xutils.view.EventListenerManager$DynamicHandler")
                .getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A last click at -1000 lies far enough back that the next performClick passes the 300 ms
        // check.
        last.setLong(null, -1000L);
        view.performClick();
    }

    /** Lets a pager finish its scroll: Robolectric draws no frames by itself, so draw some. */
    protected static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // One bitmap is reused for every frame; the decor view must already have a non-zero size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms advance about 640 ms of looper time, drawing after each so
        // draw-driven scrolling moves on.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** Runs the main looper until the condition holds (xUtils calls back from its own threads). */
    protected static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Ten seconds of wall-clock time, after which the test fails instead of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        // The condition runs on the test thread before each round; an exception from it ends the
        // wait and fails the test.
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
