/*
 * Vertical layout with a row of equal-width text tabs on top and, below it, a FrameLayout that
 * stacks the content, a dimming mask and the popup menus. setDropDownMenu builds the tabs and
 * popups so that tab i opens popup child i. switchMenu shows one popup with the mask, and
 * closeMenu hides them again; it is called by the same tab, another tab or a tap on the mask.
 * mCurrentTabPosition is -1 whenever nothing is open.
 */
package com.zalrara.jc.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.utils.Utils;

import java.util.List;

/**
 * 下拉筛选菜单：顶部一排 tab，点击 tab 在内容上方展开它的选项
 */
public class DropDownMenu extends LinearLayout {

    // 顶部 tab
    private LinearLayout mTabMenuView;
    // 内容、遮罩和弹出菜单的容器
    private FrameLayout mContainerView;
    /**
     * Holds one popup per tab, in tab order; only the open tab's popup is visible.
     */
    private FrameLayout mPopupMenuViews;
    private View mMaskView;
    // 当前展开的 tab，-1 表示关闭
    private int mCurrentTabPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setOrientation(HORIZONTAL);
        mTabMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        // The tab row is fixed at 40 dp high, and the container fills the rest.
        addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40)));

        mContainerView = new FrameLayout(context);
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置 tab、每个 tab 的弹出菜单和内容；再次调用时替换原有内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        mTabMenuView.removeAllViews();
        mContainerView.removeAllViews();
        // Reset to closed because the old tabs and popups have just been removed.
        mCurrentTabPosition = -1;

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i));
        }

        // Index order sets drawing order in the FrameLayout: content at 0, the mask above it at 1
        // and the popups on top at 2. The mask therefore dims the content but not the open menu.
        mContainerView.addView(contentView, 0);

        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(getResources().getColor(R.color.mask));
        mMaskView.setVisibility(GONE);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mContainerView.addView(mMaskView, 1);

        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        // popupViews needs at least as many entries as tabTexts, because switchMenu reads the
        // popup at the tab's index.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            mPopupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mContainerView.addView(mPopupMenuViews, 2);
    }

    private void addTab(String text) {
        final TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(14);
        tab.setTextColor(getResources().getColor(R.color.color_656565));
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        // Width 0 with weight 1 shares the row equally; for example, three tabs each take a third.
        mTabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    /**
     * 改变当前展开 tab 的文字
     */
    public void setTabText(String text) {
        // Does nothing when no tab is open.
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setText(text);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // The guard makes closing twice, or closing before setDropDownMenu, do nothing.
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition))
                    .setTextColor(getResources().getColor(R.color.color_656565));
            mPopupMenuViews.getChildAt(mCurrentTabPosition).setVisibility(GONE);
            mPopupMenuViews.setVisibility(GONE);
            mMaskView.setVisibility(GONE);
            mCurrentTabPosition = -1;
        }
    }

    /**
     * 点击 tab：已展开的收起，否则展开它的菜单
     */
    private void switchMenu(View target) {
        // A tab's child index is its position, and it matches the popup at the same index.
        int position = mTabMenuView.indexOfChild(target);
        if (position == mCurrentTabPosition) {
            closeMenu();
            return;
        }
        // Any other open tab is closed first, so only one popup and one highlight are shown at a
        // time.
        closeMenu();
        mCurrentTabPosition = position;
        ((TextView) target).setTextColor(getResources().getColor(R.color.main_title));
        mPopupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        mPopupMenuViews.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
    }
}
