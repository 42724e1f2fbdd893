/*
 * Reads typed fields out of Gson elements and turns each kind of failure into its own exception.
 * getString, getBoolean, getInt and getLong call getPrimitive, which calls getJsonElement, which
 * calls getAsJsonObject. A container that is not an object raises RrSyntaxException, a missing key
 * raises MobKeyDoesNotExist, and a value of the wrong kind raises MobProtocolData, whose text is
 * built by Formatter.errKV.
 */
package com.veldanix.mob.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobProtocolData;

public class JsonHelper {
    public static JsonElement getJsonElement(JsonElement e, String key) throws RrSyntaxException, MobKeyDoesNotExist {

        // Gson's has() is true for a key whose value is JSON null, so such a key passes here and
        // is rejected later as not a primitive.
        if (!getAsJsonObject(e).has(key)) {
            throw new MobKeyDoesNotExist(key + " does not exist");
        }

        return getAsJsonObject(e).get(key);
    }

    public static String getString(JsonElement e, String key) throws RrSyntaxException, MobProtocolData, MobKeyDoesNotExist {
        JsonPrimitive el = getPrimitive(e, key);

        if (!el.isString()) {
            throw new MobProtocolData(Formatter.errKV(key, el, "not a string value"));
        }

        return el.getAsString();
    }

    public static boolean getBoolean (JsonElement e, String key) throws RrSyntaxException, MobProtocolData, MobKeyDoesNotExist {
        JsonPrimitive el = getPrimitive(e, key);

        if (!el.isBoolean()) {
            throw new MobProtocolData(Formatter.errKV(key, el, "not a boolean value"));
        }

        return el.getAsBoolean();
    }

    public static int getInt (JsonElement e, String key) throws RrSyntaxException, MobProtocolData, MobKeyDoesNotExist {
        JsonPrimitive el = getPrimitive(e, key);

        // Only the kind is checked here, so a string such as "5" is rejected even though it holds
        // digits.
        if (!el.isNumber()) {
            throw new MobProtocolData(Formatter.errKV(key, el, "not a numeric value"));
        }

        return el.getAsInt();
    }

    public static long getLong(JsonElement e, String key) throws RrSyntaxException, MobProtocolData, MobKeyDoesNotExist {
        JsonPrimitive el = getPrimitive(e, key);

        if (!el.isNumber()) {
            throw new MobProtocolData(Formatter.errKV(key, el, "not a numeric value"));
        }

        return el.getAsLong();
    }

    private static JsonPrimitive getPrimitive (JsonElement e, String key) throws RrSyntaxException, MobProtocolData, MobKeyDoesNotExist {
        JsonElement el = getJsonElement(e, key);

        // JsonNull, arrays and objects all fail this check and produce MobProtocolData.
        if (el instanceof JsonPrimitive) {
            return ((JsonPrimitive) el);
        }

        throw new MobProtocolData(Formatter.errKV(key, el, "not a Json primitive value"));
    }

    public static JsonObject getAsJsonObject(JsonElement e) throws RrSyntaxException {
        try {
            if (e == null) {
                throw new RrSyntaxException("json element is null (expected Json Object)");
            }
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
            throw new RrSyntaxException("not a Json object");
        } catch (RuntimeException ex) {
            throw new RrSyntaxException("json object can't be parsed from json element: " + ex.getMessage());
        }
    }

    public static JsonArray getAsJsonArray(JsonElement e) throws RrSyntaxException {
        if (e == null) {
            throw new RrSyntaxException("json element is null (expected Json Array)");
        }
        if (e.isJsonArray()) {
            try {
                return e.getAsJsonArray();
            } catch (RuntimeException ex) {
                throw new RrSyntaxException("json array can't be parsed from json element: " + ex.getMessage());
            }
        }
        throw new RrSyntaxException("not a Json array");
    }
}
