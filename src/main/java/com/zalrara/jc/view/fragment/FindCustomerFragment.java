/*
 * Shows a fixed sample list of CustFindCust entries in a ListView. This class overrides
 * onCreateView itself: it builds the sample data, inflates cust_tab_cust_answer and attaches a
 * CustFindCustAdpter. BaseFragment's initView call and xUtils injection are therefore skipped,
 * while initData and initListener still run from onViewCreated.
 */
package com.zalrara.jc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.CustFindCustAdpter;
import com.zalrara.jc.model.CustFindCust;
import com.zalrara.jc.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Find-customer list with a few built-in sample entries.
 */
public class FindCustomerFragment extends BaseFragment {
    private ListView mFindCustListView;

    private View mView;

    private List<CustFindCust> mFindCustList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The data is built first because the adapter receives the list in this same call.
        init();
        mView = inflater.inflate(R.layout.cust_tab_cust_answer, container, false);
        mFindCustListView = (ListView) mView.findViewById(R.id.cust_my_cust_listview);
        mFindCustListView.setAdapter(new CustFindCustAdpter(mFindCustList, getActivity()));
        return mView;
    }

    public void init() {
        // A new list is created on every call, so each time the view is recreated the three
        // samples are rebuilt, not appended.
        mFindCustList = new ArrayList<>();
        String[] names = {"杜拉拉", "王小明", "李晓华"};
        for (int i = 0; i < names.length; i++) {
            CustFindCust cust = new CustFindCust();
            cust.setmName(names[i]);
            cust.setmCompany("示例商务有限公司");
            cust.setmPost("财务主管");
            cust.setmDemand("需求：公司注册、代理记账");
            cust.setmRange("擅长：服务");
            // The time follows the index: i from 0 to 2 gives "10-10", "10-11" and "10-12".
            cust.setmTime("10-1" + i);
            mFindCustList.add(cust);
        }
    }

    @Override
    public View initView() {
        return null;
    }
}
