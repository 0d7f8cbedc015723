/*
 * Shows ExpertInfo entries as rows of find_expert_listview_item, caching child views in a Holder
 * stored as the row's tag. Each bind writes the expert's name, dictum and level, a monthly amount
 * whose number is styled with a span, and a service count derived from the row position. Tapping a
 * row starts WebViewActivity, and the row's position is also stored under a keyed tag.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.model.ExpertInfo;
import com.zalrara.jc.view.WebViewActivity;

import java.util.ArrayList;

public class FindExpertAdapter extends BaseAdapter {
	private ArrayList<ExpertInfo> mData;
	private Context mContext;

	public FindExpertAdapter(ArrayList<ExpertInfo> data, Context context) {
		mData = data;
		mContext = context;
	}

	@Override
	public int getCount() {
		// Requires a non-null list, since the size is read directly.
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			// Inflating with a null parent returns the layout on its own, without attaching it to
			// the list.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.find_expert_listview_item, null);
			holder = new Holder();
			holder.expertName = (TextView) convertView
					.findViewById(R.id.find_expert_item_ex_name);
			holder.expertDes = (TextView) convertView
					.findViewById(R.id.find_export_item_des);
			holder.expertMoney = (TextView) convertView
					.findViewById(R.id.find_expert_item_ex_money);
			holder.expertLev = (TextView) convertView
					.findViewById(R.id.find_expert_item_ex_lev);
			holder.expertServiceSum = (TextView) convertView
					.findViewById(R.id.find_expert_item_service_sum); 
			holder.expertIc = (ImageView) convertView.findViewById(R.id.find_expert_item_ic);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// For an amount of 3000 this builds "￥3000/月": the currency sign, the amount, then two
		// trailing characters.
		String mMonthMoney = "￥" + mData.get(position).getExpectAmt() + "/月";
		SpannableString ss = new SpannableString(mMonthMoney);
		holder.expertName.setText(mData.get(position).getName());
		holder.expertDes.setText(mData.get(position).getDictum());
		// The span runs from 0 to length minus 2, so only the sign and amount take the
		// findexpertmoney style and the last two characters keep the view's default style.
		// EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either end.
		ss.setSpan(new TextAppearanceSpan(mContext, R.style.findexpertmoney), 0, ss.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.expertMoney.setText(ss,TextView.BufferType.SPANNABLE);
		holder.expertLev.setText(mData.get(position).getLevel()+" level");
		// The count is computed from the position, not the item: position 0 gives 10, and position
		// 2 gives (2 + 1) * 10 = 30, wrapped in a fixed prefix and suffix.
		holder.expertServiceSum.setText("服务"+(position+1)*10 + "家");
		
		// A keyed tag sits apart from the untagged slot that holds the Holder, so storing the
		// position here does not replace the Holder.
		convertView.setTag(R.id.jc_tag_one,position);
		// The listener is replaced on every bind and starts WebViewActivity with no extras.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it =new Intent(mContext,WebViewActivity.class);
				mContext.startActivity(it);			
			}
		});
		return convertView;

	}

	/**
	 * Child views for one expert row, looked up once and reused while the row view is recycled.
	 */
	public class Holder {
		TextView expertName;
		TextView expertDes;
		TextView expertMoney;
		TextView expertLev;
		TextView expertServiceSum;
		ImageView expertIc;
	}

}
