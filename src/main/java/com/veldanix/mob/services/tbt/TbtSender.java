package com.veldanix.mob.services.tbt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldanix.kmrc.io.Client;
import com.veldanix.kmrc.io.ConnectionState;
import com.veldanix.mob.services.tbt.dump.NavRepoDumpUpdateUISerializer;
import com.veldanix.mob.services.tbt.dump.NavRepoModified;
import com.veldanix.mob.services.tbt.dump.NavRepoResult;
import com.veldanix.mob.services.tbt.dump.UpdateUIDump;
import com.veldanix.mob.services.tbt.icon.GpsIcon;
import com.veldanix.mob.services.tbt.icon.NotificationIcon;
import com.veldanix.mob.services.tbt.icon.TurnIcon;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The navigation side of a TBT pairing: a client that stages the navigation events in its NavRepo
 * and sends the changes to the dashboard (TbtReceiver). Events are queued and sent in order on a
 * worker thread; changes staged while not connected are sent as the full state on (re)connect.
 */
public class TbtSender extends Client {

    private final NavRepo navRepo = new NavRepo();

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(UpdateUIDump.class, new NavRepoDumpUpdateUISerializer())
            .create();

    private final ExecutorService requests = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TbtSender.Requests");
        t.setDaemon(true);
        return t;
    });

    public TbtSender(TbtSenderEvent tbtSenderEvent) {
        super(new TbtSenderConnectionEventImpl(tbtSenderEvent));
    }

    public void onGuidanceStarted() {
        onGuidanceStarted(null);
    }

    public void onGuidanceStarted(String trace) {
        submit("guidance started", trace, () -> navRepo.uiContext.set(UiContext.GUIDANCE));
    }

    public void onGuidanceFinished() {
        onGuidanceFinished(null);
    }

    public void onGuidanceFinished(String trace) {
        submit("guidance finished", trace, () -> navRepo.uiContext.set(UiContext.DEFAULT));
    }

    public void onRerouting(String text) {
        onRerouting(text, null);
    }

    public void onRerouting(String text, String trace) {
        submit("rerouting", trace, () -> {
            show(navRepo.updateUi.notificationIcon, NotificationIcon.NOTIFICATION_REROUTING);
            show(navRepo.updateUi.notificationText, text);
        });
    }

    public void onGpsSignalAvailable() {
        onGpsSignalAvailable(null);
    }

    public void onGpsSignalAvailable(String trace) {
        submit("gps signal available", trace, () -> show(navRepo.updateUi.gpsIcon, GpsIcon.GPS));
    }

    public void onGpsSignalLost() {
        onGpsSignalLost(null);
    }

    public void onGpsSignalLost(String trace) {
        submit("gps signal lost", trace, () -> navRepo.updateUi.gpsIcon.visibility().set(Visibility.HIDDEN));
    }

    public void onNewGuidanceManeuver(TurnIcon turnIcon, String road, String info, String dist, String distUnit) {
        onNewGuidanceManeuver(turnIcon, road, info, dist, distUnit, null);
    }

    public void onNewGuidanceManeuver(TurnIcon turnIcon, String road, String info, String dist, String distUnit, String trace) {
        submit("new maneuver", trace, () -> {
            show(navRepo.updateUi.turnIcon, turnIcon);
            show(navRepo.updateUi.turnRoad, road);
            show(navRepo.updateUi.turnInfo, info);
            show(navRepo.updateUi.turnDist, dist);
            show(navRepo.updateUi.turnDistUnit, distUnit);
        });
    }

    public void onNewLocation(String turnDist, String turnDistUnit, String dist2Target, String eta) {
        onNewLocation(turnDist, turnDistUnit, dist2Target, eta, null);
    }

    public void onNewLocation(String turnDist, String turnDistUnit, String dist2Target, String eta, String trace) {
        submit("new location", trace, () -> {
            show(navRepo.updateUi.turnDist, turnDist);
            show(navRepo.updateUi.turnDistUnit, turnDistUnit);
            show(navRepo.updateUi.dist2Target, dist2Target);
            show(navRepo.updateUi.eta, eta);
        });
    }

    /**
     * Blocks until every event queued before this call has been handed to the connection.
     */
    public void wait4RequestsSubmitted() {
        try {
            requests.submit(() -> { }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public NavRepo navRepo() {
        return navRepo;
    }

    /**
     * Sends the whole navigation state (sent and unsent) to a newly connected dashboard.
     *
     * @throws NoSuchElementException when there is no state yet
     */
    public void restore() {
        synchronized (navRepo) {
            if (!navRepo.hasResult()) {
                throw new NoSuchElementException("no navigation state to restore");
            }
            send(gson.toJson(new NavRepoResult(navRepo)));
        }
    }

    /**
     * A value that is null or empty hides the widget; any other value shows it.
     */
    private static <T> void show(Widget<T> widget, T value) {
        widget.content().set(value);
        widget.visibility().set(value == null || "".equals(value) ? Visibility.HIDDEN : Visibility.VISIBLE);
    }

    private void submit(String event, String trace, Runnable stage) {
        requests.execute(() -> {
            synchronized (navRepo) {
                if (trace != null) {
                    log(event + ": " + trace);
                }
                stage.run();
                if (!navRepo.isModified()) {
                    return;
                }
                if (state() != ConnectionState.CONNECTED) {
                    log(event + " staged, sent when connected");
                    return;
                }
                send(gson.toJson(new NavRepoModified(navRepo)));
            }
        });
    }

    /**
     * What could not be sent stays staged and goes out with the next restore.
     */
    private void send(String json) {
        try {
            sendMsg(json.getBytes(StandardCharsets.UTF_8));
            navRepo.commit();
        } catch (IOException e) {
            log("sending navigation update failed: " + e.getMessage());
        }
    }

    private void log(String msg) {
        connectionListener().onLog(this, msg);
    }
}
