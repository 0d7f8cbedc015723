/*
 * Settings row that inflates user_setting_item_layout, adds it as its only child, and lets callers
 * set the row title. A listener passed to setOnClickListener is stored and attached to the inner
 * inflated view instead of to this container. onMeasure logs the incoming height spec. It then
 * measures the children and takes both dimensions straight from the specs.
 */
package com.zalrara.jc.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrara.jc.R;

public class SettingItemView extends LinearLayout {
    private View mView = null;
    private TextView mTitleTv = null;
    private View.OnClickListener mClickListener = null;
    private Context mContext;

    public SettingItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Each constructor calls this once, after storing mContext, and that context is the one
        // used to inflate.
        mView = LayoutInflater.from(mContext).inflate(R.layout.user_setting_item_layout, null);
        mTitleTv = (TextView) mView.findViewById(R.id.user_setting_item_tv);
        if (mClickListener != null) {
            mView.setOnClickListener(mClickListener);
        }
        addView(mView);
    }

    public void setTitle(String title) {
        // Works any time after construction, since initView has already looked up mTitleTv.
        mTitleTv.setText(title);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        // 点击事件由内部布局处理
        mView.setOnClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing a new Throwable makes Log.d print the current call stack on every measure pass.
        Log.d("SettingItemView", "------", new Throwable());
        int speSize = MeasureSpec.getSize(heightMeasureSpec);
        // The mode is logged as its raw int. The three checks below each log the name of the
        // single mode it equals.
        int speMode = MeasureSpec.getMode(heightMeasureSpec);
        Log.d("SettingItemView", "---speSize = " + speSize);
        Log.d("SettingItemView", "---speMode = " + speMode);

        if (speMode == MeasureSpec.AT_MOST) {
            Log.d("SettingItemView", "---AT_MOST---");
        }
        if (speMode == MeasureSpec.EXACTLY) {
            Log.d("SettingItemView", "---EXACTLY---");
        }
        if (speMode == MeasureSpec.UNSPECIFIED) {
            Log.d("SettingItemView", "---UNSPECIFIED---");
        }

        // The size is taken straight from both specs whatever their mode, which is only logged.
        // For example, a height spec of AT_MOST 600 yields 600, not the content height.
        // 子布局也要测量，否则布局后大小为0，显示不出来
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Under an UNSPECIFIED height spec of size 0, the measured height is 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), speSize);
    }

    /**
     * Returns the spec size under EXACTLY. Otherwise it starts from the width of the last measure
     * pass and, under AT_MOST, clamps it to the spec. For example, a last width of 300 gives 200
     * under AT_MOST 200 and 300 under UNSPECIFIED.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = getMeasuredWidth();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Same rule applied to height, starting from getMeasuredHeight, which is 0 before the first
     * measure.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = getMeasuredHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
}
