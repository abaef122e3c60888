package de.meltato.simplecurrency.app.util.display

import javax.inject.Inject

class DisplayUtil @Inject constructor() {
  /**
   * The larger side always comes first, so 1080x1920 and 1920x1080 both give 16:9 (divider 120).
   */
  fun calculateAspectRatio(
    width: Int,
    height: Int
  ): DisplayAspectRatio {
    // If both sides are zero the divider is zero and the divisions throw ArithmeticException.
    val divider = calculateGreatestCommonDivisor(width, height)
    return if (width > height) {
      DisplayAspectRatio(
        ratioX = (width / divider),
        ratioY = (height / divider)
      )
    } else {
      DisplayAspectRatio(
        ratioX = (height / divider),
        ratioY = (width / divider)
      )
    }
  }

  /**
   * Recursive method for calculating greatest common divisor
   *
   * gcd(a, b) = a, if b = 0
   * gcd(a, b) = gcd(b, r), if b != 0, where r is remainder of a / b
   */
  private fun calculateGreatestCommonDivisor(a: Int, b: Int): Int {
    return if (b != 0) {
      calculateGreatestCommonDivisor(b, a % b)
    } else a
  }
}
