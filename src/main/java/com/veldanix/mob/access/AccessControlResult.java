/*
 * Receives a login outcome: a success flag, a Result, and the VIN and VIN mode.
 */
package com.veldanix.mob.access;

import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Result;

public interface AccessControlResult extends RRListener {
    void onLoginResult(boolean success, Result result, String vin, String vinmode);
}
