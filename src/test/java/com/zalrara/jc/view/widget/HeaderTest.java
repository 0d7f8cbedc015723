package com.zalrara.jc.view.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalrara.jc.AppTestBase;
import com.zalrara.jc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HeaderTest extends AppTestBase {

    @Test
    public void headerMadeInCodeTakesItsSetters() {
        Header header = new Header(RuntimeEnvironment.getApplication());

        header.setTitle("消息");
        header.setLeftImgVisibility(View.INVISIBLE);

        assertEquals("消息", text(header, R.id.id_header_title));
        assertEquals(View.INVISIBLE, header.findViewById(R.id.id_header_back).getVisibility());
    }
}
