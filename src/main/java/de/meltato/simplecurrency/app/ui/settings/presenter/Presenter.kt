/*
 * The contract the settings view calls into. Spinner choices arrive as positions, and the image,
 * video and upgrade-hint callbacks each have their own entry point. Subclasses get their
 * disposable composite from DisposableCompositePresenter.
 */
package de.meltato.simplecurrency.app.ui.settings.presenter

import android.net.Uri
import de.meltato.simplecurrency.app.mvp.DisposableCompositePresenter

abstract class Presenter : DisposableCompositePresenter() {
    abstract fun onImageSelected(uri: Uri)
    abstract fun onBackgroundImageSaved()
    abstract fun onIntroVideoClicked()
    abstract fun onTutorialVideoClicked()
    abstract fun onUpdateFrequencySelected(position: Int)
    abstract fun onUpdateNetworkSelected(position: Int)
    abstract fun onDecimalPointsSelected(position: Int)
    abstract fun onBackgroundSelected(position: Int)
    abstract fun onUpgradeHintClosed()
    abstract fun onWatchVideoClicked()
}
