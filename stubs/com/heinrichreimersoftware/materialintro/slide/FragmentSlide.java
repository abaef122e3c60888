// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.heinrichreimersoftware.materialintro.slide;

import androidx.fragment.app.Fragment;

/** Stand-in (stubs/): material-intro's slide that shows a fragment over a background colour. */
public class FragmentSlide implements Slide {
    private final Fragment fragment;
    private final int background;
    private final int backgroundDark;

    private FragmentSlide(Builder builder) {
        fragment = builder.fragment;
        background = builder.background;
        backgroundDark = builder.backgroundDark;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getBackground() {
        return background;
    }

    @Override
    public int getBackgroundDark() {
        return backgroundDark;
    }

    public static class Builder {
        private Fragment fragment;
        private int background;
        private int backgroundDark;

        public Builder background(int background) {
            this.background = background;
            return this;
        }

        public Builder backgroundDark(int backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentSlide build() {
            // Only the fragment is checked; material-intro's builder also throws when no
            // background colour was set.
            if (fragment == null) {
                throw new IllegalArgumentException("A fragment slide needs a fragment");
            }
            return new FragmentSlide(this);
        }
    }
}
