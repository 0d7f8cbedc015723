/*
 * Supplies list rows built from CustCustomerAnswer items, inflating customer_question_item_layout
 * once per row view and keeping its child views in a Holder stored as the view's tag. Each getView
 * call reuses or creates that Holder and picks a row style from the position alone. Row 0 gets a
 * circle drawable before the name, and later rows cycle through three styles by position modulo 3.
 * Name, message and time are always filled from the item at that position.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.model.CustCustomerAnswer;
import com.zalrara.jc.utils.Utils;

import java.util.List;

public class CustCustomerQuestionAdapter extends BaseAdapter {
	private List<CustCustomerAnswer> mData;
	private Context mContext;
	public CustCustomerQuestionAdapter(List<CustCustomerAnswer> data,Context context){
		mData = data;
		mContext = context;
	}
	@Override
	public int getCount() {
		// A null list gives zero rows, so the framework never calls getView, which reads mData
		// without a null check.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mData != null ? mData.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A recycled convertView already carries its Holder as the tag, so the findViewById
		// lookups run only once per inflated row view.
		if(convertView == null){
			holder = new Holder();
			convertView = View.inflate(mContext,
				R.layout.customer_question_item_layout, null);
			holder.mAnswer = (TextView) convertView.findViewById(R.id.customer_question_answer_tv);
			holder.mName = (TextView) convertView.findViewById(R.id.customer_question_user_name_tv);
			holder.mMessage = (TextView) convertView.findViewById(R.id.customer_question_tv);
			holder.mTime = (TextView) convertView.findViewById(R.id.customer_question_date_tv);
			holder.mSpend = (TextView) convertView.findViewById(R.id.customer_question_used_time_tv);
			holder.mStatus = (TextView) convertView.findViewById(R.id.customer_question_status);
			holder.mImageUrl = (ImageView) convertView.findViewById(R.id.customer_question_avatar_img);
			holder.mLineView = convertView.findViewById(R.id.cust_question_line_view);
			holder.mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.customer_question_answer_rela);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		// Each branch sets the drawables and visibilities it cares about, because a recycled view
		// keeps whatever state the position it last showed left behind.
		if(position == 0){
			Drawable draw = mContext.getResources().getDrawable(R.drawable.shape_circle);
			// setCompoundDrawables draws nothing useful without bounds; sizing them to the
			// drawable's minimum width and height draws the circle at its natural size.
			draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
			holder.mName.setCompoundDrawables(draw, null, null, null);
			// Converts 5 dp to pixels for the current screen density to space the circle from the
			// name text.
			holder.mName.setCompoundDrawablePadding(Utils.dp2px(mContext, 5));
			holder.mStatus.setVisibility(View.INVISIBLE);
			holder.mAnswer.setVisibility(View.VISIBLE);
			holder.mSpend.setVisibility(View.INVISIBLE);
			holder.mLineView.setVisibility(View.GONE);
		}else if(position % 3 == 1){
			// Cleared so a view recycled from row 0 does not keep the circle.
			holder.mName.setCompoundDrawables(null, null, null, null);
			holder.mStatus.setVisibility(View.VISIBLE);
			holder.mStatus.setText("待确认");
			holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.cofirm));
			holder.mAnswer.setVisibility(View.INVISIBLE);
			holder.mSpend.setVisibility(View.VISIBLE);
			holder.mSpend.setText(mData.get(position).getmSpend());
			holder.mLineView.setVisibility(View.VISIBLE);
		}else if(position %3 == 0){
			holder.mName.setCompoundDrawables(null, null, null, null);
			holder.mSpend.setVisibility(View.INVISIBLE);
			holder.mStatus.setVisibility(View.INVISIBLE);
			holder.mAnswer.setVisibility(View.VISIBLE);
			holder.mLineView.setVisibility(View.VISIBLE);
		} else if(position %3 ==2 ){
			holder.mName.setCompoundDrawables(null, null, null, null);
			holder.mStatus.setVisibility(View.VISIBLE);
			holder.mStatus.setText("已完成");
			holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			holder.mAnswer.setVisibility(View.INVISIBLE);
			holder.mSpend.setVisibility(View.VISIBLE);
			holder.mSpend.setText(mData.get(position).getmSpend());
			holder.mLineView.setVisibility(View.VISIBLE);
		}
		
		holder.mName.setText(mData.get(position).getmName());
		holder.mMessage.setText(mData.get(position).getmMessage());
		holder.mTime.setText(mData.get(position).getmTime());
		return convertView;
	}
	
	/**
	 * Cached child views for one row, reached through the row view's tag.
	 */
	public class Holder{
		private TextView mName;
		private TextView mAnswer;
		private ImageView mImageUrl;
		private TextView mMessage;
		private TextView mTime;
		private TextView mSpend;
		private TextView mStatus;
		private View mLineView;
		private RelativeLayout mRelativeLayout;
	}

}
