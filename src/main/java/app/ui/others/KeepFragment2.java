/*
 * Inflates the fragment_others_keep layout, not yet attached to the container, and adds no
 * behaviour of its own, so all its content comes from the layout alone.
 */
package app.ui.others;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

public class KeepFragment2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_others_keep, container, false);
    }
}
