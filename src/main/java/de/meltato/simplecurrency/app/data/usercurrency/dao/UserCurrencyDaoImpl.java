/*
 * Stores the currencies a user has added in the user_currency_data table, with each write and
 * lookup matching a row by its iso together with its flagCode, through a Room database. Insert,
 * update and delete each run one adapter inside their own transaction. Insert uses INSERT OR FAIL,
 * so a conflicting row makes it throw instead of replacing the stored row. Nullable customRate and
 * sortId are written as SQL NULL and read back as null, and the selected flag is stored as 1 or 0.
 * The four reads (full list, one row by iso and flag code, the selected row, row count) bind their
 * arguments at call time but run only when their Single or Maybe is subscribed.
 */
package de.meltato.simplecurrency.app.data.usercurrency.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltato.simplecurrency.app.data.usercurrency.entities.database.DatabaseUserCurrencyItem;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserCurrencyDaoImpl implements UserCurrencyDataDao {
    /**
     * Room database shared by every adapter and query in this class.
     */
    private final RoomDatabase database;

    /**
     * Insert adapter using INSERT OR FAIL; see createQuery below.
     */
    private final EntityInsertionAdapter<DatabaseUserCurrencyItem> insertionAdapter;

    /**
     * Delete adapter that matches a row on both iso and flagCode.
     */
    private final EntityDeletionOrUpdateAdapter<DatabaseUserCurrencyItem> deletionAdapter;

    /**
     * Update adapter that rewrites all five columns of the row whose iso and flagCode both match.
     */
    private final EntityDeletionOrUpdateAdapter<DatabaseUserCurrencyItem> updateAdapter;

    public UserCurrencyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseUserCurrencyItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseUserCurrencyItem entity) {
                // Positions 1 to 5 follow the column list in createQuery; reordering one without
                // the other writes values into the wrong columns.
                if (entity.getIso() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getIso());
                }
                if (entity.getFlagCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getFlagCode());
                }
                // customRate is a boxed Double. Null is bound as SQL NULL; unboxing it instead
                // would throw.
                if (entity.getCustomRate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, entity.getCustomRate().doubleValue());
                }
                if (entity.getSortId() == null) {
                    stmt.bindNull(4);
                } else {
                    // sortId is an Integer, bound through intValue as a long when present and as
                    // NULL otherwise.
                    stmt.bindLong(4, entity.getSortId().intValue());
                }
                final int _tmp;
                // selected is stored as 1 or 0. getSelected's filter selected = 1 relies on this
                // encoding.
                _tmp = entity.getSelected() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }

            @Override
            public String createQuery() {
                // INSERT OR FAIL: a constraint conflict makes insert() throw and its transaction
                // roll back, so an existing row is never silently overwritten.
                return "INSERT OR FAIL INTO `user_currency_data`(`iso`,`flagCode`,`customRate`,`sortId`,`selected`) VALUES (?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseUserCurrencyItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseUserCurrencyItem entity) {
                // Both key fields are bound. A null in either becomes NULL, and = NULL never
                // matches, so such a row is not found by this statement.
                if (entity.getIso() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getIso());
                }
                if (entity.getFlagCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getFlagCode());
                }
            }

            @Override
            public String createQuery() {
                // Both conditions must hold. For example, a row with the right iso but another
                // flagCode is left untouched.
                return "DELETE FROM `user_currency_data` WHERE `iso` = ? AND `flagCode` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseUserCurrencyItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseUserCurrencyItem entity) {
                if (entity.getIso() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getIso());
                }
                if (entity.getFlagCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getFlagCode());
                }
                if (entity.getCustomRate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, entity.getCustomRate().doubleValue());
                }
                if (entity.getSortId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, entity.getSortId().intValue());
                }
                final int _tmp;
                _tmp = entity.getSelected() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // Parameters 6 and 7 are the WHERE key, bound from the same iso and flagCode as
                // the SET values. The update therefore finds the row by the item's own key and
                // cannot rekey it.
                if (entity.getIso() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getIso());
                }
                if (entity.getFlagCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getFlagCode());
                }
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT: a constraint violation aborts the statement, and the exception
                // skips setTransactionSuccessful, so update() rolls back.
                return "UPDATE OR ABORT `user_currency_data` SET `iso` = ?,`flagCode` = ?,`customRate` = ?,`sortId` = ?,`selected` = ? WHERE `iso` = ? AND `flagCode` = ?";
            }
        };
    }

    @Override
    public void delete(final DatabaseUserCurrencyItem items) {
        // setTransactionSuccessful runs only if handle returns. endTransaction in finally commits,
        // or rolls back after an exception.
        this.database.beginTransaction();
        try {
            // A key with no matching row deletes nothing and raises no error.
            deletionAdapter.handle(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final DatabaseUserCurrencyItem items) {
        this.database.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so updating a row that does not
            // exist completes without any signal.
            updateAdapter.handle(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(final DatabaseUserCurrencyItem item) {
        // A conflict under INSERT OR FAIL throws from insertionAdapter.insert, skips
        // setTransactionSuccessful, and the exception reaches the caller after the rollback.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<DatabaseUserCurrencyItem>> getAll() {
        // Takes no arguments. It runs only on subscription, and each subscription reruns the same
        // statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_currency_data", 0);


        return Single.fromCallable(new Callable<List<DatabaseUserCurrencyItem>>() {
            public List<DatabaseUserCurrencyItem> queryItems() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column positions are resolved once, before the loop; a missing column
                    // throws.
                    final int _cursorIndexOfIso = _cursor.getColumnIndexOrThrow("iso");
                    final int _cursorIndexOfFlagCode = _cursor.getColumnIndexOrThrow("flagCode");
                    final int _cursorIndexOfCustomRate = _cursor.getColumnIndexOrThrow("customRate");
                    final int _cursorIndexOfSortId = _cursor.getColumnIndexOrThrow("sortId");
                    final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
                    // Presized to the row count; an empty table gives an empty list, not an error.
                    final List<DatabaseUserCurrencyItem> _result = new ArrayList<DatabaseUserCurrencyItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DatabaseUserCurrencyItem _item;
                        final String _tmpIso;
                        _tmpIso = _cursor.getString(_cursorIndexOfIso);
                        final String _tmpFlagCode;
                        _tmpFlagCode = _cursor.getString(_cursorIndexOfFlagCode);
                        final Double _tmpCustomRate;
                        // getDouble cannot return null, so NULL is checked first and kept as a
                        // null Double. This preserves the difference between no custom rate and a
                        // rate of 0.0.
                        if (_cursor.isNull(_cursorIndexOfCustomRate)) {
                            _tmpCustomRate = null;
                        } else {
                            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
                        }
                        final Integer _tmpSortId;
                        // Same null check for sortId, so a missing sort position stays null
                        // instead of reading as a number.
                        if (_cursor.isNull(_cursorIndexOfSortId)) {
                            _tmpSortId = null;
                        } else {
                            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                        }
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        // Any non-zero stored value reads as true; for example, 1 gives true and 0
                        // gives false.
                        _tmpSelected = _tmp != 0;
                        // Constructor arguments follow the order iso, flagCode, customRate,
                        // sortId, selected.
                        _item = new DatabaseUserCurrencyItem(_tmpIso,_tmpFlagCode,_tmpCustomRate,_tmpSortId,_tmpSelected);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even if a read throws.
                    _cursor.close();
                }
            }

            // Returns the query to the shared pool once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<DatabaseUserCurrencyItem> call() throws Exception {
                return queryItems();
            }
        });
    }

    @Override
    public Maybe<DatabaseUserCurrencyItem> getByIsoAndFlagCode(String iso, String flagCode) {
        // Two parameters, bound now in the order iso then flagCode. A null in either matches no
        // row, so the Maybe completes empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_currency_data where iso = ? and flagCode = ? LIMIT 1", 2);
        if (iso == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, iso);
        }
        if (flagCode == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, flagCode);
        }


        return Maybe.fromCallable(new Callable<DatabaseUserCurrencyItem>() {
            public DatabaseUserCurrencyItem queryItem() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfIso = _cursor.getColumnIndexOrThrow("iso");
                    final int _cursorIndexOfFlagCode = _cursor.getColumnIndexOrThrow("flagCode");
                    final int _cursorIndexOfCustomRate = _cursor.getColumnIndexOrThrow("customRate");
                    final int _cursorIndexOfSortId = _cursor.getColumnIndexOrThrow("sortId");
                    final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");

                    final DatabaseUserCurrencyItem _result;
                    // moveToFirst fails when nothing matched; the callable then returns null,
                    // which Maybe.fromCallable turns into an empty completion.
                    if(_cursor.moveToFirst()) {
                        final String _tmpIso;
                        _tmpIso = _cursor.getString(_cursorIndexOfIso);
                        final String _tmpFlagCode;
                        _tmpFlagCode = _cursor.getString(_cursorIndexOfFlagCode);
                        final Double _tmpCustomRate;
                        if (_cursor.isNull(_cursorIndexOfCustomRate)) {
                            _tmpCustomRate = null;
                        } else {
                            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
                        }
                        final Integer _tmpSortId;
                        if (_cursor.isNull(_cursorIndexOfSortId)) {
                            _tmpSortId = null;
                        } else {
                            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                        }
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp != 0;
                        _result = new DatabaseUserCurrencyItem(_tmpIso,_tmpFlagCode,_tmpCustomRate,_tmpSortId,_tmpSelected);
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
            public DatabaseUserCurrencyItem call() throws Exception {
                return queryItem();
            }
        });
    }

    @Override
    public Maybe<DatabaseUserCurrencyItem> getSelected() {
        // Returns the first row with selected = 1. If several rows are selected, only one is
        // returned and no ORDER BY decides which. If none is selected, the Maybe completes empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_currency_data where selected = 1 LIMIT 1", 0);


        return Maybe.fromCallable(new Callable<DatabaseUserCurrencyItem>() {
            public DatabaseUserCurrencyItem querySelected() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfIso = _cursor.getColumnIndexOrThrow("iso");
                    final int _cursorIndexOfFlagCode = _cursor.getColumnIndexOrThrow("flagCode");
                    final int _cursorIndexOfCustomRate = _cursor.getColumnIndexOrThrow("customRate");
                    final int _cursorIndexOfSortId = _cursor.getColumnIndexOrThrow("sortId");
                    final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");

                    final DatabaseUserCurrencyItem _result;
                    // The row is read exactly as in getByIsoAndFlagCode, including the null checks
                    // on customRate and sortId.
                    if(_cursor.moveToFirst()) {
                        final String _tmpIso;
                        _tmpIso = _cursor.getString(_cursorIndexOfIso);
                        final String _tmpFlagCode;
                        _tmpFlagCode = _cursor.getString(_cursorIndexOfFlagCode);
                        final Double _tmpCustomRate;
                        if (_cursor.isNull(_cursorIndexOfCustomRate)) {
                            _tmpCustomRate = null;
                        } else {
                            _tmpCustomRate = _cursor.getDouble(_cursorIndexOfCustomRate);
                        }
                        final Integer _tmpSortId;
                        if (_cursor.isNull(_cursorIndexOfSortId)) {
                            _tmpSortId = null;
                        } else {
                            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                        }
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp != 0;
                        _result = new DatabaseUserCurrencyItem(_tmpIso,_tmpFlagCode,_tmpCustomRate,_tmpSortId,_tmpSelected);
                    } else {
                        // No selected row: null here becomes an empty Maybe, not an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the query to the shared pool once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public DatabaseUserCurrencyItem call() throws Exception {
                return querySelected();
            }
        });
    }

    @Override
    public Single<Integer> countUserCurrencies() {
        // COUNT(*) yields exactly one row, for example 0 for an empty table. An empty table
        // therefore gives 0, not an error.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from user_currency_data", 0);


        return Single.fromCallable(new Callable<Integer>() {
            public Integer queryCount() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final Integer _result;
                    // The cursor's only column is read at index 0. The null and no-row branches
                    // guard the Integer result before it is returned.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if(_result == null) {
                        // The Single fails with this exception, carrying the query's SQL text,
                        // whenever no integer could be read.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed in finally, including when the exception above is thrown.
                    _cursor.close();
                }
            }

            // Returns the query to the shared pool once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                return queryCount();
            }
        });
    }
}
