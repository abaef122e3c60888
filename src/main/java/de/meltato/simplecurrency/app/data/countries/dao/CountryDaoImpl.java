/*
 * Maps DatabaseCountryItem objects to and from rows of the country_data table through a Room
 * database. The constructor builds two write adapters: one inserts or replaces a row, the other
 * updates the row whose id matches. Each adapter binds the item's seventeen fields to positional
 * parameters in the same column order its SQL lists them. Every write runs in its own transaction
 * on the shared database. Reads bind their parameters right away but run the query only when the
 * returned RxJava Maybe or Single is subscribed; the query then opens a cursor, copies rows into
 * new items by column name and closes the cursor.
 */
package de.meltato.simplecurrency.app.data.countries.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltato.simplecurrency.app.data.countries.entities.database.DatabaseCountryItem;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the database and both adapters for the life of the DAO, so each write call only has to
 * hand over the item.
 */
public final class CountryDaoImpl implements CountryDao {
    /**
     * Used to begin and end transactions and to run queries. The read callables reach it as
     * CountryDaoImpl.this.database because their local cursor variable has the same name.
     */
    private final RoomDatabase database;

    /**
     * Runs INSERT OR REPLACE, so a new row that clashes with an existing row on a uniqueness
     * constraint replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<DatabaseCountryItem> insertionAdapter;

    /**
     * Runs UPDATE OR ABORT keyed on id. Its handle call returns how many rows changed, and update
     * passes that count on to its caller.
     */
    private final EntityDeletionOrUpdateAdapter<DatabaseCountryItem> updateAdapter;

    public CountryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseCountryItem>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the parameter positions 1 to 17 that bind below relies on.
                // Reordering or adding a column here needs the same change in bind.
                return "INSERT OR REPLACE INTO `country_data`(`id`,`english`,`portugal`,`spanish`,`german`,`russian`,`finnish`,`french`,`dutch`,`italian`,`japanese`,`croatia`,`longitude`,`latitude`,`country_code`,`iso`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseCountryItem value) {
                // A null id is bound as SQL NULL rather than skipped, so every later field keeps
                // its fixed index.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // Each nullable text field follows the same pattern: null binds NULL, otherwise
                // the string goes to its fixed index. For example, a null German name binds NULL
                // at index 5.
                if (value.getEnglish() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEnglish());
                }
                if (value.getPortugal() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPortugal());
                }
                if (value.getSpanish() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSpanish());
                }
                if (value.getGerman() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGerman());
                }
                if (value.getRussian() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRussian());
                }
                if (value.getFinnish() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFinnish());
                }
                if (value.getFrench() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFrench());
                }
                if (value.getDutch() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDutch());
                }
                if (value.getItalian() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getItalian());
                }
                if (value.getJapanese() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getJapanese());
                }
                if (value.getCroatia() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCroatia());
                }
                // Longitude and latitude are bound straight through with no null branch, and so is
                // updatedAt at index 17.
                stmt.bindDouble(13, value.getLongitude());
                stmt.bindDouble(14, value.getLatitude());
                if (value.getCountryCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCountryCode());
                }
                if (value.getIso() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getIso());
                }
                stmt.bindLong(17, value.getUpdatedAt());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseCountryItem>(database) {
            @Override
            public String createQuery() {
                // Parameters 1 to 17 set every column, and parameter 18 selects the row by id. If
                // the id is null, `id = NULL` is never true in SQL, so no row matches and the
                // count is 0. On a constraint violation, OR ABORT undoes this statement's changes
                // and raises an error.
                return "UPDATE OR ABORT `country_data` SET `id` = ?,`english` = ?,`portugal` = ?,`spanish` = ?,`german` = ?,`russian` = ?,`finnish` = ?,`french` = ?,`dutch` = ?,`italian` = ?,`japanese` = ?,`croatia` = ?,`longitude` = ?,`latitude` = ?,`country_code` = ?,`iso` = ?,`update_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseCountryItem value) {
                // Indices 1 to 17 mirror the insertion adapter's binding exactly, so a change to
                // one binding must be made in both.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getEnglish() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEnglish());
                }
                if (value.getPortugal() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPortugal());
                }
                if (value.getSpanish() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSpanish());
                }
                if (value.getGerman() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGerman());
                }
                if (value.getRussian() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRussian());
                }
                if (value.getFinnish() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFinnish());
                }
                if (value.getFrench() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFrench());
                }
                if (value.getDutch() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDutch());
                }
                if (value.getItalian() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getItalian());
                }
                if (value.getJapanese() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getJapanese());
                }
                if (value.getCroatia() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCroatia());
                }
                stmt.bindDouble(13, value.getLongitude());
                stmt.bindDouble(14, value.getLatitude());
                if (value.getCountryCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCountryCode());
                }
                if (value.getIso() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getIso());
                }
                stmt.bindLong(17, value.getUpdatedAt());
                // Binds the id for the WHERE clause
                if (value.getId() == null) {
                    // A null id binds NULL here, which matches no row, so the update changes
                    // nothing instead of touching every row.
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getId());
                }
            }
        };
    }

    /**
     * setTransactionSuccessful is reached only if the insert does not throw. On a failure,
     * endTransaction in the finally block ends the transaction without committing, and every
     * beginTransaction is paired with an endTransaction.
     */
    @Override
    public void insert(final DatabaseCountryItem country) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(country);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row count from handle: 1 when a row with the item's id exists and 0 when none
     * does. The return inside try still runs the finally block, so the transaction has ended
     * before the caller sees the count.
     */
    @Override
    public int update(DatabaseCountryItem country) {
        int total = 0;
        database.beginTransaction();
        try {
            total += updateAdapter.handle(country);
            database.setTransactionSuccessful();
            return total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * LIMIT 1 yields at most one item, even if several rows share the same pair of values. A null
     * countryCode or iso is bound as NULL, and `= NULL` never matches, so such a call always gives
     * an empty Maybe.
     */
    @Override
    public Maybe<DatabaseCountryItem> getByCountryCodeAndIso(String countryCode, String iso) {
        // The argument count of 2 sizes the query for its two placeholders, which are bound below
        // before the Maybe is built.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM country_data where country_code = ? AND iso = ? LIMIT 1", 2);
        if (countryCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, countryCode);
        }
        if (iso == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, iso);
        }

        // Maybe.fromCallable completes without a value when call returns null, so "no matching
        // row" reaches subscribers as completion. An exception thrown while reading reaches them
        // as an error.
        return Maybe.fromCallable(new Callable<DatabaseCountryItem>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public DatabaseCountryItem call() throws Exception {
                // The local variable named database is a Cursor. It hides the field of the same
                // name, which is why the field is reached through the qualified name.
                final Cursor database = CountryDaoImpl.this.database.query(query);
                try {
                    // Column indexes are looked up by name before any row is read, so reading does
                    // not depend on the table's column order. getColumnIndexOrThrow throws if a
                    // column is missing, and that error reaches the subscriber after the finally
                    // block closes the cursor.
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
                    // moveToFirst returns false on an empty result, which leaves result null and
                    // makes the Maybe complete empty.
                    if (database.moveToFirst()) {
                        final Integer id;
                        // The isNull check keeps a NULL id as null instead of the number getInt
                        // would return for it.
                        if (database.isNull(primaryColumnIndex)) {
                            id = null;
                        } else {
                            id = database.getInt(primaryColumnIndex);
                        }
                        // getString returns null for SQL NULL, so a missing translation comes back
                        // as null, just as it was bound on write.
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
                        // Longitude, latitude and updatedAt are read as primitives without a null
                        // check.
                        final double longitude = database.getDouble(longitudeColumnIndex);
                        final double latitude = database.getDouble(latitudeColumnIndex);
                        final String countryCode = database.getString(countryCodeColumnIndex);
                        final String iso = database.getString(isoColumnIndex);
                        final long updatedAt = database.getLong(updatedAtColumnIndex);
                        // Arguments are passed in the same order as the table's columns. The
                        // constructor's parameter order must keep matching that order, or values
                        // land in the wrong fields.
                        result = new DatabaseCountryItem(id,  english, portugal, spanish, german, russian, finnish, french, dutch, italian, japanese, croatia, longitude, latitude, countryCode, iso, updatedAt);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // The cursor is closed whether reading succeeds or throws, while the query
                    // object stays held for later subscriptions.
                    database.close();
                }
            }
        });
    }

    /**
     * Emits every row as a list, which is empty rather than null when the table has no rows. That
     * matters because a Single cannot carry null.
     */
    @Override
    public Single<List<DatabaseCountryItem>> getAll() {
        // The argument count is 0 because this query has no placeholders to bind.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM country_data", 0);
        return Single.fromCallable(new Callable<List<DatabaseCountryItem>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<DatabaseCountryItem> call() throws Exception {
                // The cursor hides the database field here in the same way as in the single-row
                // read.
                final Cursor database = CountryDaoImpl.this.database.query(query);
                try {
                    // Column indexes are resolved by name once and reused for every row in the
                    // loop below.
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

                    // The list is sized from the cursor's row count, so filling it does not
                    // trigger growth copies.
                    final List<DatabaseCountryItem> result = new ArrayList<DatabaseCountryItem>(database.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once.
                    // For example, three rows give three passes and a list of size 3, while zero
                    // rows skip the loop.
                    while (database.moveToNext()) {
                        final Integer id;
                        if (database.isNull(primaryColumnIndex)) {
                            id = null;
                        } else {
                            // As in the single-row read, a NULL id stays null instead of becoming
                            // getInt's value for NULL.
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
                        // Each row becomes a new item, built with the same argument order as the
                        // single-row read.
                        final DatabaseCountryItem item = new DatabaseCountryItem(id, english, portugal, spanish, german, russian, finnish, french, dutch, italian, japanese, croatia, longitude, latitude, countryCode, iso, updatedAt);
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Closing the cursor in finally frees it even when a column lookup or a row
                    // read throws partway through the loop.
                    database.close();
                }
            }
        });
    }
}
