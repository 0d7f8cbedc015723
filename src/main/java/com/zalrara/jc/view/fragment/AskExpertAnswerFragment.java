/*
 * Fragment that lists one sample expert answer. onCreateView first calls init to fill an in-memory
 * list with a single hard-coded entry. It then inflates the answer tab layout, finds its ListView
 * and attaches an AskExpertAnswerAdapter over that list. The view it shows is the one onCreateView
 * inflates; initView here returns null.
 */
package com.zalrara.jc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.AskExpertAnswerAdapter;
import com.zalrara.jc.model.AskExpertAnswer;
import com.zalrara.jc.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AskExpertAnswerFragment extends BaseFragment {

    private View mView;

    private ListView mAskExpertAnswerListView;

    private AskExpertAnswer mAskExpertAnswer;

    private List<AskExpertAnswer> mAskExpertAnswerList;

    private RelativeLayout mRelativeLayout;

    private TextView mAsk, mConfig;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init has to run before setAdapter so the adapter receives the filled list rather than
        // null.
        init();
        // Passing false uses the container only for layout parameters; the returned view is
        // attached by the fragment machinery, not here.
        mView = inflater.inflate(R.layout.ask_expert_tab_answer, container, false);
        mAskExpertAnswerListView = (ListView) mView.findViewById(R.id.ask_expert_answer_listview);
        mAskExpertAnswerListView.setAdapter(new AskExpertAnswerAdapter(getActivity(), mAskExpertAnswerList));
        return mView;
    }

    public void init() {
        mAskExpertAnswerList = new ArrayList<>();
        mAskExpertAnswer = new AskExpertAnswer();
        // The bound of 1 runs the body once. Only one AskExpertAnswer object is created, before
        // the loop, so a higher bound would add that same object again on each pass.
        for (int i = 0; i < 1; i++) {
            mAskExpertAnswer.setmName("杜拉拉");
            mAskExpertAnswer.setmMess("杜先生，您好，我的企业已注册完成一段时间了，什么时候交完所完成的锐");
            mAskExpertAnswer.setmTime("2016-10-29");
            mAskExpertAnswer.setmAsk("已完成");
            mAskExpertAnswer.setmConfirmation("去确认");
            mAskExpertAnswer.setmSpend("耗时：0.5小时");
            mAskExpertAnswerList.add(mAskExpertAnswer);
        }
    }

    @Override
    public View initView() {
        return null;
    }
}
