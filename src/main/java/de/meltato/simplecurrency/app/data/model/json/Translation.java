/*
 * Holds one name variant; Gson fills common from the "common" key.
 */
package de.meltato.simplecurrency.app.data.model.json;

import com.google.gson.annotations.SerializedName;

public class Translation {

    @SerializedName("common")
    public String common;

    public String getCommon() {
        return common;
    }
}
