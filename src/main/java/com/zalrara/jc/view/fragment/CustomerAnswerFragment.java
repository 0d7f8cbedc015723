/*
 * Fragment that lists one sample customer question. onCreateView calls init to build a one-entry
 * list, inflates the customer answer tab layout, finds its ListView and attaches a
 * CustCustomerQuestionAdapter over that list. The adapter takes the list first and the context
 * second. initView returns null here. Unlike the expert fragments, init creates a fresh entry
 * object inside the loop.
 */
package com.zalrara.jc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.CustCustomerQuestionAdapter;
import com.zalrara.jc.model.CustCustomerAnswer;
import com.zalrara.jc.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerAnswerFragment extends BaseFragment {
    private ListView mCustAnswerListView;

    private View mView;

    private List<CustCustomerAnswer> mCustAnswerList;

    private CustCustomerAnswer mCustAnswer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before setAdapter so the list is not null when handed to the adapter.
        init();
        mView = inflater.inflate(R.layout.cust_tab_cust_answer, container, false);
        mCustAnswerListView = (ListView) mView.findViewById(R.id.cust_my_cust_listview);
        mCustAnswerListView.setAdapter(new CustCustomerQuestionAdapter(mCustAnswerList, getActivity()));
        return mView;
    }

    public void init() {
        mCustAnswerList = new ArrayList<>();

        // Runs once. Because a new CustCustomerAnswer is created on each pass, raising the bound
        // would add distinct entries.
        for (int i = 0; i < 1; i++) {
            mCustAnswer = new CustCustomerAnswer();
            mCustAnswer.setmName("杜拉拉");
            mCustAnswer.setmMessage("杜先生，您好！我的企业已注册完成，改什么时候交所完成的说？");
            mCustAnswer.setmTime("2016-10-29");
            mCustAnswer.setmSpend("耗时:1.0小时");
            mCustAnswerList.add(mCustAnswer);
        }
    }

    @Override
    public View initView() {
        return null;
    }
}
