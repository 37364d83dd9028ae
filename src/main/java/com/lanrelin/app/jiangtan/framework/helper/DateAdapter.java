/*
 * Gson adapter that writes Date values as strings using the ISO 8601 DateFormat from DateUtils and
 * parses such strings back. A parse failure surfaces as Gson's JsonParseException with the
 * ParseException as its cause.
 */
package com.lanrelin.app.jiangtan.framework.helper;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lanrelin.app.common.util.DateUtils;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {
    /**
     * Each adapter instance keeps one DateFormat. java.text.DateFormat is not thread-safe, so both
     * methods are synchronized on the adapter.
     */
    private final DateFormat dateFormat;

    {
        dateFormat = DateUtils.ISO8601_FORMAT.get();
    }

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(dateFormat.format(date));
    }

    @Override
    public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            return dateFormat.parse(jsonElement.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
