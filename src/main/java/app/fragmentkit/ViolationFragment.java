package app.fragmentkit;

import androidx.fragment.app.Fragment;

/** The fragment a violation names. */
public class ViolationFragment extends Fragment {
}
