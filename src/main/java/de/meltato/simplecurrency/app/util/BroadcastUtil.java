/*
 * Builds broadcast Intents and matching IntentFilters from a fixed set of action strings, and
 * reads back the extras some of those Intents carry. Each action constant is used by exactly one
 * Intent factory and one filter factory, so a receiver registered with a given filter matches
 * Intents from the paired factory. Extras are written and read through shared private key
 * constants, so a value put by a create method is retrieved only through the matching get method
 * in this class.
 */
package de.meltato.simplecurrency.app.util;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import de.meltato.simplecurrency.app.presentation.util.BackgroundMode;

public class BroadcastUtil {

	/**
	 * Action strings are the only link between senders and receivers: changing a value here
	 * changes both the Intent and its filter together, keeping each pair matched.
	 */
	private static final String DATA_LOADED_ACTION = "DATA_LOADED_ACTION";
	private static final String DATA_LOADING_ACTION = "DATA_LOADING_ACTION";
	private static final String DATA_CHANGED_ACTION = "DATA_CHANGED_ACTION";

	private static final String PURCHASE_ACTION = "PURCHASE_ACTION";
	/**
	 * Extra key for the SKU string; createPurchaseBroadcastIntent writes it and getSkuExtra reads
	 * it, so both must use this same constant.
	 */
	private static final String PURCHASE_ACTION_EXTRA_SKU = "PURCHASE_ACTION_EXTRA_SKU";

	private static final String PURCHASE_FINISHED_ACTION = "PURCHASE_FINISHED_ACTION";

	private static final String MIGRATION_ACTION = "MIGRATION_ACTION";

	private static final String MIGRATION3_FINISHED = "MIGRATION3_FINISHED";

	private static final String SHOW_ABOUT_PAGE = "SHOW_ABOUT_PAGE";

	private static final String SHOW_SETTINGS_PAGE = "SHOW_SETTINGS_PAGE";

	private static final String SHOW_COUNTRY_LIST_PAGE = "SHOW_COUNTRY_LIST_PAGE";

	/**
	 * Extra key for the int direction written by createShowCountryListBroadcastIntent and read by
	 * getDirectionExtra.
	 */
	private static final String SHOW_COUNTRY_LIST_PAGE_EXTRA_DIRECTION = "SHOW_COUNTRY_LIST_PAGE_EXTRA_DIRECTION";

	private static final String CHANGE_BACKGROUND_ACTION = "CHANGE_BACKGROUND_ACTION";

	/**
	 * Holds the BackgroundMode value; reading it back with getParcelableExtra means BackgroundMode
	 * must be a Parcelable type.
	 */
	private static final String BACKGROUND_POSITION_EXTRA = "BACKGROUND_POSITION_EXTRA";

	/**
	 * Every factory returns a fresh Intent, so callers may add extras without affecting other
	 * broadcasts; this one carries only its action.
	 */
	public static Intent createDataLoadedBroadcastIntent() {
		Intent intent = new Intent(DATA_LOADED_ACTION);

		return intent;
	}

	public static Intent createDataLoadingBroadcastIntent() {
		Intent intent = new Intent(DATA_LOADING_ACTION);

		return intent;
	}

	public static Intent createDataChangedBroadcastIntent() {
		Intent intent = new Intent(DATA_CHANGED_ACTION);

		return intent;
	}

	public static Intent createMigrationBroadcastIntent() {
		Intent intent = new Intent(MIGRATION_ACTION);

		return intent;
	}

	public static Intent createShowAboutPageBroadcastIntent() {
		Intent intent = new Intent(SHOW_ABOUT_PAGE);

		return intent;
	}

	public static Intent createShowSettingsPageBroadcastIntent() {
		Intent intent = new Intent(SHOW_SETTINGS_PAGE);

		return intent;
	}

	public static Intent createPurchaseFinishedBroadcastIntent() {
		Intent intent = new Intent(PURCHASE_FINISHED_ACTION);

		return intent;
	}

	/**
	 * The direction is stored as an int extra; a receiver gets it through getDirectionExtra.
	 */
	public static Intent createShowCountryListBroadcastIntent(int directon) {
		Intent intent = new Intent(SHOW_COUNTRY_LIST_PAGE);

		intent.putExtra(SHOW_COUNTRY_LIST_PAGE_EXTRA_DIRECTION, directon);

		return intent;
	}

	/**
	 * The sku goes into a String extra that getSkuExtra returns unchanged.
	 */
	public static Intent createPurchaseBroadcastIntent(@NonNull String sku) {
		Intent intent = new Intent(PURCHASE_ACTION);

		intent.putExtra(PURCHASE_ACTION_EXTRA_SKU, sku);

		return intent;
	}

	/**
	 * The mode is stored as a Parcelable extra and comes back through getBackgroundPositionExtra.
	 */
	public static Intent createChangeBackgroundBroadcastIntent(BackgroundMode position) {
		Intent result = new Intent(CHANGE_BACKGROUND_ACTION);
		result.putExtra(BACKGROUND_POSITION_EXTRA, position);
		return result;
	}

	public static Intent createMigration3FinishedIntent() {
		Intent result = new Intent(MIGRATION3_FINISHED);
		return result;
	}

	/**
	 * Filters hold only an action, with no category or data, so any Intent whose action equals the
	 * constant matches.
	 */
	public static IntentFilter createDataLoadedFilter() {
		IntentFilter filter = new IntentFilter(DATA_LOADED_ACTION);
		return filter;
	}

	public static IntentFilter createDataLoadingFilter() {
		IntentFilter filter = new IntentFilter(DATA_LOADING_ACTION);
		return filter;
	}

	public static IntentFilter createDataChangedFilter() {
		IntentFilter filter = new IntentFilter(DATA_CHANGED_ACTION);
		return filter;
	}

	public static IntentFilter createShowAboutPageFilter() {
		IntentFilter filter = new IntentFilter(SHOW_ABOUT_PAGE);
		return filter;
	}

	public static IntentFilter createShowSettingsPageFilter() {
		IntentFilter filter = new IntentFilter(SHOW_SETTINGS_PAGE);
		return filter;
	}

	public static IntentFilter createShowCountryListPageFilter() {
		IntentFilter filter = new IntentFilter(SHOW_COUNTRY_LIST_PAGE);
		return filter;
	}

	public static IntentFilter createPurchaseActionFilter() {
		IntentFilter filter = new IntentFilter(PURCHASE_ACTION);
		return filter;
	}

	/**
	 * Despite the get prefix, this builds a new filter on each call, like the create methods.
	 */
	public static IntentFilter getPurchaseFinishedActionFilter() {
		IntentFilter filter = new IntentFilter(PURCHASE_FINISHED_ACTION);
		return filter;
	}

	public static IntentFilter createMigration3FinishedFilter() {
		IntentFilter filter = new IntentFilter(MIGRATION3_FINISHED);
		return filter;
	}

	public static IntentFilter createMigrationFilter() {
		IntentFilter filter = new IntentFilter(MIGRATION_ACTION);
		return filter;
	}

	public static IntentFilter createChangeBackgroundFilter() {
		IntentFilter filter = new IntentFilter(CHANGE_BACKGROUND_ACTION);
		return filter;
	}

	/**
	 * Falls back to 0 when the extra is absent, for example on an Intent from another factory, so
	 * a missing direction reads the same as an explicit 0.
	 */
	public static int getDirectionExtra(@NonNull Intent intent) {
		return intent.getIntExtra(SHOW_COUNTRY_LIST_PAGE_EXTRA_DIRECTION, 0);
	}

	/**
	 * Yields null when the Intent has no SKU extra.
	 */
	public static String getSkuExtra(@NonNull Intent intent) {
		return intent.getStringExtra(PURCHASE_ACTION_EXTRA_SKU);
	}

	/**
	 * Yields null when the Intent was not built by createChangeBackgroundBroadcastIntent or
	 * carries no mode.
	 */
	public static BackgroundMode getBackgroundPositionExtra(@NonNull Intent intent) {
		return intent.getParcelableExtra(BACKGROUND_POSITION_EXTRA);
	}
}
