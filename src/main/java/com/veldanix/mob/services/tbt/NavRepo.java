package com.veldanix.mob.services.tbt;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.veldanix.kmrc.staging.StagedValue;
import com.veldanix.mob.services.tbt.icon.GpsIcon;
import com.veldanix.mob.services.tbt.icon.NotificationIcon;
import com.veldanix.mob.services.tbt.icon.TurnIcon;

/**
 * The navigation state a sender keeps for the dashboard: the UI context and the widgets, each
 * staged (committed once sent, modified until then).
 */
public class NavRepo {

    /**
     * The widgets of the dashboard.
     */
    public static class UpdateUi {
        @Expose public Widget<TurnIcon> turnIcon = new Widget<>();
        @Expose public Widget<String> turnDist = new Widget<>();
        @Expose public Widget<String> turnDistUnit = new Widget<>();
        @Expose public Widget<String> turnInfo = new Widget<>();
        @Expose public Widget<String> turnRoad = new Widget<>();
        @Expose public Widget<String> eta = new Widget<>();
        @Expose public Widget<String> dist2Target = new Widget<>();
        @Expose public Widget<GpsIcon> gpsIcon = new Widget<>();
        @Expose public Widget<NotificationIcon> notificationIcon = new Widget<>();
        @Expose public Widget<String> notificationText = new Widget<>();

        private Widget<?>[] all() {
            return new Widget<?>[] { turnIcon, turnDist, turnDistUnit, turnInfo, turnRoad, eta, dist2Target,
                    gpsIcon, notificationIcon, notificationText };
        }
    }

    @Expose public StagedValue<UiContext> uiContext = new StagedValue<>();
    @Expose public UpdateUi updateUi = new UpdateUi();

    /**
     * True when a value is staged that the dashboard has not been sent yet.
     */
    boolean isModified() {
        if (uiContext.modified() != null) return true;
        for (Widget<?> w : updateUi.all()) {
            if (w.content().modified() != null || w.visibility().modified() != null) return true;
        }
        return false;
    }

    /**
     * True when there is any state (sent or not) to show on a dashboard.
     */
    boolean hasResult() {
        if (uiContext.result() != null) return true;
        for (Widget<?> w : updateUi.all()) {
            if (w.content().result() != null || w.visibility().result() != null) return true;
        }
        return false;
    }

    void commit() {
        uiContext.commit();
        for (Widget<?> w : updateUi.all()) w.commit();
    }

    void reset() {
        uiContext.reset();
        for (Widget<?> w : updateUi.all()) w.reset();
    }

    public synchronized String toJson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(this);
    }
}
