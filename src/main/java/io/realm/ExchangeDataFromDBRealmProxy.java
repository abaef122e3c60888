/*
 * Binds the ExchangeDataFromDB model to a Realm table of fifteen columns: thirteen non-nullable
 * strings, one boolean and one integer. The nested column-info type looks up each column index
 * once per table. The proxy's getters and setters use those indices to read and write the row
 * bound to its ProxyState, which is filled lazily from the thread-local object context. Static
 * helpers create or check the schema and table, build objects from JSON, copy unmanaged objects
 * into a Realm, insert rows in bulk through native table calls, and make detached unmanaged
 * copies. Equality and hashing look only at the Realm path, the table name and the row index,
 * never at field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of the model. Every accessor is overridden so that reads and writes go to a
 * database row instead of Java fields. An instance is only usable once its ProxyState holds a
 * Realm and a Row.
 */
public class ExchangeDataFromDBRealmProxy extends ExchangeDataFromDB implements RealmObjectProxy, ExchangeDataFromDBRealmProxyInterface {

    /**
     * Holds the column index of each of the fifteen persisted fields for one table. Accessors then
     * address cells by index instead of looking up names on every call. An instance is built by
     * validateTable and shared by all proxies of the class through the object context.
     */
    static final class ExchangeDataFromDBColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index field is filled in the constructor and replaced in copyColumnInfoFrom.
         * Accessors read them on every call, so they must match the current table layout.
         */
        public long isoIndex;
        public long timestampIndex;
        public long flagCodeIndex;
        public long exchangeIndex;
        public long englishNameIndex;
        public long germanNameIndex;
        public long finnishNameIndex;
        public long croatiaNameIndex;
        public long italianNameIndex;
        public long netherlandNameIndex;
        public long portugalNameIndex;
        public long russianNameIndex;
        public long spanishNameIndex;
        public long isFavoriteIndex;
        public long directionIndex;

        /**
         * Resolves every field name against the given table and records the index in two places:
         * the named field and the name-to-index map handed to the base class. The path argument is
         * passed through to every lookup.
         */
        ExchangeDataFromDBColumnInfo(String path, Table table) {
            // The initial capacity equals the number of fields added below, one entry per
            // persisted column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            // The same call pattern repeats for all fifteen fields. Each field gets the index
            // found under its column name, and the map entry uses the same name as the key.
            this.isoIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "iso");
            indicesMap.put("iso", this.isoIndex);
            this.timestampIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "timestamp");
            indicesMap.put("timestamp", this.timestampIndex);
            this.flagCodeIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "flagCode");
            indicesMap.put("flagCode", this.flagCodeIndex);
            this.exchangeIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "exchange");
            indicesMap.put("exchange", this.exchangeIndex);
            this.englishNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "englishName");
            indicesMap.put("englishName", this.englishNameIndex);
            this.germanNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "germanName");
            indicesMap.put("germanName", this.germanNameIndex);
            this.finnishNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "finnishName");
            indicesMap.put("finnishName", this.finnishNameIndex);
            this.croatiaNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "croatiaName");
            indicesMap.put("croatiaName", this.croatiaNameIndex);
            this.italianNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "italianName");
            indicesMap.put("italianName", this.italianNameIndex);
            this.netherlandNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "netherlandName");
            indicesMap.put("netherlandName", this.netherlandNameIndex);
            this.portugalNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "portugalName");
            indicesMap.put("portugalName", this.portugalNameIndex);
            this.russianNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "russianName");
            indicesMap.put("russianName", this.russianNameIndex);
            this.spanishNameIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "spanishName");
            indicesMap.put("spanishName", this.spanishNameIndex);
            this.isFavoriteIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "isFavorite");
            indicesMap.put("isFavorite", this.isFavoriteIndex);
            this.directionIndex = getValidColumnIndex(path, table, "ExchangeDataFromDB", "direction");
            indicesMap.put("direction", this.directionIndex);

            // Publishes the finished map to the base class only after all fifteen lookups have
            // succeeded, so a failing lookup leaves no partial map behind.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the values of another column info of the same class. A
         * ColumnInfo of any other type fails the cast with a ClassCastException before any field
         * changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ExchangeDataFromDBColumnInfo src = (ExchangeDataFromDBColumnInfo) other;
            this.isoIndex = src.isoIndex;
            this.timestampIndex = src.timestampIndex;
            this.flagCodeIndex = src.flagCodeIndex;
            this.exchangeIndex = src.exchangeIndex;
            this.englishNameIndex = src.englishNameIndex;
            this.germanNameIndex = src.germanNameIndex;
            this.finnishNameIndex = src.finnishNameIndex;
            this.croatiaNameIndex = src.croatiaNameIndex;
            this.italianNameIndex = src.italianNameIndex;
            this.netherlandNameIndex = src.netherlandNameIndex;
            this.portugalNameIndex = src.portugalNameIndex;
            this.russianNameIndex = src.russianNameIndex;
            this.spanishNameIndex = src.spanishNameIndex;
            this.isFavoriteIndex = src.isFavoriteIndex;
            this.directionIndex = src.directionIndex;

            // The map is taken from the source as well, so the named fields and the map here stay
            // consistent with each other.
            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Delegates to the base class clone and narrows the return type. Callers therefore get an
         * ExchangeDataFromDBColumnInfo without casting.
         */
        @Override
        public final ExchangeDataFromDBColumnInfo clone() {
            return (ExchangeDataFromDBColumnInfo) super.clone();
        }

    }
    /**
     * Column indices used by every accessor of this instance. It is assigned only in
     * injectObjectContext, from the context's column info.
     */
    private ExchangeDataFromDBColumnInfo columnInfo;
    /**
     * Holds the Realm, Row, default-value flag and excluded fields for this object. It stays null
     * until injectObjectContext runs, which is why each accessor checks it first.
     */
    private ProxyState<ExchangeDataFromDB> proxyState;
    /**
     * Names of all persisted fields, in the same order as the schema properties and table columns
     * below. It is exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("iso");
        fieldNames.add("timestamp");
        fieldNames.add("flagCode");
        fieldNames.add("exchange");
        fieldNames.add("englishName");
        fieldNames.add("germanName");
        fieldNames.add("finnishName");
        fieldNames.add("croatiaName");
        fieldNames.add("italianName");
        fieldNames.add("netherlandName");
        fieldNames.add("portugalName");
        fieldNames.add("russianName");
        fieldNames.add("spanishName");
        fieldNames.add("isFavorite");
        fieldNames.add("direction");
        // Wrapped unmodifiable so that callers of getFieldNames cannot add or remove names. Any
        // attempt throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The superclass constructor runs before this body. If it called any overridden setter, that
     * setter has already injected the context, so the null check avoids injecting a second time.
     */
    ExchangeDataFromDBRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the under-construction phase. From here on, setters take the managed path with a
        // validity check instead of the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-thread object context into this proxy: the column info, the Realm, the Row,
     * whether default values are accepted, and the excluded fields. It must run before any row
     * access, because columnInfo and proxyState are null until it does.
     */
    private void injectObjectContext() {
        // The context is read from a thread-local. The proxy therefore binds to whatever context
        // the creating thread has set up at this moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ExchangeDataFromDBColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ExchangeDataFromDB>(ExchangeDataFromDB.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the iso cell of the bound row. The context is injected on first use, and the Realm's
     * validity check runs before the read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$iso() {
        // Guards against a call that comes before the constructor body, for example from the
        // superclass constructor, while proxyState is still null.
        if (proxyState == null) {
            injectObjectContext();
        }
        // Runs the Realm's validity check before the row is touched, so reads on an unusable Realm
        // fail there instead of at the native level.
        proxyState.getRealm$realm().checkIfValid();
        // The column index comes from columnInfo, so this read depends on the index resolved for
        // "iso" in the current table.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isoIndex);
    }

    /**
     * Writes iso along two paths. While the object is under construction, the value goes in only
     * if default values are accepted, and it is written through the row's table. Afterwards the
     * value is written through the Row, after a validity check. Null is rejected on both paths.
     */
    @Override
    public void realmSet$iso(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // True only between injection and setConstructionFinished, which is the window in which
        // field initialisers of the model class can run.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, construction-time assignments are dropped
            // silently, so the row keeps whatever it already holds for this column.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is non-nullable, so null throws IllegalArgumentException here, before any
            // write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'iso' to null.");
            }
            // Writes by the row's position in its table rather than through Row.setString, using
            // the table-level call with a trailing true flag.
            row.getTable().setString(columnInfo.isoIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the Realm is checked first, so a set on an unusable Realm fails
        // before the null check is reached.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'iso' to null.");
        }
        // Writes through the Row object with the index resolved for "iso".
        proxyState.getRow$realm().setString(columnInfo.isoIndex, value);
    }

    /**
     * Reads the timestamp string from the bound row, with the same lazy injection and validity
     * check as realmGet$iso.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$timestamp() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timestampIndex);
    }

    /**
     * Sets timestamp with the same two-phase rule as realmSet$iso. Null throws
     * IllegalArgumentException on both the construction and the managed path, and
     * construction-time values are dropped when defaults are not accepted.
     */
    @Override
    public void realmSet$timestamp(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            row.getTable().setString(columnInfo.timestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.timestampIndex, value);
    }

    /**
     * Reads flagCode from the bound row, using the column index resolved for "flagCode".
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$flagCode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flagCodeIndex);
    }

    /**
     * Sets flagCode. The value is non-nullable, so null is rejected. During construction it is
     * written only when default values are accepted, and afterwards only after the validity check.
     */
    @Override
    public void realmSet$flagCode(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flagCode' to null.");
            }
            row.getTable().setString(columnInfo.flagCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'flagCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.flagCodeIndex, value);
    }

    /**
     * Reads the exchange string cell. Like every string getter here, it relies on the column being
     * non-nullable in the file, which validateTable enforces.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$exchange() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exchangeIndex);
    }

    /**
     * Sets exchange. It follows the same construction/managed split as realmSet$iso, and null
     * throws IllegalArgumentException before anything is written.
     */
    @Override
    public void realmSet$exchange(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'exchange' to null.");
            }
            row.getTable().setString(columnInfo.exchangeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'exchange' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.exchangeIndex, value);
    }

    /**
     * Reads englishName from the bound row after injecting the context if needed and checking the
     * Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$englishName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.englishNameIndex);
    }

    /**
     * Sets englishName. During construction the value is written through the table only if default
     * values are accepted. After construction it goes through the Row, and null is refused on both
     * paths.
     */
    @Override
    public void realmSet$englishName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'englishName' to null.");
            }
            row.getTable().setString(columnInfo.englishNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'englishName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.englishNameIndex, value);
    }

    /**
     * Reads germanName through the index held in columnInfo.germanNameIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$germanName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.germanNameIndex);
    }

    /**
     * Sets germanName, rejecting null. It uses the table-level write during construction and the
     * Row write after construction.
     */
    @Override
    public void realmSet$germanName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'germanName' to null.");
            }
            row.getTable().setString(columnInfo.germanNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'germanName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.germanNameIndex, value);
    }

    /**
     * Reads finnishName from the bound row with the standard lazy injection and validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$finnishName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.finnishNameIndex);
    }

    /**
     * Sets finnishName under the same rules as the other string setters: null is refused, and
     * construction-time values are kept only when default values are accepted.
     */
    @Override
    public void realmSet$finnishName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finnishName' to null.");
            }
            row.getTable().setString(columnInfo.finnishNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'finnishName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.finnishNameIndex, value);
    }

    /**
     * Reads croatiaName from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$croatiaName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.croatiaNameIndex);
    }

    /**
     * Sets croatiaName. A null value throws IllegalArgumentException whether or not the object is
     * still under construction.
     */
    @Override
    public void realmSet$croatiaName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'croatiaName' to null.");
            }
            row.getTable().setString(columnInfo.croatiaNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'croatiaName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.croatiaNameIndex, value);
    }

    /**
     * Reads italianName through its resolved column index after the Realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$italianName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.italianNameIndex);
    }

    /**
     * Sets italianName with the shared two-phase logic. Only non-null values reach the row.
     */
    @Override
    public void realmSet$italianName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'italianName' to null.");
            }
            row.getTable().setString(columnInfo.italianNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'italianName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.italianNameIndex, value);
    }

    /**
     * Reads netherlandName from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$netherlandName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.netherlandNameIndex);
    }

    /**
     * Sets netherlandName. Null is rejected. Writes during construction go through the table by
     * row index, and later writes go through the Row.
     */
    @Override
    public void realmSet$netherlandName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'netherlandName' to null.");
            }
            row.getTable().setString(columnInfo.netherlandNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'netherlandName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.netherlandNameIndex, value);
    }

    /**
     * Reads portugalName from the bound row using portugalNameIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$portugalName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.portugalNameIndex);
    }

    /**
     * Sets portugalName under the same null rejection and default-value rule as the other string
     * setters.
     */
    @Override
    public void realmSet$portugalName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'portugalName' to null.");
            }
            row.getTable().setString(columnInfo.portugalNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'portugalName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.portugalNameIndex, value);
    }

    /**
     * Reads russianName from the bound row after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$russianName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.russianNameIndex);
    }

    /**
     * Sets russianName. Null throws IllegalArgumentException, and values given during construction
     * are ignored unless default values are accepted.
     */
    @Override
    public void realmSet$russianName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'russianName' to null.");
            }
            row.getTable().setString(columnInfo.russianNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'russianName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.russianNameIndex, value);
    }

    /**
     * Reads spanishName, the last string column, from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$spanishName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spanishNameIndex);
    }

    /**
     * Sets spanishName under the same two-phase rule as realmSet$iso, with null rejected before
     * any write.
     */
    @Override
    public void realmSet$spanishName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'spanishName' to null.");
            }
            row.getTable().setString(columnInfo.spanishNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'spanishName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.spanishNameIndex, value);
    }

    /**
     * Reads the boolean cell for isFavorite. The return type is primitive, so there is no null
     * case on this side.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isFavorite() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteIndex);
    }

    /**
     * Sets isFavorite. A primitive boolean cannot be null, so unlike the string setters there is
     * no null check. The construction and managed paths otherwise match.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoriteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteIndex, value);
    }

    /**
     * Reads direction, which the row stores as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$direction() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps only the low 32 bits. For example, a stored 4294967297 (2^32 + 1) is
        // returned as 1, so values outside the int range do not survive the round trip.
        return (int) proxyState.getRow$realm().getLong(columnInfo.directionIndex);
    }

    /**
     * Sets direction. The int widens to long without loss, because the column holds a long. There
     * is no null check, since the argument is primitive.
     */
    @Override
    public void realmSet$direction(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.directionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.directionIndex, value);
    }

    /**
     * Returns the schema entry for ExchangeDataFromDB, creating it only when the schema does not
     * contain it yet. On the creation path, fifteen properties are added in the order of
     * FIELD_NAMES, all with the same three flags. An existing entry is returned unchanged, without
     * comparing its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Checked by class name without the "class_" prefix, unlike the table helpers below.
        if (!realmSchema.contains("ExchangeDataFromDB")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ExchangeDataFromDB");
            realmObjectSchema.add(new Property("iso", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("timestamp", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("flagCode", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("exchange", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("englishName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("germanName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("finnishName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("croatiaName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("italianName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("netherlandName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("portugalName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("russianName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("spanishName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("isFavorite", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("direction", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("ExchangeDataFromDB");
    }

    /**
     * Creates the backing table with fifteen columns when it is absent, or returns the existing
     * table untouched. Calling it twice therefore never adds columns a second time.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // The table name carries the "class_" prefix; getTableName returns the same string.
        if (!sharedRealm.hasTable("class_ExchangeDataFromDB")) {
            Table table = sharedRealm.getTable("class_ExchangeDataFromDB");
            // Columns are added in FIELD_NAMES order, so a freshly created table has iso at
            // position 0 and direction at position 14.
            table.addColumn(RealmFieldType.STRING, "iso", false);
            table.addColumn(RealmFieldType.STRING, "timestamp", false);
            table.addColumn(RealmFieldType.STRING, "flagCode", false);
            table.addColumn(RealmFieldType.STRING, "exchange", false);
            table.addColumn(RealmFieldType.STRING, "englishName", false);
            table.addColumn(RealmFieldType.STRING, "germanName", false);
            table.addColumn(RealmFieldType.STRING, "finnishName", false);
            table.addColumn(RealmFieldType.STRING, "croatiaName", false);
            table.addColumn(RealmFieldType.STRING, "italianName", false);
            table.addColumn(RealmFieldType.STRING, "netherlandName", false);
            table.addColumn(RealmFieldType.STRING, "portugalName", false);
            table.addColumn(RealmFieldType.STRING, "russianName", false);
            table.addColumn(RealmFieldType.STRING, "spanishName", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isFavorite", false);
            table.addColumn(RealmFieldType.INTEGER, "direction", false);
            table.setPrimaryKey("");
            return table;
        }
        // The existing table is returned as is. Its layout is checked separately by validateTable.
        return sharedRealm.getTable("class_ExchangeDataFromDB");
    }

    /**
     * Checks an existing table against the fifteen expected fields and returns column info for it.
     * Any mismatch throws RealmMigrationNeededException, which carries the Realm path. A missing
     * table is also treated as a migration case, not created here.
     */
    public static ExchangeDataFromDBColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_ExchangeDataFromDB")) {
            Table table = sharedRealm.getTable("class_ExchangeDataFromDB");
            // The count check comes before any name check. For example, 14 columns throws at once;
            // 16 columns either logs and continues when extra columns are allowed, or throws when
            // they are not.
            final long columnCount = table.getColumnCount();
            if (columnCount != 15) {
                if (columnCount < 15) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 15 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 15 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 15 but was " + columnCount);
                }
            }
            // Builds a name-to-type map over all columns, including any extra ones. The checks
            // below can then test presence and type by name, whatever the position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // The column info is built before the per-field checks because the nullability checks
            // below need its resolved indices.
            final ExchangeDataFromDBColumnInfo columnInfo = new ExchangeDataFromDBColumnInfo(sharedRealm.getPath(), table);

            // Each field gets three checks in order: the name exists, the type matches, and the
            // column is not nullable. The first failure throws, so later fields are not examined.
            if (!columnTypes.containsKey("iso")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'iso' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // The type is compared against the field's declared Java type: STRING for the string
            // fields, BOOLEAN for isFavorite, INTEGER for direction.
            if (columnTypes.get("iso") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'iso' in existing Realm file.");
            }
            // All fifteen columns must be non-nullable. A nullable column in the file fails here
            // even when its name and type match.
            if (table.isColumnNullable(columnInfo.isoIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'iso' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'iso' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("timestamp")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("timestamp") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timestamp' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.timestampIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'timestamp' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("flagCode")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flagCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("flagCode") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'flagCode' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.flagCodeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flagCode' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'flagCode' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("exchange")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exchange' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("exchange") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exchange' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.exchangeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exchange' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'exchange' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("englishName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'englishName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("englishName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'englishName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.englishNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'englishName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'englishName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("germanName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'germanName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("germanName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'germanName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.germanNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'germanName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'germanName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("finnishName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'finnishName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("finnishName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'finnishName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.finnishNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'finnishName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'finnishName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("croatiaName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'croatiaName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("croatiaName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'croatiaName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.croatiaNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'croatiaName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'croatiaName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("italianName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'italianName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("italianName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'italianName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.italianNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'italianName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'italianName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("netherlandName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'netherlandName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("netherlandName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'netherlandName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.netherlandNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'netherlandName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'netherlandName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("portugalName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'portugalName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("portugalName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'portugalName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.portugalNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'portugalName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'portugalName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("russianName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'russianName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("russianName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'russianName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.russianNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'russianName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'russianName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("spanishName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'spanishName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("spanishName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'spanishName' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.spanishNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'spanishName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'spanishName' or migrate using RealmObjectSchema.setNullable().");
            }
            // The boolean field is checked the same way. Its error text points to a boxed type as
            // the alternative to migrating nullability.
            if (!columnTypes.containsKey("isFavorite")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isFavorite") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isFavorite' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.isFavoriteIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFavorite' or migrate using RealmObjectSchema.setNullable().");
            }
            // The integer field is the last one checked. Passing it means all fifteen fields exist
            // with the expected type and nullability.
            if (!columnTypes.containsKey("direction")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("direction") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'direction' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.directionIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'direction' does support null values in the existing Realm file. Use corresponding boxed type for field 'direction' or migrate using RealmObjectSchema.setNullable().");
            }
            // Returned only after every check has passed, so callers never receive column info for
            // a table that failed validation.
            return columnInfo;
        } else {
            // Reached when no "class_ExchangeDataFromDB" table exists in the opened Realm at all.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ExchangeDataFromDB' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Table name used by initTable and validateTable for this model.
     */
    public static String getTableName() {
        return "class_ExchangeDataFromDB";
    }

    /**
     * Returns the shared unmodifiable list, so all callers see the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object first and then applies each key present in the JSON through the
     * proxy setters. Keys that are absent leave the new row's column as created. A present key
     * with JSON null is passed as null to a string setter, which throws. For isFavorite and
     * direction the throw happens here. Because the row already exists, a throw on a later key
     * leaves it holding the fields set so far.
     */
    @SuppressWarnings("cast")
    public static ExchangeDataFromDB createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every property of the new object is open to the assignments
        // below.
        final List<String> excludeFields = Collections.emptyList();
        // The object is created in the Realm before any JSON value is read, so every later setter
        // call takes the managed path.
        ExchangeDataFromDB obj = realm.createObjectInternal(ExchangeDataFromDB.class, true, excludeFields);
        // Each key is tested with has() first, so a JSON object that lacks a field never touches
        // that column.
        if (json.has("iso")) {
            // isNull is true for an explicit JSON null. Null is then forwarded to the setter,
            // which refuses it for this non-nullable column.
            if (json.isNull("iso")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$iso(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$iso((String) json.getString("iso"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$timestamp(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$timestamp((String) json.getString("timestamp"));
            }
        }
        if (json.has("flagCode")) {
            if (json.isNull("flagCode")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$flagCode(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$flagCode((String) json.getString("flagCode"));
            }
        }
        if (json.has("exchange")) {
            if (json.isNull("exchange")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$exchange(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$exchange((String) json.getString("exchange"));
            }
        }
        if (json.has("englishName")) {
            if (json.isNull("englishName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$englishName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$englishName((String) json.getString("englishName"));
            }
        }
        if (json.has("germanName")) {
            if (json.isNull("germanName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$germanName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$germanName((String) json.getString("germanName"));
            }
        }
        if (json.has("finnishName")) {
            if (json.isNull("finnishName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$finnishName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$finnishName((String) json.getString("finnishName"));
            }
        }
        if (json.has("croatiaName")) {
            if (json.isNull("croatiaName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$croatiaName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$croatiaName((String) json.getString("croatiaName"));
            }
        }
        if (json.has("italianName")) {
            if (json.isNull("italianName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$italianName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$italianName((String) json.getString("italianName"));
            }
        }
        if (json.has("netherlandName")) {
            if (json.isNull("netherlandName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$netherlandName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$netherlandName((String) json.getString("netherlandName"));
            }
        }
        if (json.has("portugalName")) {
            if (json.isNull("portugalName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$portugalName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$portugalName((String) json.getString("portugalName"));
            }
        }
        if (json.has("russianName")) {
            if (json.isNull("russianName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$russianName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$russianName((String) json.getString("russianName"));
            }
        }
        if (json.has("spanishName")) {
            if (json.isNull("spanishName")) {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$spanishName(null);
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$spanishName((String) json.getString("spanishName"));
            }
        }
        // A primitive boolean cannot hold null, so an explicit null is rejected here instead of
        // being passed to the setter.
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
            }
        }
        // The same applies to the int field direction: an explicit JSON null throws before any
        // write.
        if (json.has("direction")) {
            if (json.isNull("direction")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'direction' to null.");
            } else {
                ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$direction((int) json.getInt("direction"));
            }
        }
        // Returns the managed object created at the start, with every present non-null key
        // applied.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain, unmanaged model instance, and only then
     * copies it into the Realm. Nothing is written to the database before the final copy, so a
     * throw while reading leaves no row from this call. JsonReader needs API level 11, which the
     * annotation records.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ExchangeDataFromDB createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object, not a proxy. The setters called on it below are the model class's
        // own setters, not the row-backed overrides.
        final ExchangeDataFromDB obj = new ExchangeDataFromDB();
        reader.beginObject();
        // Loops over name/value pairs until the object ends. Each name is matched against the
        // fifteen field names, and any other name is skipped.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("iso")) {
                // A JSON null is consumed with skipValue so that the reader moves past the token.
                // Null is then stored on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$iso(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$iso((String) reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$timestamp(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$timestamp((String) reader.nextString());
                }
            } else if (name.equals("flagCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$flagCode(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$flagCode((String) reader.nextString());
                }
            } else if (name.equals("exchange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$exchange(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$exchange((String) reader.nextString());
                }
            } else if (name.equals("englishName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$englishName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$englishName((String) reader.nextString());
                }
            } else if (name.equals("germanName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$germanName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$germanName((String) reader.nextString());
                }
            } else if (name.equals("finnishName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$finnishName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$finnishName((String) reader.nextString());
                }
            } else if (name.equals("croatiaName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$croatiaName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$croatiaName((String) reader.nextString());
                }
            } else if (name.equals("italianName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$italianName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$italianName((String) reader.nextString());
                }
            } else if (name.equals("netherlandName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$netherlandName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$netherlandName((String) reader.nextString());
                }
            } else if (name.equals("portugalName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$portugalName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$portugalName((String) reader.nextString());
                }
            } else if (name.equals("russianName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$russianName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$russianName((String) reader.nextString());
                }
            } else if (name.equals("spanishName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$spanishName(null);
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$spanishName((String) reader.nextString());
                }
            } else if (name.equals("isFavorite")) {
                // Null for the boolean field is consumed and then rejected, because a primitive
                // cannot hold it. The reader is left positioned after the null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$isFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("direction")) {
                // The int field is treated the same way: the null token is skipped and an
                // IllegalArgumentException ends the read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'direction' to null.");
                } else {
                    ((ExchangeDataFromDBRealmProxyInterface) obj).realmSet$direction((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON content is tolerated.
                reader.skipValue();
            }
        }
        // Closes the object. This requires that every value inside was consumed by the branches
        // above.
        reader.endObject();
        // The unmanaged object is copied into the Realm here, and the managed copy is returned,
        // not the object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object managed by this Realm for the given model instance. It rejects objects
     * managed on another thread, returns objects already in the same Realm file as they are, and
     * reuses an earlier copy from the cache. In all other cases it makes a new copy.
     */
    public static ExchangeDataFromDB copyOrUpdate(Realm realm, ExchangeDataFromDB object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares the thread ids of the two Realm instances. An object bound to a Realm on a
        // different thread throws IllegalArgumentException instead of being read across threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same Realm file, matched by path, means the object is already managed there, so it is
        // returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation, so the
        // same source object passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExchangeDataFromDB) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and fills all fifteen fields from the source object through the managed
     * setters. Because those setters reject null, a source with a null string field throws after
     * the row has been created.
     */
    public static ExchangeDataFromDB copy(Realm realm, ExchangeDataFromDB newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again here, so a direct call to copy also honours entries made earlier in the
        // same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExchangeDataFromDB) cachedRealmObject;
        } else {
            ExchangeDataFromDB realmObject = realm.createObjectInternal(ExchangeDataFromDB.class, false, Collections.<String>emptyList());
            // The mapping is recorded before the fields are copied, so any later lookup for the
            // same source during this operation finds this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$iso(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$iso());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$timestamp(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$timestamp());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$flagCode(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$flagCode());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$exchange(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$exchange());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$englishName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$englishName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$germanName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$germanName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$finnishName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$finnishName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$croatiaName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$croatiaName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$italianName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$italianName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$netherlandName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$netherlandName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$portugalName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$portugalName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$russianName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$russianName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$spanishName(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$spanishName());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$isFavorite(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$isFavorite());
            ((ExchangeDataFromDBRealmProxyInterface) realmObject).realmSet$direction(((ExchangeDataFromDBRealmProxyInterface) newObject).realmGet$direction());
            // Returns the new managed proxy, with every field copied from the source.
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through native table calls, without building a proxy, and
     * returns the row index. An object already managed by this Realm file is not inserted again;
     * its existing row index is returned.
     */
    public static long insert(Realm realm, ExchangeDataFromDB object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched per call. The iterator
        // variant fetches them once for the whole batch.
        Table table = realm.getTable(ExchangeDataFromDB.class);
        long tableNativePtr = table.getNativeTablePointer();
        ExchangeDataFromDBColumnInfo columnInfo = (ExchangeDataFromDBColumnInfo) realm.schema.getColumnInfo(ExchangeDataFromDB.class);
        // Appends exactly one empty row and takes its index. All the cell writes below target this
        // index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Records the source-to-row mapping before the fields are written, so the caller's cache
        // matches the inserted row.
        cache.put(object, rowIndex);
        String realmGet$iso = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$iso();
        // Null strings are skipped rather than written, so that column keeps what the freshly
        // added empty row holds.
        if (realmGet$iso != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isoIndex, rowIndex, realmGet$iso, false);
        }
        String realmGet$timestamp = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        }
        String realmGet$flagCode = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$flagCode();
        if (realmGet$flagCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagCodeIndex, rowIndex, realmGet$flagCode, false);
        }
        String realmGet$exchange = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$exchange();
        if (realmGet$exchange != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeIndex, rowIndex, realmGet$exchange, false);
        }
        String realmGet$englishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$englishName();
        if (realmGet$englishName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.englishNameIndex, rowIndex, realmGet$englishName, false);
        }
        String realmGet$germanName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$germanName();
        if (realmGet$germanName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.germanNameIndex, rowIndex, realmGet$germanName, false);
        }
        String realmGet$finnishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$finnishName();
        if (realmGet$finnishName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finnishNameIndex, rowIndex, realmGet$finnishName, false);
        }
        String realmGet$croatiaName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$croatiaName();
        if (realmGet$croatiaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.croatiaNameIndex, rowIndex, realmGet$croatiaName, false);
        }
        String realmGet$italianName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$italianName();
        if (realmGet$italianName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.italianNameIndex, rowIndex, realmGet$italianName, false);
        }
        String realmGet$netherlandName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$netherlandName();
        if (realmGet$netherlandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netherlandNameIndex, rowIndex, realmGet$netherlandName, false);
        }
        String realmGet$portugalName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$portugalName();
        if (realmGet$portugalName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.portugalNameIndex, rowIndex, realmGet$portugalName, false);
        }
        String realmGet$russianName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$russianName();
        if (realmGet$russianName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.russianNameIndex, rowIndex, realmGet$russianName, false);
        }
        String realmGet$spanishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$spanishName();
        if (realmGet$spanishName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spanishNameIndex, rowIndex, realmGet$spanishName, false);
        }
        // The boolean and int fields are primitives and are always written, with no null check
        // needed.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.directionIndex, rowIndex, ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$direction(), false);
        // The index of the appended row. For an empty table this is 0, then 1 for the next insert,
        // and so on.
        return rowIndex;
    }

    /**
     * Batch form of insert. It writes each object from the iterator as a new row, using one table
     * pointer and one column info for the whole run. Objects already present in the cache are
     * skipped, so an object repeated in the iterator is inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExchangeDataFromDB.class);
        long tableNativePtr = table.getNativeTablePointer();
        ExchangeDataFromDBColumnInfo columnInfo = (ExchangeDataFromDBColumnInfo) realm.schema.getColumnInfo(ExchangeDataFromDB.class);
        ExchangeDataFromDB object = null;
        // Every element is cast to ExchangeDataFromDB, so an iterator that yields another model
        // type throws ClassCastException at that element.
        while (objects.hasNext()) {
            object = (ExchangeDataFromDB) objects.next();
            // An object seen earlier in this batch, or in an earlier call with the same cache, is
            // skipped entirely.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm file are only recorded with their existing
                // row index, and no row is added for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One new row per unseen object. Its cells are then written with the same
                // null-skipping rule as the single-object insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$iso = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$iso();
                if (realmGet$iso != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isoIndex, rowIndex, realmGet$iso, false);
                }
                String realmGet$timestamp = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
                }
                String realmGet$flagCode = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$flagCode();
                if (realmGet$flagCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flagCodeIndex, rowIndex, realmGet$flagCode, false);
                }
                String realmGet$exchange = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$exchange();
                if (realmGet$exchange != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exchangeIndex, rowIndex, realmGet$exchange, false);
                }
                String realmGet$englishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$englishName();
                if (realmGet$englishName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.englishNameIndex, rowIndex, realmGet$englishName, false);
                }
                String realmGet$germanName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$germanName();
                if (realmGet$germanName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.germanNameIndex, rowIndex, realmGet$germanName, false);
                }
                String realmGet$finnishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$finnishName();
                if (realmGet$finnishName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finnishNameIndex, rowIndex, realmGet$finnishName, false);
                }
                String realmGet$croatiaName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$croatiaName();
                if (realmGet$croatiaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.croatiaNameIndex, rowIndex, realmGet$croatiaName, false);
                }
                String realmGet$italianName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$italianName();
                if (realmGet$italianName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.italianNameIndex, rowIndex, realmGet$italianName, false);
                }
                String realmGet$netherlandName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$netherlandName();
                if (realmGet$netherlandName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netherlandNameIndex, rowIndex, realmGet$netherlandName, false);
                }
                String realmGet$portugalName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$portugalName();
                if (realmGet$portugalName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.portugalNameIndex, rowIndex, realmGet$portugalName, false);
                }
                String realmGet$russianName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$russianName();
                if (realmGet$russianName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.russianNameIndex, rowIndex, realmGet$russianName, false);
                }
                String realmGet$spanishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$spanishName();
                if (realmGet$spanishName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spanishNameIndex, rowIndex, realmGet$spanishName, false);
                }
                // The primitive fields are written unconditionally for every inserted row.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$isFavorite(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.directionIndex, rowIndex, ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$direction(), false);
            }
        }
    }

    /**
     * Writes one object as a new row like insert, except that a null string is written as an
     * explicit null instead of being skipped. It appends a new row on each call; no existing row
     * is looked up or overwritten.
     */
    public static long insertOrUpdate(Realm realm, ExchangeDataFromDB object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExchangeDataFromDB.class);
        long tableNativePtr = table.getNativeTablePointer();
        ExchangeDataFromDBColumnInfo columnInfo = (ExchangeDataFromDBColumnInfo) realm.schema.getColumnInfo(ExchangeDataFromDB.class);
        // A new row is appended here too. Calling this twice with two unmanaged objects of equal
        // content therefore gives two rows.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$iso = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$iso();
        if (realmGet$iso != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isoIndex, rowIndex, realmGet$iso, false);
        } else {
            // Instead of skipping null strings, the null is written into the cell for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.isoIndex, rowIndex, false);
        }
        String realmGet$timestamp = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
        }
        String realmGet$flagCode = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$flagCode();
        if (realmGet$flagCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagCodeIndex, rowIndex, realmGet$flagCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flagCodeIndex, rowIndex, false);
        }
        String realmGet$exchange = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$exchange();
        if (realmGet$exchange != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeIndex, rowIndex, realmGet$exchange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exchangeIndex, rowIndex, false);
        }
        String realmGet$englishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$englishName();
        if (realmGet$englishName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.englishNameIndex, rowIndex, realmGet$englishName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.englishNameIndex, rowIndex, false);
        }
        String realmGet$germanName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$germanName();
        if (realmGet$germanName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.germanNameIndex, rowIndex, realmGet$germanName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.germanNameIndex, rowIndex, false);
        }
        String realmGet$finnishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$finnishName();
        if (realmGet$finnishName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finnishNameIndex, rowIndex, realmGet$finnishName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.finnishNameIndex, rowIndex, false);
        }
        String realmGet$croatiaName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$croatiaName();
        if (realmGet$croatiaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.croatiaNameIndex, rowIndex, realmGet$croatiaName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.croatiaNameIndex, rowIndex, false);
        }
        String realmGet$italianName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$italianName();
        if (realmGet$italianName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.italianNameIndex, rowIndex, realmGet$italianName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.italianNameIndex, rowIndex, false);
        }
        String realmGet$netherlandName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$netherlandName();
        if (realmGet$netherlandName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netherlandNameIndex, rowIndex, realmGet$netherlandName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.netherlandNameIndex, rowIndex, false);
        }
        String realmGet$portugalName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$portugalName();
        if (realmGet$portugalName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.portugalNameIndex, rowIndex, realmGet$portugalName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.portugalNameIndex, rowIndex, false);
        }
        String realmGet$russianName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$russianName();
        if (realmGet$russianName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.russianNameIndex, rowIndex, realmGet$russianName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.russianNameIndex, rowIndex, false);
        }
        String realmGet$spanishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$spanishName();
        if (realmGet$spanishName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spanishNameIndex, rowIndex, realmGet$spanishName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spanishNameIndex, rowIndex, false);
        }
        // The boolean and int fields are written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$isFavorite(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.directionIndex, rowIndex, ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$direction(), false);
        // The index of the newly appended row, or of the existing row when the object was already
        // managed by this Realm file.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It appends one row per unseen object and writes null strings
     * as explicit nulls. Objects already in the cache or already managed by this Realm file add no
     * rows.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ExchangeDataFromDB.class);
        long tableNativePtr = table.getNativeTablePointer();
        ExchangeDataFromDBColumnInfo columnInfo = (ExchangeDataFromDBColumnInfo) realm.schema.getColumnInfo(ExchangeDataFromDB.class);
        ExchangeDataFromDB object = null;
        while (objects.hasNext()) {
            object = (ExchangeDataFromDB) objects.next();
            // Repeated objects are filtered through the cache, exactly as in the batch insert.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Rows are appended in iterator order. For three unseen objects on an empty table
                // they get indices 0, 1 and 2.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$iso = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$iso();
                if (realmGet$iso != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isoIndex, rowIndex, realmGet$iso, false);
                } else {
                    // This branch is where the batch form differs from batch insert: the null cell
                    // is written instead of left alone.
                    Table.nativeSetNull(tableNativePtr, columnInfo.isoIndex, rowIndex, false);
                }
                String realmGet$timestamp = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
                }
                String realmGet$flagCode = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$flagCode();
                if (realmGet$flagCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flagCodeIndex, rowIndex, realmGet$flagCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.flagCodeIndex, rowIndex, false);
                }
                String realmGet$exchange = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$exchange();
                if (realmGet$exchange != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exchangeIndex, rowIndex, realmGet$exchange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exchangeIndex, rowIndex, false);
                }
                String realmGet$englishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$englishName();
                if (realmGet$englishName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.englishNameIndex, rowIndex, realmGet$englishName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.englishNameIndex, rowIndex, false);
                }
                String realmGet$germanName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$germanName();
                if (realmGet$germanName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.germanNameIndex, rowIndex, realmGet$germanName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.germanNameIndex, rowIndex, false);
                }
                String realmGet$finnishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$finnishName();
                if (realmGet$finnishName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finnishNameIndex, rowIndex, realmGet$finnishName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finnishNameIndex, rowIndex, false);
                }
                String realmGet$croatiaName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$croatiaName();
                if (realmGet$croatiaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.croatiaNameIndex, rowIndex, realmGet$croatiaName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.croatiaNameIndex, rowIndex, false);
                }
                String realmGet$italianName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$italianName();
                if (realmGet$italianName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.italianNameIndex, rowIndex, realmGet$italianName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.italianNameIndex, rowIndex, false);
                }
                String realmGet$netherlandName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$netherlandName();
                if (realmGet$netherlandName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netherlandNameIndex, rowIndex, realmGet$netherlandName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.netherlandNameIndex, rowIndex, false);
                }
                String realmGet$portugalName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$portugalName();
                if (realmGet$portugalName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.portugalNameIndex, rowIndex, realmGet$portugalName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.portugalNameIndex, rowIndex, false);
                }
                String realmGet$russianName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$russianName();
                if (realmGet$russianName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.russianNameIndex, rowIndex, realmGet$russianName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.russianNameIndex, rowIndex, false);
                }
                String realmGet$spanishName = ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$spanishName();
                if (realmGet$spanishName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spanishNameIndex, rowIndex, realmGet$spanishName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.spanishNameIndex, rowIndex, false);
                }
                // The primitive fields are written for every appended row.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$isFavorite(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.directionIndex, rowIndex, ((ExchangeDataFromDBRealmProxyInterface)object).realmGet$direction(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reading each field through the proxy getters.
     * The cache records the copy with the shallowest depth at which it was made. Depth only limits
     * where copying stops, since this model has no links to follow.
     */
    public static ExchangeDataFromDB createDetachedCopy(ExchangeDataFromDB realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, the result is null. For example, maxDepth 0
        // with currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object. The raw cast is needed because the map stores
        // CacheData of RealmModel.
        CacheData<ExchangeDataFromDB> cachedObject = (CacheData) cache.get(realmObject);
        ExchangeDataFromDB unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first copied at depth 1 and met again at depth 2 is
                // returned as is, because 2 >= 1.
                return cachedObject.object;
            } else {
                // An object first copied at depth 3 and now met at depth 1 is refilled in place.
                // Its minDepth becomes 1, so the same instance is returned for later hits at depth
                // 1 or deeper.
                unmanagedObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain model instance, so the setters below store values on the object itself
            // instead of on a row.
            unmanagedObject = new ExchangeDataFromDB();
            // Cached before the fields are filled, so the entry exists even while this copy is
            // being populated.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$iso(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$iso());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$timestamp(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$timestamp());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$flagCode(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$flagCode());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$exchange(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$exchange());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$englishName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$englishName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$germanName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$germanName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$finnishName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$finnishName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$croatiaName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$croatiaName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$italianName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$italianName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$netherlandName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$netherlandName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$portugalName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$portugalName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$russianName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$russianName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$spanishName(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$spanishName());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$isFavorite(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$isFavorite());
        ((ExchangeDataFromDBRealmProxyInterface) unmanagedObject).realmSet$direction(((ExchangeDataFromDBRealmProxyInterface) realmObject).realmGet$direction());
        // The returned object is detached from the Realm; later changes to the row do not reach
        // it.
        return unmanagedObject;
    }

    /**
     * Exposes the state used by the static helpers to test whether an object belongs to a Realm
     * and to read its row index. It may be null before the context has been injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes only the identity of the row: the Realm path, the table name and the row index,
     * combined with the usual 17/31 scheme. Two proxies for the same row in the same file
     * therefore hash alike, whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For index 5 the term is 5; for 4294967299 (2^32 +
        // 3) it is 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file. Field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain ExchangeDataFromDB is never equal to a proxy, even
        // when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        ExchangeDataFromDBRealmProxy aExchangeDataFromDB = (ExchangeDataFromDBRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExchangeDataFromDB.proxyState.getRealm$realm().getPath();
        // The paths are compared null-safely: two null paths count as equal, and one null path
        // counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExchangeDataFromDB.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, only after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aExchangeDataFromDB.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
