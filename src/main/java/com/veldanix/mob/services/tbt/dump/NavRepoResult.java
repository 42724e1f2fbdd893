/*
 * Fills the same NavRepoDump fields from a NavRepo as NavRepoModified does, but calls result()
 * instead of modified() on every StagedValue. The UI context and both staged values of each of the
 * ten widgets are copied.
 */
package com.veldanix.mob.services.tbt.dump;

import com.veldanix.mob.services.tbt.NavRepo;

// Record that has the same info with navRepo, however pick the value, which is the last state (staged and committed) in the staging area.
public class NavRepoResult extends NavRepoDump {
    /**
     * Like the modified variant, this writes into parts already created by NavRepoDump. It needs
     * navRepo, its updateUi and every widget to be non-null, or the dereference throws
     * NullPointerException.
     */
    public NavRepoResult(NavRepo navRepo) {
        uiContext = navRepo.uiContext.result();
        updateUiDump.turnIcon.Image = navRepo.updateUi.turnIcon.content().result();
        updateUiDump.turnIcon.Visibility = navRepo.updateUi.turnIcon.visibility().result();
        updateUiDump.turnDist.Text = navRepo.updateUi.turnDist.content().result();
        updateUiDump.turnDist.Visibility = navRepo.updateUi.turnDist.visibility().result();
        updateUiDump.turnDistUnit.Text = navRepo.updateUi.turnDistUnit.content().result();
        updateUiDump.turnDistUnit.Visibility = navRepo.updateUi.turnDistUnit.visibility().result();
        updateUiDump.turnInfo.Text = navRepo.updateUi.turnInfo.content().result();
        updateUiDump.turnInfo.Visibility = navRepo.updateUi.turnInfo.visibility().result();
        updateUiDump.turnRoad.Text = navRepo.updateUi.turnRoad.content().result();
        updateUiDump.turnRoad.Visibility = navRepo.updateUi.turnRoad.visibility().result();
        updateUiDump.eta.Text = navRepo.updateUi.eta.content().result();
        updateUiDump.eta.Visibility = navRepo.updateUi.eta.visibility().result();
        updateUiDump.dist2Target.Text = navRepo.updateUi.dist2Target.content().result();
        updateUiDump.dist2Target.Visibility = navRepo.updateUi.dist2Target.visibility().result();
        // Icon widgets set Image and text widgets set Text, the same pairing NavRepoModified uses.
        // Only the accessor differs.
        updateUiDump.gpsIcon.Image = navRepo.updateUi.gpsIcon.content().result();
        updateUiDump.gpsIcon.Visibility = navRepo.updateUi.gpsIcon.visibility().result();
        updateUiDump.notificationIcon.Image = navRepo.updateUi.notificationIcon.content().result();
        updateUiDump.notificationIcon.Visibility = navRepo.updateUi.notificationIcon.visibility().result();
        updateUiDump.notificationText.Text = navRepo.updateUi.notificationText.content().result();
        updateUiDump.notificationText.Visibility = navRepo.updateUi.notificationText.visibility().result();
    }
}
