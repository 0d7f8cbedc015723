/*
 * Knowledge tab that only inflates discover_tab_knowledge; BaseFragment injects into it and calls
 * the empty default hooks.
 */
package com.zalrara.jc.view.fragment;

import android.view.View;

import com.zalrara.jc.R;
import com.zalrara.jc.view.base.BaseFragment;

/**
 * 发现 - 知识
 */
public class KnownledgeFragment extends BaseFragment {

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.discover_tab_knowledge, null);
    }
}
