/*
 * Walks the first start by hand, because Robolectric does not pass activities or results between
 * activities by itself. The test takes the onboarding intent the main activity asked to start,
 * builds the onboarding from it, and advances the slides. Once the start group is visible, it taps
 * start and feeds the onboarding's result code back to the main activity. It then waits for the
 * calculator and its empty-list hint before collecting visible texts and rendering the decor view
 * into a bitmap.
 */
package de.meltato.simplecurrency.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorFragment
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivity
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): the launcher on a first start, through the onboarding to the
 * calculator; prints the texts the screen shows and writes a screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : ServerTest() {

    @Test
    fun start() {
        val main = Robolectric.buildActivity(SimpleCurrencyActivity::class.java).setup().get()
        // On a first start, the main activity launches the onboarding for a result. This captures
        // that request so the same intent can be reused below.
        val request = shadowOf(main).nextStartedActivityForResult
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, request.intent).setup().get()
        repeat(2) { onboarding.nextSlide() }
        // The start group only becomes visible after background work, so the test polls for it
        // instead of checking once.
        waitFor { onboarding.findViewById<View>(ViewIds.startUiGroup)?.visibility == View.VISIBLE }
        onboarding.findViewById<View>(ViewIds.startButton).performClick()
        // Hands the onboarding's result back to the main activity, as the system would after the
        // onboarding finishes.
        shadowOf(main).receiveResult(request.intent, shadowOf(onboarding).resultCode, null)
        waitFor { main.supportFragmentManager.fragments.any { it is CalculatorFragment } }
        // No currencies were added, so the calculator ends on its no-items group.
        waitFor { main.findViewById<View>(ViewIds.noItemsGroup).visibility == View.VISIBLE }

        val root = main.window.decorView
        println("Screen texts: " + texts(root))
        // The bitmap takes the decor view's laid-out size. The class's NATIVE graphics mode is
        // what makes draw() produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The empty-list string must be among the visible texts, which ties the screenshot to the
        // expected screen.
        assertTrue(texts(root).contains(app.getString(R.string.calculator_no_items)))
    }

    /**
     * Collects texts depth-first. Any view that is not VISIBLE drops its whole subtree, blank
     * texts are left out, and EditTexts count because they are TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
