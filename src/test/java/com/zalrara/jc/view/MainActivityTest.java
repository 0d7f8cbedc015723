/*
 * Tests choosing an avatar on the "me" page. Tapping the user name starts an image pick; the
 * result is handed back through the shadow while the activity is stopped and then brought back, as
 * when another app covers it. A picked picture must be saved to jiecai/crop_img.jpeg on external
 * storage at full size and shown in the avatar view; a cancelled pick must save nothing and keep
 * the default avatar.
 */
package com.zalrara.jc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class MainActivityTest extends AppTestBase {

    /**
     * Kept so pickPicture can drive the lifecycle around the result.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    /**
     * Where the app is expected to save the avatar; the tests read it back.
     */
    private final File mAvatar = new File(Environment.getExternalStorageDirectory(), "jiecai/crop_img.jpeg");

    @Before
    public void openMePage() throws Exception {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
        // The base click helper gets past the repeat-click check; idling runs the page switch.
        click(mMain.findViewById(R.id.main_tab_me_ll));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the name, then comes back from the gallery with the given result. */
    private void pickPicture(int resultCode, Intent data) {
        mMain.findViewById(R.id.user_name_ll).performClick();
        // Robolectric records startActivityForResult instead of running it, returning the intent
        // for checks.
        ShadowActivity.IntentForResult pick = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // The activity under the picker is stopped, receives the result, then restarts and
        // resumes.
        mController.pause().stop();
        shadowOf(mMain).receiveResult(pick.intent, resultCode, data);
        mController.restart().start().resume();
        // Runs work the result handling posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        // A 40 by 30 solid red picture whose size and colour can be recognised after saving.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(mMain.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // A file Uri to the cached picture stands as the gallery's answer.
        pickPicture(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        BitmapFactory.Options saved = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size, proving the saved image kept 40 by 30.
        saved.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mAvatar.getPath(), saved);
        assertEquals(40, saved.outWidth);
        assertEquals(30, saved.outHeight);
        ImageView avatar = (ImageView) mMain.findViewById(R.id.user_avator_img);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // The centre pixel (20, 15); the tolerance allows for JPEG compression moving red slightly
        // off pure values.
        int pixel = shown.getPixel(20, 15);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    @Test
    public void cancelledPickKeepsTheDefaultAvatar() {
        pickPicture(Activity.RESULT_CANCELED, null);

        assertFalse(mAvatar.exists());
        ImageView avatar = (ImageView) mMain.findViewById(R.id.user_avator_img);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(0xFFC8C8C8, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
