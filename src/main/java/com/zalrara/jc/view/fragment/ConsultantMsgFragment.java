/*
 * Empty support-library Fragment with no view or behaviour of its own.
 */
package com.zalrara.jc.view.fragment;

import android.support.v4.app.Fragment;

public class ConsultantMsgFragment extends Fragment {
}
