/*
 * Chat screen whose header title comes from the "username" intent extra and whose left header
 * button closes the activity. The header field is injected by BaseActivity, so it can be used only
 * after super.onCreate.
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
 * 聊天界面，标题为对方名字（extra "username"）
 */
@ContentView(R.layout.activity_chat)
public class ChatActivity extends BaseActivity {

    @ViewInject(R.id.chat_header)
    private Header mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is missing, so the title is null in that
        // case.
        mHeader.setTitle(getIntent().getStringExtra("username"));
        mHeader.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
