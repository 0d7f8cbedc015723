/*
 * Base for the tab screens. The constructor inflates a shared frame with a title and a content
 * container, asks the subclass for its content view, and then calls initTitleBar.
 */
package com.zalrara.jc.controller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrara.jc.R;

/**
 * BaseTabController抽象父类
 *
 */
public abstract class BaseTabController {

	/** 上下文 */
	protected Context mContext;
	/** 根布局 */
	public View mRootView;
	/** BaseTabController容器 */
	private FrameLayout mBaseTabControllerContentFl;
	/** BaseTabController的标题 */
	protected TextView mBaseTabControllerTitleTv;

	public BaseTabController(Context context) {
		mContext = context;
		mRootView = View.inflate(context, R.layout.layout_base_tabcontroller, null);
		mBaseTabControllerContentFl = (FrameLayout) mRootView.findViewById(R.id.base_tabcontroller_fl_content);
		mBaseTabControllerTitleTv = (TextView) mRootView.findViewById(R.id.base_tabcontroller_tv_title);

		// Called from inside this constructor, so a subclass's version runs before that subclass's
		// own field initializers and constructor body, and those later assignments replace any
		// value it stored.
		View contentView = initContentView(context);
		mBaseTabControllerContentFl.addView(contentView);

		initTitleBar();
	}

	/**
	 * 初始化View
	 */
	public abstract View initContentView(Context context);

	/**
	 * 绑定数据
	 */
	public void initData() {

	}

	/**
	 * 更新界面
	 */
	public void updateUi() {

	}

	/**
	 * 填充标题
	 */
	protected abstract void initTitleBar();

}
