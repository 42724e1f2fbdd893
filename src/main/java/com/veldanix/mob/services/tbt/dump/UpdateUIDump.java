package com.veldanix.mob.services.tbt.dump;

import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.services.tbt.icon.GpsIcon;
import com.veldanix.mob.services.tbt.icon.NotificationIcon;
import com.veldanix.mob.services.tbt.icon.TurnIcon;

/**
 * The widgets of a dump. The names are the keys NavRepoDumpUpdateUISerializer writes, so a
 * receiver reads the update back into this class.
 */
public class UpdateUIDump {
    @SerializedName("TurnIcon") public ImageDump<TurnIcon> turnIcon = new ImageDump<>();
    @SerializedName("TurnDist") public LabelDump turnDist = new LabelDump();
    @SerializedName("TurnDistUnit") public LabelDump turnDistUnit = new LabelDump();
    @SerializedName("TurnInfo") public LabelDump turnInfo = new LabelDump();
    @SerializedName("TurnRoad") public LabelDump turnRoad = new LabelDump();
    @SerializedName("ETA") public LabelDump eta = new LabelDump();
    @SerializedName("Dist2Target") public LabelDump dist2Target = new LabelDump();
    @SerializedName("NotificationIcon") public ImageDump<NotificationIcon> notificationIcon = new ImageDump<>();
    @SerializedName("NotificationText") public LabelDump notificationText = new LabelDump();
    @SerializedName("GpsIcon") public ImageDump<GpsIcon> gpsIcon = new ImageDump<>();
}
