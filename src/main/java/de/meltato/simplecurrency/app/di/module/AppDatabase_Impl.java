/*
 * Builds and opens the app's SQLite database with four tables: currency rates, exchange history
 * keyed by ISO code and date, a country table with one text column per language plus coordinates,
 * and the user's chosen currencies. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates this schema, and that on open stores the database handle and starts
 * invalidation tracking before running registered callbacks. createInvalidationTracker watches the
 * same four tables, and clearAllTables empties them in one transaction. Each DAO accessor lazily
 * builds a single DAO per database object, using double-checked locking on this.
 */
package de.meltato.simplecurrency.app.di.module;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import de.meltato.simplecurrency.app.data.countries.dao.CountryDao;
import de.meltato.simplecurrency.app.data.countries.dao.CountryDaoImpl;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDaoImpl;
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDao;
import de.meltato.simplecurrency.app.data.exchangehistory.dao.ExchangeHistoryDaoImpl;
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDaoImpl;
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDataDao;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that the unlocked first read in its accessor sees a fully built
   * instance that another thread created under the lock.
   */
  private volatile CurrencyDataDao _currencyDataDao;

  private volatile UserCurrencyDataDao _userCurrencyDao;

  private volatile ExchangeHistoryDao _exchangeHistoryDao;

  private volatile CountryDao _countryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The two strings at the end are identity
    // hashes: the open helper compares the hash stored in the file with the first one, so a schema
    // change that is not reflected in both the hashes and the SQL below will not match an existing
    // file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // iso alone is the primary key, so the table holds at most one row per currency code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currency_data` (`iso` TEXT NOT NULL, `rate` REAL NOT NULL, `name` TEXT NOT NULL, `symbol` TEXT NOT NULL, `update_at` INTEGER NOT NULL, PRIMARY KEY(`iso`))");
        // The composite key (iso, date) allows at most one rate per currency for each date value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exchange_history_data` (`iso` TEXT NOT NULL, `date` INTEGER NOT NULL, `rate` REAL NOT NULL, `update_at` INTEGER NOT NULL, PRIMARY KEY(`iso`, `date`))");
        // id is the only column here without NOT NULL. As INTEGER PRIMARY KEY AUTOINCREMENT, it
        // gets a new rowid when inserted as null, and SQLite never reuses ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `english` TEXT NOT NULL, `portugal` TEXT NOT NULL, `spanish` TEXT NOT NULL, `german` TEXT NOT NULL, `russian` TEXT NOT NULL, `finnish` TEXT NOT NULL, `french` TEXT NOT NULL, `dutch` TEXT NOT NULL, `italian` TEXT NOT NULL, `japanese` TEXT NOT NULL, `croatia` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `country_code` TEXT NOT NULL, `iso` TEXT NOT NULL, `update_at` INTEGER NOT NULL)");
        // customRate and sortId are the only nullable columns in this table. The key (iso,
        // flagCode) lets the same currency appear once per flag code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_currency_data` (`iso` TEXT NOT NULL, `flagCode` TEXT NOT NULL, `customRate` REAL, `sortId` INTEGER, `selected` INTEGER NOT NULL, PRIMARY KEY(`iso`, `flagCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the same string that is passed as the first hash to RoomOpenHelper, so
        // later opens can check that the file matches this schema. INSERT OR REPLACE lets a rerun
        // overwrite the row instead of failing.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"63478cd0cf943493b08cf44b35a2c7e8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four app tables are dropped. room_master_table stays, and createAllTables
        // rewrites its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `currency_data`");
        _db.execSQL("DROP TABLE IF EXISTS `exchange_history_data`");
        _db.execSQL("DROP TABLE IF EXISTS `country_data`");
        _db.execSQL("DROP TABLE IF EXISTS `user_currency_data`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. The size is read once before the
        // loop starts.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so that the database object refers to this connection before
        // the invalidation tracker sets itself up on it and before any user callback sees it.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Validation rebuilds the expected TableInfo for each table and compares it with
        // TableInfo.read on the actual file. The first mismatch throws, naming the table and
        // entity class and printing both descriptions. The last Column argument is the column's
        // 1-based position in the primary key, or 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsCurrencyData = new HashMap<String, TableInfo.Column>(5);
        _columnsCurrencyData.put("iso", new TableInfo.Column("iso", "TEXT", true, 1));
        _columnsCurrencyData.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsCurrencyData.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsCurrencyData.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0));
        _columnsCurrencyData.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyData = new TableInfo("currency_data", _columnsCurrencyData, _foreignKeysCurrencyData, _indicesCurrencyData);
        final TableInfo _existingCurrencyData = TableInfo.read(_db, "currency_data");
        if (! _infoCurrencyData.equals(_existingCurrencyData)) {
          throw new IllegalStateException("Migration didn't properly handle currency_data(de.meltato.simplecurrency.app.data.currencydata.entities.database.DatabaseCurrencyItem).\n"
                  + " Expected:\n" + _infoCurrencyData + "\n"
                  + " Found:\n" + _existingCurrencyData);
        }
        final HashMap<String, TableInfo.Column> _columnsExchangeHistoryData = new HashMap<String, TableInfo.Column>(4);
        _columnsExchangeHistoryData.put("iso", new TableInfo.Column("iso", "TEXT", true, 1));
        // date is second in the key, matching PRIMARY KEY(`iso`, `date`). Swapping positions 1 and
        // 2 would make validation fail against a file created by createAllTables.
        _columnsExchangeHistoryData.put("date", new TableInfo.Column("date", "INTEGER", true, 2));
        _columnsExchangeHistoryData.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsExchangeHistoryData.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExchangeHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExchangeHistoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExchangeHistoryData = new TableInfo("exchange_history_data", _columnsExchangeHistoryData, _foreignKeysExchangeHistoryData, _indicesExchangeHistoryData);
        final TableInfo _existingExchangeHistoryData = TableInfo.read(_db, "exchange_history_data");
        if (! _infoExchangeHistoryData.equals(_existingExchangeHistoryData)) {
          throw new IllegalStateException("Migration didn't properly handle exchange_history_data(de.meltato.simplecurrency.app.data.exchangehistory.entities.database.DatabaseExchangeHistoryItem).\n"
                  + " Expected:\n" + _infoExchangeHistoryData + "\n"
                  + " Found:\n" + _existingExchangeHistoryData);
        }
        final HashMap<String, TableInfo.Column> _columnsCountryData = new HashMap<String, TableInfo.Column>(17);
        // id is expected as nullable (false), because its create statement has no NOT NULL, even
        // though it is the primary key.
        _columnsCountryData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCountryData.put("english", new TableInfo.Column("english", "TEXT", true, 0));
        _columnsCountryData.put("portugal", new TableInfo.Column("portugal", "TEXT", true, 0));
        _columnsCountryData.put("spanish", new TableInfo.Column("spanish", "TEXT", true, 0));
        _columnsCountryData.put("german", new TableInfo.Column("german", "TEXT", true, 0));
        _columnsCountryData.put("russian", new TableInfo.Column("russian", "TEXT", true, 0));
        _columnsCountryData.put("finnish", new TableInfo.Column("finnish", "TEXT", true, 0));
        _columnsCountryData.put("french", new TableInfo.Column("french", "TEXT", true, 0));
        _columnsCountryData.put("dutch", new TableInfo.Column("dutch", "TEXT", true, 0));
        _columnsCountryData.put("italian", new TableInfo.Column("italian", "TEXT", true, 0));
        _columnsCountryData.put("japanese", new TableInfo.Column("japanese", "TEXT", true, 0));
        _columnsCountryData.put("croatia", new TableInfo.Column("croatia", "TEXT", true, 0));
        _columnsCountryData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsCountryData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsCountryData.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0));
        _columnsCountryData.put("iso", new TableInfo.Column("iso", "TEXT", true, 0));
        _columnsCountryData.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryData = new TableInfo("country_data", _columnsCountryData, _foreignKeysCountryData, _indicesCountryData);
        final TableInfo _existingCountryData = TableInfo.read(_db, "country_data");
        if (! _infoCountryData.equals(_existingCountryData)) {
          throw new IllegalStateException("Migration didn't properly handle country_data(de.meltato.simplecurrency.app.data.countries.entities.database.DatabaseCountryItem).\n"
                  + " Expected:\n" + _infoCountryData + "\n"
                  + " Found:\n" + _existingCountryData);
        }
        final HashMap<String, TableInfo.Column> _columnsUserCurrencyData = new HashMap<String, TableInfo.Column>(5);
        _columnsUserCurrencyData.put("iso", new TableInfo.Column("iso", "TEXT", true, 1));
        _columnsUserCurrencyData.put("flagCode", new TableInfo.Column("flagCode", "TEXT", true, 2));
        // These two columns must stay nullable to match the REAL and INTEGER columns that were
        // created without NOT NULL.
        _columnsUserCurrencyData.put("customRate", new TableInfo.Column("customRate", "REAL", false, 0));
        _columnsUserCurrencyData.put("sortId", new TableInfo.Column("sortId", "INTEGER", false, 0));
        _columnsUserCurrencyData.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCurrencyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCurrencyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCurrencyData = new TableInfo("user_currency_data", _columnsUserCurrencyData, _foreignKeysUserCurrencyData, _indicesUserCurrencyData);
        final TableInfo _existingUserCurrencyData = TableInfo.read(_db, "user_currency_data");
        if (! _infoUserCurrencyData.equals(_existingUserCurrencyData)) {
          throw new IllegalStateException("Migration didn't properly handle user_currency_data(de.meltato.simplecurrency.app.data.usercurrency.entities.database.DatabaseUserCurrencyItem).\n"
                  + " Expected:\n" + _infoUserCurrencyData + "\n"
                  + " Found:\n" + _existingUserCurrencyData);
        }
      }
    }, "63478cd0cf943493b08cf44b35a2c7e8", "c8dccd3ff4f9017ef2eb10aec4ce25cd");
    // The file name comes from the configuration. The callback makes the helper run the delegate
    // above when the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Listing all four tables lets observers of any of them be notified after writes through this
    // database.
    return new InvalidationTracker(this, "currency_data","exchange_history_data","country_data","user_currency_data");
  }

  @Override
  public void clearAllTables() {
    // Calls from the main thread are rejected before the writable database is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction. If one throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls back every delete. DELETE keeps the tables,
      // and the AUTOINCREMENT counter of country_data is not reset, so new ids continue after the
      // old maximum.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `currency_data`");
      _db.execSQL("DELETE FROM `exchange_history_data`");
      _db.execSQL("DELETE FROM `country_data`");
      _db.execSQL("DELETE FROM `user_currency_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CurrencyDataDao currencyDataDao() {
    // The fast path returns without locking once the field is set. The second null check inside
    // synchronized(this) stops two racing threads from each building a DAO, so only one instance
    // is ever stored.
    if (_currencyDataDao != null) {
      return _currencyDataDao;
    } else {
      synchronized(this) {
        if(_currencyDataDao == null) {
          _currencyDataDao = new CurrencyDataDaoImpl(this);
        }
        return _currencyDataDao;
      }
    }
  }

  @Override
  public UserCurrencyDataDao userCurrencyDao() {
    // Same pattern as currencyDataDao. The lock is the database object itself and is shared by all
    // four accessors, so first calls to different DAOs also wait on each other.
    if (_userCurrencyDao != null) {
      return _userCurrencyDao;
    } else {
      synchronized(this) {
        if(_userCurrencyDao == null) {
          _userCurrencyDao = new UserCurrencyDaoImpl(this);
        }
        return _userCurrencyDao;
      }
    }
  }

  @Override
  public ExchangeHistoryDao exchangeHistoryDao() {
    // The lock is taken at most until the field is set; after that, every call returns the same
    // ExchangeHistoryDaoImpl bound to this database.
    if (_exchangeHistoryDao != null) {
      return _exchangeHistoryDao;
    } else {
      synchronized(this) {
        if(_exchangeHistoryDao == null) {
          _exchangeHistoryDao = new ExchangeHistoryDaoImpl(this);
        }
        return _exchangeHistoryDao;
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    // Same lazy, locked creation. The CountryDaoImpl receives this database and is reused on every
    // later call.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }
}
