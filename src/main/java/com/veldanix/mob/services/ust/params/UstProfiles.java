/*
 * Holds three profiles (smooth, standard, strong), filled through Gson. It turns the chosen
 * profile either into a complete UstParams or into its set of default levels. getProfile is the
 * shared gate: it needs all three profiles and verifies each one before picking, so one bad
 * profile blocks every request. Levels select entries from per-level arrays in the profile by
 * position minus one.
 */
package com.veldanix.mob.services.ust.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.services.ust.exceptions.UstProfileException;

public class UstProfiles {

    public UstProfiles() {
    }

    @Expose
    @SerializedName("smoothProfile")
    public Profile smoothProfile;

    @Expose
    @SerializedName("standardProfile")
    public Profile standardProfile;

    @Expose
    @SerializedName("strongProfile")
    public Profile strongProfile;

    /**
     * All three profiles are verified on every call, not just the requested one. A null
     * profileType makes the enum switch throw NullPointerException.
     */
    private Profile getProfile(ProfileType profileType) throws UstProfileException {

        if (smoothProfile == null || standardProfile == null || strongProfile == null) {
            throw new UstProfileException("missing profile data in UstProfiles");
        }
        smoothProfile.verify();
        standardProfile.verify();
        strongProfile.verify();

        Profile returnProfile = null;
        switch (profileType) {
            case SMOOTH:
                returnProfile = smoothProfile;
                break;
            case STANDARD:
                returnProfile = standardProfile;
                break;
            case STRONG:
                returnProfile = strongProfile;
                break;
        }

        return returnProfile;
    }

    /**
     * FC takes acceleration and adjust points straight from the profile, and map points take both
     * tables. TC, LC and IC acceleration and adjust points are picked by level. The FC and IC
     * adjust-area items are not set here.
     */
    public UstParams getUstParamsByProfile(
            ProfileType profileType,
            UstLevel engineBrakeLevel,
            UstLevel tractionControlLevel,
            UstLevel icAccelerationLevel,
            UstLevel launchControlLevel) throws UstProfileException{

        Profile inputProfile = getProfile(profileType);
        UstParams ustParams = new UstParams();

        // Set fc Params
        FcParams fcParams = new FcParams();
        fcParams.setAcceleration(inputProfile.fcParamsAcceleration);
        fcParams.setAdjustPoints(inputProfile.fcParamsAdjustPoints);
        ustParams.setFcParams(fcParams);

        // Set mapPoints
        MapPoints mapPoints = new MapPoints();
        mapPoints.setFcIcRpmSuppPoints(inputProfile.mapPointsFcIcRpmSuppPoints);
        mapPoints.setFcIcThSuppPoints(inputProfile.mapPointsFcIcThSuppPoints);
        ustParams.setMapPoints(mapPoints);

        // Set tcParam
        TcParam tcParam = new TcParam(inputProfile.tcParamIgnitionTimingLevels[tractionControlLevel.position() - 1]);
        ustParams.setTcParam(tcParam);

        // Set lcParams
        LcParams lcParams = new LcParams(inputProfile.lcParamsLevels[launchControlLevel.position() - 1]);
        ustParams.setLcParams(lcParams);

        // Set icParams
        IcParams icParams = new IcParams();
        icParams.setAcceleration(inputProfile.icParamsAccelerationLevels[icAccelerationLevel.position() - 1]);
        // The engine brake level chooses the IC adjust points, while the IC acceleration level
        // chooses the IC acceleration.
        icParams.setAdjustPoints(inputProfile.icParamsAdjustPointsLevels[engineBrakeLevel.position() - 1]);
        ustParams.setIcParams(icParams);

        return ustParams;
    }

    /**
     * Holds one default level per control. The constructor is private, so only UstProfiles builds
     * instances, through getUstMappingProfileDefaultLevels.
     */
    static public class UstMappingProfileDefaultLevels{
        UstLevel tractionControlDefaultLevel;
        UstLevel engineBrakeDefaultLevel;
        UstLevel icAccelerationDefaultLevel;
        UstLevel launchControlDefaultLevel;

        private UstMappingProfileDefaultLevels(
                UstLevel tractionControlDefaultLevel,
                UstLevel engineBrakeDefaultLevel,
                UstLevel icAccelerationDefaultLevel,
                UstLevel launchControlDefaultLevel) {
            this.tractionControlDefaultLevel = tractionControlDefaultLevel;
            this.engineBrakeDefaultLevel = engineBrakeDefaultLevel;
            this.icAccelerationDefaultLevel = icAccelerationDefaultLevel;
            this.launchControlDefaultLevel = launchControlDefaultLevel;
        }

        public UstLevel getTractionControlDefaultLevel() {
            return tractionControlDefaultLevel;
        }

        public UstLevel getEngineBrakeDefaultLevel() {
            return engineBrakeDefaultLevel;
        }

        public UstLevel getIcAccelerationDefaultLevel() {
            return icAccelerationDefaultLevel;
        }

        public UstLevel getLaunchControlDefaultLevel() {
            return launchControlDefaultLevel;
        }

        @Override
        public String toString() {
            String returnString = "";
            // Each line pads its label to 16 characters, then shows the level and its position in
            // parentheses; "Engine Brake" gets 4 trailing spaces.
            returnString += String.format("%-16s : %s(%d)\n", "Traction Control", tractionControlDefaultLevel, tractionControlDefaultLevel.position());
            returnString += String.format("%-16s : %s(%d)\n", "Engine Brake", engineBrakeDefaultLevel, engineBrakeDefaultLevel.position());
            returnString += String.format("%-16s : %s(%d)\n", "IC Acceleration", icAccelerationDefaultLevel, icAccelerationDefaultLevel.position());
            returnString += String.format("%-16s : %s(%d)\n", "Launch Control", launchControlDefaultLevel, launchControlDefaultLevel.position());
            return returnString;
        }
    }

    /**
     * Reads the four default positions from the chosen profile, with the engine brake default
     * taken from the IC adjust points default, matching getUstParamsByProfile. An
     * IllegalArgumentException from UstLevel.fromPosition is rethrown as UstProfileException with
     * the same message.
     */
    public UstMappingProfileDefaultLevels getUstMappingProfileDefaultLevels(
            ProfileType profileType) throws UstProfileException{
        UstMappingProfileDefaultLevels ustMappingProfileDefaultLevels;
        Profile inputProfile = getProfile(profileType);

        try {
            ustMappingProfileDefaultLevels = new UstMappingProfileDefaultLevels(
                    UstLevel.fromPosition(inputProfile.tcParamIgnitionTimingDefaultLevel),
                    UstLevel.fromPosition(inputProfile.icParamsAdjustPointsDefaultLevel),
                    UstLevel.fromPosition(inputProfile.icParamsAccelerationDefaultLevel),
                    UstLevel.fromPosition(inputProfile.lcParamsDefaultLevel));
        } catch (IllegalArgumentException iae){
            throw new UstProfileException(iae.getMessage());
        }

        return ustMappingProfileDefaultLevels;
    }

    /**
     * Each nested profile's lines are indented by replacing every newline with a newline plus two
     * spaces. All three profiles must be non-null here.
     */
    public String toString() {
        String returnString = "";
        returnString += "{\n";
        returnString += "  \"smoothProfile\" : " + smoothProfile.toString().replace("\n", "\n  ") + ",\n";
        returnString += "  \"standardProfile\": " + standardProfile.toString().replace("\n", "\n  ") + ",\n";
        returnString += "  \"strongProfile\": " + strongProfile.toString().replace("\n", "\n  ") + "\n";
        returnString += "}";
        return returnString;
    }
}
