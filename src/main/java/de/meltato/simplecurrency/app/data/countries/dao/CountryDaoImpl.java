package de.meltato.simplecurrency.app.data.countries.dao;

import android.database.Cursor;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.f;
import androidx.room.i;

import de.meltato.simplecurrency.app.data.countries.entities.database.DatabaseCountryItem;

import io.reactivex.g_2;
import io.reactivex.p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `country_data` table: single-row insert and update, a lookup by country code
 * and iso, and a full listing.
 */
public final class CountryDaoImpl implements CountryDao {
    private final f database;

    private final c_2<DatabaseCountryItem> insertionAdapter;

    private final b_2<DatabaseCountryItem> updateAdapter;

    public CountryDaoImpl(f database) {
        this.database = database;
        this.insertionAdapter = new c_2<DatabaseCountryItem>(database) {
            @Override
            public String a() {
                // The column order here fixes the bind indexes 1 to 17 used below, so adding or
                // reordering a column means changing this string and every index together. INSERT
                // OR REPLACE deletes a row that clashes on a uniqueness constraint and writes this
                // one instead of failing.
                return "INSERT OR REPLACE INTO `country_data`(`id`,`english`,`portugal`,`spanish`,`german`,`russian`,`finnish`,`french`,`dutch`,`italian`,`japanese`,`croatia`,`longitude`,`latitude`,`country_code`,`iso`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(androidx.i.a.f stmt, DatabaseCountryItem value) {
                if (value.getId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getId());
                }
                if (value.getEnglish() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getEnglish());
                }
                if (value.getPortugal() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getPortugal());
                }
                if (value.getSpanish() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getSpanish());
                }
                if (value.getGerman() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getGerman());
                }
                if (value.getRussian() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getRussian());
                }
                if (value.getFinnish() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getFinnish());
                }
                if (value.getFrench() == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.getFrench());
                }
                if (value.getDutch() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.getDutch());
                }
                if (value.getItalian() == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, value.getItalian());
                }
                if (value.getJapanese() == null) {
                    stmt.a(11);
                } else {
                    stmt.a(11, value.getJapanese());
                }
                if (value.getCroatia() == null) {
                    stmt.a(12);
                } else {
                    stmt.a(12, value.getCroatia());
                }
                // Longitude, latitude and the timestamp are bound without a null check, unlike the
                // text columns.
                stmt.a(13, value.getLongitude());
                stmt.a(14, value.getLatitude());
                if (value.getCountryCode() == null) {
                    stmt.a(15);
                } else {
                    stmt.a(15, value.getCountryCode());
                }
                if (value.getIso() == null) {
                    stmt.a(16);
                } else {
                    stmt.a(16, value.getIso());
                }
                // The column is named `update_at` while the getter is getUpdatedAt. Both SQL
                // strings and both readers use the column name, so a rename must touch all four.
                stmt.a(17, value.getUpdatedAt());
            }
        };
        this.updateAdapter = new b_2<DatabaseCountryItem>(database) {
            @Override
            public String a() {
                // Same 17 columns in the same order as the insert, plus an 18th parameter for the
                // WHERE clause. UPDATE OR ABORT stops the statement on a constraint clash and
                // undoes its changes.
                return "UPDATE OR ABORT `country_data` SET `id` = ?,`english` = ?,`portugal` = ?,`spanish` = ?,`german` = ?,`russian` = ?,`finnish` = ?,`french` = ?,`dutch` = ?,`italian` = ?,`japanese` = ?,`croatia` = ?,`longitude` = ?,`latitude` = ?,`country_code` = ?,`iso` = ?,`update_at` = ? WHERE `id` = ?";
            }

            @Override
            public void a(androidx.i.a.f stmt, DatabaseCountryItem value) {
                if (value.getId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getId());
                }
                if (value.getEnglish() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getEnglish());
                }
                if (value.getPortugal() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getPortugal());
                }
                if (value.getSpanish() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getSpanish());
                }
                if (value.getGerman() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getGerman());
                }
                if (value.getRussian() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getRussian());
                }
                if (value.getFinnish() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getFinnish());
                }
                if (value.getFrench() == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.getFrench());
                }
                if (value.getDutch() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.getDutch());
                }
                if (value.getItalian() == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, value.getItalian());
                }
                if (value.getJapanese() == null) {
                    stmt.a(11);
                } else {
                    stmt.a(11, value.getJapanese());
                }
                if (value.getCroatia() == null) {
                    stmt.a(12);
                } else {
                    stmt.a(12, value.getCroatia());
                }
                stmt.a(13, value.getLongitude());
                stmt.a(14, value.getLatitude());
                if (value.getCountryCode() == null) {
                    stmt.a(15);
                } else {
                    stmt.a(15, value.getCountryCode());
                }
                if (value.getIso() == null) {
                    stmt.a(16);
                } else {
                    stmt.a(16, value.getIso());
                }
                stmt.a(17, value.getUpdatedAt());
                // Binds the id for the WHERE clause
                if (value.getId() == null) {
                    // A null id binds NULL here, and `id = NULL` is never true in SQL, so an
                    // update for an item without an id matches no row.
                    stmt.a(18);
                } else {
                    stmt.a(18, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(final DatabaseCountryItem country) {
        database.f();
        try {
            insertionAdapter.a(country);
            // Reached only if the insert did not throw, while g() in the finally block runs either
            // way.
            database.i();
        } finally {
            database.g();
        }
    }

    @Override
    public int update(DatabaseCountryItem country) {
        // Starts at 0 and holds whatever the adapter call returns for this one item.
        int total = 0;
        database.f();
        try {
            total += updateAdapter.a(country);
            database.i();
            // The count is computed before the finally block runs g(); i() is reached only when
            // the adapter call did not throw.
            return total;
        } finally {
            database.g();
        }
    }

    @Override
    public g_2<DatabaseCountryItem> getByCountryCodeAndIso(String countryCode, String iso) {
        final i query = i.a("SELECT * FROM country_data where country_code = ? AND iso = ? LIMIT 1", 2);
        // A null argument binds NULL, and `country_code = NULL` never matches in SQL, so a null
        // code or iso finds no row at all.
        if (countryCode == null) {
            query.a(1);
        } else {
            query.a(1, countryCode);
        }
        if (iso == null) {
            query.a(2);
        } else {
            query.a(2, iso);
        }

        return g_2.a(new Callable<DatabaseCountryItem>() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public DatabaseCountryItem call() throws Exception {
                // This cursor local shadows the field of the same name, so the field is reached
                // through CountryDaoImpl.this.
                final Cursor database = CountryDaoImpl.this.database.a(query);
                try {
                    // Indexes are looked up by name, so the column order returned by SELECT * does
                    // not matter. A missing column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException instead of reading the wrong field.
                    final int primaryColumnIndex = database.getColumnIndexOrThrow("id");
                    final int englishColumnIndex = database.getColumnIndexOrThrow("english");
                    final int portugalColumnIndex = database.getColumnIndexOrThrow("portugal");
                    final int spanishColumnIndex = database.getColumnIndexOrThrow("spanish");
                    final int germanColumnIndex = database.getColumnIndexOrThrow("german");
                    final int russianColumnIndex = database.getColumnIndexOrThrow("russian");
                    final int finnishColumnIndex = database.getColumnIndexOrThrow("finnish");
                    final int frenchColumnIndex = database.getColumnIndexOrThrow("french");
                    final int dutchColumnIndex = database.getColumnIndexOrThrow("dutch");
                    final int italianColumnIndex = database.getColumnIndexOrThrow("italian");
                    final int japaneseColumnIndex = database.getColumnIndexOrThrow("japanese");
                    final int croatiaColumnIndex = database.getColumnIndexOrThrow("croatia");
                    final int longitudeColumnIndex = database.getColumnIndexOrThrow("longitude");
                    final int latitudeColumnIndex = database.getColumnIndexOrThrow("latitude");
                    final int countryCodeColumnIndex = database.getColumnIndexOrThrow("country_code");
                    final int isoColumnIndex = database.getColumnIndexOrThrow("iso");
                    final int updatedAtColumnIndex = database.getColumnIndexOrThrow("update_at");

                    DatabaseCountryItem result = null;
                    // LIMIT 1 gives at most one row. With no match, moveToFirst is false and the
                    // result stays null.
                    if (database.moveToFirst()) {
                        final Integer id;
                        // The isNull check keeps a NULL id as null instead of reading it as a
                        // number.
                        if (database.isNull(primaryColumnIndex)) {
                            id = null;
                        } else {
                            id = database.getInt(primaryColumnIndex);
                        }
                        final String english = database.getString(englishColumnIndex);
                        final String portugal = database.getString(portugalColumnIndex);
                        final String spanish = database.getString(spanishColumnIndex);
                        final String german = database.getString(germanColumnIndex);
                        final String russian = database.getString(russianColumnIndex);
                        final String finnish = database.getString(finnishColumnIndex);
                        final String french = database.getString(frenchColumnIndex);
                        final String dutch = database.getString(dutchColumnIndex);
                        final String italian = database.getString(italianColumnIndex);
                        final String japanese = database.getString(japaneseColumnIndex);
                        final String croatia = database.getString(croatiaColumnIndex);
                        final double longitude = database.getDouble(longitudeColumnIndex);
                        final double latitude = database.getDouble(latitudeColumnIndex);
                        final String countryCode = database.getString(countryCodeColumnIndex);
                        final String iso = database.getString(isoColumnIndex);
                        final long updatedAt = database.getLong(updatedAtColumnIndex);
                        result = new DatabaseCountryItem(id,  english, portugal, spanish, german, russian, finnish, french, dutch, italian, japanese, croatia, longitude, latitude, countryCode, iso, updatedAt);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Closed in finally so the cursor is released even when a column read throws.
                    database.close();
                }
            }
        });
    }

    @Override
    public p<List<DatabaseCountryItem>> getAll() {
        final i query = i.a("SELECT * FROM country_data", 0);
        return p.a(new Callable<List<DatabaseCountryItem>>() {
            @Override
            protected void finalize() {
                query.a();
            }

            @Override
            public List<DatabaseCountryItem> call() throws Exception {
                final Cursor database = CountryDaoImpl.this.database.a(query);
                try {
                    final int primaryColumnIndex = database.getColumnIndexOrThrow("id");
                    final int englishColumnIndex = database.getColumnIndexOrThrow("english");
                    final int portugalColumnIndex = database.getColumnIndexOrThrow("portugal");
                    final int spanishColumnIndex = database.getColumnIndexOrThrow("spanish");
                    final int germanColumnIndex = database.getColumnIndexOrThrow("german");
                    final int russianColumnIndex = database.getColumnIndexOrThrow("russian");
                    final int finnishColumnIndex = database.getColumnIndexOrThrow("finnish");
                    final int frenchColumnIndex = database.getColumnIndexOrThrow("french");
                    final int dutchColumnIndex = database.getColumnIndexOrThrow("dutch");
                    final int italianColumnIndex = database.getColumnIndexOrThrow("italian");
                    final int japaneseColumnIndex = database.getColumnIndexOrThrow("japanese");
                    final int croatiaColumnIndex = database.getColumnIndexOrThrow("croatia");
                    final int longitudeColumnIndex = database.getColumnIndexOrThrow("longitude");
                    final int latitudeColumnIndex = database.getColumnIndexOrThrow("latitude");
                    final int countryCodeColumnIndex = database.getColumnIndexOrThrow("country_code");
                    final int isoColumnIndex = database.getColumnIndexOrThrow("iso");
                    final int updatedAtColumnIndex = database.getColumnIndexOrThrow("update_at");

                    // getCount() sizes the list up front. An empty table yields an empty list,
                    // never null.
                    final List<DatabaseCountryItem> result = new ArrayList<DatabaseCountryItem>(database.getCount());
                    // A fresh cursor starts before the first row, so moveToNext visits every row,
                    // including the first.
                    while (database.moveToNext()) {
                        final Integer id;
                        if (database.isNull(primaryColumnIndex)) {
                            id = null;
                        } else {
                            id = database.getInt(primaryColumnIndex);
                        }
                        final String english = database.getString(englishColumnIndex);
                        final String portugal = database.getString(portugalColumnIndex);
                        final String spanish = database.getString(spanishColumnIndex);
                        final String german = database.getString(germanColumnIndex);
                        final String russian = database.getString(russianColumnIndex);
                        final String finnish = database.getString(finnishColumnIndex);
                        final String french = database.getString(frenchColumnIndex);
                        final String dutch = database.getString(dutchColumnIndex);
                        final String italian = database.getString(italianColumnIndex);
                        final String japanese = database.getString(japaneseColumnIndex);
                        final String croatia = database.getString(croatiaColumnIndex);
                        final double longitude = database.getDouble(longitudeColumnIndex);
                        final double latitude = database.getDouble(latitudeColumnIndex);
                        final String countryCode = database.getString(countryCodeColumnIndex);
                        final String iso = database.getString(isoColumnIndex);
                        final long updatedAt = database.getLong(updatedAtColumnIndex);
                        final DatabaseCountryItem item = new DatabaseCountryItem(id, english, portugal, spanish, german, russian, finnish, french, dutch, italian, japanese, croatia, longitude, latitude, countryCode, iso, updatedAt);
                        result.add(item);
                    }
                    return result;
                } finally {
                    database.close();
                }
            }
        });
    }
}
