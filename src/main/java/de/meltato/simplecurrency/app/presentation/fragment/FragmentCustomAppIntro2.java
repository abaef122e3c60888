/*
 * Intro slide with a title and a description on a background colour and no image. The values go
 * into the arguments bundle in newInstance, are read in onCreate, saved in onSaveInstanceState and
 * restored in onActivityCreated, then applied to the inflated layout in onCreateView. As a slide
 * for the app intro library it reports its background colour and repaints its main layout on
 * request. A text colour of 0 leaves the layout's default.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;
import com.github.paolorotolo.appintro.ISlideSelectionListener;

import de.meltato.simplecurrency.app.R;

/**
 * FragmentCustomAppIntro2 is an intro slide that can be used to avoid
 * an image in the slide.
 */
public class FragmentCustomAppIntro2 extends Fragment implements ISlideBackgroundColorHolder, ISlideSelectionListener {

    /**
     * Log tag used by the slide selection callbacks.
     */
    private static final String TAG = FragmentCustomAppIntro2.class.getSimpleName();

    private String title;
    private String description;
    private int backgroundColor;
    // Do not initialize this variables. If in your slide you want to use default text color, just leave them 0.
    private int titleColor;
    private int descriptionColor;

    /**
     * Null until onCreateView runs, so setBackgroundColor must not be called before the view
     * exists.
     */
    private RelativeLayout mainLayout;

    /**
     * Passes 0 for both text colours, so slides built here keep the layout's text colours.
     */
    public static FragmentCustomAppIntro2 newInstance(CharSequence title, CharSequence description, int bgColor) {
        return buildInstance(title, description, bgColor, 0, 0);
    }

    private static FragmentCustomAppIntro2 buildInstance(CharSequence title, CharSequence description, int bgColor, int titleColor, int descriptionColor) {
        FragmentCustomAppIntro2 customApp = new FragmentCustomAppIntro2();
        Bundle args = new Bundle();
        // title and description must be non-null, because toString() is called on them.
        args.putString("title", title.toString());
        args.putString("desc", description.toString());
        args.putInt("bg_color", bgColor);
        args.putInt("title_color", titleColor);
        args.putInt("desc_color", descriptionColor);
        customApp.setArguments(args);
        return customApp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes instead of being
        // rebuilt from the arguments.
        setRetainInstance(true);
        // With missing or empty arguments the text stays null and every colour stays 0.
        if (getArguments() != null && getArguments().size() != 0) {
            title = getArguments().getString("title");
            description = getArguments().getString("desc");
            backgroundColor = getArguments().getInt("bg_color");
            // buildInstance always writes these keys, so the 0 fallback only matters for an
            // arguments bundle made some other way.
            titleColor = getArguments().containsKey("title_color") ? getArguments().getInt("title_color") : 0;
            descriptionColor = getArguments().containsKey("desc_color") ? getArguments().getInt("desc_color") : 0;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved values replace those from the arguments, and they are in place before onCreateView
        // reads them.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            description = savedInstanceState.getString("desc");
            backgroundColor = savedInstanceState.getInt("bg_color");
            titleColor = savedInstanceState.getInt("title_color");
            descriptionColor = savedInstanceState.getInt("desc_color");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout's root is a RelativeLayout, so the cast below depends on the main view
        // keeping that type.
        View view = inflater.inflate(R.layout.fragment_onboarding_without_image, container, false);
        TextView textViewTitle = (TextView) view.findViewById(R.id.title);
        TextView textViewDescription = (TextView) view.findViewById(R.id.description);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main);

        textViewTitle.setText(title);
        // 0 means keep the default, so fully transparent black (0x00000000, which equals 0) can't
        // be chosen as a text colour.
        if(titleColor != 0)
            textViewTitle.setTextColor(titleColor);
        textViewDescription.setText(description);
        if(descriptionColor != 0)
            textViewDescription.setTextColor(descriptionColor);

        mainLayout.setBackgroundColor(backgroundColor);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Same keys as the arguments bundle, so both restore paths read the same names.
        out.putString("title", title);
        out.putString("desc", description);
        out.putInt("bg_color", backgroundColor);
        out.putInt("title_color", titleColor);
        out.putInt("desc_color", descriptionColor);
    }

    @Override
    public void onSlideDeselected() {
        Log.d(TAG, String.format("Slide %s has been deselected.", title));
    }

    @Override
    public void onSlideSelected() {
        Log.d(TAG, String.format("Slide %s has been selected.", title));
    }

    @Override
    public int getDefaultBackgroundColor() {
        // Stays the configured colour even after setBackgroundColor, which changes only the view.
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        // The stored backgroundColor is left as it is, so a recreated view goes back to the
        // original colour.
        mainLayout.setBackgroundColor(backgroundColor);
    }
}
