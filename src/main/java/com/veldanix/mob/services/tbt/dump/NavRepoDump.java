package com.veldanix.mob.services.tbt.dump;

import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.services.tbt.UiContext;

/**
 * What a sender transmits to the dashboard: the UI context and the widget updates.
 */
public class NavRepoDump {
    @SerializedName("UiContext")
    public UiContext uiContext;

    @SerializedName("UpdateUI")
    public UpdateUIDump updateUiDump = new UpdateUIDump();
}
