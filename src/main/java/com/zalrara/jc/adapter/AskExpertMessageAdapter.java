/*
 * Shows AskExpertMessage items in message_item_layout rows and writes the item's name, message and
 * time into the row's three TextViews. Rows are recycled through a Holder stored as the view tag.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.model.AskExpertMessage;

import java.util.List;

/**
 * 问专家 消息列表
 */
public class AskExpertMessageAdapter extends BaseAdapter {
	private List<AskExpertMessage> mData;
	private Context mContext;

	public AskExpertMessageAdapter(List<AskExpertMessage> data, Context context) {
		mData = data;
		mContext = context;
	}

	@Override
	public int getCount() {
		// Null data counts as zero rows, and getItem returns null for null data as well.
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
		// The row is inflated and its three TextViews are cached only when no recycled row is
		// passed in; otherwise the cached Holder is reused.
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mContext, R.layout.message_item_layout, null);
			holder.mName = (TextView) convertView.findViewById(R.id.message_item_name_tv);
			holder.mMessage = (TextView) convertView.findViewById(R.id.message_item_tv);
			holder.mTime = (TextView) convertView.findViewById(R.id.message_item_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// All three fields are written every time so that a reused row never keeps stale text.
		holder.mName.setText(mData.get(position).getmName());
		holder.mMessage.setText(mData.get(position).getmMessage());
		holder.mTime.setText(mData.get(position).getmTime());
		return convertView;
	}

	public class Holder {
		TextView mName;
		TextView mMessage;
		TextView mTime;
	}

}
