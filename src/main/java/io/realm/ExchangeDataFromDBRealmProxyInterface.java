/*
 * Declares paired realmGet$ and realmSet$ accessors for one stored record: an int direction, a
 * boolean favorite flag, and strings for ISO code, flag code, exchange value, timestamp and names
 * in nine languages. Code implementing this interface reads and writes each field only through
 * these methods.
 */
package io.realm;

public interface ExchangeDataFromDBRealmProxyInterface {
    public int realmGet$direction();
    public String realmGet$iso();
    public String realmGet$flagCode();
    /**
     * Exchange and timestamp are typed as String, not as numbers or dates.
     */
    public String realmGet$exchange();
    public String realmGet$timestamp();
    public String realmGet$englishName();
    public String realmGet$germanName();
    public String realmGet$spanishName();
    public String realmGet$italianName();
    public String realmGet$finnishName();
    public String realmGet$croatiaName();
    public String realmGet$portugalName();
    public String realmGet$netherlandName();
    public String realmGet$russianName();
    public boolean realmGet$isFavorite();
    /**
     * Each setter matches the getter of the same field in name and type.
     */
    public void realmSet$direction(int value);
    public void realmSet$iso(String value);
    public void realmSet$flagCode(String value);
    public void realmSet$exchange(String value);
    public void realmSet$timestamp(String value);
    public void realmSet$englishName(String value);
    public void realmSet$germanName(String value);
    public void realmSet$spanishName(String value);
    public void realmSet$italianName(String value);
    public void realmSet$finnishName(String value);
    public void realmSet$croatiaName(String value);
    public void realmSet$portugalName(String value);
    public void realmSet$netherlandName(String value);
    public void realmSet$russianName(String value);
    public void realmSet$isFavorite(boolean value);
}
