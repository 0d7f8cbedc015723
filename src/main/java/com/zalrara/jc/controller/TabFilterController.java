/*
 * Turns parallel filter arrays and header labels into drop-down popups: one single-choice list per
 * header. Tapping a list entry updates its tab's text and closes the menu.
 */
package com.zalrara.jc.controller;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalrara.jc.adapter.TabGirdDropDownAdapter;
import com.zalrara.jc.view.widget.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabFilterController {
    public void initDropDownMenu(Context mContext, List<String[]> tabItem, DropDownMenu mDropDownMenu  ,String[] headers,View view){

        List<View> popupViews = new ArrayList<>();
        // tabItem must hold at least headers.length arrays, read by the same index; fewer throws
        // IndexOutOfBoundsException, and extra ones are ignored.
        for (int i = 0; i < headers.length; i++) {
            final String[] tab = tabItem.get(i);
            final String headerName = headers[i];
            final ListView listView = new ListView(mContext);
            final TabGirdDropDownAdapter adapter = new TabGirdDropDownAdapter(mContext, Arrays.asList(tab));
            listView.setDividerHeight(0);
            listView.setAdapter(adapter);
            popupViews.add(listView);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String tabText;
                    adapter.setCheckItem(position);
                    // the first entry resets the tab to its header
                    if(0 == position)
                        tabText = headerName;
                    else
                        tabText = tab[position];
                    // Picking 上海, position 1 of the area array, sets the tab text to 上海.
                    mDropDownMenu.setTabText( tabText);
                     mDropDownMenu.closeMenu();
                }
            });

        }
        // Popups are listed in header order so the menu can pair each tab with its list; view
        // becomes the menu's content.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);


    }
}
