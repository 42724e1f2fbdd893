/*
 * Holds suspension recommendation values as nullable numbers, grouped by name: lsp fields are
 * Integer and hsp, fork pressure fields are Double. There are overall min/max ranges, one value
 * per adjuster, fork heights and per-adjuster values for seven riding modes, values for three
 * skill levels and two track types, and lists for three weight profiles. A null field means the
 * data gave no value. toString renders the exposed fields as pretty-printed JSON.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.List;

public class Suspension {
    /**
     * Overall allowed ranges for lsp clicks and hsp turns.
     */
    @Expose
    public Integer lspClicksMin;
    @Expose
    public Integer lspClicksMax;
    /**
     * One setting each for the Fc, Fr, Rc and Rr lsp adjusters and the Rhc hsp adjuster.
     */
    @Expose
    public Integer lspFcClicks;
    @Expose
    public Integer lspFrClicks;
    @Expose
    public Integer lspRcClicks;
    @Expose
    public Integer lspRrClicks;
    @Expose
    public Double hspTurnsMin;
    @Expose
    public Double hspTurnsMax;
    @Expose
    public Double hspRhcTurns;
    /**
     * Fork heights for the seven riding modes; the same seven suffixes repeat in each group below.
     */
    @Expose
    public Integer forkHeightSoft;
    @Expose
    public Integer forkHeightMedium;
    @Expose
    public Integer forkHeightHard;
    @Expose
    public Integer forkHeightClassic;
    @Expose
    public Integer forkHeightCrossCountry;
    @Expose
    public Integer forkHeightHardEnduro;
    @Expose
    public Integer forkHeightSand;

    /**
     * The seven riding modes for the Fc lsp adjuster; the Rc, Fr and Rr groups and the hspRhc
     * group follow the same pattern.
     */
    @Expose
    public Integer lspFcSoft;
    @Expose
    public Integer lspFcMedium;
    @Expose
    public Integer lspFcHard;
    @Expose
    public Integer lspFcClassic;
    @Expose
    public Integer lspFcCrossCountry;
    @Expose
    public Integer lspFcHardEnduro;
    @Expose
    public Integer lspFcSand;

    @Expose
    public Integer lspRcSoft;
    @Expose
    public Integer lspRcMedium;
    @Expose
    public Integer lspRcHard;
    @Expose
    public Integer lspRcClassic;
    @Expose
    public Integer lspRcCrossCountry;
    @Expose
    public Integer lspRcHardEnduro;
    @Expose
    public Integer lspRcSand;

    @Expose
    public Integer lspFrSoft;
    @Expose
    public Integer lspFrMedium;
    @Expose
    public Integer lspFrHard;
    @Expose
    public Integer lspFrClassic;
    @Expose
    public Integer lspFrCrossCountry;
    @Expose
    public Integer lspFrHardEnduro;
    @Expose
    public Integer lspFrSand;

    @Expose
    public Integer lspRrSoft;
    @Expose
    public Integer lspRrMedium;
    @Expose
    public Integer lspRrHard;
    @Expose
    public Integer lspRrClassic;
    @Expose
    public Integer lspRrCrossCountry;
    @Expose
    public Integer lspRrHardEnduro;
    @Expose
    public Integer lspRrSand;

    @Expose
    public Double hspRhcSoft;
    @Expose
    public Double hspRhcMedium;
    @Expose
    public Double hspRhcHard;
    @Expose
    public Double hspRhcClassic;
    @Expose
    public Double hspRhcCrossCountry;
    @Expose
    public Double hspRhcHardEnduro;
    @Expose
    public Double hspRhcSand;


    /**
     * One fork pressure with no mode, skill or track attached.
     */
    @Expose
    public Double forkPressureDefault;


    /**
     * Values for three skill levels and two track types, repeated for each lsp adjuster, fork
     * pressure and hspRhc.
     */
    @Expose
    public Integer lspFcSkillBasic;
    @Expose
    public Integer lspFcSkillAdvanced;
    @Expose
    public Integer lspFcSkillPro;
    @Expose
    public Integer lspFcTrackMx;
    @Expose
    public Integer lspFcTrackEnduro;

    @Expose
    public Integer lspRcSkillBasic;
    @Expose
    public Integer lspRcSkillAdvanced;
    @Expose
    public Integer lspRcSkillPro;
    @Expose
    public Integer lspRcTrackMx;
    @Expose
    public Integer lspRcTrackEnduro;

    @Expose
    public Integer lspFrSkillBasic;
    @Expose
    public Integer lspFrSkillAdvanced;
    @Expose
    public Integer lspFrSkillPro;
    @Expose
    public Integer lspFrTrackMx;
    @Expose
    public Integer lspFrTrackEnduro;

    @Expose
    public Integer lspRrSkillBasic;
    @Expose
    public Integer lspRrSkillAdvanced;
    @Expose
    public Integer lspRrSkillPro;
    @Expose
    public Integer lspRrTrackMx;
    @Expose
    public Integer lspRrTrackEnduro;

    @Expose
    public Double forkPressureSkillBasic;
    @Expose
    public Double forkPressureSkillAdvanced;
    @Expose
    public Double forkPressureSkillPro;
    @Expose
    public Double forkPressureTrackMx;
    @Expose
    public Double forkPressureTrackEnduro;

    @Expose
    public Double hspRhcSkillBasic;
    @Expose
    public Double hspRhcSkillAdvanced;
    @Expose
    public Double hspRhcSkillPro;
    @Expose
    public Double hspRhcTrackMx;
    @Expose
    public Double hspRhcTrackEnduro;

    /**
     * Lists for the first weight profile; P2 and P3 below repeat the same three types, and Gson
     * leaves each list null when its key is absent.
     */
    @Expose
    public List<Integer> lspWeightP1;
    @Expose
    public List<Double> hspWeightP1;
    @Expose
    public List<Double> forkPressureWeightP1;

    @Expose
    public List<Integer> lspWeightP2;
    @Expose
    public List<Double> hspWeightP2;
    @Expose
    public List<Double> forkPressureWeightP2;

    @Expose
    public List<Integer> lspWeightP3;
    @Expose
    public List<Double> hspWeightP3;
    @Expose
    public List<Double> forkPressureWeightP3;

    @Override
    public String toString() {
        // Only fields marked with Expose are written, and null values are left out.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setPrettyPrinting()
                .create();
        return gson.toJson(this);
    }
}
