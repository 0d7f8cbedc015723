/*
 * Fragment template. onCreateView asks the subclass for its root view through initView and runs
 * xUtils injection on it, and onViewCreated then calls initData followed by initListener. mContext
 * is set in onAttach, so it is available in all of these steps.
 */
package com.zalrara.jc.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

/**
 * Fragment 基类：initView 提供根布局并由 xUtils 注入，view 创建后调用 initData、initListener
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView();
        x.view().inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initListener, so listeners are attached only after data binding.
        initData();
        initListener();
    }

    /**
     * 初始化View
     */
    public abstract View initView();

    /**
     * 绑定数据
     */
    public void initData() {

    }

    /**
     * 设置监听
     */
    public void initListener() {

    }
}
