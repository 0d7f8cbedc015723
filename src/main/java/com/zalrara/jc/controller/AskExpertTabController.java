/*
 * Builds a two-page tab screen. The base constructor calls initContentView, which inflates one tab
 * item per title, sizes each tab's underline to its text once layout has run, hides the count
 * badges and then binds two fragments to a ViewPager. Tapping a tab moves the pager to the index
 * stored in the tab's tag. The pager's scroll callback then recolors the titles, switches the
 * visible underline and slides a cursor image by a third of the scroll distance. That callback
 * relies on views, screen1_3 and lp being set earlier by initContentView.
 */
package com.zalrara.jc.controller;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.FragmentAdapter;
import com.zalrara.jc.utils.Utils;
import com.zalrara.jc.view.fragment.AskExpertAnswerFragment;
import com.zalrara.jc.view.fragment.AskExpertMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 问专家Tab：消息、回答
 */
public class AskExpertTabController extends BaseTabController implements ViewPager.OnPageChangeListener {

	private View mMessageLineView;
	private View mQaLineView;

	/**
	 * Cursor image that onPageScrolled moves sideways by changing the leftMargin of lp.
	 */
	private ImageView cursorImg;
	private int currentIndex;
	private int offset = 0;
	private int leftMargin = 0;
	/**
	 * Layout params of cursorImg, kept so onPageScrolled can change leftMargin on this same object
	 * and set it back on the cursor.
	 */
	private LinearLayout.LayoutParams lp;

	private int screenWidth = 0;
	/**
	 * Width of one tab slot, a third of the screen in pixels; a 1080px wide screen gives 360.
	 */
	private int screen1_3;

	private ViewPager mViewPager;
	private LinearLayout mMessageLayout;
	private LinearLayout mAnswerLayout;
	private TextView mMessageText;
	private TextView mQaText;
	/**
	 * Tab item views in the order they were added, so index 0 is the message tab and 1 the answer
	 * tab; setNewMsgStatus finds each badge by this index.
	 */
	private List<View> mTabViewList;

	private String[] mTabTitlesStr;

	private ArrayList<Fragment> mFragmentList;
	private AskExpertMessageFragment mMessageFragment;
	private AskExpertAnswerFragment mAnswerFragment;

	/**
	 * Compared only with 0, in setNewMsgStatus; a badge stays visible only if its count is
	 * non-zero when that runs.
	 */
	private int mNewMsgNumber = 0;// 最新消息条数
	private int mNewReplyNumber = 0;// 最新回复条数


	/**
	 * initContentView has already run inside super(). Field initializers and the resets below run
	 * after it, so any value it stored in these fields is replaced. Fields with no initializer,
	 * such as screen1_3, lp and the views, keep what it set.
	 */
	public AskExpertTabController(Context context) {
		super(context);
		currentIndex = 0;
		offset = 0;
		leftMargin = 0;
		screenWidth = 0;
		mNewMsgNumber = 0;
		mNewReplyNumber = 0;
	}

	@Override
	protected void initTitleBar() {
	}

	@Override
	public View initContentView(Context context) {

		mContext = context;
		mTabTitlesStr = new String[]{"消息", "回答"};
		mTabViewList = new ArrayList<>();

		View view = LayoutInflater.from(context).inflate(
				R.layout.discover_tab_layout, null);

		// The context must be an AppCompatActivity; this cast and the one in initViewPager throw
		// ClassCastException otherwise.
		DisplayMetrics dm = new DisplayMetrics();

		((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenWidth = dm.widthPixels; // 获取分辨率宽度

		screen1_3 = screenWidth / 3;
		cursorImg = (ImageView) view.findViewById(R.id.discover_tab_cursor);
		lp = (LinearLayout.LayoutParams) cursorImg.getLayoutParams();
		leftMargin = lp.leftMargin;

		mViewPager = (ViewPager) view
				.findViewById(R.id.discover_tab_viewpager);

		LinearLayout container = (LinearLayout) view
				.findViewById(R.id.discover_tab_container);

		for (int i = 0; i < mTabTitlesStr.length; i++) {
			// With a null parent the item's root layout_* attributes are dropped;
			// container.addView below gives it the container's default params.
			final View singleTabView = LayoutInflater.from(context).inflate(R.layout.tab_ask_expert_item_layout, null);
			mTabViewList.add(singleTabView);
			final View lineView = singleTabView.findViewById(R.id.ask_expert_tab_view);


			// Index 0 keeps the title text from the item layout and gets 20dp right padding; the
			// answer tab sets its own text and gets 36dp left padding.
			if (i == 0) {
				mMessageLayout = (LinearLayout) singleTabView.findViewById(R.id.ask_expert_tab_message_layout);
				mMessageLayout.setPadding(0, Utils.dp2px(context, 8), Utils.dp2px(context, 20), 0);
				mMessageText = (TextView) singleTabView.findViewById(R.id.top_tab_text);
				mMessageLineView = singleTabView.findViewById(R.id.ask_expert_tab_view);

				// true makes getWidth also give this underline an 8dp right margin once it is
				// sized.
				getWidth(mMessageText, lineView, true);
			} else {
				mAnswerLayout = (LinearLayout) singleTabView.findViewById(R.id.ask_expert_tab_message_layout);
				mAnswerLayout.setPadding(Utils.dp2px(context, 36), Utils.dp2px(context, 8), 0, 0);
				mQaText = (TextView) singleTabView.findViewById(R.id.top_tab_text);
				mQaLineView = singleTabView.findViewById(R.id.ask_expert_tab_view);
				mQaText.setText("回答");

				getWidth(mQaText, lineView, true);
			}

			// The index is stored as the tag so one listener body serves every tab; the local
			// currentIndex inside it shadows the field, which only onPageScrolled sets.
			singleTabView.setTag(i);
			singleTabView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int currentIndex = (int) v.getTag();
					mViewPager.setCurrentItem(currentIndex);
				}
			});

			container.addView(singleTabView);

		}

		//设置新消息、新回复 的状态
		setNewMsgStatus();

		initViewPager();

		return view;
	}

	/***
	 * 根据字的长度
	 * 获取线的长度
	 */
	private void getWidth(final TextView tv, final View lineview, final boolean isShowMsgNumber) {
		// The text has no measured width before layout, so the line is sized in a global-layout
		// callback. The listener is never removed; whenever the text width differs from the
		// line's, it makes the line as wide as the text and 2dp high.
		tv.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int width = tv.getMeasuredWidth();
						LinearLayout.LayoutParams linearParams =
								(LinearLayout.LayoutParams) lineview.getLayoutParams();
						// Setting the same params again would request yet another layout pass.
						if (linearParams.width == width) {
							return;
						}
						linearParams.height =
								Utils.dp2px(mContext, 2);
						linearParams.width = width;
						if (isShowMsgNumber) {
							// setMargins also sets left, top and bottom to 0, replacing any
							// margins from the layout.
							linearParams.setMargins(0, 0, Utils.dp2px(mContext, 8), 0);
						}
						lineview.setLayoutParams(linearParams);
					}
				});
	}

	/**
	 * 为ViewPager添加Fragment
	 */
	private void initViewPager() {
		mFragmentList = new ArrayList<>();

		mMessageFragment = new AskExpertMessageFragment();
		mFragmentList.add(mMessageFragment);
		mAnswerFragment = new AskExpertAnswerFragment();
		mFragmentList.add(mAnswerFragment);

		// The list is in page order, so page 0 is the message fragment and page 1 the answer
		// fragment, matching the tab tags 0 and 1.
		mViewPager.setAdapter(new FragmentAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), mFragmentList));
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Centres the cursor in its slot: with screen1_3 = 360 and a cursor 60px wide, offset is
		// (360 - 60) / 2 = 150.
		offset = (screen1_3 - cursorImg.getLayoutParams().width) / 2;

		// position is the page at the left edge of the scroll. While swiping from page 0 to 1 it
		// stays 0, so the first tab keeps its highlight until page 1 settles.
		if (position == 0) { // 处于第一个页面时
			// Dividing by 3 moves the cursor one slot while the page moves a full screen. A 1080px
			// screen scrolled 540px with offset 150 gives 180 + 150 = 330.
			lp.leftMargin = positionOffsetPixels / 3 + offset;
			mMessageText.setTextColor(mContext.getResources().getColor(
					R.color.main_title));
			mQaText.setTextColor(mContext.getResources().getColor(
					R.color.color_656565));
			mMessageLineView.setVisibility(View.VISIBLE);
			mQaLineView.setVisibility(View.INVISIBLE);

		} else if (position == 1) { // 当处于第二个页面时

			// Adds one slot width, so when page 1 has settled with offset 150 the margin is 360 +
			// 150 = 510.
			lp.leftMargin = positionOffsetPixels / 3 + screen1_3 + offset;
			mMessageText.setTextColor(mContext.getResources().getColor(
					R.color.color_656565));
			mQaText.setTextColor(mContext.getResources().getColor(
					R.color.main_title));
			mMessageLineView.setVisibility(View.INVISIBLE);
			mQaLineView.setVisibility(View.VISIBLE);

		}

		// Sets the changed params object back on the cursor so the new leftMargin takes effect.
		cursorImg.setLayoutParams(lp);
		currentIndex = position;

	}

	/**
	 * Left empty; titles, underlines and cursor are all updated from onPageScrolled.
	 */
	@Override
	public void onPageSelected(int position) {


	}

	@Override
	public void onPageScrollStateChanged(int state) {


	}

	/**
	 * 设置 新消息、新回复 的状态
	 */
	private void setNewMsgStatus() {
		// This runs during initContentView, before the field initializers, so both counts still
		// hold Java's default 0 and both badges are hidden.
		if (mNewMsgNumber == 0) {
			TextView tv = (TextView) mTabViewList.get(0).findViewById(R.id.cust_answer_sum);
			tv.setVisibility(View.GONE);
		}

		if (mNewReplyNumber == 0) {
			TextView tv = (TextView) mTabViewList.get(1).findViewById(R.id.cust_answer_sum);
			tv.setVisibility(View.GONE);
		}

	}
}
