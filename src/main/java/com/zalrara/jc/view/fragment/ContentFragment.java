/*
 * Main content screen: a non-scrolling pager of four pages above a bottom bar of four tabs, with
 * the current tab highlighted. initData reads the account type from shared preferences. A personal
 * account gets find-expert and ask-expert as the first two pages; any other type gets customer and
 * message. Discover and me are always added after them. It then installs the pager adapter,
 * selects the current index and highlights its tab. Each tab click sets mCurItemIndex, recolours
 * the bar and jumps the pager without animation. The adapter takes each page's root view from its
 * controller and runs that controller's initData when the page is instantiated.
 */
package com.zalrara.jc.view.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.controller.AskExpertTabController;
import com.zalrara.jc.controller.BaseTabController;
import com.zalrara.jc.controller.CustomerTabController;
import com.zalrara.jc.controller.DiscoverTabController;
import com.zalrara.jc.controller.FindExpertTabController;
import com.zalrara.jc.controller.MeTabController;
import com.zalrara.jc.controller.MessageTabController;
import com.zalrara.jc.utils.Constants;
import com.zalrara.jc.utils.NoScrollViewPage;
import com.zalrara.jc.utils.SharedPrefsUtil;
import com.zalrara.jc.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ContentFragment extends BaseFragment {

    private static final String TAG = "ContentFragment";

    /**
     * Its length, 4, is the page count the adapter reports, so it has to match the size of
     * mTabControllers, which is also 4.
     */
    private String[] mContentTitleArr;

    @ViewInject(R.id.main_content_viewpager)
    NoScrollViewPage mMainContentViewpager;

    /**
     * Selected tab, 0 to 3. The click handlers, updateTabView, the pager and onResume all read or
     * write it, and tab index equals pager position.
     */
    private int mCurItemIndex = 0;

    @ViewInject(R.id.main_tab_discver_ll)
    private LinearLayout mDiscoverTabView;

    @ViewInject(R.id.main_tab_find_export_ll)
    private LinearLayout mFindExportTabView;

    @ViewInject(R.id.main_tab_me_ll)
    private LinearLayout mMeTabView;

    @ViewInject(R.id.main_tab_message_ll)
    private LinearLayout mMessageTabView;

    @ViewInject(R.id.main_tab_find_export_img)
    private ImageView mFindExportImg;
    @ViewInject(R.id.main_tab_message_img)
    private ImageView mMessageImg;
    @ViewInject(R.id.main_tab_discover_img)
    private ImageView mDiscoverImg;
    @ViewInject(R.id.main_tab_me_img)
    private ImageView mMeImg;

    @ViewInject(R.id.main_tab_find_export_tv)
    private TextView mFindExportTv;
    @ViewInject(R.id.main_tab_message_tv)
    private TextView mMessageTv;
    @ViewInject(R.id.main_tab_discover_tv)
    private TextView mDiscoverTv;
    @ViewInject(R.id.main_tab_me_tv)
    private TextView mMeTv;

    /**
     * Page controllers in pager order: adapter position n uses element n.
     */
    private List<BaseTabController> mTabControllers;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_main_content, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData() {
        mContentTitleArr = new String[]{"找顾问", "服务", "发现", "我"};

        mTabControllers = new ArrayList<>();

        // When no type is stored, the account counts as personal.
        int accountType = SharedPrefsUtil.getIntPrefs(mContext, Constants.PREFS_ACCOUNT_TYPE, Constants.ACCOUNT_PERSONAL);

        // Example: a stored personal type gives [FindExpert, AskExpert, Discover, Me]; any other
        // value gives [Customer, Message, Discover, Me]. Either way there are four pages.
        if (accountType == Constants.ACCOUNT_PERSONAL) {
            mTabControllers.add(new FindExpertTabController(mContext));
            mTabControllers.add(new AskExpertTabController(mContext));
        } else {
            mTabControllers.add(new CustomerTabController(mContext));
            mTabControllers.add(new MessageTabController(mContext));
        }
        mTabControllers.add(new DiscoverTabController(mContext));
        mTabControllers.add(new MeTabController(mContext));

        // The adapter is set only after the list is complete, because instantiateItem reads
        // mTabControllers by position.
        mMainContentViewpager.setAdapter(new ContentPagerAdapter());

        // false jumps straight to the page with no scroll animation, as the tab clicks also do.
        mMainContentViewpager.setCurrentItem(mCurItemIndex, false);

        updateTabView(mCurItemIndex);

        super.initData();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume --------------------------- ");
        // Index 3 is the me tab. Me is the last controller added in both branches of initData, so
        // size() - 1 picks it.
        if (mCurItemIndex == 3) {
            BaseTabController controller = mTabControllers.get(mTabControllers.size() - 1);
            controller.updateUi();
        }
        super.onResume();
    }

    @Override
    public void initListener() {
    }

    /**
     * Each handler recolours the bar first, then moves the pager to the same index.
     */
    @Event(R.id.main_tab_find_export_ll)
    private void findExportTabClick(View v) {
        mCurItemIndex = 0;
        updateTabView(mCurItemIndex);
        mMainContentViewpager.setCurrentItem(mCurItemIndex, false);
    }

    /**
     * Position 1 is ask-expert for personal accounts and message for every other account type.
     */
    @Event(R.id.main_tab_message_ll)
    private void messageTabClick(View v) {
        mCurItemIndex = 1;
        updateTabView(mCurItemIndex);
        mMainContentViewpager.setCurrentItem(mCurItemIndex, false);
    }

    @Event(R.id.main_tab_discver_ll)
    private void discoverTabClick(View v) {
        mCurItemIndex = 2;
        updateTabView(mCurItemIndex);
        mMainContentViewpager.setCurrentItem(mCurItemIndex, false);
    }

    @Event(R.id.main_tab_me_ll)
    private void meTabClick(View v) {
        mCurItemIndex = 3;
        updateTabView(mCurItemIndex);
        mMainContentViewpager.setCurrentItem(mCurItemIndex, false);
    }

    /**
     * 高亮显示当前tab
     */
    private void updateTabView(int destIndex) {
        if (destIndex == 0) {
            mFindExportImg.setImageResource(R.mipmap.ic_maintab_findexpert_press);
            mMessageImg.setImageResource(R.mipmap.ic_maintab_message);
            mDiscoverImg.setImageResource(R.mipmap.ic_maintab_discover);
            mMeImg.setImageResource(R.mipmap.ic_maintab_me);

            mFindExportTv.setTextColor(getResources().getColor(R.color.main_title));
            mMessageTv.setTextColor(getResources().getColor(R.color.color_999999));
            mDiscoverTv.setTextColor(getResources().getColor(R.color.color_999999));
            mMeTv.setTextColor(getResources().getColor(R.color.color_999999));

        } else if (destIndex == 1) {
            mFindExportImg.setImageResource(R.mipmap.ic_maintab_findexpert);
            mMessageImg.setImageResource(R.mipmap.ic_maintab_message_press);
            mDiscoverImg.setImageResource(R.mipmap.ic_maintab_discover);
            mMeImg.setImageResource(R.mipmap.ic_maintab_me);


            mFindExportTv.setTextColor(getResources().getColor(R.color.color_999999));
            mMessageTv.setTextColor(getResources().getColor(R.color.main_title));
            mDiscoverTv.setTextColor(getResources().getColor(R.color.color_999999));
            mMeTv.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (destIndex == 2) {
            mFindExportImg.setImageResource(R.mipmap.ic_maintab_findexpert);
            mMessageImg.setImageResource(R.mipmap.ic_maintab_message);
            mDiscoverImg.setImageResource(R.mipmap.ic_maintab_discover_press);
            mMeImg.setImageResource(R.mipmap.ic_maintab_me);


            mFindExportTv.setTextColor(getResources().getColor(R.color.color_999999));
            mMessageTv.setTextColor(getResources().getColor(R.color.color_999999));
            mDiscoverTv.setTextColor(getResources().getColor(R.color.main_title));
            mMeTv.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (destIndex == 3) {
            mFindExportImg.setImageResource(R.mipmap.ic_maintab_findexpert);
            mMessageImg.setImageResource(R.mipmap.ic_maintab_message);
            mDiscoverImg.setImageResource(R.mipmap.ic_maintab_discover);
            mMeImg.setImageResource(R.mipmap.ic_maintab_me_press);

            mFindExportTv.setTextColor(getResources().getColor(R.color.color_999999));
            mMessageTv.setTextColor(getResources().getColor(R.color.color_999999));
            mDiscoverTv.setTextColor(getResources().getColor(R.color.color_999999));
            mMeTv.setTextColor(getResources().getColor(R.color.main_title));
        }
    }

    /**
     * Pages come from the controllers' prebuilt root views, not from new inflation.
     */
    class ContentPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Returns 0 until initData has filled the titles, so the pager shows no pages before
            // that.
            return mContentTitleArr != null ? mContentTitleArr.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the root view itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // initData runs each time the pager instantiates this position, including when a page
            // comes back after destroyItem, not only the first time.
            BaseTabController baseTabController = mTabControllers.get(position);
            View rootView = baseTabController.mRootView;
            baseTabController.initData();

            //view初始化完毕、数据初始化完毕，填充到当前viewpager中
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The controller and its root view stay in mTabControllers and
            // are added again on the next instantiateItem.
            container.removeView((View) object);
        }
    }

}
