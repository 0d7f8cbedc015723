/*
 * Web page screen whose only shown behaviour is closing itself when the header's left button is
 * pressed. The header comes from xUtils injection in BaseActivity, so it is set once
 * super.onCreate has returned.
 */
package com.zalrara.jc.view;

import android.os.Bundle;
import android.view.View;

import com.zalrara.jc.R;
import com.zalrara.jc.view.base.BaseActivity;
import com.zalrara.jc.view.widget.Header;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 网页界面，返回箭头关闭
 */
@ContentView(R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity {

    @ViewInject(R.id.web_view_header)
    private Header mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeader.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
