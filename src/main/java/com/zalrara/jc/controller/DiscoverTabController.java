/*
 * Builds a two-page discover tab screen, with no cursor movement and no underline sizing. The base
 * constructor calls initContentView, which inflates the same item layout for both tabs, pads them
 * and keeps their title and line views. Only the second tab's text is set in code. The two
 * fragments are bound to a ViewPager in tab order, and a tap moves the pager to the index in the
 * tab's tag. onPageScrolled then recolors the titles and shows only the underline of the page at
 * the scroll's left edge.
 */
package com.zalrara.jc.controller;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.FragmentAdapter;
import com.zalrara.jc.utils.Utils;
import com.zalrara.jc.view.fragment.EvaluateFragment;
import com.zalrara.jc.view.fragment.KnownledgeFragment;

import java.util.ArrayList;

/**
 * 发现Tab：评价、知识
 */
public class DiscoverTabController extends BaseTabController implements ViewPager.OnPageChangeListener {

	private View mMessageLineView;
	private View mQaLineView;

	private ImageView cursorImg;
	private int currentIndex;
	private int offset = 0;
	private int leftMargin = 0;

	private int screenWidth = 0;
	private int screen1_3;

	private ViewPager mViewPager;
	private LinearLayout mMessageLayout;
	private LinearLayout mAnswerLayout;
	private TextView mMessageText;
	private TextView mQaText;

	private String[] mTabTitlesStr;

	private ArrayList<Fragment> mFragmentList;
	private EvaluateFragment       mEvaluateFragment;// 评估
	private KnownledgeFragment mKnownledgeFragment;  // 知识

	/**
	 * initContentView has already run inside super(), so these resets and the field initializers
	 * replace what it stored; the views and screen1_3 have no initializer and keep their values.
	 */
	public DiscoverTabController(Context context) {
		super(context);
		currentIndex = 0;
		offset = 0;
		leftMargin = 0;
		screenWidth = 0;
	}

	@Override
	protected void initTitleBar() {
	}

	@Override
	public View initContentView(Context context) {

		mContext = context;
		mTabTitlesStr = new String[]{"评价","知识"};

		View view = LayoutInflater.from(context).inflate(R.layout.ask_expert_tab_layout, null);

		// The context must be an AppCompatActivity; the cast below and the one in initViewPager
		// throw ClassCastException otherwise.
		DisplayMetrics dm = new DisplayMetrics();

		((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels; // 获取分辨率宽度

		screen1_3  = screenWidth / 3;

		mViewPager = (ViewPager) view.findViewById(R.id.ask_expert_tab_viewpager);
		LinearLayout container = (LinearLayout) view.findViewById(R.id.ask_expert_tab_container);

		for (int i = 0; i < mTabTitlesStr.length; i++) {
			final View singleTabView;
			// Both tabs inflate the same item layout; only the padding differs and, for the second
			// tab, the text set in code.
			if (i == 0) {
				singleTabView = LayoutInflater.from(context).inflate( R.layout.header_tab_item_layout,   null);

				mMessageLayout = (LinearLayout) singleTabView.findViewById(R.id.header_tab_layout);
				// The first tab gets 8dp top and 20dp right padding; the second gets only 20dp on
				// the left and no top padding.
				mMessageLayout.setPadding(0, Utils.dp2px(mContext, 8), Utils.dp2px(mContext, 20), 0);
				mMessageText = (TextView) singleTabView.findViewById(R.id.header_tab_text);
				mMessageLineView = singleTabView.findViewById(R.id.header_tab_line_view);
			}else {
				singleTabView = LayoutInflater.from(context).inflate(R.layout.header_tab_item_layout, null);
				mAnswerLayout = (LinearLayout) singleTabView.findViewById(R.id.header_tab_layout);

				mAnswerLayout.setPadding(Utils.dp2px(mContext, 20), 0, 0, 0);
				mQaText = (TextView) singleTabView.findViewById(R.id.header_tab_text);
				mQaLineView = singleTabView.findViewById(R.id.header_tab_line_view);
				mQaText.setText("知识");
			}

			// The index is stored as the tag so one listener body serves both tabs; the local
			// currentIndex shadows the field.
			singleTabView.setTag(i);
			singleTabView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int currentIndex = (int) v.getTag();
					mViewPager.setCurrentItem(currentIndex);
				}
			});

			// Added in loop order, so child i carries tag i and matches page i.
			container.addView(singleTabView);
		}

		initViewPager();

		return view;
	}

	/**
	 * 为ViewPager添加Fragment
	 */
	private void initViewPager() {
		mFragmentList = new ArrayList<>();

		mEvaluateFragment = new EvaluateFragment();
		mFragmentList.add(mEvaluateFragment);
		mKnownledgeFragment = new KnownledgeFragment();
		mFragmentList.add(mKnownledgeFragment);

		// Page 0 is the evaluate fragment and page 1 the knowledge fragment, matching tab tags 0
		// and 1.
		mViewPager.setAdapter(new FragmentAdapter(((AppCompatActivity)mContext).getSupportFragmentManager(), mFragmentList));
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		// position is the page at the left edge of the scroll, so during a swipe from page 0 to 1
		// the first tab stays highlighted until page 1 settles.
		if (position == 0) { // 处于第一个页面时
			mMessageText.setTextColor(mContext.getResources().getColor(R.color.main_title));
			mQaText.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			mMessageLineView.setVisibility(View.VISIBLE);
			mQaLineView.setVisibility(View.INVISIBLE);

		} else if (position == 1) { // 当处于第二个页面时
			mMessageText.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			mQaText.setTextColor(mContext.getResources().getColor(R.color.main_title));
			mMessageLineView.setVisibility(View.INVISIBLE);
			mQaLineView.setVisibility(View.VISIBLE);

		}

		currentIndex = position;

	}

	/**
	 * Left empty; title colors and underlines are all updated from onPageScrolled.
	 */
	@Override
	public void onPageSelected(int position) {


	}

	@Override
	public void onPageScrollStateChanged(int state) {


	}

}
