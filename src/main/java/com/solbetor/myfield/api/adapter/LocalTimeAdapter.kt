/*
 * Lets Gson read and write LocalTime values as ISO hour-minute-second strings, mapping null to
 * JSON null and blank or non-string input back to null.
 */
package com.solbetor.myfield.api.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalTimeAdapter : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime> {
    override fun serialize(
        src: LocalTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // ISO_LOCAL_TIME prints seconds even when they are zero, and prints a fraction only when
        // nanos are non-zero: 8:30 becomes 08:30:00, and 8:30 plus half a second becomes
        // 08:30:00.5.
        return src?.format(DateTimeFormatter.ISO_LOCAL_TIME)?.let { JsonPrimitive(it) }
            ?: JsonNull.INSTANCE
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalTime? {
        // Parsing also accepts 08:30 without seconds; other malformed non-blank text throws
        // DateTimeParseException.
        return if (json?.isJsonPrimitive == true && json.asJsonPrimitive.isString && json.asJsonPrimitive.asString.isNotBlank()) {
            LocalTime.parse(json.asJsonPrimitive.asString)
        } else null
    }
}
