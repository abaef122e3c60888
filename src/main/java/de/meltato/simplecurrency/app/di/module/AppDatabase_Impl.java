package de.meltato.simplecurrency.app.di.module;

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

/**
 * Wires four tables to their DAOs: currency_data, exchange_history_data, country_data and
 * user_currency_data. The names appear in the create and drop SQL, the checks in e and the list in
 * c(), and all four places must agree.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked null check in the getter sees a DAO that another thread has
   * fully built. Each field stays null until first requested.
   */
  private volatile CurrencyDataDao _currencyDataDao;

  private volatile UserCurrencyDataDao _userCurrencyDao;

  private volatile ExchangeHistoryDao _exchangeHistoryDao;

  private volatile CountryDao _countryDao;

  /**
   * Builds the helper from configuration. The anonymous callback creates and drops the tables and
   * checks their shape.
   */
  @Override
  protected androidx.i.a.c_2 b(androidx.room.a_2 configuration) {
    final androidx.room.h _openCallback = new androidx.room.h(configuration, new androidx.room.h.a_2(1) {
      @Override
      public void b(androidx.i.a.b_2 _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `currency_data` (`iso` TEXT NOT NULL, `rate` REAL NOT NULL, `name` TEXT NOT NULL, `symbol` TEXT NOT NULL, `update_at` INTEGER NOT NULL, PRIMARY KEY(`iso`))");
        _db.c("CREATE TABLE IF NOT EXISTS `exchange_history_data` (`iso` TEXT NOT NULL, `date` INTEGER NOT NULL, `rate` REAL NOT NULL, `update_at` INTEGER NOT NULL, PRIMARY KEY(`iso`, `date`))");
        _db.c("CREATE TABLE IF NOT EXISTS `country_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `english` TEXT NOT NULL, `portugal` TEXT NOT NULL, `spanish` TEXT NOT NULL, `german` TEXT NOT NULL, `russian` TEXT NOT NULL, `finnish` TEXT NOT NULL, `french` TEXT NOT NULL, `dutch` TEXT NOT NULL, `italian` TEXT NOT NULL, `japanese` TEXT NOT NULL, `croatia` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `country_code` TEXT NOT NULL, `iso` TEXT NOT NULL, `update_at` INTEGER NOT NULL)");
        _db.c("CREATE TABLE IF NOT EXISTS `user_currency_data` (`iso` TEXT NOT NULL, `flagCode` TEXT NOT NULL, `customRate` REAL, `sortId` INTEGER, `selected` INTEGER NOT NULL, PRIMARY KEY(`iso`, `flagCode`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so a rerun overwrites it instead
        // of adding a duplicate. The hash literal is the same as the first string passed after the
        // callback below, and the two must stay identical.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"63478cd0cf943493b08cf44b35a2c7e8\")");
      }

      @Override
      public void a(androidx.i.a.b_2 _db) {
        _db.c("DROP TABLE IF EXISTS `currency_data`");
        _db.c("DROP TABLE IF EXISTS `exchange_history_data`");
        _db.c("DROP TABLE IF EXISTS `country_data`");
        _db.c("DROP TABLE IF EXISTS `user_currency_data`");
      }

      @Override
      protected void d(androidx.i.a.b_2 _db) {
        if (AppDatabase_Impl.this.c != null) {
          final int _size = AppDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.c.get(_i).a(_db);
          }
        }
      }

      @Override
      public void c(androidx.i.a.b_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.c != null) {
          final int _size = AppDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.c.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void e(androidx.i.a.b_2 _db) {
        final HashMap<String, androidx.room.b.a_2.a_3> _columnsCurrencyData = new HashMap<String, androidx.room.b.a_2.a_3>(5);
        // The last argument follows the PRIMARY KEY order in the CREATE statement: iso is 1 and
        // non-key columns are 0. In exchange_history_data, iso is 1 and date is 2, matching
        // PRIMARY KEY(`iso`, `date`).
        _columnsCurrencyData.put("iso", new androidx.room.b.a_2.a_3("iso", "TEXT", true, 1));
        _columnsCurrencyData.put("rate", new androidx.room.b.a_2.a_3("rate", "REAL", true, 0));
        _columnsCurrencyData.put("name", new androidx.room.b.a_2.a_3("name", "TEXT", true, 0));
        _columnsCurrencyData.put("symbol", new androidx.room.b.a_2.a_3("symbol", "TEXT", true, 0));
        _columnsCurrencyData.put("update_at", new androidx.room.b.a_2.a_3("update_at", "INTEGER", true, 0));
        final HashSet<androidx.room.b.a_2.b_2> _foreignKeysCurrencyData = new HashSet<androidx.room.b.a_2.b_2>(0);
        final HashSet<androidx.room.b.a_2.d> _indicesCurrencyData = new HashSet<androidx.room.b.a_2.d>(0);
        final androidx.room.b.a_2 _infoCurrencyData = new androidx.room.b.a_2("currency_data", _columnsCurrencyData, _foreignKeysCurrencyData, _indicesCurrencyData);
        final androidx.room.b.a_2 _existingCurrencyData = androidx.room.b.a_2.a(_db, "currency_data");
        if (! _infoCurrencyData.equals(_existingCurrencyData)) {
          throw new IllegalStateException("Migration didn't properly handle currency_data(de.meltato.simplecurrency.app.data.currencydata.entities.database.DatabaseCurrencyItem).\n"
                  + " Expected:\n" + _infoCurrencyData + "\n"
                  + " Found:\n" + _existingCurrencyData);
        }
        final HashMap<String, androidx.room.b.a_2.a_3> _columnsExchangeHistoryData = new HashMap<String, androidx.room.b.a_2.a_3>(4);
        _columnsExchangeHistoryData.put("iso", new androidx.room.b.a_2.a_3("iso", "TEXT", true, 1));
        _columnsExchangeHistoryData.put("date", new androidx.room.b.a_2.a_3("date", "INTEGER", true, 2));
        _columnsExchangeHistoryData.put("rate", new androidx.room.b.a_2.a_3("rate", "REAL", true, 0));
        _columnsExchangeHistoryData.put("update_at", new androidx.room.b.a_2.a_3("update_at", "INTEGER", true, 0));
        final HashSet<androidx.room.b.a_2.b_2> _foreignKeysExchangeHistoryData = new HashSet<androidx.room.b.a_2.b_2>(0);
        final HashSet<androidx.room.b.a_2.d> _indicesExchangeHistoryData = new HashSet<androidx.room.b.a_2.d>(0);
        final androidx.room.b.a_2 _infoExchangeHistoryData = new androidx.room.b.a_2("exchange_history_data", _columnsExchangeHistoryData, _foreignKeysExchangeHistoryData, _indicesExchangeHistoryData);
        final androidx.room.b.a_2 _existingExchangeHistoryData = androidx.room.b.a_2.a(_db, "exchange_history_data");
        if (! _infoExchangeHistoryData.equals(_existingExchangeHistoryData)) {
          throw new IllegalStateException("Migration didn't properly handle exchange_history_data(de.meltato.simplecurrency.app.data.exchangehistory.entities.database.DatabaseExchangeHistoryItem).\n"
                  + " Expected:\n" + _infoExchangeHistoryData + "\n"
                  + " Found:\n" + _existingExchangeHistoryData);
        }
        final HashMap<String, androidx.room.b.a_2.a_3> _columnsCountryData = new HashMap<String, androidx.room.b.a_2.a_3>(17);
        // id is INTEGER PRIMARY KEY AUTOINCREMENT with no NOT NULL, so it is the one key column
        // checked with false.
        _columnsCountryData.put("id", new androidx.room.b.a_2.a_3("id", "INTEGER", false, 1));
        _columnsCountryData.put("english", new androidx.room.b.a_2.a_3("english", "TEXT", true, 0));
        _columnsCountryData.put("portugal", new androidx.room.b.a_2.a_3("portugal", "TEXT", true, 0));
        _columnsCountryData.put("spanish", new androidx.room.b.a_2.a_3("spanish", "TEXT", true, 0));
        _columnsCountryData.put("german", new androidx.room.b.a_2.a_3("german", "TEXT", true, 0));
        _columnsCountryData.put("russian", new androidx.room.b.a_2.a_3("russian", "TEXT", true, 0));
        _columnsCountryData.put("finnish", new androidx.room.b.a_2.a_3("finnish", "TEXT", true, 0));
        _columnsCountryData.put("french", new androidx.room.b.a_2.a_3("french", "TEXT", true, 0));
        _columnsCountryData.put("dutch", new androidx.room.b.a_2.a_3("dutch", "TEXT", true, 0));
        _columnsCountryData.put("italian", new androidx.room.b.a_2.a_3("italian", "TEXT", true, 0));
        _columnsCountryData.put("japanese", new androidx.room.b.a_2.a_3("japanese", "TEXT", true, 0));
        _columnsCountryData.put("croatia", new androidx.room.b.a_2.a_3("croatia", "TEXT", true, 0));
        _columnsCountryData.put("longitude", new androidx.room.b.a_2.a_3("longitude", "REAL", true, 0));
        _columnsCountryData.put("latitude", new androidx.room.b.a_2.a_3("latitude", "REAL", true, 0));
        _columnsCountryData.put("country_code", new androidx.room.b.a_2.a_3("country_code", "TEXT", true, 0));
        _columnsCountryData.put("iso", new androidx.room.b.a_2.a_3("iso", "TEXT", true, 0));
        _columnsCountryData.put("update_at", new androidx.room.b.a_2.a_3("update_at", "INTEGER", true, 0));
        final HashSet<androidx.room.b.a_2.b_2> _foreignKeysCountryData = new HashSet<androidx.room.b.a_2.b_2>(0);
        final HashSet<androidx.room.b.a_2.d> _indicesCountryData = new HashSet<androidx.room.b.a_2.d>(0);
        final androidx.room.b.a_2 _infoCountryData = new androidx.room.b.a_2("country_data", _columnsCountryData, _foreignKeysCountryData, _indicesCountryData);
        final androidx.room.b.a_2 _existingCountryData = androidx.room.b.a_2.a(_db, "country_data");
        if (! _infoCountryData.equals(_existingCountryData)) {
          throw new IllegalStateException("Migration didn't properly handle country_data(de.meltato.simplecurrency.app.data.countries.entities.database.DatabaseCountryItem).\n"
                  + " Expected:\n" + _infoCountryData + "\n"
                  + " Found:\n" + _existingCountryData);
        }
        final HashMap<String, androidx.room.b.a_2.a_3> _columnsUserCurrencyData = new HashMap<String, androidx.room.b.a_2.a_3>(5);
        _columnsUserCurrencyData.put("iso", new androidx.room.b.a_2.a_3("iso", "TEXT", true, 1));
        _columnsUserCurrencyData.put("flagCode", new androidx.room.b.a_2.a_3("flagCode", "TEXT", true, 2));
        // customRate and sortId are the only columns here checked with false. They match the REAL
        // and INTEGER columns declared without NOT NULL.
        _columnsUserCurrencyData.put("customRate", new androidx.room.b.a_2.a_3("customRate", "REAL", false, 0));
        _columnsUserCurrencyData.put("sortId", new androidx.room.b.a_2.a_3("sortId", "INTEGER", false, 0));
        _columnsUserCurrencyData.put("selected", new androidx.room.b.a_2.a_3("selected", "INTEGER", true, 0));
        final HashSet<androidx.room.b.a_2.b_2> _foreignKeysUserCurrencyData = new HashSet<androidx.room.b.a_2.b_2>(0);
        final HashSet<androidx.room.b.a_2.d> _indicesUserCurrencyData = new HashSet<androidx.room.b.a_2.d>(0);
        final androidx.room.b.a_2 _infoUserCurrencyData = new androidx.room.b.a_2("user_currency_data", _columnsUserCurrencyData, _foreignKeysUserCurrencyData, _indicesUserCurrencyData);
        final androidx.room.b.a_2 _existingUserCurrencyData = androidx.room.b.a_2.a(_db, "user_currency_data");
        if (! _infoUserCurrencyData.equals(_existingUserCurrencyData)) {
          throw new IllegalStateException("Migration didn't properly handle user_currency_data(de.meltato.simplecurrency.app.data.usercurrency.entities.database.DatabaseUserCurrencyItem).\n"
                  + " Expected:\n" + _infoUserCurrencyData + "\n"
                  + " Found:\n" + _existingUserCurrencyData);
        }
      }
    }, "63478cd0cf943493b08cf44b35a2c7e8", "c8dccd3ff4f9017ef2eb10aec4ce25cd");
    final androidx.i.a.c_2.b_2 _sqliteConfig = androidx.i.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final androidx.i.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.d c() {
    // Must name the same four tables that b creates.
    return new androidx.room.d(this, "currency_data","exchange_history_data","country_data","user_currency_data");
  }

  @Override
  public CurrencyDataDao currencyDataDao() {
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
