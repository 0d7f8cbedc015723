/*
 * Binds a list of AskExpertAnswer items to ListView rows. Each row inflates ask_expert_answer_item
 * once, and its six TextViews are cached in a Holder kept as the view tag. The constructor keeps
 * the caller's list by reference, so later changes to it appear after notifyDataSetChanged.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.model.AskExpertAnswer;

import java.util.List;

/**
 * 问专家 回答列表
 */
public class AskExpertAnswerAdapter extends BaseAdapter {
	private Context mContext;
	private List<AskExpertAnswer> mData;

	public AskExpertAnswerAdapter(Context context, List<AskExpertAnswer> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the ListView shows no rows instead of failing.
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
		// A null convertView means no row can be reused, so a new one is inflated and its views
		// are looked up once; a recycled row brings its Holder back through getTag.
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mContext, R.layout.ask_expert_answer_item, null);
			holder.mName = (TextView) convertView.findViewById(R.id.ask_expert_answer_name_tv);
			holder.mMess = (TextView) convertView.findViewById(R.id.ask_expert_answer_tv);
			holder.mTime = (TextView) convertView.findViewById(R.id.ask_expert_answer_date_tv);
			holder.mAsk = (TextView) convertView.findViewById(R.id.ask_expert_answer_status_tv);
			holder.mConfirmation = (TextView) convertView.findViewById(R.id.ask_expert_answer_confirm_tv);
			holder.mSpend = (TextView) convertView.findViewById(R.id.ask_expert_answer_spend_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Every text is set again on each call because a recycled row still shows the previous
		// item's values.
		AskExpertAnswer answer = mData.get(position);
		holder.mName.setText(answer.getmName());
		holder.mMess.setText(answer.getmMess());
		holder.mTime.setText(answer.getmTime());
		holder.mAsk.setText(answer.getmAsk());
		holder.mConfirmation.setText(answer.getmConfirmation());
		holder.mSpend.setText(answer.getmSpend());
		return convertView;
	}

	public class Holder {
		TextView mName;
		TextView mMess;
		TextView mTime;
		TextView mAsk;
		TextView mConfirmation;
		TextView mSpend;
	}

}
