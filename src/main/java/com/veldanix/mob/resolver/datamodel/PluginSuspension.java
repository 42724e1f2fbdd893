/*
 * Plugin holding sag limits, suspension settings, a rear wheel diameter and a href for each.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

public class PluginSuspension extends Plugin {
    @Expose
    public Sag sag;
    @Expose
    public Integer wheelDiameterRear;
    @Expose
    public Suspension suspension;
    @Expose
    public String sagHref;
    @Expose
    public String suspensionHref;

    public PluginSuspension() {
    }

    /*
     * copy constructor
     */
    public PluginSuspension(final PluginSuspension s) {
        super(s);
        wheelDiameterRear = s.wheelDiameterRear;
        // The copy gets its own Sag, so its sag values can change on their own, but it shares the
        // same Suspension object as the source.
        sag = new Sag(s.sag);
        suspension = s.suspension;
        sagHref = s.sagHref;
        suspensionHref = s.suspensionHref;
    }
}
