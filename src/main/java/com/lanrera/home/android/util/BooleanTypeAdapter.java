/*
 * Gson serializer that writes each Boolean as the JSON number 1 for true and 0 for false instead
 * of a JSON boolean.
 */
package com.lanrera.home.android.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonSerializer<Boolean> {
    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive((src == true) ? 1 : 0);
    }
}
