package com.veldanix.mob.services.tbt;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.veldanix.kmrc.io.Server;
import com.veldanix.mob.services.tbt.dump.ImageDump;
import com.veldanix.mob.services.tbt.dump.LabelDump;
import com.veldanix.mob.services.tbt.dump.NavRepoDump;
import com.veldanix.mob.services.tbt.dump.UpdateUIDump;

/**
 * The dashboard side of a TBT pairing: a server that reads the navigation updates of a TbtSender
 * and passes each change on to its TbtReceiverEvent.
 */
public class TbtReceiver extends Server {

    private final Gson gson = new Gson();
    private final TbtReceiverEvent tbtReceiverEvent;

    public TbtReceiver(TbtReceiverEvent tbtReceiverEvent) {
        super(new TbtReceiverConnectionEventImpl(tbtReceiverEvent));
        this.tbtReceiverEvent = tbtReceiverEvent;
    }

    void handleNavCommand(String json) {
        NavRepoDump dump;
        try {
            dump = gson.fromJson(json, NavRepoDump.class);
        } catch (JsonParseException e) {
            tbtReceiverEvent.onServiceMsg(this, "invalid navigation command '" + json + "': " + e.getMessage());
            return;
        }
        if (dump == null) {
            tbtReceiverEvent.onServiceMsg(this, "empty navigation command");
            return;
        }

        if (dump.uiContext == UiContext.DEFAULT) {
            tbtReceiverEvent.onDefaultUiContext(this);
        } else if (dump.uiContext == UiContext.GUIDANCE) {
            tbtReceiverEvent.onGuidanceUiContext(this);
        }

        UpdateUIDump ui = dump.updateUiDump;
        if (ui == null) {
            return;
        }
        image("TurnIcon", ui.turnIcon);
        label("TurnDist", ui.turnDist);
        label("TurnDistUnit", ui.turnDistUnit);
        label("TurnInfo", ui.turnInfo);
        label("TurnRoad", ui.turnRoad);
        label("ETA", ui.eta);
        label("Dist2Target", ui.dist2Target);
        image("NotificationIcon", ui.notificationIcon);
        label("NotificationText", ui.notificationText);
        image("GpsIcon", ui.gpsIcon);
    }

    private void label(String widgetId, LabelDump label) {
        if (label == null) return;
        if (label.Text != null) tbtReceiverEvent.onChangeWidgetContent(this, widgetId, label.Text);
        if (label.Visibility != null) tbtReceiverEvent.onChangeWidgetVisibility(this, widgetId, label.Visibility);
    }

    private void image(String widgetId, ImageDump<?> image) {
        if (image == null) return;
        if (image.Image != null) tbtReceiverEvent.onChangeWidgetContent(this, widgetId, image.Image.toString());
        if (image.Visibility != null) tbtReceiverEvent.onChangeWidgetVisibility(this, widgetId, image.Visibility);
    }
}
