package com.zalrara.jc.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTestActivityTest extends AppTestBase {

    @Test
    public void loginOpensMainScreenWithFindExpertPage() {
        MainTestActivity launcher = Robolectric.setupActivity(MainTestActivity.class);
        launcher.findViewById(R.id.main_login_tv).performClick();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("找顾问", ((TextView) main.findViewById(R.id.main_tab_find_export_tv)).getText().toString());
        assertNotNull(main.findViewById(R.id.find_export_header));
        assertEquals(View.VISIBLE, main.findViewById(R.id.find_export_header).getVisibility());
    }
}
