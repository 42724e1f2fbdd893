// Stand-in for the Gigya (SAP CDC) Android SDK, which no reachable registry serves: a JSON answer of the service.
package com.gigya.android.sdk.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Map;

public class GigyaApiResponse {
    private final String json;
    private final Map<String, Object> map;

    public GigyaApiResponse(String json) {
        this.json = json;
        this.map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
    }

    public String asJson() {
        return json;
    }

    /** Nested objects are maps, arrays java.util.ArrayList, numbers Double. */
    public Map<String, Object> asMap() {
        return map;
    }

    public boolean contains(String key) {
        return map.containsKey(key);
    }

    public String getErrorDetails() {
        Object d = map.get("errorDetails");
        return d == null ? null : d.toString();
    }
}
