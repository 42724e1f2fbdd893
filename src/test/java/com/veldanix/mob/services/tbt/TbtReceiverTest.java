package com.veldanix.mob.services.tbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TbtReceiverTest {

    private final List<String> events = new ArrayList<>();

    private final TbtReceiver receiver = new TbtReceiver(new TbtReceiverEvent() {
        @Override public void onServiceMsg(TbtReceiver provider, String msg) { events.add("msg " + msg); }
        @Override public void onServiceOffline(TbtReceiver provider) { events.add("offline"); }
        @Override public void onServiceOnline(TbtReceiver provider) { events.add("online"); }
        @Override public void onChangeWidgetContent(TbtReceiver provider, String widgetId, String newValue) { events.add(widgetId + "=" + newValue); }
        @Override public void onChangeWidgetVisibility(TbtReceiver provider, String widgetId, Visibility newValue) { events.add(widgetId + " " + newValue); }
        @Override public void onDefaultUiContext(TbtReceiver provider) { events.add("default"); }
        @Override public void onGuidanceUiContext(TbtReceiver provider) { events.add("guidance"); }
    });

    @Test
    public void navCommandFiresContextThenWidgetsInOrder() {
        receiver.handleNavCommand("{\"UiContext\":\"guidance\",\"UpdateUI\":{"
                + "\"GpsIcon\":{\"Visibility\":\"HIDDEN\"},"
                + "\"TurnIcon\":{\"Image\":\"KEEP_LEFT\",\"Visibility\":\"VISIBLE\"},"
                + "\"ETA\":{\"Text\":\"12:30\"}}}");
        assertEquals(List.of("guidance", "TurnIcon=KEEP_LEFT", "TurnIcon VISIBLE", "ETA=12:30", "GpsIcon HIDDEN"), events);
    }

    @Test
    public void unknownValuesAndKeysAreSkipped() {
        receiver.handleNavCommand("{\"UiContext\":\"test\",\"Other\":1,\"UpdateUI\":{\"TurnIcon\":{\"Image\":\"NO_SUCH_ICON\"}}}");
        assertEquals(List.of(), events);
    }

    @Test
    public void malformedCommandIsReportedNotThrown() {
        receiver.handleNavCommand("no json");
        receiver.handleNavCommand("[1,2]");
        receiver.handleNavCommand("");
        assertEquals(events.toString(), 3, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("msg invalid navigation command 'no json'"));
        assertTrue(events.get(1), events.get(1).startsWith("msg invalid navigation command '[1,2]'"));
        assertEquals("msg empty navigation command", events.get(2));
    }
}
