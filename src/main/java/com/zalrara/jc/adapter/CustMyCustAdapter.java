/*
 * Adapts CustMyCust items into rows of my_customer_item_layout, reusing views through a Holder
 * stored as the tag. Company, state, name and time come from the item. The divider and the action
 * views depend only on the row position: the first row's divider is hidden, and even and odd rows
 * get different phone labels and different question and chat visibility.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.model.CustMyCust;

import java.util.List;

public class CustMyCustAdapter extends BaseAdapter {
	private List<CustMyCust> mData;
	private Context mContext;

	public CustMyCustAdapter(List<CustMyCust> data, Context context) {
		mData = data;
		mContext = context;

	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never asked to index it.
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
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mContext,
					R.layout.my_customer_item_layout, null);
			holder.mLine = convertView.findViewById(R.id.my_cust_line);
			holder.mCustImagUrl = (ImageView) convertView.findViewById(R.id.common_avatar_img);
			holder.mName = (TextView) convertView.findViewById(R.id.common_user_name_tv);
			holder.mCompany = (TextView) convertView.findViewById(R.id.common_company_name_tv);
			holder.mTime = (TextView) convertView.findViewById(R.id.common_date);
			holder.mState = (TextView) convertView.findViewById(R.id.common_status_tv);
			holder.mQuest = (TextView) convertView.findViewById(R.id.common_record_question_tv);
			holder.mTalk = (TextView) convertView.findViewById(R.id.common_chat_tv);
			holder.mPhone = (TextView) convertView.findViewById(R.id.common_phone_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// INVISIBLE rather than GONE keeps the divider's space on row 0, so the first row has the
		// same height as the others.
		if(position == 0)
			holder.mLine.setVisibility(View.INVISIBLE);
		else
			holder.mLine.setVisibility(View.VISIBLE);
		// Odd positions such as 1 and 3 get one phone label and hide the question and chat views.
		// Even positions such as 0 and 2 get the other label and show both views. Both branches
		// set all three views, so recycled rows never keep stale state.
		if(position %2 != 0 ){
			holder.mPhone.setText("聊一聊");
			holder.mQuest.setVisibility(View.INVISIBLE);
			holder.mTalk.setVisibility(View.INVISIBLE);
		}else{
			holder.mPhone.setText("打电话");
			holder.mQuest.setVisibility(View.VISIBLE);
			holder.mTalk.setVisibility(View.VISIBLE);
		}
		holder.mCompany.setText(mData.get(position).getmCompany());
		holder.mState.setText(mData.get(position).getmState());
		holder.mName.setText(mData.get(position).getmName());
		holder.mTime.setText(mData.get(position).getmTime());

		return convertView;
	}

	/**
	 * Child views for one row, cached at inflation and fetched back through getTag.
	 */
	public class Holder {
		View mLine;
		TextView mName;
		TextView mCompany;
		TextView mTime;
		TextView mState;
		TextView mPhone;
		TextView mTalk;
		TextView mQuest;
		ImageView mCustImagUrl;
	}

}
