/*
 * Fragment that lists one sample expert message. onCreateView calls init, which runs the base
 * class's initData and then builds a single-entry list. It then inflates the message tab layout
 * and attaches an AskExpertMessageAdapter over that list. The adapter takes the list first and the
 * context second. initView returns null here.
 */
package com.zalrara.jc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.AskExpertMessageAdapter;
import com.zalrara.jc.model.AskExpertMessage;
import com.zalrara.jc.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AskExpertMessageFragment extends BaseFragment {
    private View mView;

    private ListView mListView;

    private List<AskExpertMessage> mList;

    private AskExpertMessage mAskExpertMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the adapter is built, so the list exists when it is passed in.
        init();
        mView = inflater.inflate(R.layout.ask_expert_tab_message, container, false);
        mListView = (ListView) mView.findViewById(R.id.ask_expert_message_listview);
        mListView.setAdapter(new AskExpertMessageAdapter(mList, getActivity()));
        return mView;
    }

    protected void init() {
        super.initData();
        mList = new ArrayList<>();
        mAskExpertMessage = new AskExpertMessage();
        // Runs once. The one message object is created before the loop, so extra passes would
        // re-add that same object.
        for (int i = 0; i < 1; i++) {
            mAskExpertMessage.setmMessage("好的，一会给你发送资料，请注意查收哦，亲！！！！！");
            mAskExpertMessage.setmName("杜拉拉");
            mAskExpertMessage.setmTime("20.08");
            mList.add(mAskExpertMessage);
        }
    }

    @Override
    public View initView() {
        return null;
    }
}
