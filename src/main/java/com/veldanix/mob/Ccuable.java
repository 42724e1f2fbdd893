/*
 * Joins the CcuSettable, RRAction and KLogger contracts and adds start, shutdown and delete.
 */
package com.veldanix.mob;

import com.veldanix.kmrc.request_response.RRAction;
import com.veldanix.kmrc.shell.KLogger;

public interface Ccuable extends CcuSettable, RRAction, KLogger {
    void start();
    void shutdown();
    void delete();
}
