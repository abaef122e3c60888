// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.heinrichreimersoftware.materialintro.app;

import androidx.fragment.app.Fragment;

/** Stand-in (stubs/): material-intro's slide fragment, which may hold the user on its slide. */
public class SlideFragment extends Fragment {
    public boolean canGoForward() {
        return true;
    }

    /** Moves the intro to the next slide, or finishes it past the last one. */
    protected void nextSlide() {
        if (getActivity() instanceof IntroActivity) {
            ((IntroActivity) getActivity()).nextSlide();
        }
    }
}
