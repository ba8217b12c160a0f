/*
 * Lets Gson read and write OffsetDateTime values as ISO strings that carry the UTC offset, mapping
 * null to JSON null and blank or non-string input back to null.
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
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter : JsonSerializer<OffsetDateTime>, JsonDeserializer<OffsetDateTime> {
    override fun serialize(
        src: OffsetDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // For an OffsetDateTime, ISO_DATE_TIME writes the local date-time followed by the offset,
        // such as +02:00 or Z, with no bracketed zone ID because the value has none.
        return src?.format(DateTimeFormatter.ISO_DATE_TIME)?.let { JsonPrimitive(it) }
            ?: JsonNull.INSTANCE
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OffsetDateTime? {
        // OffsetDateTime.parse requires an offset, so a date-time string without one throws
        // DateTimeParseException rather than returning null.
        return if (json?.isJsonPrimitive == true && json.asJsonPrimitive.isString && json.asJsonPrimitive.asString.isNotBlank()) {
            OffsetDateTime.parse(json.asJsonPrimitive.asString)
        } else null
    }
}
