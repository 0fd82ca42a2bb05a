/*
 * Tab page that only inflates the me layout, built the same way as the home tab.
 */
package com.dalrerix.gogo.module.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrerix.gogo.R;

public class MeFragment extends Fragment {
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False keeps inflate from attaching the view; the fragment manager attaches it after
        // onCreateView returns.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }
}
