/*
 * Shows the page at the URL passed in its launch intent beside a switch that mirrors and updates
 * the reporting preference. onCreate uses the tracker, so injectDependencies must have filled the
 * fields through WebviewComponent by then. Each resume resyncs the switch and reloads the page
 * with JavaScript off.
 */
package de.meltato.simplecurrency.app.ui.info.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Switch
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.mvp.InjectableActivity
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences
import de.meltato.simplecurrency.app.tracking.Tracker
import de.meltato.simplecurrency.app.ui.info.DaggerWebviewComponent
import javax.inject.Inject

class WebviewActivity : InjectableActivity() {

    @Inject
    lateinit var settingsPreferences: SettingsPreferences

    @Inject
    lateinit var tracker: Tracker

    /**
     * Read lazily on first access to url, which happens in onResume; a launch without the extra
     * throws IllegalArgumentException at that point.
     */
    private val urlDelegate = lazy {
        intent.getStringExtra(EXTRA_URL) ?: throw IllegalArgumentException("Bundle parameter was missing!")
    }

    private val url: String by urlDelegate

    override fun injectDependencies(appComponent: AppComponent) {
        DaggerWebviewComponent.builder()
            .setAppComponent(appComponent)
            .build()
            .inject(this)
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        tracker.trackView("Privacy Policy View")

        // Registered before onResume restores the stored state; that restore changes nothing
        // stored, so it is not tracked.
        findViewById<Switch>(R.id.reportingSwitch)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked == settingsPreferences.isReportingEnabled()) return@setOnCheckedChangeListener
                // Reached only for a real change: the change is tracked and then saved, after
                // which the switch and the preference agree again.
                tracker.trackAction(
                    "Reporting",
                    listOf(
                        "enabled" to isChecked
                    )
                )
                settingsPreferences.setReportingEnabled(isChecked)
            }
    }

    override fun onResume() {
        super.onResume()
        findViewById<Switch>(R.id.reportingSwitch).isChecked = settingsPreferences.isReportingEnabled()
        val webView = findViewById<WebView>(R.id.webView)
        // Reapplied on every resume, so returning here shows url again rather than the last page
        // visited.
        webView.settings.builtInZoomControls = false
        webView.settings.javaScriptEnabled = false
        // A plain WebViewClient keeps followed links inside this WebView.
        webView.webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    /**
     * Back walks the WebView history first and closes the activity only when no history remains.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            finish()
        }
    }
}
