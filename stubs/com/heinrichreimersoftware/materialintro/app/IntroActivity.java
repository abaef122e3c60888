// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.heinrichreimersoftware.materialintro.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.heinrichreimersoftware.materialintro.slide.Slide;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/): material-intro's IntroActivity. It pages through the slides in a ViewPager with a next
 * button, finishes with RESULT_OK past the last slide (when the slide lets the user go on) and
 * with RESULT_CANCELED on back from the first one.
 */
public class IntroActivity extends AppCompatActivity {
    private final List<Slide> slides = new ArrayList<>();
    private ViewPager pager;
    private Button nextButton;
    private FrameLayout root;
    private boolean fullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nextButton = new Button(this);
        nextButton.setText(android.R.string.ok);
        nextButton.setOnClickListener(view -> nextSlide());
        root.addView(nextButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showBackground(position);
            }
        });
    }

    public void addSlide(Slide slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
        showBackground(pager.getCurrentItem());
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public int getCurrentSlidePosition() {
        return pager.getCurrentItem();
    }

    /**
     * The flag is only stored and read back; the window is not made full screen here, as the
     * library does.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** This stand-in has no call-to-action button, only the next button. */
    public void setButtonCtaVisible(boolean visible) {
    }

    public void setButtonNextVisible(boolean visible) {
        nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Goes on when the current slide allows it; past the last slide the intro is done. */
    public void nextSlide() {
        int position = pager.getCurrentItem();
        Fragment fragment = slides.get(position).getFragment();
        if (fragment instanceof SlideFragment && !((SlideFragment) fragment).canGoForward()) {
            return;
        }
        if (position == slides.size() - 1) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            pager.setCurrentItem(position + 1);
        }
    }

    @Override
    public void onBackPressed() {
        int position = pager.getCurrentItem();
        if (position == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            pager.setCurrentItem(position - 1);
        }
    }

    /**
     * Jumps straight to the slide's colour and keeps the old colour on slides with no background,
     * whereas the library blends the colours while paging.
     */
    private void showBackground(int position) {
        if (position < slides.size() && slides.get(position).getBackground() != 0) {
            root.setBackgroundColor(ContextCompat.getColor(this, slides.get(position).getBackground()));
        }
    }
}
