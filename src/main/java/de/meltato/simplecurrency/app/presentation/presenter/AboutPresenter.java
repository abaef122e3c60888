/*
 * Callbacks the about screen sends to its presenter when it stops or a button is tapped.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

public interface AboutPresenter {

    void onStop();

    void onRateClicked();

    void onMustacheClicked();

    void onFeedbackClicked();
}
