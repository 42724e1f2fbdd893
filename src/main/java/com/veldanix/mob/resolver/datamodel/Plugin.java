package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

/**
 * A service plugin of a bike model; available says whether the model offers it.
 */
public class Plugin {
    @Expose
    public boolean available = false;

    public Plugin() {
    }

    /*
     * copy constructor
     */
    public Plugin(final Plugin p) {
        if (p != null) {
            available = p.available;
        }
    }

    @Override
    public String toString() {
        return String.format("%-9s: %s\n", "available", available);
    }
}
