/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter. Page n is the
 * fragment at index n, the page count is the list size, and the list is kept by reference.
 */
package com.zalrara.jc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Tab 页的 ViewPager 适配器，页面顺序即列表顺序
 */
public class FragmentAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> mFragmentList;

	public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
		super(fm);
		mFragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragmentList.get(position);
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}
}
