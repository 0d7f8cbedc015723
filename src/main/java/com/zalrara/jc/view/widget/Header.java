/*
 * Title bar built as a LinearLayout that inflates header_layout once and adds the inflated root as
 * its child. It keeps references to the title, back image, right image, right text, main layout
 * and divider inside that root. Each public method forwards one setting or click listener to one
 * of those cached views, so callers style and wire the header after construction. The visibility
 * setters take View.VISIBLE, INVISIBLE or GONE.
 */
package com.zalrara.jc.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrara.jc.R;

/**
 * 重写标题
 *
 */
public class Header extends LinearLayout {
    /**
     * Root of the inflated header_layout; every other view field is a child looked up on it.
     */
    private View mView = null;
    // 标题
    private TextView mTitle = null;
    // 左边返回按钮
    private ImageView mBackImg = null;
    // 右边按钮
    private ImageView mRightImg = null;
    // 右边文字按钮
    private TextView mRightText = null;
    private View mMainLayout;
    private View lineView;

    /**
     * For a header made in code: inflates the same layout through the constructor below.
     */
    public Header(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout. The views are looked up on the inflated root, and
     * only then is that root added as the single child.
     */
    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with a null parent leaves the layout root's own layout_ attributes unapplied.
        // addView below then gives it this LinearLayout's default layout params.
        mView = LayoutInflater.from(context).inflate(R.layout.header_layout, null);
        mTitle = (TextView) mView.findViewById(R.id.id_header_title);
        mBackImg = (ImageView) mView.findViewById(R.id.id_header_back);
        mRightImg = (ImageView) mView.findViewById(R.id.id_header_right);
        mRightText = (TextView) mView.findViewById(R.id.id_header_right_text);
        mMainLayout = mView.findViewById(R.id.header_main_ll);
        lineView = mView.findViewById(R.id.dividing_line);
        addView(mView);
    }

    /**
     * 设置标题内容
     */
    public void setTitle(String t) {
        // A null title is ignored and the current text stays, but an empty string does clear it.
        if (t != null) {
            mTitle.setText(t);
        }
    }

    /**
     * Same effect as setTextColor, since both set the title text color.
     */
    public void setTitleTvColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setHeaderColor(int color) {
        // Colors the inner main layout from header_layout, not this outer LinearLayout, so any
        // area outside that layout keeps its own background.
        mMainLayout.setBackgroundColor(color);
    }

    /**
     * 设置主题的文字颜色
     */
    public void setTextColor(int color) {
        mTitle.setTextColor(color);
    }

    /**
     * 设置左侧按钮图片
     */
    public void setLeftImg(int resId) {
        mBackImg.setImageResource(resId);
    }

    public void setLeftImgVisibility(int visibility) {
        mBackImg.setVisibility(visibility);
    }

    /**
     * 左侧按钮的点击事件
     */
    public void setLeftClickListener(OnClickListener listener) {
        mBackImg.setOnClickListener(listener);
    }

    /**
     * 设置右侧按钮的监听事件
     */
    public void setRightImgClickListener(OnClickListener listener) {
        mRightImg.setOnClickListener(listener);
    }

    /**
     * 设置是否显示右边图片
     */
    public void setRightImgVisibility(int visible) {
        mRightImg.setVisibility(visible);
    }

    public void setDivideLineVisibility(int visible) {
        lineView.setVisibility(visible);
    }

    public void setRightImgResource(int resid) {
        mRightImg.setImageResource(resid);
    }

    public void setRightText(String s) {
        mRightText.setText(s);
    }

    public void setRightTextVisibility(int visibility) {
        mRightText.setVisibility(visibility);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }
}
