/*
 * Links the about screen's view to app-level actions. When the screen stops, the presenter closes
 * the exchange repository. The rate button passes the app's package name to the view so it can
 * open the store page. The feedback button builds a mailto intent whose subject joins the app name
 * with one of two feedback strings, chosen by the SUPPORTER preference. The view gets the intent
 * only when an installed activity can resolve it.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.presentation.view.AboutView;
import de.meltato.simplecurrency.app.util.Preconditions;

public class AboutPresenterImpl implements AboutPresenter {

    private static final String tag = AboutPresenter.class.getSimpleName();

    private final AboutView view;
    private final ExchangeRepository exchangeRepository;

    public AboutPresenterImpl(@NonNull AboutView view, @NonNull ExchangeRepository exchangeRepository) {
        this.view = Preconditions.checkNotNull(view, "about view cannot be null");
        this.exchangeRepository = Preconditions.checkNotNull(exchangeRepository, "exchange repo cannot be null");
    }

    @Override
    public void onStop() {
        // The presenter has no other cleanup, so stopping only hands the repository its closed()
        // hook.
        this.exchangeRepository.closed();
    }

    @Override
    public void onRateClicked() {
        // The package name is read from the application, not the view, and the view decides how to
        // show the store page.
        final String packageName = SimpleCurrencyApplication.get().getPackageName();
        this.view.openStore(packageName);
    }

    @Override
    public void onMustacheClicked() {
    }

    @Override
    public void onFeedbackClicked() {
        //create intent
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The mail subject is set below from the SUPPORTER flag; the recipient goes in the mailto
        // URI.
        intent.setType("text/plain");

        //if supporter has a special mail subject
        if (PreferenceHelper.getBoolean("SUPPORTER", false)) {
            // SUPPORTER defaults to false, so a user who never set the preference gets the regular
            // feedback subject in the else branch.
            intent.putExtra(Intent.EXTRA_SUBJECT, SimpleCurrencyApplication.get().getString(R.string.app_name) + " - " + SimpleCurrencyApplication.get().getString(R.string.feedback_supporter));
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, SimpleCurrencyApplication.get().getString(R.string.app_name) + " - " + SimpleCurrencyApplication.get().getString(R.string.feedback));
        }

        //add feedback email address
        final Uri uri = Uri.parse("mailto:feedback@app.example");
        // The mailto scheme in the data URI is what lets ACTION_SENDTO match mail apps.
        intent.setData(uri);
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //check if a application is available to handle the feedback intent
        if (intent.resolveActivity(SimpleCurrencyApplication.get().getPackageManager()) != null) {
            // resolveActivity returns null when no app handles the intent; the tap then does
            // nothing and no error is shown.
            this.view.sendEmail(intent);
        }
    }
}
