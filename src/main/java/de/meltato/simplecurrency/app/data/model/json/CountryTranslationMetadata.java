/*
 * Gson root of the bundled country translation file; master starts empty, so an absent "master"
 * key still gives an empty list.
 */
package de.meltato.simplecurrency.app.data.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CountryTranslationMetadata {

    @SerializedName("master")
    private List<Master> master = new ArrayList<Master>();

    /**
     * @return The master
     */
    public List<Master> getMaster() {
        return master;
    }
}
