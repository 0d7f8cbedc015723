/*
 * Turns CustFindCust items into rows of customer_find_customer_item, caching each row's child
 * views in a Holder kept as the view's tag. Every bind fills six text fields from the item and
 * hides the divider only on the first row. It also wires the message icon to start ChatActivity,
 * passing the item's name under the "username" extra.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrara.jc.R;
import com.zalrara.jc.model.CustFindCust;
import com.zalrara.jc.view.ChatActivity;

import java.util.List;

public class CustFindCustAdpter extends BaseAdapter {
	private List<CustFindCust> mData;
	private Context mContext;
	public CustFindCustAdpter(List<CustFindCust> data,Context context){
		mData = data;
		mContext = context;
	}
	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			convertView = View.inflate(mContext,
				R.layout.customer_find_customer_item, null);
			holder.mLine = convertView.findViewById(R.id.cust_find_cust_line);
			holder.mImageUrl = (ImageView) convertView.findViewById(R.id.cust_find_cust_imag);
			holder.mPost = (TextView) convertView.findViewById(R.id.cust_post);
			holder.mDemand = (TextView) convertView.findViewById(R.id.cust_find_cust_demand);
			holder.mTime = (TextView) convertView.findViewById(R.id.cust_find_cust_time);
			holder.mName = (TextView) convertView.findViewById(R.id.cust_find_cust_name);
			holder.mCompany = (TextView) convertView.findViewById(R.id.cust_find_cust_company);
			holder.mRange = (TextView) convertView.findViewById(R.id.cust_find_cust_range);
			holder.mMessageImag = (ImageView) convertView.findViewById(R.id.cust_find_cust_mess_imag);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		// The else branch matters for recycling: a view that once showed row 0 would otherwise
		// keep its divider GONE.
		if(position == 0)
			holder.mLine.setVisibility(View.GONE);
		else
			holder.mLine.setVisibility(View.VISIBLE);
		holder.mCompany.setText(mData.get(position).getmCompany());
		holder.mDemand.setText(mData.get(position).getmDemand());
		holder.mName.setText(mData.get(position).getmName());
		holder.mPost.setText(mData.get(position).getmPost());
		holder.mRange.setText(mData.get(position).getmRange());
		holder.mTime.setText(mData.get(position).getmTime());
		
		// A fresh listener replaces the previous one on every bind, so a recycled icon opens the
		// chat for its current position rather than the one it was inflated for.
		holder.mMessageImag.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(mContext,ChatActivity.class);
				// The name is read from mData when the click happens, so it reflects whatever item
				// sits at that position at tap time.
				it.putExtra("username", mData.get(position).getmName());
				mContext.startActivity(it);
				
			}
		});
		return convertView;
	}
	
	/**
	 * Child views for one row, found once at inflation and reused through the tag.
	 */
	public class Holder{
		View mLine;
		TextView mName;
		TextView mCompany;
		TextView mTime;
		TextView mRange;
		TextView mPost;
		TextView mDemand;
		ImageView mImageUrl;
		ImageView mMessageImag;
	}

}
