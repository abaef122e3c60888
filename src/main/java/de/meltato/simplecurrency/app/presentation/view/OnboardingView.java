/*
 * Marker type for the onboarding screen; it declares no methods.
 */
package de.meltato.simplecurrency.app.presentation.view;

public interface OnboardingView {
}
