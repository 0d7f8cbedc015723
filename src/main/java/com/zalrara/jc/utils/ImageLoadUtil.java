/*
 * Decodes a whole image file with default BitmapFactory options and sets it on an ImageView; the
 * existence check comes first, so a missing path skips decoding.
 */
package com.zalrara.jc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class ImageLoadUtil {

    /**
     * 显示本地图片文件；文件不存在或无法解码时保留原图
     */
    public static void displayLocal(ImageView imageView, String path) {
        Bitmap bitmap = new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
