/*
 * Carries one country between screens as a Parcelable. writeToParcel flattens the eleven names,
 * the position, the codes and the time, and CREATOR rebuilds the country by reading the same
 * values in the same order. getName picks the name for a two-letter language code.
 */
package de.meltato.simplecurrency.app.data.countries.entities.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Locale

/**
 * A country with its name in each language, its flag code (countryCode) and its currency (iso).
 */
@Keep
data class Country(
    val portugal: String,
    val spanish: String,
    val english: String,
    val german: String,
    val russian: String,
    val finnish: String,
    val french: String,
    val dutch: String,
    val italian: String,
    val japanese: String,
    val croatia: String,
    val longitude: Double,
    val latitude: Double,
    val countryCode: String,
    val iso: String,
    val updatedAt: Long
) : Parcelable {

    /** The country's name in the given language (ISO 639-1), English where none is kept. */
    fun getName(language: String = Locale.getDefault().language): String = when (language) {
        "pt" -> portugal
        "es" -> spanish
        "de" -> german
        "ru" -> russian
        "fi" -> finnish
        "fr" -> french
        "nl" -> dutch
        "it" -> italian
        "ja" -> japanese
        "hr" -> croatia
        else -> english
    }

    /**
     * This name order must match the constructor order used in createFromParcel. Swapping two
     * entries here would swap those names after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(portugal, spanish, english, german, russian, finnish, french, dutch, italian, japanese, croatia)
            .forEach { parcel.writeString(it) }
        // Longitude is written before latitude, matching the order in which the arguments are read
        // back below.
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeString(countryCode)
        parcel.writeString(iso)
        parcel.writeLong(updatedAt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads the eleven names in write order, since List calls its init block index by
            // index. The !! throws NullPointerException if a null string comes back.
            val names = List(11) { parcel.readString()!! }
            // Kotlin evaluates arguments left to right, so the doubles, the codes and the time are
            // read in the order they were written.
            return Country(names[0], names[1], names[2], names[3], names[4], names[5], names[6], names[7], names[8],
                names[9], names[10], parcel.readDouble(), parcel.readDouble(), parcel.readString()!!,
                parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
