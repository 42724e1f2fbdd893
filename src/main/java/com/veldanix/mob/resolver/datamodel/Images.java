package com.veldanix.mob.resolver.datamodel;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class Images {
    @Expose
    public ImageDef frontView = new ImageDef();

    @Override
    public String toString() {
        // Multi-line JSON, so BikeModel can indent it like the plugins.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setPrettyPrinting()
                .create()
                .toJson(this);
    }
}
