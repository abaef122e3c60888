/*
 * Dagger component that builds the onboarding screen's graph from the app component plus the intro
 * and billing modules, then injects OnboardingActivity.
 */
package de.meltato.simplecurrency.app.ui.intro.main

import dagger.Component
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivity

@Component(dependencies = [AppComponent::class], modules = [IntroModule::class, BillingModule::class])
interface IntroComponent {
    fun inject(view: OnboardingActivity)
}
