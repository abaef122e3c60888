/*
 * Applies one-time data corrections to the stored exchange entries after a schema upgrade.
 * startMigration runs them only while the MIGRATION_VERSION3 preference flag is true, which
 * SimpleCurrencyMigration sets in its version 3 to 4 step. The corrections add or edit entries for
 * Sweden, Cuba, Zimbabwe, Zambia and Nepal inside one Realm transaction. Afterwards it clears the
 * flag and broadcasts that the data migration finished, so later calls change nothing.
 */
package de.meltato.simplecurrency.app.data;

import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;
import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.util.BroadcastUtil;

import io.realm.Realm;

public class CustomRealmMigration {
	private static final String logTag = CustomRealmMigration.class.getSimpleName();

	/**
	 * Preference key shared with SimpleCurrencyMigration; true means the version 3 data
	 * corrections are still pending.
	 */
	public static final String MIGRATION_VERSION3 = "MIGRATION_VERSION3";

	public void startMigration() {
		Log.d(logTag, "starting migration");

		final ExchangeRepository exchangeRepository = new ExchangeRepository();
		final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(SimpleCurrencyApplication.get());

		// Defaults to false, so when the key was never written nothing is changed and only the
		// repository is closed.
		boolean isMigrationVersion3Active = PreferenceHelper.getBoolean(MIGRATION_VERSION3, false);

		if (isMigrationVersion3Active) {
			Log.d(logTag, "migrationDataForVersion3");
			final Realm realm = Realm.getDefaultInstance();
			// The transaction is opened before the lookups, so new objects and edits to loaded
			// entries all commit together at the end.
			realm.beginTransaction();

			// The Swedish euro entry is built only when no entry with flag code SE and ISO EUR
			// exists yet.
			ExchangeDataFromDB swedenEURCurrencyFromDB = exchangeRepository.loadByFlagCode("SE", "EUR");

			if (swedenEURCurrencyFromDB == null) {
				Log.d(logTag, "Sweden fix");

				ExchangeDataFromDB swedenSEKCurrencyFromDB = exchangeRepository.loadByFlagCode("SE", "SEK");

				// The euro rate and ISO code come from the VA entry, or from the DE entry when VA
				// is missing.
				ExchangeDataFromDB fallbackEuro = exchangeRepository.loadByFlagCode("VA");
				if(fallbackEuro == null) {
					fallbackEuro = exchangeRepository.loadByFlagCode("DE");
				}
				// Without a euro entry or the Swedish SEK entry there is nothing to copy from, and the
				// Swedish euro entry is left out.
				if (fallbackEuro != null && swedenSEKCurrencyFromDB != null) {
					// The new entry mixes two sources: ISO code and rate come from the euro entry,
					// while flag code, timestamp and every localized name come from the SEK entry.
					swedenEURCurrencyFromDB = realm.createObject(ExchangeDataFromDB.class);
					swedenEURCurrencyFromDB.setIso(fallbackEuro.getIso());
					swedenEURCurrencyFromDB.setExchange(fallbackEuro.getExchange());
					swedenEURCurrencyFromDB.setFlagCode(swedenSEKCurrencyFromDB.getFlagCode());
					swedenEURCurrencyFromDB.setTimestamp(swedenSEKCurrencyFromDB.getTimestamp());
					swedenEURCurrencyFromDB.setEnglishName(swedenSEKCurrencyFromDB.getEnglishName());
					swedenEURCurrencyFromDB.setCroatiaName(swedenSEKCurrencyFromDB.getCroatiaName());
					swedenEURCurrencyFromDB.setFinnishName(swedenSEKCurrencyFromDB.getFinnishName());
					swedenEURCurrencyFromDB.setGermanName(swedenSEKCurrencyFromDB.getGermanName());
					swedenEURCurrencyFromDB.setItalianName(swedenSEKCurrencyFromDB.getItalianName());
					swedenEURCurrencyFromDB.setNetherlandName(swedenSEKCurrencyFromDB.getNetherlandName());
					swedenEURCurrencyFromDB.setPortugalName(swedenSEKCurrencyFromDB.getPortugalName());
					swedenEURCurrencyFromDB.setRussianName(swedenSEKCurrencyFromDB.getRussianName());
					swedenEURCurrencyFromDB.setSpanishName(swedenSEKCurrencyFromDB.getSpanishName());
				}

			}

			Log.d(logTag, "Kuba fix");
			// Created with a fixed rate string and the current time in milliseconds as timestamp,
			// without first looking for an existing Cuban entry.
			ExchangeDataFromDB cupCurrencyFromDB = realm.createObject(ExchangeDataFromDB.class);
			cupCurrencyFromDB.setIso("CUP");
			cupCurrencyFromDB.setExchange("26.5000");
			cupCurrencyFromDB.setFlagCode("cu");
			cupCurrencyFromDB.setTimestamp(String.valueOf(System.currentTimeMillis()));
			cupCurrencyFromDB.setEnglishName("Cuba");
			cupCurrencyFromDB.setCroatiaName("Cuba");
			cupCurrencyFromDB.setFinnishName("Kuuba");
			cupCurrencyFromDB.setGermanName("Kuba");
			cupCurrencyFromDB.setItalianName("Cuba");
			cupCurrencyFromDB.setNetherlandName("Cuba");
			cupCurrencyFromDB.setPortugalName("Cuba");
			cupCurrencyFromDB.setRussianName("Куба");
			cupCurrencyFromDB.setSpanishName("Cuba");

			// An existing ZW entry only has its ISO code switched to USD and keeps its rate and
			// names; otherwise a full entry with rate 1 is created.
			ExchangeDataFromDB svoxsCurrencyFromDB = exchangeRepository.loadByFlagCode("ZW");
			if(svoxsCurrencyFromDB != null) {
				Log.d(logTag, "Simbabwe fix");
				svoxsCurrencyFromDB.setIso("USD");
			} else {
				Log.d(logTag, "Simbabwe creation fix");
				svoxsCurrencyFromDB = realm.createObject(ExchangeDataFromDB.class);
				svoxsCurrencyFromDB.setIso("USD");
				svoxsCurrencyFromDB.setExchange("1");
				svoxsCurrencyFromDB.setFlagCode("zw");
				svoxsCurrencyFromDB.setTimestamp(String.valueOf(System.currentTimeMillis()));
				svoxsCurrencyFromDB.setEnglishName("Zimbabwe");
				svoxsCurrencyFromDB.setCroatiaName("Zimbabve");
				svoxsCurrencyFromDB.setFinnishName("Zimbabwe");
				svoxsCurrencyFromDB.setGermanName("Simbabwe");
				svoxsCurrencyFromDB.setItalianName("Zimbabwe");
				svoxsCurrencyFromDB.setNetherlandName("Zimbabwe");
				svoxsCurrencyFromDB.setPortugalName("Zimbabwe");
				svoxsCurrencyFromDB.setRussianName("Зимбабве");
				svoxsCurrencyFromDB.setSpanishName("Zimbabue");
			}

			// Same pattern as Zimbabwe: an existing ZM entry gets ISO code ZMW, otherwise a
			// complete entry is built with a fixed rate.
			ExchangeDataFromDB zambianCurrencyFromDB = exchangeRepository.loadByFlagCode("ZM");
			if(zambianCurrencyFromDB != null) {
				Log.d(logTag, "Zambia fix");
				zambianCurrencyFromDB.setIso("ZMW");
			} else {
				Log.d(logTag, "Zambia creation fix");
				zambianCurrencyFromDB = realm.createObject(ExchangeDataFromDB.class);
				zambianCurrencyFromDB.setIso("ZMW");
				zambianCurrencyFromDB.setExchange("0.1009");
				zambianCurrencyFromDB.setFlagCode("zm");
				zambianCurrencyFromDB.setTimestamp(String.valueOf(System.currentTimeMillis()));
				zambianCurrencyFromDB.setEnglishName("Zambia");
				zambianCurrencyFromDB.setCroatiaName("Zambija");
				zambianCurrencyFromDB.setFinnishName("Sambia");
				zambianCurrencyFromDB.setGermanName("Sambia");
				zambianCurrencyFromDB.setItalianName("Zambia");
				zambianCurrencyFromDB.setNetherlandName("Zambia");
				zambianCurrencyFromDB.setPortugalName("Zâmbia");
				zambianCurrencyFromDB.setRussianName("Замбия");
				zambianCurrencyFromDB.setSpanishName("Zambia");
			}

			// Nepal is only corrected, never created; without an NP entry nothing happens.
			ExchangeDataFromDB nepalesCurrencyFromDB = exchangeRepository.loadByFlagCode("NP");
			if(nepalesCurrencyFromDB != null) {
				Log.d(logTag, "Nepal fix");
				nepalesCurrencyFromDB.setGermanName("Nepal");
			}

			// The commit precedes clearing the flag, so an exception before this point leaves the
			// flag true and the corrections run again on a later call.
			realm.commitTransaction();
			realm.close();

			PreferenceHelper.setBoolean(MIGRATION_VERSION3, false);

			localBroadcastManager.sendBroadcast(BroadcastUtil.createMigration3FinishedIntent());
		}

		// Reached on both paths, so the repository is closed even when no corrections were
		// pending.
		exchangeRepository.closed();
	}
}
