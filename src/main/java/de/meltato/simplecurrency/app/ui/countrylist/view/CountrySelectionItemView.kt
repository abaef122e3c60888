package de.meltato.simplecurrency.app.ui.countrylist.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso

import de.meltato.simplecurrency.app.R
import java.util.Locale


/**
 * Custom view for the list items of the country list.
 * Uses [Picasso] to load flag images into the [ImageView].
 *
 * @constructor
 * Inflates the custom view.
 */
class CountrySelectionItemView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback on item click.
     */
    private var itemClickListener: (() -> Unit)? = null

    // Default of 10 applies only until init replaces it with the R.integer.title_size resource.
    private var titleSize: Int = 10

    init {
        inflate(context, R.layout.adapter_item_countrylist, this)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Init click listener.
        findViewById<View>(R.id.countryContainer).setOnClickListener { itemClickListener?.invoke() }

        // setTitle uses this as the truncation limit, so it must be set before any title is shown.
        titleSize = context.resources
            .getInteger(R.integer.title_size)
    }

    /**
     * Sets the country title in the view.
     *
     * @param title String: Name of the country.
     */
    @SuppressLint("SetTextI18n")
    fun setTitle(title: String) {
        if (title.length > titleSize) {
            // With titleSize 10, a 15-character title shows its first 10 characters plus "...".
            findViewById<TextView>(R.id.countryTitle).text = "${title.slice(0 until titleSize)}..."
        } else {
            findViewById<TextView>(R.id.countryTitle).text = title
        }

        // The content description always uses the full title, even when the visible text is
        // truncated.
        findViewById<ImageView>(R.id.countryFlagImageView).contentDescription =
            "$title ${context.getString(R.string.cd_flag)}"
    }

    /**
     * Sets the country iso in the view.
     *
     * @param iso String: Iso symbol of the country (i.e. EUR).
     */
    @SuppressLint("SetTextI18n")
    fun setIso(iso: String) {
        findViewById<TextView>(R.id.countrySubtext).text = "$iso | "
    }

    /**
     * Sets the country flag in the [countryFlagImageView].
     *
     * @param flag String: Country identifier for searching the native image resource, i.e. "de".
     */
    fun setFlag(flag: String) {
        val ctx = context
        // If no drawable matches the lowercased flag, getIdentifier returns 0. Picasso rejects
        // resource id 0 with an IllegalArgumentException, so the image is left unset.
        try {
            // Load failures are logged to Crashlytics instead of being propagated.
            Picasso.with(ctx)
                    .load(ctx.resources.getIdentifier(flag.toLowerCase(Locale.ROOT),
                            "drawable", ctx.packageName))
                    .into(findViewById<ImageView>(R.id.countryFlagImageView))
        } catch (e: IllegalArgumentException) {
            // countryTitle.text holds the truncated title, and only if setTitle ran before
            // setFlag.
            Crashlytics.log("Failed to loadBy image for country code '$flag' and name '${findViewById<TextView>(R.id.countryTitle).text}' ")
            Crashlytics.logException(e)
        }
    }

    /**
     * Sets the click callback.
     *
     * @param function Callback to invoke on item click.
     */
    fun setItemClickListener(function: () -> Unit) {
        // The click handler from init reads this field at click time, so a later assignment takes
        // effect. Clicks are ignored while it is null.
        itemClickListener = function
    }
}
