/*
 * Writes an UpdateUIDump as a JSON object with fixed capitalised keys. Only the parts whose
 * hasValue() is true are included, and each one is serialized through the Gson context.
 */
package com.veldanix.mob.services.tbt.dump;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class NavRepoDumpUpdateUISerializer implements JsonSerializer<UpdateUIDump> {

    @Override
    public JsonElement serialize(UpdateUIDump src, Type typeOfSrc, JsonSerializationContext context) {
        // All ten parts of src must be non-null, since hasValue() is called on each of them. Keys
        // are added in the fixed order below.
        JsonObject jo = new JsonObject();
        if (src.turnIcon.hasValue()) jo.add("TurnIcon", context.serialize(src.turnIcon));
        if (src.turnDist.hasValue()) jo.add("TurnDist", context.serialize(src.turnDist));
        if (src.turnDistUnit.hasValue()) jo.add("TurnDistUnit", context.serialize(src.turnDistUnit));
        if (src.turnInfo.hasValue()) jo.add("TurnInfo", context.serialize(src.turnInfo));
        if (src.turnRoad.hasValue()) jo.add("TurnRoad", context.serialize(src.turnRoad));
        if (src.eta.hasValue()) jo.add("ETA", context.serialize(src.eta));
        if (src.dist2Target.hasValue()) jo.add("Dist2Target", context.serialize(src.dist2Target));
        if (src.notificationIcon.hasValue()) jo.add("NotificationIcon", context.serialize(src.notificationIcon));
        if (src.notificationText.hasValue()) jo.add("NotificationText", context.serialize(src.notificationText));
        if (src.gpsIcon.hasValue()) jo.add("GpsIcon", context.serialize(src.gpsIcon));
        // An all-empty dump yields null instead of an empty object. If only eta has a value, the
        // result holds just the "ETA" key.
        return jo.size() == 0 ? null : jo;
    }

}
