/*
 * Binds DisComment items to comment_item_layout rows, each holding customer and company names, a
 * date, a star rating, expert text and the comment body. Views are inflated once and their
 * children cached in a Holder kept as the row's tag. Every bind overwrites all bound fields from
 * the item, so a recycled row carries no leftover text.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.model.DisComment;

import java.util.List;

public class DiscComAdapter extends BaseAdapter {
	private List<DisComment> mData;
	private Context mContext;
	public DiscComAdapter(List<DisComment> data,Context context){
		mData = data;
		mContext = context;
	}
	
	@Override
	public int getCount() {
		// Zero rows for a null list keeps getView from ever indexing it.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mData != null ? mData.get(position) :null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Inflate and look up children only for a new view; a recycled one hands back its Holder
		// from the tag.
		if(convertView == null){
			holder = new Holder();
			convertView = View.inflate(mContext,
				R.layout.comment_item_layout, null);
			holder.mImagUrlCus = (ImageView) convertView.findViewById(R.id.comment_item_company_user_avatar_img);
			holder.mImagUrlExp = (ImageView) convertView.findViewById(R.id.comment_item_expert_avatar_img);
			holder.mCusName = (TextView) convertView.findViewById(R.id.comment_item_company_user_name_tv);
			holder.mCompanyName = (TextView) convertView.findViewById(R.id.comment_item_company_name_tv);
			holder.mTime = (TextView) convertView.findViewById(R.id.comment_item_company_date);
			holder.mStart = (RatingBar) convertView.findViewById(R.id.comment_item_score_rating);
			holder.mExpDes = (TextView) convertView.findViewById(R.id.comment_item_expert_introduce_tv);
			holder.mComment = (TextView) convertView.findViewById(R.id.comment_item_comment_detail_tv);
			holder.mExpNameLev = (TextView) convertView.findViewById(R.id.comment_item_expert_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.mCusName.setText(mData.get(position).getmCusName());
		holder.mCompanyName.setText(mData.get(position).getmCompanyName());
		holder.mTime.setText(mData.get(position).getmTime());
		// The star count is set on every bind so each row shows the item's getmStat value as
		// filled stars out of five.
		holder.mStart.setNumStars(5);
		holder.mStart.setRating(mData.get(position).getmStat());
		holder.mExpDes.setText(mData.get(position).getmExpDes());
		holder.mExpDes.setText(mData.get(position).getmExpDes());
		// Comment body and expert name with level are plain strings copied from the item.
		holder.mComment.setText(mData.get(position).getmComment());
		holder.mExpNameLev.setText(mData.get(position).getmExpNameLev());
		return convertView;
	}
	/**
	 * Per-row view cache; the two avatar ImageViews are found here alongside the text and rating
	 * views.
	 */
	public class Holder{
		ImageView mImagUrlCus;
		ImageView mImagUrlExp;
		TextView mCusName;
		TextView mCompanyName;
		TextView mTime;
		RatingBar mStart;
		TextView mExpDes;
		TextView mComment;
		TextView mExpNameLev;
	}

}
