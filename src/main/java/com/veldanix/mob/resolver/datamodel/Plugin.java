package com.veldanix.mob.resolver.datamodel;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

/**
 * A plugin a bike model supports or not; subclasses add the plugin's data.
 */
public class Plugin {
    @Expose
    public boolean available;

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
        // Written with the runtime class, so subclass fields show as well.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setPrettyPrinting()
                .create()
                .toJson(this);
    }
}
