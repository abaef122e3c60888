/*
 * Gson deserializer that turns a JSON number into a Date by its millisecond offset from the epoch;
 * for example, 86400000 becomes one day after the epoch.
 */
package de.meltato.simplecurrency.app.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

/**
 * Reads dates that the server sends as epoch milliseconds.
 */
class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date = Date(json.asLong)
}
