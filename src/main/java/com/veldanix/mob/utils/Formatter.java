/*
 * Builds text fragments for error and log messages: a code and reason suffix, key and value error
 * texts for protocol data, indentation, and truncation of long strings.
 */
package com.veldanix.mob.utils;

import com.google.gson.JsonElement;
import com.veldanix.kmrc.request_response.Result;

public class Formatter {
    public static String errorMsg(String code, String message) {
        // ("42", "bad") gives " (42: bad)". A null code gives "" even when a message is present.
        return (code != null ? " (" + code + (message != null ? ": " + message : "") + ")" : "");
    }

    public static String errKV(String key, String value, String message) {
        return "\"" + key + "\":\"" + value + "\" " + message;
    }

    public static String errKV(String key, Integer value, String message) {
        return "\"" + key + "\":" + value + " " + message;
    }

    public static String errKV(String key, JsonElement value, String message) {
        return "\"" + key + "\":" + value.toString() + " " + message;
    }

    public static String indent(String message) {
        // Lines that begin with an arrow get one space and all other lines get four.
        return message.startsWith("<-") || message.startsWith("->") ? " " + message : "    " + message;
    }

    public static String errorMsg(Result result) {
        return result == null ? "" : errorMsg(result.getResponseCode().toString(), result.getReason());
    }

    public static String truncate(String s, int nBytes) {
        if (s.length() <= nBytes) return s;
        // This counts characters, and the result can be longer than nBytes. Example: length 10 and
        // nBytes 5 give half 2 and skipped 6, so the result is the first two characters, "...
        // (SKIPPED 6 BYTES) ...", and the last two characters.
        int half = nBytes / 2;
        int skipped = s.length() - 2 * half;
        return s.substring(0, half) + "... (SKIPPED " + skipped + " BYTES) ..." + s.substring(s.length() - half);
    }
}
