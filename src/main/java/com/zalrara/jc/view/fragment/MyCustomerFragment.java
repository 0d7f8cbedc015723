/*
 * Shows three sample CustMyCust entries in a ListView through CustMyCustAdapter. Its own
 * onCreateView builds the data, inflates cust_tab_cust_answer and sets the adapter, so
 * BaseFragment's initView path and injection are not used here.
 */
package com.zalrara.jc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.CustMyCustAdapter;
import com.zalrara.jc.model.CustMyCust;
import com.zalrara.jc.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My-customer list with a few built-in sample entries.
 */
public class MyCustomerFragment extends BaseFragment {
    private ListView mMyCustListView;

    private View mView;

    private List<CustMyCust> mMyCustList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list must exist before the adapter is created with it.
        init();
        mView = inflater.inflate(R.layout.cust_tab_cust_answer, container, false);
        mMyCustListView = (ListView) mView.findViewById(R.id.cust_my_cust_listview);
        mMyCustListView.setAdapter(new CustMyCustAdapter(mMyCustList, getActivity()));
        return mView;
    }

    public void init() {
        mMyCustList = new ArrayList<>();
        String[] names = {"杜拉拉", "王小明", "李晓华"};
        for (int i = 0; i < names.length; i++) {
            CustMyCust cust = new CustMyCust();
            cust.setmName(names[i]);
            cust.setmCompany("示例商务有限公司");
            // The index is appended to a fixed prefix, so the three entries' times end in 0, 1 and
            // 2.
            cust.setmTime("2016-10-2" + i);
            // Even indexes get the first state and odd indexes the second, so entries 0 and 2
            // share a state and entry 1 differs.
            cust.setmState(i % 2 == 0 ? "服务中" : "已完成");
            mMyCustList.add(cust);
        }
    }

    @Override
    public View initView() {
        return null;
    }
}
