/*
 * One country record from the translation file: its common name, the currency codes it uses, names
 * per language and the two-letter code stored as flagCode. ExchangeRepository matches a rate's iso
 * against currency and builds one row for each matching country.
 */
package de.meltato.simplecurrency.app.data.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Master {

    @SerializedName("name")
    private Translation name;
    @SerializedName("currency")
    private List<String> currency = new ArrayList<String>();
    @SerializedName("translations")
    private Translations translations;
    /**
     * 2 digit country code
     */
    @SerializedName("cca2")
    private String flagCode;

    /**
     * @return The name
     */
    public Translation getName() {
        return name;
    }

    /**
     * @return The currency
     */
    public List<String> getCurrency() {
        return currency;
    }

    public Translations getTranslations() {
        return translations;
    }

    public String getCountryFlagCode() {
        return flagCode;
    }
}
