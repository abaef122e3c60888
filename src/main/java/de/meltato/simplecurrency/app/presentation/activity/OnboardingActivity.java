/*
 * Runs the first-launch introduction as a pager of five slides: a welcome slide with title and
 * text only, then four slides each pairing a title, text and drawable, all on the same blue
 * background. Strings are read from resources before any slide is added. Leaving through Done, or
 * Skip if it were shown, clears the onboarding flag in preferences through
 * SimpleCurrencyApplication and closes the activity, so shouldShowOnboarding reports false
 * afterwards.
 */
package de.meltato.simplecurrency.app.presentation.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.github.paolorotolo.appintro.AppIntro;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.fragment.FragmentCustomAppIntro;
import de.meltato.simplecurrency.app.presentation.fragment.FragmentCustomAppIntro2;
import de.meltato.simplecurrency.app.presentation.view.OnboardingView;

/**
 * Multi page onboarding.
 * Within the introduction a few fragments are shown which highlight app functionality.
 */

public class OnboardingActivity extends AppIntro implements OnboardingView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String title = getString(R.string.onboarding_title);
        final String title1 = getString(R.string.onboarding_title_1);
        final String title2 = getString(R.string.onboarding_title_2);
        final String title3 = getString(R.string.onboarding_title_3);
        final String title4 = getString(R.string.onboarding_title_4);

        final String text = getString(R.string.onboarding_text);
        final String text1 = getString(R.string.onboarding_text_1);
        final String text2 = getString(R.string.onboarding_text_2);
        final String text3 = getString(R.string.onboarding_text_3);
        final String text4 = getString(R.string.onboarding_text_4);


        // Slides appear in the order of the addSlide calls; this first one uses the second
        // fragment type, which takes no image.
        addSlide(FragmentCustomAppIntro2.newInstance(title, text, ContextCompat.getColor(this, R.color.onboarding_blue)));

        addSlide(FragmentCustomAppIntro.newInstance(title1, text1, R.drawable.onboarding1, ContextCompat.getColor(this, R.color.onboarding_blue)));
        addSlide(FragmentCustomAppIntro.newInstance(title2, text2, R.drawable.onboarding2, ContextCompat.getColor(this, R.color.onboarding_blue)));
        addSlide(FragmentCustomAppIntro.newInstance(title3, text3, R.drawable.onboarding3, ContextCompat.getColor(this, R.color.onboarding_blue)));
        addSlide(FragmentCustomAppIntro.newInstance(title4, text4, R.drawable.onboarding4, ContextCompat.getColor(this, R.color.onboarding_blue)));

        // The label is upper-cased in code, so the resource text can stay in normal case.
        setDoneText(getString(R.string.done).toUpperCase());

        // With Skip hidden, Done on the last slide is the usual way out, and the progress button
        // lets the user page forward to it.
        showSkipButton(false);
        setProgressButtonEnabled(true);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Clearing the flag before finishing means later checks of shouldShowOnboarding return
        // false.
        SimpleCurrencyApplication.disableOnboarding();
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        SimpleCurrencyApplication.disableOnboarding();
        finish();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
