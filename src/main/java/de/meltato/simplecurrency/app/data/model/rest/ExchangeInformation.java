/*
 * Rate response from the network or the fallback file: a base currency code, a timestamp string
 * and a list of per-currency rates. Gson fills it, and it can be passed between Android components
 * as a Parcelable. The repository reads only the rate list and the timestamp.
 */
package de.meltato.simplecurrency.app.data.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeInformation implements Parcelable {

    @SerializedName("base")
    private String baseCurrency;
    @SerializedName("rate")
    private List<Rate> rateList;
    @SerializedName("timestamp")
    private String timestamp;

    public List<Rate> getRateList() {
        return rateList;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order base, timestamp, rates must match the reading constructor, or the fields
     * shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseCurrency);
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.rateList);
    }

    public ExchangeInformation() {
    }

    protected ExchangeInformation(Parcel in) {
        this.baseCurrency = in.readString();
        this.timestamp = in.readString();
        // Rebuilds each Rate through its own CREATOR.
        this.rateList = in.createTypedArrayList(Rate.CREATOR);
    }

    public static final Parcelable.Creator<ExchangeInformation> CREATOR = new Parcelable.Creator<ExchangeInformation>() {
        public ExchangeInformation createFromParcel(Parcel source) {
            return new ExchangeInformation(source);
        }

        public ExchangeInformation[] newArray(int size) {
            return new ExchangeInformation[size];
        }
    };
}
