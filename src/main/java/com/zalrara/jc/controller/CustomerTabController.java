/*
 * Builds a three-page customer tab screen under a header whose side controls are hidden. The base
 * constructor calls initContentView, which inflates one tab item per title and sets each tab's
 * padding and text. It also sizes each underline to its text after layout, shows the count badge
 * only on the third tab, and binds three fragments to a ViewPager in the same order. Tapping a tab
 * moves the pager to the index in its tag. onPageScrolled then recolors the titles and shows only
 * the underline of the page at the scroll's left edge.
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
import com.zalrara.jc.view.fragment.CustomerAnswerFragment;
import com.zalrara.jc.view.fragment.FindCustomerFragment;
import com.zalrara.jc.view.fragment.MyCustomerFragment;
import com.zalrara.jc.view.widget.Header;

import java.util.ArrayList;

/**
 * 客户Tab：找客户、我的客户、客户提问
 */
public class CustomerTabController extends BaseTabController implements ViewPager.OnPageChangeListener {

	/**
	 * Reassigned for every tab in the loop, so after initContentView it refers to the third tab's
	 * badge.
	 */
	private TextView mCustAnswerSum;            // 客户提问提示条数

	private ImageView cursorImg;
	private int currentIndex;
	private int offset = 0;
	private int leftMargin = 0;

	private int screenWidth = 0;
	private int screen1_3;

	private ViewPager mViewPager;
	private LinearLayout mFindLayout;
	private LinearLayout mMyLayout;
	private LinearLayout mAnswerLayout;
	private TextView mFindText;
	private TextView mQaText;
	private TextView mAnswerText;
	private View mFindLineView;
	private View mQaLineView;
	private View mAnswerLineView;
	/**
	 * Also reassigned on each loop pass; each pass hands its own line to getWidth before the next
	 * pass overwrites the field.
	 */
	private View lineView;

	private String[] mTabTitlesStr;

	private ArrayList<Fragment> mFragmentList;
	private MyCustomerFragment mMyCustFragment;          // 我的客户
	private FindCustomerFragment mFindCustFragment;// 找客户
	private CustomerAnswerFragment mCustAnswerFragment;  // 客户提问

	/**
	 * initContentView has already run inside super(). These resets and the field initializers run
	 * after it and replace what it stored. Fields with no initializer, such as screen1_3 and the
	 * views, keep their values.
	 */
	public CustomerTabController(Context context) {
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
		mTabTitlesStr = new String[]{"找客户", "我的客户", "客户提问"};

		View view = LayoutInflater.from(context).inflate(R.layout.find_customer_tab_layout, null);

		Header mHeader = (Header) view.findViewById(R.id.custom_title);

		mHeader.setTitle("捷财");
		mHeader.setLeftImgVisibility(View.INVISIBLE);
		mHeader.setRightTextVisibility(View.INVISIBLE);

		// The context must be an AppCompatActivity; this cast and the one in initViewPager throw
		// ClassCastException otherwise.
		DisplayMetrics dm = new DisplayMetrics();

		((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenWidth = dm.widthPixels; // 获取分辨率宽度

		screen1_3 = screenWidth / 3;

		mViewPager = (ViewPager) view
				.findViewById(R.id.find_customer_tab_viewpager);

		LinearLayout container = (LinearLayout) view
				.findViewById(R.id.find_customer_tab_container);

		// Tab i matches page i: 0 is find, 1 is my customers, 2 is customer questions.
		for (int i = 0; i < mTabTitlesStr.length; i++) {
			// With a null parent the item's root layout_* attributes are dropped;
			// container.addView gives it the container's default params.
			final View singleTabView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
			mCustAnswerSum = (TextView) singleTabView.findViewById(R.id.cust_answer_sum);
			lineView = singleTabView.findViewById(R.id.discover_tab_view);

			if (i == 0) {
				mFindLayout = (LinearLayout) singleTabView.findViewById(R.id.discover_tab_layout);
				// The first tab gets 41dp left and 40dp right padding, the second 40dp right and
				// the third 33dp right, each with 8dp on top.
				mFindLayout.setPadding(Utils.dp2px(context, 41), Utils.dp2px(context, 8), Utils.dp2px(context, 40), 0);

				mFindText = (TextView) singleTabView.findViewById(R.id.top_tab_text);
				mFindText.setText("找客户");

				// false means no extra margin. Only the third tab, the one whose badge is shown,
				// passes true and gets an 8dp right margin beside its underline.
				getWidth(mFindText, lineView, false);

				// The same view as lineView, which was just passed to getWidth.
				mFindLineView = singleTabView.findViewById(R.id.discover_tab_view);
				mCustAnswerSum.setVisibility(View.GONE);
			} else if (i == 1) {
				mMyLayout = (LinearLayout) singleTabView.findViewById(R.id.discover_tab_layout);
				mMyLayout.setPadding(0, Utils.dp2px(context, 8), Utils.dp2px(context, 40), 0);

				mQaText = (TextView) singleTabView.findViewById(R.id.top_tab_text);
				mQaLineView = singleTabView.findViewById(R.id.discover_tab_view);
				mQaText.setText("我的客户");

				getWidth(mQaText, lineView, false);
				mCustAnswerSum.setVisibility(View.GONE);
			} else {
				mAnswerLayout = (LinearLayout) singleTabView.findViewById(R.id.discover_tab_layout);
				mAnswerLayout.setPadding(0, Utils.dp2px(context, 8), Utils.dp2px(context, 33), 0);

				mAnswerText = (TextView) singleTabView.findViewById(R.id.top_tab_text);
				mAnswerLineView = singleTabView.findViewById(R.id.discover_tab_view);
				mAnswerText.setText("客户提问");

				getWidth(mAnswerText, lineView, true);

				//设置客户提问 提示数值
				mCustAnswerSum.setVisibility(View.VISIBLE);
				// Only the last pass decides the size: n = 9 gives 9 % 3 == 0, so the badge ends
				// at text size 10.
				for (int n = 0; n < 10; n++) {
					if (n % 3 == 0) {
						mCustAnswerSum.setTextSize(10);
					} else if (n % 3 == 1) {
						mCustAnswerSum.setTextSize(9);
					} else if (n % 3 == 2) {
						mCustAnswerSum.setTextSize(8);
					}
				}
			}

			// The index is stored as the tag so one listener body serves every tab; the local
			// currentIndex shadows the field.
			singleTabView.setTag(i);
			singleTabView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int currentIndex = (int) v.getTag();
					mViewPager.setCurrentItem(currentIndex);
				}
			});

			// Added in loop order, so the child at index i carries tag i and matches page i of the
			// pager.
			container.addView(singleTabView);
		}

		initViewPager();

		return view;
	}

	/***
	 * 根据字的长度
	 * 获取线的长度
	 */
	private void getWidth(final TextView tv, final View lineview, final boolean isShowMsgNumber) {
		// Measured width is 0 before layout, so sizing waits for the global-layout callback. The
		// listener is never removed; whenever the text width differs from the line's, it sets the
		// line to the text width and 2dp high.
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

		mFindCustFragment = new FindCustomerFragment();
		mFragmentList.add(mFindCustFragment);
		mMyCustFragment = new MyCustomerFragment();
		mFragmentList.add(mMyCustFragment);
		mCustAnswerFragment = new CustomerAnswerFragment();
		mFragmentList.add(mCustAnswerFragment);

		// The list order fixes the page order: find customer, my customers, customer questions,
		// matching tab tags 0 to 2.
		mViewPager.setAdapter(new FragmentAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), mFragmentList));
		mViewPager.setCurrentItem(0);
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		// position is the page at the left edge of the scroll, so during a swipe from page 0 to 1
		// the first tab stays highlighted until page 1 settles.
		if (position == 0) { // 处于第一个页面时
			mFindText.setTextColor(mContext.getResources().getColor(R.color.main_title));
			mQaText.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			mAnswerText.setTextColor(mContext.getResources().getColor(R.color.color_656565));

			mFindLineView.setVisibility(View.VISIBLE);
			mQaLineView.setVisibility(View.INVISIBLE);
			mAnswerLineView.setVisibility(View.INVISIBLE);

		} else if (position == 1) { // 当处于第二个页面时

			mFindText.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			mAnswerText.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			mQaText.setTextColor(mContext.getResources().getColor(R.color.main_title));
			mFindLineView.setVisibility(View.INVISIBLE);
			mAnswerLineView.setVisibility(View.INVISIBLE);
			mQaLineView.setVisibility(View.VISIBLE);

		} else if (position == 2) {
			mFindText.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			mQaText.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			mAnswerText.setTextColor(mContext.getResources().getColor(R.color.main_title));

			mFindLineView.setVisibility(View.INVISIBLE);
			mQaLineView.setVisibility(View.INVISIBLE);
			mAnswerLineView.setVisibility(View.VISIBLE);
		}

		// Records the left-edge page reported above; the tab listeners use their own local
		// currentIndex, not this field.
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
