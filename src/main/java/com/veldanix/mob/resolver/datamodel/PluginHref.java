/*
 * Plugin with a href that starts as the empty-href default; the copy constructor needs a non-null
 * source.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

public class PluginHref extends Plugin {
    @Expose
    public String href = Constants.HREF_UNKNOWN;

    public PluginHref() {
    }

    /*
     * copy constructor
     */
    public PluginHref(final PluginHref ph) {
        // Lets Plugin copy its own fields before the href is copied.
        super(ph);
        href = ph.href;
    }
}
