/*
 * Runs the app for a look at its main screen rather than checking behaviour. It starts the stub
 * server, builds the activity the manifest marks as launcher, taps login, builds the activity that
 * the tap started, then lets the main looper run for a while and renders the decor view into a
 * PNG. The server process is destroyed in finally, so it stops even when a step throws.
 */
package com.zalrara.jc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on its host, Robolectric: the stubs/ server first, then the launcher activity
 * that the manifest names. Taps login and saves what the main screen shows as
 * target/main-screen.png. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Null makes the server use its own data file.
        Process server = StubServer.start(null);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Returns the manifest's launcher intent; with no launcher activity it is null and
            // open fails.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity launcher = open(launch);
            launcher.findViewById(R.id.main_login_tv).performClick();
            // Robolectric only records startActivity, so the next activity is built here from the
            // recorded intent.
            Activity main = open(shadowOf(launcher).getNextStartedActivity());

            // the expert list arrives from the server
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            View screen = main.getWindow().getDecorView();
            // setup() has already laid out the decor view; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // Relative to the working directory of the test run.
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen saved as " + png.getAbsolutePath());
        } finally {
            server.destroy();
        }
    }

    /**
     * Needs an explicit component in the intent; setup() drives the activity through create, start
     * and resume and makes it visible.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
