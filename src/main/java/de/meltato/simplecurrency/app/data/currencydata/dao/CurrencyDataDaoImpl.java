/*
 * Maps DatabaseCurrencyItem objects to and from rows of the currency_data table through a Room
 * database. Three statement adapters, built once in the constructor, bind an item's fields to
 * positional parameters. Insert, delete and update each run one adapter inside their own
 * transaction, so a statement that throws leaves the table as it was. The two read methods acquire
 * a pooled query at call time but run it only when the returned Single or Maybe is subscribed,
 * reading each row's five columns back into a new item. The query goes back to the pool from the
 * callable's finalizer.
 */
package de.meltato.simplecurrency.app.data.currencydata.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltato.simplecurrency.app.data.currencydata.entities.database.DatabaseCurrencyItem;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CurrencyDataDaoImpl implements CurrencyDataDao {
    /**
     * Room database shared by every adapter and query in this class; all writes and reads go
     * through it.
     */
    private final RoomDatabase database;

    /**
     * Insert adapter using INSERT OR REPLACE, so on a unique-key conflict the existing row is
     * replaced instead of the insert failing.
     */
    private final EntityInsertionAdapter<DatabaseCurrencyItem> insertionAdapter;

    /**
     * Delete adapter that matches rows by iso alone; the other fields of the item are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<DatabaseCurrencyItem> deletionAdapter;

    /**
     * Update adapter that rewrites all five columns of the row whose iso matches the item's iso.
     */
    private final EntityDeletionOrUpdateAdapter<DatabaseCurrencyItem> updateAdapter;

    public CurrencyDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseCurrencyItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseCurrencyItem entity) {
                // Parameter positions 1 to 5 follow the column order in createQuery below, so
                // reordering one without the other stores values in the wrong columns. A null iso,
                // name or symbol is written as SQL NULL.
                if (entity.getIso() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getIso());
                }
                // Rate and update time are bound as numbers with no null check.
                stmt.bindDouble(2, entity.getRate());
                if (entity.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getName());
                }
                if (entity.getSymbol() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getSymbol());
                }
                stmt.bindLong(5, entity.getUpdatedAt());
            }

            @Override
            public String createQuery() {
                // The column is named update_at, not updatedAt; the SELECT methods below read it
                // back by this same name.
                return "INSERT OR REPLACE INTO `currency_data`(`iso`,`rate`,`name`,`symbol`,`update_at`) VALUES (?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseCurrencyItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseCurrencyItem entity) {
                if (entity.getIso() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getIso());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `currency_data` WHERE `iso` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseCurrencyItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseCurrencyItem entity) {
                if (entity.getIso() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getIso());
                }
                stmt.bindDouble(2, entity.getRate());
                if (entity.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getName());
                }
                if (entity.getSymbol() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getSymbol());
                }
                stmt.bindLong(5, entity.getUpdatedAt());
                // Parameter 6 is the WHERE key and is bound from the same iso as the SET value in
                // position 1. The update therefore finds the row by the item's own iso and can't
                // move it to a new iso.
                if (entity.getIso() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getIso());
                }
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT: a constraint violation aborts the statement, and the exception
                // leaves update() before setTransactionSuccessful, so the transaction rolls back.
                return "UPDATE OR ABORT `currency_data` SET `iso` = ?,`rate` = ?,`name` = ?,`symbol` = ?,`update_at` = ? WHERE `iso` = ?";
            }
        };
    }

    @Override
    public void insert(final DatabaseCurrencyItem item) {
        // setTransactionSuccessful is reached only if the adapter call returns normally.
        // endTransaction in finally then commits, or rolls back if an exception skipped that call.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final DatabaseCurrencyItem item) {
        this.database.beginTransaction();
        try {
            // An iso with no matching row deletes nothing and raises no error; the affected-row
            // count from handle is not returned.
            deletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(final DatabaseCurrencyItem user) {
        // Collects the affected-row count from handle, for example 0 when no row has this iso, so
        // callers can tell whether anything changed. If the statement throws, nothing is returned
        // and the exception propagates.
        int total = 0;
        this.database.beginTransaction();
        try {
            total += updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return total;
    }

    @Override
    public Single<List<DatabaseCurrencyItem>> getAll() {
        // Takes no arguments. The SELECT runs only when the Single is subscribed, and each
        // subscription reruns this same statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM currency_data", 0);

        return Single.fromCallable(new Callable<List<DatabaseCurrencyItem>>() {
            public List<DatabaseCurrencyItem> queryItems() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column positions are looked up once, before the loop. getColumnIndexOrThrow
                    // throws if the table lacks one of these names.
                    final int _cursorIndexOfIso = _cursor.getColumnIndexOrThrow("iso");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("symbol");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("update_at");
                    // Presized to the row count. An empty table yields an empty list, not an
                    // error.
                    final List<DatabaseCurrencyItem> _result = new ArrayList<DatabaseCurrencyItem>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // turn.
                    while (_cursor.moveToNext()) {
                        final DatabaseCurrencyItem _item;
                        final String _tmpIso;
                        _tmpIso = _cursor.getString(_cursorIndexOfIso);
                        final double _tmpRate;
                        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSymbol;
                        _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Constructor arguments follow the order iso, rate, name, symbol,
                        // updatedAt.
                        _item = new DatabaseCurrencyItem(_tmpIso,_tmpRate,_tmpName,_tmpSymbol,_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even when a column lookup or
                    // read throws.
                    _cursor.close();
                }
            }

            // Returns the query to the shared pool once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<DatabaseCurrencyItem> call() throws Exception {
                return queryItems();
            }
        });
    }

    @Override
    public Maybe<DatabaseCurrencyItem> getByIso(String iso) {
        // LIMIT 1 reads at most one row. A null iso is bound as NULL, and iso = NULL is never true
        // in SQL, so the Maybe then completes empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM currency_data where iso = ? LIMIT 1", 1);
        if (iso == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, iso);
        }

        return Maybe.fromCallable(new Callable<DatabaseCurrencyItem>() {
            public DatabaseCurrencyItem queryItem() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfIso = _cursor.getColumnIndexOrThrow("iso");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("symbol");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("update_at");

                    final DatabaseCurrencyItem _result;
                    // moveToFirst fails when no row matched; the callable then returns null, which
                    // Maybe.fromCallable turns into an empty completion rather than an error.
                    if(_cursor.moveToFirst()) {
                        final String _tmpIso;
                        _tmpIso = _cursor.getString(_cursorIndexOfIso);
                        final double _tmpRate;
                        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSymbol;
                        _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new DatabaseCurrencyItem(_tmpIso,_tmpRate,_tmpName,_tmpSymbol,_tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed on both the found and not-found paths.
                    _cursor.close();
                }
            }

            // Returns the query to the shared pool once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public DatabaseCurrencyItem call() throws Exception {
                return queryItem();
            }
        });
    }
}
