/*
 * Single helper for converting dp to pixels.
 */
package com.zalrara.jc.utils;

import android.content.Context;

public class Utils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0, which truncates to 23 px.
        return (int) (dp * density + 0.5f);
    }
}
