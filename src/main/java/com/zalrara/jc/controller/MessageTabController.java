/*
 * Builds the messages tab: a styled header over a list of fifty locally generated conversations
 * shown through CounselerMessageAdapter. initContentView runs from the base constructor and
 * creates the data before inflating the view, so the adapter always receives a filled list.
 */
package com.zalrara.jc.controller;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.CounselerMessageAdapter;
import com.zalrara.jc.model.CounselerMessage;
import com.zalrara.jc.view.widget.Header;

import java.util.ArrayList;
import java.util.List;

public class MessageTabController extends BaseTabController {
    /**
     * Set from initContentView during the base constructor; having no initializer keeps that value
     * after super returns.
     */
    private List<CounselerMessage> mData;
    public MessageTabController(Context context){
        super(context);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    public View initContentView(Context context) {
        addDataForTest();

        View view = View.inflate(context, R.layout.message_counseler, null);
        Header mHeader = (Header) view.findViewById(R.id.counseler_message_tab_header);
        mHeader.setTitle("消息");
        mHeader.setLeftImgVisibility(View.INVISIBLE);
        mHeader.setHeaderColor(context.getResources().getColor(R.color.white));
        mHeader.setTitleTvColor(context.getResources().getColor(R.color.main_text_color));
        ListView mListView = (ListView) view.findViewById(R.id.counseler_massage_listview);
        mListView.setAdapter(new CounselerMessageAdapter(mData, context));
        return view;
    }
    private void addDataForTest() {
        mData = new ArrayList<>();
        // Fifty entries share the same text and time; names differ only by suffix, from 王小明0 to
        // 王小明49.
        for (int i = 0; i < 50; i++) {
            CounselerMessage mCounselerMessage = new CounselerMessage();
            mCounselerMessage.setmContent("好的，稍后将给你发送资料，请注意查收");
            mCounselerMessage.setmExpertName("王小明" + i);
            mCounselerMessage.setmTime("10-11 12:00");
            mData.add(mCounselerMessage);
        }
    }
}
