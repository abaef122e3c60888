/*
 * One currency's rate from the response: iso is the currency code and exchange holds the JSON
 * "rate" value as a string. It is Parcelable so ExchangeInformation can write it as a typed list.
 */
package de.meltato.simplecurrency.app.data.model.rest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Rate implements Parcelable {

    @SerializedName("iso")
    private String iso;
    @SerializedName("rate")
    private String exchange;

    public String getIso() {
        return iso;
    }

    public String getExchange() {
        return exchange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor.
        dest.writeString(this.iso);
        dest.writeString(this.exchange);
    }

    public Rate() {
    }

    protected Rate(Parcel in) {
        this.iso = in.readString();
        this.exchange = in.readString();
    }

    public static final Parcelable.Creator<Rate> CREATOR = new Parcelable.Creator<Rate>() {
        public Rate createFromParcel(Parcel source) {
            return new Rate(source);
        }

        public Rate[] newArray(int size) {
            return new Rate[size];
        }
    };
}
