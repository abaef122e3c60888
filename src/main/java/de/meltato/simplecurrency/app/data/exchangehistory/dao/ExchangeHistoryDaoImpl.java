/*
 * Writes and reads rows of the exchange_history_data table, each holding an iso, a date, a rate
 * and an update time, through a Room database. insertAll binds every item of a list with a single
 * INSERT OR REPLACE adapter inside one transaction, so a batch is stored whole or not at all.
 * getHistoryByIso binds the iso at call time. When the returned Single is subscribed, it reads
 * every matching row into a new list.
 */
package de.meltato.simplecurrency.app.data.exchangehistory.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meltato.simplecurrency.app.data.exchangehistory.entities.database.DatabaseExchangeHistoryItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ExchangeHistoryDaoImpl implements ExchangeHistoryDao {
    private final RoomDatabase database;

    /**
     * One insertion adapter, reused for each element of the list passed to insertAll.
     */
    private final EntityInsertionAdapter<DatabaseExchangeHistoryItem> insertionAdapter;

    public ExchangeHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseExchangeHistoryItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseExchangeHistoryItem entity) {
                // Positions 1 to 4 follow the column list in createQuery. Only iso is
                // null-checked; date, rate and update time are bound as numbers.
                if (entity.getIso() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getIso());
                }
                stmt.bindLong(2, entity.getDate());
                stmt.bindDouble(3, entity.getRate());
                stmt.bindLong(4, entity.getUpdatedAt());
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE: a row that conflicts on a unique key is replaced by the new
                // one instead of failing the batch.
                return "INSERT OR REPLACE INTO `exchange_history_data`(`iso`,`date`,`rate`,`update_at`) VALUES (?,?,?,?)";
            }
        };
    }

    @Override
    public void insertAll(final List<DatabaseExchangeHistoryItem> items) {
        // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written in this call. An empty
        // list commits with no change.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<DatabaseExchangeHistoryItem>> getHistoryByIso(String iso) {
        // Filters by iso with no ORDER BY, so rows come back in whatever order SQLite returns. A
        // null iso is bound as NULL and matches no row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM exchange_history_data WHERE iso = ?", 1);
        if (iso == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, iso);
        }


        return Single.fromCallable(new Callable<List<DatabaseExchangeHistoryItem>>() {
            public List<DatabaseExchangeHistoryItem> queryItems() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column positions are resolved once, before the loop; a missing column
                    // throws.
                    final int _cursorIndexOfIso = _cursor.getColumnIndexOrThrow("iso");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("update_at");
                    // Presized to the row count; an iso with no history gives an empty list, not
                    // an error.
                    final List<DatabaseExchangeHistoryItem> _result = new ArrayList<DatabaseExchangeHistoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DatabaseExchangeHistoryItem _item;
                        final String _tmpIso;
                        _tmpIso = _cursor.getString(_cursorIndexOfIso);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final double _tmpRate;
                        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Constructor arguments follow the order iso, date, rate, updatedAt.
                        _item = new DatabaseExchangeHistoryItem(_tmpIso,_tmpDate,_tmpRate,_tmpUpdatedAt);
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
            public List<DatabaseExchangeHistoryItem> call() throws Exception {
                return queryItems();
            }
        });
    }
}
