/*
 * Keeps the intro flag in memory; loadIntroInfo loads it from AppPreferences and setIntroDone
 * writes it back. shouldShowIntro exposes the flag as a Single, and background reads and resets go
 * straight to SettingsPreferences.
 */
package de.meltato.simplecurrency.app.ui.main.interactor

import de.meltato.simplecurrency.app.data.update.CurrencyService
import de.meltato.simplecurrency.app.util.pref.AppPreferences
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * The start's state: whether the onboarding is still to be shown, the background, and the update
 * job, which is scheduled on every start with the current settings.
 */
class MainInteractorImpl(
    private val appPreferences: AppPreferences,
    private val currencyService: CurrencyService,
    private val settingsPreferences: SettingsPreferences
) : Interactor {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Until loadIntroInfo runs, shouldShowIntro reports true.
     */
    private var showIntro = true

    override fun loadIntroInfo() {
        showIntro = appPreferences.showIntro
        currencyService.scheduleUpdateJob()
    }

    /**
     * fromCallable reads the flag at subscription time, so a later loadIntroInfo or setIntroDone
     * is seen.
     */
    override fun shouldShowIntro(): Single<Boolean> = Single.fromCallable { showIntro }

    override fun dispose() = compositeDisposable.clear()

    override fun setIntroDone(done: Boolean) {
        // Updates memory and preferences together; for example, setIntroDone(true) stores false in
        // both.
        showIntro = !done
        appPreferences.showIntro = !done
    }

    override fun resetBackgroundChanged() = settingsPreferences.setBackgroundChanged(false)

    override fun getBackgroundType(): Int = settingsPreferences.getBackground()
}
