/*
 * Shows the donation screen and connects it to a DonationPresenterImpl that onCreate builds with
 * the app-local LocalBroadcastManager. Each of the three buttons builds a purchase broadcast
 * intent for a fixed product key and hands it to the presenter. The fragment also forwards its
 * onCreateView, onStart and onStop calls to the presenter. The presenter answers through the
 * DonationView methods: updatePriceOnButtons fills the button labels from stored prices, and
 * purchaseFinished shows a thank-you text and records a supporter flag.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.presentation.presenter.DonationPresenterImpl;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.presentation.view.DonationView;
import de.meltato.simplecurrency.app.util.BroadcastUtil;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentDonation extends Fragment implements DonationView {

    /**
     * Bound in onCreateView by ButterKnife.bind; purchaseFinished replaces its text.
     */
    @BindView(R.id.donation_text)
    TextView mDonationText;

    /**
     * Labels come from updatePriceOnButtons; clicks reach the three handlers below.
     */
    @BindView(R.id.btn_donate_one)
    Button mBtnDonateOne;
    @BindView(R.id.btn_donate_two)
    Button mBtnDonateTwo;
    @BindView(R.id.btn_donate_three)
    Button mBtnDonateThree;

    @BindView(R.id.container)
    FrameLayout frameContainer;


    /**
     * Set in onCreate, which the Fragment lifecycle runs before onCreateView, so
     * presenter.onCreateView and the click handlers never find it null.
     */
    private DonationPresenterImpl presenter;


    @OnClick(R.id.btn_donate_one)
    public void onClickDonateOne(){
        // The key "donate_1" also names the stored price read for this button in
        // updatePriceOnButtons; "donate_4" and "donate_5" below are paired with their buttons the
        // same way.
        Intent intent = BroadcastUtil.createPurchaseBroadcastIntent("donate_1");
        presenter.notifyPurchase(intent);
    }

    @OnClick(R.id.btn_donate_two)
    public void onClickDonateTwo(){
        Intent intent = BroadcastUtil.createPurchaseBroadcastIntent("donate_4");
        presenter.notifyPurchase(intent);
    }

    @OnClick(R.id.btn_donate_three)
    public void onClickDonateThree(){
        Intent intent = BroadcastUtil.createPurchaseBroadcastIntent("donate_5");
        presenter.notifyPurchase(intent);
    }

    /**
     * Get a new instance of {@link FragmentDonation}
     * @return instance of FragmentDonation
     */
    public static FragmentDonation newInstance(){
        return new FragmentDonation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // LocalBroadcastManager keeps broadcasts within the app process; the presenter gets this
        // instance at construction.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        presenter = new DonationPresenterImpl(this, manager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_donation, container, false);
        ButterKnife.bind(this, view);
        // Runs after bind, so any view method the presenter calls from here already finds the
        // bound fields set.
        presenter.onCreateView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter stops before super.onStop, the reverse of onStart, where it starts after
        // super.onStart.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // nextAnim is the animation resource the fragment transaction supplied; the listener below
        // starts the background fade only once that animation has ended.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The two layers run from fully transparent to the translucent black colour;
                // startTransition(1000) cross-fades between them over 1000 ms.
                ColorDrawable[] color = {new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.black_transparent_light))};

                TransitionDrawable trans = new TransitionDrawable(color);
                frameContainer.setBackground(trans);
                trans.startTransition(1000);


            }
        });

        return animation;
    }

    @Override
    public void purchaseFinished() {
        mDonationText.setText(getString(R.string.thank_you));
        // Stored under "SUPPORTER" in preferences, so the flag outlasts this screen.
        PreferenceHelper.setBoolean("SUPPORTER", true);
    }

    @Override
    public void updatePriceOnButtons() {
        // Each label shows the price stored under the button's product key, and falls back to a
        // bundled string when no price is stored under that key.
        mBtnDonateOne.setText(PreferenceHelper.getString("donate_1", getString(R.string.one_euro)));
        mBtnDonateTwo.setText(PreferenceHelper.getString("donate_4", getString(R.string.two_euro)));
        mBtnDonateThree.setText(PreferenceHelper.getString("donate_5", getString(R.string.four_euro)));
    }
}
