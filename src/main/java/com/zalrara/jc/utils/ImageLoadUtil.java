package com.zalrara.jc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageLoadUtil {

    /**
     * 显示本地图片文件；文件不存在或无法解码时保留原图
     */
    public static void displayLocal(ImageView imageView, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
