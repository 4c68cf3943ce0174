/*
 * Fragment that inflates one fixed layout and returns it as its view, with no state or listeners
 * of its own.
 */
package com.example.memoryproject.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

/**
 * 底部栏 分离
 */

public class NavigationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_daohangfragment3, container, false);
        return view;
    }
}
