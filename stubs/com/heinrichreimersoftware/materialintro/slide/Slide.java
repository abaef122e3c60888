// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.heinrichreimersoftware.materialintro.slide;

import androidx.fragment.app.Fragment;

/** Stand-in (stubs/): one page of material-intro's IntroActivity. */
public interface Slide {
    Fragment getFragment();

    int getBackground();

    int getBackgroundDark();
}
