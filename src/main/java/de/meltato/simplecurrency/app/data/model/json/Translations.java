/*
 * Country names from the translation file keyed by three-letter language code, each a Translation
 * or null when its key is absent. saveEntries copies eight of them into the row's name columns
 * after checking each for null.
 */
package de.meltato.simplecurrency.app.data.model.json;

import com.google.gson.annotations.SerializedName;

public class Translations {

    /**
     * Spanish
     */
    @SerializedName("spa")
    public Translation spa;
    /**
     * French
     */
    @SerializedName("fra")
    public Translation fra;
    /**
     * German
     */
    @SerializedName("deu")
    public Translation deu;
    /**
     * Italian
     */
    @SerializedName("ita")
    public Translation ita;
    /**
     * Dutch
     */
    @SerializedName("nld")
    public Translation nld;
    /**
     * Portuguese
     */
    @SerializedName("por")
    public Translation por;
    /**
     * Russian
     */
    @SerializedName("rus")
    public Translation rus;
    /**
     * Japanese
     */
    @SerializedName("jpn")
    public Translation jpn;
    /**
     * Croatian
     */
    @SerializedName("hrv")
    public Translation hrv;
    /**
     * Finnish
     */
    @SerializedName("fin")
    public Translation fin;

    public Translation getDeu() {
        return deu;
    }

    public Translation getFra() {
        return fra;
    }

    public Translation getHrv() {
        return hrv;
    }

    public Translation getIta() {
        return ita;
    }

    /**
     * fra and jpn are parsed, but no column of ExchangeDataFromDB receives them.
     */
    public Translation getJpn() {
        return jpn;
    }

    public Translation getNld() {
        return nld;
    }

    public Translation getPor() {
        return por;
    }

    public Translation getRus() {
        return rus;
    }

    public Translation getSpa() {
        return spa;
    }

    public Translation getFin() {
        return fin;
    }
}
