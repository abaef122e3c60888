/*
 * Realm schema migration that upgrades stored data step by step up to version 4 and then
 * broadcasts that a migration ran.
 */
package de.meltato.simplecurrency.app.data;

import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.util.BroadcastUtil;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class SimpleCurrencyMigration implements RealmMigration {
	private static final String logTag = SimpleCurrencyMigration.class.getSimpleName();

	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

		Log.d(logTag, "Starting migration");

		RealmSchema schema = realm.getSchema();

		// Each step increments oldVersion, so the checks cascade: starting at 2, one call adds
		// isFavorite and then direction.
		if (oldVersion == 0) {
			Log.d(logTag, "Migrating from version 0 to 1");
			oldVersion++;
			Log.d(logTag, "Migrating finished");
		}

		if (oldVersion == 1) {
			Log.d(logTag, "Migrating from version 1 to 2");
			// Going from 1 to 2 wipes every stored object rather than converting it.
			realm.deleteAll();
			oldVersion++;
		}

		if (oldVersion == 2) {
			Log.d(logTag, "Migrating from version 2 to 3");

			schema.get("ExchangeDataFromDB")
					.addField("isFavorite", boolean.class);

			oldVersion++;
		}

		if (oldVersion == 3) {
			Log.d(logTag, "Migrating from version 3 to 4");

			schema.get("ExchangeDataFromDB")
					.addField("direction", int.class);

			// Only flags the data corrections; CustomRealmMigration.startMigration applies them
			// and clears the flag later.
			PreferenceHelper.setBoolean(CustomRealmMigration.MIGRATION_VERSION3, true);

			oldVersion++;
		}

		// Sent on every call, whatever versions were migrated.
		LocalBroadcastManager.getInstance(SimpleCurrencyApplication.get()).sendBroadcast(BroadcastUtil.createMigrationBroadcastIntent());
	}

	@Override
	public boolean equals(Object obj) {
		// The class holds no state, so any two instances are treated as equal.
		return (obj instanceof SimpleCurrencyMigration);
	}

	@Override
	public int hashCode() {
		// Equal instances share one hash code.
		return SimpleCurrencyMigration.class.hashCode();
	}
}
