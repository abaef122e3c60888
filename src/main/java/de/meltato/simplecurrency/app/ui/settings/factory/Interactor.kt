/*
 * Settings operations the settings presenter reads and writes: the stored spinner positions for
 * update frequency, update network, decimal places and background, plus the two video ids.
 */
package de.meltato.simplecurrency.app.ui.settings.factory

interface Interactor {
    fun getUpdateFrequency(): Int
    fun setUpdateFrequency(frequency: Int)
    fun getUpdateNetwork(): Int
    fun setUpdateNetwork(network: Int)
    fun getDecimalPoints(): Int
    fun setDecimalPoints(decimalPoints: Int)
    fun getBackground(): Int
    fun setBackground(background: Int)
    fun getIntroVideoId(): String
    fun getTutorialVideoId(): String
}
