/*
 * Runs the main conversion screen: two amount fields, one for each selected currency, with flag
 * images, a last-update line, a background image and reload, info, settings and donation buttons.
 * Typing into one field makes the CalculationPresenter compute the other. The presenter drives the
 * screen back through CalculationView callbacks to set flags and names, write results, refresh the
 * date and fade the controls in or out around loading. The About, settings and country list pages
 * are opened by a broadcast sent through the presenter, while the donation page is opened directly
 * through Navigation. The presenter is created in onCreate and then receives onCreateView,
 * onResume, onPause and onStop.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;
import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.domain.util.IO;
import de.meltato.simplecurrency.app.presentation.presenter.CalculationPresenter;
import de.meltato.simplecurrency.app.presentation.presenter.CalculationPresenterImpl;
import de.meltato.simplecurrency.app.presentation.util.AnimationUtil;
import de.meltato.simplecurrency.app.presentation.util.CountryMapper;
import de.meltato.simplecurrency.app.presentation.util.LanguageMapper;
import de.meltato.simplecurrency.app.presentation.util.Navigation;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.presentation.util.UiUtil;
import de.meltato.simplecurrency.app.presentation.view.CalculationView;
import de.meltato.simplecurrency.app.util.BroadcastUtil;

public class FragmentCalculation extends Fragment implements CalculationView
{
    @NonNull
    private static final String TAG = FragmentCalculation.class.getSimpleName();

    @BindView(R.id.country_from_container)
    RelativeLayout mCountryFromContainer;

    @BindView(R.id.country_to_container)
    RelativeLayout mCountryToContainer;

    @BindView(R.id.country_from_image)
    CircleImageView mCountryFromImage;

    @BindView(R.id.country_to_image)
    CircleImageView mCountryToImage;

    @BindView(R.id.country_from_name)
    EditText mCountryFromName;

    @BindView(R.id.country_to_name)
    EditText mCountryToName;

    @BindView(R.id.last_update_text)
    TextView mLastUpdateDate;

    @BindView(R.id.info)
    ImageView mInfoButton;

    @BindView(R.id.settings)
    ImageView mSettingsButton;

    @BindView(R.id.reload)
    ImageView mReloadButton;

    @BindView(R.id.app_background)
    ImageView mBackground;

    @BindView(R.id.donation_small)
    ImageView mDonateButtonSmall;

    @BindView(R.id.donate)
    ImageView mDonateButton;

    private CalculationPresenter presenter;

    /**
     * Built with the fragment manager in onCreate and used only to open the donation page.
     */
    private Navigation navigation;

    /**
     * Turns an ExchangeDataFromDB entry into the translated currency name that is shown as a field
     * hint.
     */
    private LanguageMapper languageMapper;

    @OnClick({R.id.donate, R.id.donation_small})
    public void onDonateClicked()
    {
        navigation.showDonationFragment();
    }

    @OnClick(R.id.reload)
    public void onReloadClicked()
    {
        presenter.reloadData();
        // The indicator also makes the reload button unclickable, so a second reload cannot start
        // until resetReloadButton runs.
        startLoadingIndicator();
    }

    @OnClick(R.id.country_from)
    public void onClickCountryFrom()
    {
        // 0 selects the "from" country
        showCountryList(0);
    }

    @OnClick(R.id.country_to)
    public void onClickCountryTo()
    {
        // 1 selects the "to" country
        showCountryList(1);
    }

    @OnClick(R.id.info)
    public void onClickAbout()
    {
        presenter.sendPageBroadcast(BroadcastUtil.createShowAboutPageBroadcastIntent());
    }

    @OnClick(R.id.settings)
    public void onClickSettings()
    {
        presenter.sendPageBroadcast(BroadcastUtil.createShowSettingsPageBroadcastIntent());
    }

    public static FragmentCalculation newInstance() {
        return new FragmentCalculation();
    }

    public FragmentCalculation()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        languageMapper = new LanguageMapper();
        navigation = new Navigation(getFragmentManager());

        // The presenter gets the repository, the app-local broadcast manager for page broadcasts
        // and an IO helper. It is created here, before onCreateView, so every later callback finds
        // it.
        final ExchangeRepository repository = new ExchangeRepository();
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        final IO io = new IO();
        presenter = new CalculationPresenterImpl(this, repository, localBroadcastManager, io);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_calculation, container, false);
        ButterKnife.bind(this, rootView);

        // Called after ButterKnife.bind, so any view callback it triggers finds the widgets
        // already bound.
        presenter.onCreateView();

        mCountryFromName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // Only edits made while this field has focus count. When the presenter writes a
                // result here through updateCountryFrom, the user is typing in the other field, so
                // this guard stops the two watchers from recalculating each other in a loop.
                if (mCountryFromName.hasFocus())
                {
                    // Emptying this field also empties the other one, and the other watcher
                    // ignores that write because its field has no focus.
                    if (TextUtils.isEmpty(s.toString())) {
                        mCountryToName.setText("");
                    }
                    else
                    {
                        // cleanupInput returns the Editable to use, and its text, not the raw
                        // input, is passed on to compute the other amount.
                        s = presenter.cleanupInput(s);
                        String inputValue = s.toString();
                        presenter.calculateCountryToValue(inputValue);
                    }
                }
            }
        });

        mCountryToName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // Mirrors the watcher above: focused edits here compute the "from" amount through
                // calculateCountryFromValue.
                if (mCountryToName.hasFocus())
                {
                    if (TextUtils.isEmpty(s.toString())) {
                        mCountryFromName.setText("");
                    }
                    else
                    {
                        s = presenter.cleanupInput(s);
                        String inputValue = s.toString();
                        presenter.calculateCountryFromValue(inputValue);
                    }
                }
            }
        });

        return rootView;
    }
    @Override
    public void onResume()
    {
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        presenter.onPause();
    }

    @Override
    public void onStop()
    {
        // The presenter is stopped before super.onStop, the reverse of onResume and onPause, which
        // call super first.
        presenter.onStop();

        super.onStop();
    }

    /**
     * Rotates the reload icon and blocks its clicks; onReloadClicked and deactivateCalculationUI
     * both call this method.
     */
    @Override
    public void startLoadingIndicator()
    {
        Log.d(TAG, "startLoadingIndicator");

        AnimationUtil.startRotate(mReloadButton);
        mReloadButton.setClickable(false);
    }

    /**
     * Re-enabling is posted to the main looper with a 1000 ms delay, so the rotation keeps going
     * for at least one second after loading ends, even when the data arrives at once.
     */
    @Override
    public void stopLoadingIndicator()
    {
        Log.d(TAG, "stopLoadingIndicator");

        // Update icon after one second
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            resetReloadButton();
        }, 1000);
    }

    /**
     * clearAnimation stops the rotation that AnimationUtil.startRotate started, and restoring
     * clickability allows a new reload.
     */
    void resetReloadButton()
    {
        mReloadButton.setClickable(true);
        mReloadButton.clearAnimation();
    }

    /**
     * CountryMapper maps the flag code to a drawable resource for the flag image. The translated
     * name becomes the field's hint, which shows only while the field has no text.
     */
    @Override
    public void setCountryFrom(@NonNull final ExchangeDataFromDB exchangeDataFromDB)
    {
        mCountryFromImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), CountryMapper.mapFlagCodeToDrawable(exchangeDataFromDB.getFlagCode())));
        mCountryFromName.setHint(languageMapper.getTranslatedName(exchangeDataFromDB));
    }

    @Override
    public void setCountryTo(@NonNull final ExchangeDataFromDB exchangeDataFromDB)
    {
        mCountryToImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), CountryMapper.mapFlagCodeToDrawable(exchangeDataFromDB.getFlagCode())));
        mCountryToName.setHint(languageMapper.getTranslatedName(exchangeDataFromDB));
    }

    @Override
    public void updateCountryFrom(@NonNull final String conversionResult) {
        mCountryFromName.setText(conversionResult);
    }

    @Override
    public void updateCountryTo(@NonNull final String conversionResult) {
        mCountryToName.setText(conversionResult);
    }

    /**
     * Produces two lines: the last_update string, a space and the date, then the system line
     * separator followed by the presenter's conversion string.
     */
    @Override
    public void refreshUpdateDate(@NonNull final String date) {
        // Display date and interpretation
        mLastUpdateDate.setText(getString(R.string.last_update) + " " + date + System.getProperty("line.separator") +  presenter.getConversionString());
    }

    @Override
    public void updateBackground(int resource)
    {
        // Made visible first because disableBackground may have hidden it; Picasso then loads the
        // drawable resource into it asynchronously.
        mBackground.setVisibility(View.VISIBLE);
        Picasso.with(getActivity())
                .load(resource)
                .into(mBackground);
    }

    @Override
    public void activateCalculationUI()
    {
        Log.d(TAG, "activate calculation");

        AnimationUtil.fadeIn(mCountryFromContainer);
        AnimationUtil.fadeIn(mCountryToContainer);
        AnimationUtil.fadeIn(mLastUpdateDate);
        AnimationUtil.fadeIn(mInfoButton);
        AnimationUtil.fadeIn(mSettingsButton);
        AnimationUtil.fadeIn(mReloadButton);

        // The donation buttons are not faded in here; checkDonationButtons decides which one is
        // visible instead.
        checkDonationButtons();

        // Ending the load here starts the one-second delayed reset of the reload button.
        stopLoadingIndicator();
    }

    @Override
    public void deactivateCalculationUI()
    {
        Log.d(TAG, "deactivate calculation");

        AnimationUtil.fadeOut(mCountryFromContainer);
        AnimationUtil.fadeOut(mCountryToContainer);
        AnimationUtil.fadeOut(mLastUpdateDate);
        // Both donation buttons fade out here, while activateCalculationUI brings back only one of
        // them.
        AnimationUtil.fadeOut(mDonateButton);
        AnimationUtil.fadeOut(mDonateButtonSmall);
        AnimationUtil.fadeOut(mInfoButton);
        AnimationUtil.fadeOut(mSettingsButton);
        AnimationUtil.fadeOut(mReloadButton);

        startLoadingIndicator();
    }

    @Override
    public void checkDonationButtons()
    {
        // The SUPPORTER preference defaults to false, so a user with no stored flag sees the large
        // donate button. After either branch, exactly one of the two buttons is visible and the
        // other is GONE.
        boolean isSupporter = PreferenceHelper.getBoolean("SUPPORTER", false);
        if (isSupporter)
        {
            mDonateButtonSmall.setVisibility(View.VISIBLE);
            mDonateButton.setVisibility(View.GONE);
        }
        else
        {
            mDonateButton.setVisibility(View.VISIBLE);
            mDonateButtonSmall.setVisibility(View.GONE);
        }
    }

    @Override
    public void disableBackground()
    {
        // INVISIBLE keeps the image's layout space, unlike GONE.
        mBackground.setVisibility(View.INVISIBLE);
    }

    private void resetValues()
    {
        Log.d(TAG, "reset values");

        // Clearing both fields brings back the currency-name hints. A watcher reacts only if its
        // field has focus, and in that case it clears the other field as well.
        mCountryToName.setText("");
        mCountryFromName.setText("");
    }

    /**
     * The index, 0 or 1, tells the country list which side to change. The keyboard is hidden
     * first, and both amounts are cleared after the broadcast is sent.
     */
    private void showCountryList(final int countryTo)
    {
        UiUtil.hideKeyboard(getActivity());

        presenter.sendPageBroadcast(BroadcastUtil.createShowCountryListBroadcastIntent(countryTo));
        resetValues();
    }

}
