/*
 * Fragment that lists one sample comment on the discover tab's evaluate page. onCreateView calls
 * init to build a single DisComment, inflates the evaluate layout, finds its ListView and attaches
 * a DiscComAdapter over the list. Each comment carries the comment text, company, customer, expert
 * description, expert name with title, a numeric stat and a time. initView returns null here.
 */
package com.zalrara.jc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrara.jc.R;
import com.zalrara.jc.adapter.DiscComAdapter;
import com.zalrara.jc.model.DisComment;
import com.zalrara.jc.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFragment extends BaseFragment {
    private View mView;

    private ListView mDisCommListView;

    private DisComment mDisComment;

    private List<DisComment> mDisComList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fills mDisComList before the adapter is created from it.
        init();
        mView = inflater.inflate(R.layout.discover_tab_evaluate, container, false);
        mDisCommListView = (ListView) mView.findViewById(R.id.dis_comm_listview);
        mDisCommListView.setAdapter(new DiscComAdapter(mDisComList, getActivity()));
        return mView;
    }

    public void init() {
        mDisComList = new ArrayList<>();
        // Runs once. A new DisComment is created on each pass, so a higher bound would add
        // separate entries.
        for (int i = 0; i < 1; i++) {
            mDisComment = new DisComment();
            mDisComment.setmComment("心如镜，虽外景不断变化，镜面却不会转动，这就是一颗平常心，能够景转而心不转.");
            mDisComment.setmCompanyName("示例商务有限公司");
            mDisComment.setmCusName("杜拉拉");
            mDisComment.setmExpDes("10年工作经验，高级财务经理");
            // A tab character separates the name from the job title within this single string.
            mDisComment.setmExpNameLev("杜拉拉\t财务经理");
            mDisComment.setmStat(3);
            mDisComment.setmTime("2016-10-29");
            mDisComList.add(mDisComment);
        }
    }

    @Override
    public View initView() {
        return null;
    }
}
