/*
 * Lets Gson read and write LocalDate values as ISO year-month-day strings, mapping null to JSON
 * null and blank or non-string input back to null.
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    override fun serialize(
        src: LocalDate?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // ISO_LOCAL_DATE writes a zero-padded year-month-day, the same form LocalDate.parse reads
        // back.
        return src?.format(DateTimeFormatter.ISO_LOCAL_DATE)?.let { JsonPrimitive(it) }
            ?: JsonNull.INSTANCE
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDate? {
        // Any non-blank string is parsed strictly, so malformed text throws DateTimeParseException
        // from this call instead of yielding null.
        return if (json?.isJsonPrimitive == true && json.asJsonPrimitive.isString && json.asJsonPrimitive.asString.isNotBlank()) {
            LocalDate.parse(json.asJsonPrimitive.asString)
        } else null
    }
}
