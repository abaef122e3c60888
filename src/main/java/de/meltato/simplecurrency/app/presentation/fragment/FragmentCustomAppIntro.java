/*
 * Intro slide that shows a title, a description and an image on a background colour. newInstance
 * stores these in the arguments bundle, onCreate reads them into fields, onSaveInstanceState
 * writes them out and onActivityCreated reads them back after a restore, and onCreateView applies
 * them to the inflated layout. As a slide for the app intro library it reports its background
 * colour and takes colour changes, which are painted on the main layout. A text colour of 0 leaves
 * the layout's own colour in place.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;
import com.github.paolorotolo.appintro.ISlideSelectionListener;

import de.meltato.simplecurrency.app.R;

/**
 * FragmentCustomAppIntro is an intro slide Fragment
 * with some color customizations.
 */
public class FragmentCustomAppIntro extends Fragment implements ISlideBackgroundColorHolder, ISlideSelectionListener {

    /**
     * Log tag used by the slide selection callbacks.
     */
    private static final String TAG = FragmentCustomAppIntro.class.getSimpleName();

    private String title;
    private String description;
    /**
     * Drawable resource id passed to ContextCompat.getDrawable when the view is built.
     */
    private int drawableRes;
    private int backgroundColor;
    // Do not initialize this variables. If in your slide you want to use default text color, just leave them 0.
    private int titleColor;
    private int descriptionColor;

    /**
     * Null until onCreateView runs, so setBackgroundColor must not be called before the view
     * exists.
     */
    private LinearLayout mainLayout;

    public static FragmentCustomAppIntro newInstance(CharSequence title, CharSequence description, int imageDrawable, int bgColor) {
        // Passes 0 for both text colours, so slides built here keep the layout's text colours.
        return buildInstance(title, description, imageDrawable, bgColor, 0, 0);
    }

    private static FragmentCustomAppIntro buildInstance(CharSequence title, CharSequence description, int imageDrawable, int bgColor, int titleColor, int descriptionColor) {
        FragmentCustomAppIntro customApp = new FragmentCustomAppIntro();
        Bundle args = new Bundle();
        // title and description must be non-null, because toString() is called on them.
        args.putString("title", title.toString());
        args.putString("desc", description.toString());
        args.putInt("drawable", imageDrawable);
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
        // With missing or empty arguments the fields keep their defaults: null text, and 0 for the
        // drawable and every colour.
        if (getArguments() != null && getArguments().size() != 0) {
            drawableRes = getArguments().getInt("drawable");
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
        // Values saved in onSaveInstanceState replace those read from the arguments, and
        // onCreateView reads them afterwards.
        super.onActivityCreated(savedInstanceState);
        // Set reference to image drawble when restoring from configuration change
        if (savedInstanceState != null) {
            drawableRes = savedInstanceState.getInt("drawable");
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
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        TextView textViewTitle = (TextView) view.findViewById(R.id.title);
        TextView textViewDescription = (TextView) view.findViewById(R.id.description);
        ImageView imageViewIcon = (ImageView) view.findViewById(R.id.image);
        mainLayout = (LinearLayout) view.findViewById(R.id.main);

        textViewTitle.setText(title);
        // 0 means keep the default, so fully transparent black (0x00000000, which equals 0) can't
        // be chosen as a text colour.
        if(titleColor != 0)
            textViewTitle.setTextColor(titleColor);
        textViewDescription.setText(description);
        if(descriptionColor != 0)
            textViewDescription.setTextColor(descriptionColor);
        imageViewIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), drawableRes));
        // The colour is painted on the main layout, the same view setBackgroundColor changes
        // later.
        mainLayout.setBackgroundColor(backgroundColor);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Uses the same keys as the arguments bundle, so both the restore code and onCreate read
        // the same names.
        out.putInt("drawable", drawableRes);
        out.putString("title", title);
        out.putString("desc", description);
        out.putInt("bg_color", backgroundColor);
        out.putInt("title_color", titleColor);
        out.putInt("desc_color", descriptionColor);
    }

    @Override
    public void onSlideDeselected() {
        // Logging is the only response to selection changes.
        Log.d(TAG, String.format("Slide %s has been deselected.", title));
    }

    @Override
    public void onSlideSelected() {
        Log.d(TAG, String.format("Slide %s has been selected.", title));
    }

    @Override
    public int getDefaultBackgroundColor() {
        // Returns the configured colour even after setBackgroundColor has repainted the layout,
        // because that method never changes this field.
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        // Changes only the view; the stored backgroundColor and the saved state keep the original
        // value.
        mainLayout.setBackgroundColor(backgroundColor);
    }
}
