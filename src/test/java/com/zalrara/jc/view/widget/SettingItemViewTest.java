package com.zalrara.jc.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingItemViewTest extends AppTestBase {

    @Test
    public void showsItsRowWithTitleAndPassesRowClicks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout layout = new LinearLayout(activity);
        SettingItemView item = new SettingItemView(activity, Robolectric.buildAttributeSet().build());
        layout.addView(item, LinearLayout.LayoutParams.MATCH_PARENT, 90);
        activity.setContentView(layout);

        item.setTitle("关于");
        AtomicInteger clicks = new AtomicInteger();
        item.setOnClickListener(v -> clicks.incrementAndGet());
        shadowOf(Looper.getMainLooper()).idle();

        View row = item.getChildAt(0);
        assertEquals("关于", ((TextView) row.findViewById(R.id.user_setting_item_tv)).getText().toString());
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        row.performClick();
        assertEquals(1, clicks.get());
    }
}
