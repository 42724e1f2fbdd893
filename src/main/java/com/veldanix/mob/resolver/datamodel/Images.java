package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

/**
 * The images of a bike model.
 */
public class Images {
    @Expose
    public ImageDef frontView = new ImageDef();

    public Images() {
    }

    /*
     * copy constructor
     */
    public Images(final Images i) {
        if (i != null) {
            frontView = new ImageDef(i.frontView);
        }
    }

    @Override
    public String toString() {
        return "frontView:\n  " + frontView.toString().replace("\n", "\n  ").trim() + "\n";
    }
}
