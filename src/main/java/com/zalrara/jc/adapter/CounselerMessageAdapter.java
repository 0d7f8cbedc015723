/*
 * Shows CounselerMessage items using the same message_item_layout as AskExpertMessageAdapter,
 * putting the expert name, content and time into the row's three TextViews. A Holder cached as the
 * view tag avoids repeated findViewById calls on recycled rows.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.model.CounselerMessage;

import java.util.List;

/**
 * 顾问 消息列表
 */
public class CounselerMessageAdapter extends BaseAdapter {
	private List<CounselerMessage> mData;
	private Context mContext;

	public CounselerMessageAdapter(List<CounselerMessage> data, Context context) {
		mData = data;
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mData != null ? mData.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Only a fresh row is inflated and has its views looked up; a recycled row returns its
		// Holder through getTag.
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mContext, R.layout.message_item_layout, null);
			holder.mExpertName = (TextView) convertView.findViewById(R.id.message_item_name_tv);
			holder.mContent = (TextView) convertView.findViewById(R.id.message_item_tv);
			holder.mTime = (TextView) convertView.findViewById(R.id.message_item_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The fields are rewritten on every bind so that reused rows show the current item.
		holder.mExpertName.setText(mData.get(position).getmExpertName());
		holder.mContent.setText(mData.get(position).getmContent());
		holder.mTime.setText(mData.get(position).getmTime());
		return convertView;
	}

	public class Holder {
		TextView mExpertName;
		TextView mContent;
		TextView mTime;
	}

}
