/*
 * Realm-stored row for one country paired with one currency, identified in practice by flag code
 * plus ISO currency code. It holds the exchange value and timestamp as strings, the country name
 * in nine languages, a favorite flag and a conversion direction. ExchangeRepository creates rows
 * from rate and translation data, updates exchange by iso, and queries columns by their string
 * names, so renaming iso, flagCode, direction or isFavorite breaks those queries.
 */
package de.meltato.simplecurrency.app.data.model.database;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Required;

public class ExchangeDataFromDB extends RealmObject {

    @Ignore
    public static final int DIRECTION_UNSELECTED = 0;
    @Ignore
    public static final int DIRECTION_FROM = 1;
    @Ignore
    public static final int DIRECTION_TO = 2;

    @Required
    private String iso;
    @Required
    private String timestamp;
    @Required
    private String exchange;
    @Required
    private String englishName;
    @Required
    private String germanName;
    @Required
    private String croatiaName; // croatian
    @Required
    private String finnishName; // finnish
    @Required
    private String italianName; // italian
    @Required
    private String netherlandName; // netherlands
    @Required
    private String portugalName; // portuguese
    @Required
    private String russianName; // russian
    @Required
    private String spanishName; // spanish
    @Required
    private String flagCode;
    /**
     * Sorted descending in loadCountryList so favorites come first; flipped by toggleFavorite.
     */
    private boolean isFavorite;
    /**
     * Holds one of the DIRECTION_ constants; new rows start at 0, DIRECTION_UNSELECTED.
     */
    private int direction;

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    /**
     * Timestamp string of the data batch that created the row; rate updates leave it unchanged.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The rate is kept as the string received, not parsed to a number.
     */
    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getGermanName() {
        return germanName;
    }

    public void setGermanName(String germanName) {
        this.germanName = germanName;
    }

    public String getFinnishName() {
        return finnishName;
    }

    public void setFinnishName(String finnishName) {
        this.finnishName = finnishName;
    }

    public String getCroatiaName() {
        return croatiaName;
    }

    public void setCroatiaName(String croatiaName) {
        this.croatiaName = croatiaName;
    }

    public String getItalianName() {
        return italianName;
    }

    public void setItalianName(String italianName) {
        this.italianName = italianName;
    }

    public String getNetherlandName() {
        return netherlandName;
    }

    public void setNetherlandName(String netherlandName) {
        this.netherlandName = netherlandName;
    }

    public String getPortugalName() {
        return portugalName;
    }

    public void setPortugalName(String portugalName) {
        this.portugalName = portugalName;
    }

    public String getRussianName() {
        return russianName;
    }

    public void setRussianName(String russianName) {
        this.russianName = russianName;
    }

    public String getSpanishName() {
        return spanishName;
    }

    public void setSpanishName(String spanishName) {
        this.spanishName = spanishName;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Short form with only iso and the English name, used in the repository's log messages.
     */
    @Override
    public String toString() {
        return "ExchangeDataFromDB{" +
                "iso='" + iso + '\'' +
                ", englishName='" + englishName + '\'' +
                '}';
    }
}
