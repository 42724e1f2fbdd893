/*
 * Holds sag limits as nullable integers: a maximum with the bike on its stand, and min, max and
 * optimum min/max ranges for static and rider sag. A null field means there is no value. The copy
 * constructor copies every field and leaves them all null when given null, and toString renders
 * the exposed fields as pretty-printed JSON.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class Sag {
    @Expose
    public Integer bikeOnStandMax;
    @Expose
    public Integer staticMin;
    @Expose
    public Integer staticMax;
    @Expose
    public Integer staticOptimumMin;
    @Expose
    public Integer staticOptimumMax;
    @Expose
    public Integer riderMin;
    @Expose
    public Integer riderMax;
    @Expose
    public Integer riderOptimumMin;
    @Expose
    public Integer riderOptimumMax;

    public Sag() {
    }
    /*
     * copy constructor
     */
    public Sag(final Sag s) {
        this();
        if (s != null) {
            bikeOnStandMax = s.bikeOnStandMax;
            staticMin = s.staticMin;
            staticMax = s.staticMax;
            staticOptimumMin = s.staticOptimumMin;
            staticOptimumMax = s.staticOptimumMax;
            riderMin = s.riderMin;
            riderMax = s.riderMax;
            riderOptimumMin = s.riderOptimumMin;
            riderOptimumMax = s.riderOptimumMax;
        }
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setPrettyPrinting()
                .create();

        // Gson leaves out null fields by default, so unset limits do not appear in the text.
        return gson.toJson(this);
    }
}
