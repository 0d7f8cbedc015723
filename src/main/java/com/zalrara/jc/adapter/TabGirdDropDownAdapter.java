/*
 * Lists string options for a filter menu and highlights exactly one row. setCheckItem records the
 * chosen position and redraws, and getView colours that row differently from the rest.
 */
package com.zalrara.jc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrara.jc.R;

import java.util.List;

/**
 * 筛选菜单的选项列表，选中项高亮
 */
public class TabGirdDropDownAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mList;
	/**
	 * Starts at 0, so the first option is highlighted before any selection is made.
	 */
	private int mCheckItemPosition = 0;

	public TabGirdDropDownAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
	}

	public void setCheckItem(int position) {
		mCheckItemPosition = position;
		// Redraws the visible rows so that the old highlight is cleared and the new one is
		// applied.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_default_drop_down, null);
		}
		// The TextView is looked up on every call because no holder is cached. Both branches set
		// the text and background colours, so a recycled row never keeps the other row's state.
		textView = (TextView) convertView.findViewById(R.id.drop_down_text);
		textView.setText(mList.get(position));
		if (position == mCheckItemPosition) {
			textView.setTextColor(mContext.getResources().getColor(R.color.main_title));
			textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
		} else {
			textView.setTextColor(mContext.getResources().getColor(R.color.color_656565));
			textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}
		return convertView;
	}
}
