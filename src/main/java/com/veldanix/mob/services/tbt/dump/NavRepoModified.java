/*
 * Builds a NavRepoDump snapshot of a NavRepo. For the UI context, and for the content and
 * visibility of each of the ten UI widgets, it reads the modified() side of the StagedValue. Icon
 * widgets fill the Image field of their dump part, and text widgets fill Text.
 */
package com.veldanix.mob.services.tbt.dump;

import com.veldanix.mob.services.tbt.NavRepo;

// Record that has the same info with navRepo, however pick the latest modified value from staging area.
public class NavRepoModified extends NavRepoDump {
    /**
     * updateUiDump and its parts come from NavRepoDump, whose construction completes before this
     * body runs. If any of them were null, the first dereference would throw NullPointerException,
     * as would a null navRepo.
     */
    public NavRepoModified(NavRepo navRepo) {
        uiContext = navRepo.uiContext.modified();
        updateUiDump.turnIcon.Image = navRepo.updateUi.turnIcon.content().modified();
        updateUiDump.turnIcon.Visibility = navRepo.updateUi.turnIcon.visibility().modified();
        updateUiDump.turnDist.Text = navRepo.updateUi.turnDist.content().modified();
        updateUiDump.turnDist.Visibility = navRepo.updateUi.turnDist.visibility().modified();
        updateUiDump.turnDistUnit.Text = navRepo.updateUi.turnDistUnit.content().modified();
        updateUiDump.turnDistUnit.Visibility = navRepo.updateUi.turnDistUnit.visibility().modified();
        updateUiDump.turnInfo.Text = navRepo.updateUi.turnInfo.content().modified();
        updateUiDump.turnInfo.Visibility = navRepo.updateUi.turnInfo.visibility().modified();
        updateUiDump.turnRoad.Text = navRepo.updateUi.turnRoad.content().modified();
        updateUiDump.turnRoad.Visibility = navRepo.updateUi.turnRoad.visibility().modified();
        updateUiDump.eta.Text = navRepo.updateUi.eta.content().modified();
        updateUiDump.eta.Visibility = navRepo.updateUi.eta.visibility().modified();
        updateUiDump.dist2Target.Text = navRepo.updateUi.dist2Target.content().modified();
        updateUiDump.dist2Target.Visibility = navRepo.updateUi.dist2Target.visibility().modified();
        // The order here differs from the serializer's key order, which is harmless because each
        // assignment is independent. A new widget reaches the output only if it is added here, in
        // NavRepoResult and in the serializer.
        updateUiDump.gpsIcon.Image = navRepo.updateUi.gpsIcon.content().modified();
        updateUiDump.gpsIcon.Visibility = navRepo.updateUi.gpsIcon.visibility().modified();
        updateUiDump.notificationIcon.Image = navRepo.updateUi.notificationIcon.content().modified();
        updateUiDump.notificationIcon.Visibility = navRepo.updateUi.notificationIcon.visibility().modified();
        updateUiDump.notificationText.Text = navRepo.updateUi.notificationText.content().modified();
        updateUiDump.notificationText.Visibility = navRepo.updateUi.notificationText.visibility().modified();
    }
}
