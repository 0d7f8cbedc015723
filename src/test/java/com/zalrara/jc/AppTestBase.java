package com.zalrara.jc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalrara.jc.receiver.NetBroadcastReceiver;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

/**
 * Robolectric makes a new Application for every test while xUtils and the receiver keep statics:
 * reset them after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetStatics() throws Exception {
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
        NetBroadcastReceiver.mListeners.clear();
    }

    /** Runs the main looper until the condition holds (xUtils calls back from its own threads). */
    protected static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
