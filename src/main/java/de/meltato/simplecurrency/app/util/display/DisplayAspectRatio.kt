/*
 * Holds a ratio as two ints, such as 16 and 9, and exposes them as floats so callers can divide
 * them: 16f / 9f is about 1.78.
 */
package de.meltato.simplecurrency.app.util.display

data class DisplayAspectRatio(val ratioX: Int, val ratioY: Int) {
    val widthRatio: Float get() = ratioX.toFloat()
    val heightRatio: Float get() = ratioY.toFloat()
}
