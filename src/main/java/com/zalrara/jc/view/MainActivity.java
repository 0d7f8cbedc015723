/*
 * Hosts ContentFragment as the main screen and handles the album picker's result. When the request
 * code matches MeTabController.ALBUM_REQUEST_CODE and a result came back, the chosen image is
 * decoded and rewritten as a JPEG to a fixed file on external storage.
 */
package com.zalrara.jc.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.zalrara.jc.R;
import com.zalrara.jc.controller.MeTabController;
import com.zalrara.jc.utils.Constants;
import com.zalrara.jc.view.base.BaseActivity;
import com.zalrara.jc.view.fragment.ContentFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.xutils.view.annotation.ContentView;

/**
 * 主界面，显示 ContentFragment
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace puts ContentFragment into main_content_fl; commit schedules the transaction
        // instead of running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content_fl, new ContentFragment())
                .commit();
    }

    /**
     * 相册选中的图片保存为头像文件，回到“我”页面时 MeTabController.updateUi 显示它
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: other request codes, a cancelled pick and a missing data
        // intent are all ignored.
        if (requestCode == MeTabController.ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            saveAvatar(data.getData());
        }
    }

    private void saveAvatar(Uri uri) {
        File dir = new File(Environment.getExternalStorageDirectory() + Constants.LOCAL_SD_PATH);
        // The folder is created first because FileOutputStream fails when the parent directory
        // does not exist; mkdirs leaves an existing folder alone.
        dir.mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(dir, Constants.LOCAL_CROP_IMG_NAME))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Quality 90 re-encodes whatever format was picked as JPEG, and the output stream
            // overwrites any previous avatar file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("MainActivity", "save avatar failed", e);
        }
    }
}
