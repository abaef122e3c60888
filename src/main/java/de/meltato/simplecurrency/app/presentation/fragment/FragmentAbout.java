/*
 * Shows an About screen with the app's version name and buttons for feedback, rating and a
 * mustache image, and hands each tap to an AboutPresenter. The presenter answers through the
 * AboutView callbacks such as sendEmail and openStore. It is built in onCreate, so it exists
 * before onCreateView binds the views with ButterKnife and before any click can arrive, and onStop
 * is forwarded to it. Tapping the container pops the fragment off the back stack. The container's
 * background fades to a dark translucent color once the fragment's transition animation ends.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.presenter.AboutPresenter;
import de.meltato.simplecurrency.app.presentation.presenter.AboutPresenterImpl;
import de.meltato.simplecurrency.app.presentation.view.AboutView;

public class FragmentAbout extends Fragment implements AboutView
{
    @NonNull
    private static final String TAG = FragmentAbout.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreateView and null until then.
     */
    @BindView(R.id.version)
    TextView versionText;

    @BindView(R.id.container)
    FrameLayout frameContainer;

    private AboutPresenter presenter;

    @OnClick(R.id.btn_feedback)
    public void onClickFeedback()
    {
        presenter.onFeedbackClicked();
    }

    @OnClick(R.id.btn_rate)
    public void onClickRate()
    {
        presenter.onRateClicked();
    }

    @OnClick(R.id.mustache)
    public void onClickMustache()
    {
        presenter.onMustacheClicked();
    }

    /**
     * Dismisses the screen by popping the top entry of the fragment manager's back stack.
     */
    @OnClick(R.id.container)
    public void onClickContainer()
    {
        getFragmentManager().popBackStack();
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static FragmentAbout newInstance() {
        return new FragmentAbout();
    }

    public FragmentAbout()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Each fragment instance gets its own repository and presenter, and the presenter receives
        // this fragment as its view.
        final ExchangeRepository repository = new ExchangeRepository();
        presenter = new AboutPresenterImpl(this, repository);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, rootView);

        // Runs right after binding because it writes into versionText, which is null until
        // ButterKnife.bind fills it.
        updateVersionNumber();

        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Loads the transition animation chosen by the fragment manager. When that animation ends, the
     * container background is replaced by a 1000 ms cross-fade from fully transparent to the
     * black_transparent_light color. The listener is attached for enter and exit transitions
     * alike, because the enter flag is not checked.
     */
    @Override
    @Nullable
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);

        // Fade the background from transparent to dark once the fragment animation has ended
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {

                ColorDrawable[] drawables = new ColorDrawable[2];
                drawables[0] = new ColorDrawable(0);
                drawables[1] = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.black_transparent_light));

                TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
                frameContainer.setBackground(transitionDrawable);
                transitionDrawable.startTransition(1000);
            }
        });

        return anim;
    }

    /**
     * Reads the version name of the app's own package through the application instance, and flags
     * 0 request no extra package details. If the package cannot be found, the error is logged and
     * the text view keeps its previous text.
     */
    @Override
    public void updateVersionNumber()
    {
        String versionName = "";
        PackageInfo packageInfo;
        try
        {
            packageInfo = SimpleCurrencyApplication.get().getPackageManager().getPackageInfo(SimpleCurrencyApplication.get().getPackageName(), 0);
            versionName = packageInfo.versionName;

            versionText.setText(versionName);
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to retrieve the version name", e);
        }
    }

    @Override
    public void sendEmail(@NonNull final Intent intent)
    {
        startActivity(intent);
    }

    /**
     * Tries the market: scheme first so that an installed store app can handle the link. If no
     * activity can handle it, startActivity throws ActivityNotFoundException and the same package
     * id is opened as an https store web page instead.
     */
    @Override
    public void openStore(@NonNull final String appPackageName)
    {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
