package com.veldanix.mob.services.tbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.veldanix.mob.services.tbt.icon.TurnIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class TbtSenderTest {

    private final List<String> msgs = new ArrayList<>();

    private final TbtSender sender = new TbtSender(new TbtSenderEvent() {
        @Override public void onServiceOnline(TbtSender tbtSender) { }
        @Override public void onServiceOffline(TbtSender tbtSender) { }
        @Override public void onServiceMsg(TbtSender tbtSender, String msg) { msgs.add(msg); }
    });

    @Test
    public void nothingToRestoreBeforeAnyEvent() {
        try {
            sender.restore();
            fail("restore without state");
        } catch (NoSuchElementException e) {
            assertEquals("no navigation state to restore", e.getMessage());
        }
    }

    @Test
    public void eventsWhileDisconnectedStayStagedAndEmptyValuesHide() {
        sender.onGuidanceStarted();
        sender.onNewGuidanceManeuver(TurnIcon.UTURN_LEFT, "A1", "", null, "m");
        sender.wait4RequestsSubmitted();

        NavRepo repo = sender.navRepo();
        assertEquals(UiContext.GUIDANCE, repo.uiContext.modified());
        assertNull(repo.uiContext.committed());
        assertEquals(TurnIcon.UTURN_LEFT, repo.updateUi.turnIcon.content().modified());
        assertEquals(Visibility.VISIBLE, repo.updateUi.turnRoad.visibility().modified());
        assertEquals(Visibility.HIDDEN, repo.updateUi.turnInfo.visibility().modified());
        assertEquals(Visibility.HIDDEN, repo.updateUi.turnDist.visibility().modified());
        assertNull(repo.updateUi.turnDist.content().modified());
        assertTrue(msgs.toString(), msgs.contains("new maneuver staged, sent when connected"));
    }
}
