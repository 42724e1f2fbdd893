/*
 * Groups battery status, operation hours, bike errors and a vehicle type string into one
 * JSON-mapped parameter. verify walks the nested parts in a fixed order, delegating to each part's
 * own verify, and stops at the first failure. setFactoryresetState builds fresh nested parts with
 * random contents. toString renders only the exposed fields through Gson and FlatPrinter.
 */
package com.veldanix.mob.services.base.params;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.utils.FlatPrinter;
import com.veldanix.mob.utils.Randomer;

public class VehicleStatus extends BaseParam {
    
    private final static String OPERATIONHOURS_TAG = "OperationHours";
    private final static String BIKEERRORS_TAG = "BikeErrors" ;
    private final static String BATTERYSTATUS_TAG = "BatteryStatus";
    
    private final static String TYPE_TAG = "Type";
    /**
     * Candidate values for type in setFactoryresetState; verify accepts any non-empty type string,
     * not only these.
     */
    private final static String[] validTypes = new String[] {"SDR_MY20" , "2stroke_MY20", "4stroke_MY20"};
    

    @Expose
    @SerializedName(OPERATIONHOURS_TAG)
    private OperationHours operationHours;

    @Expose
    @SerializedName(BATTERYSTATUS_TAG)
    private BatteryStatus batteryStatus;

    @Expose
    @SerializedName(BIKEERRORS_TAG)
    private BikeError[] bikeErrors;

    @Expose
    @SerializedName(TYPE_TAG)
    private String type;
    
    
    

    @Override
    public void verify() throws MobProtocolArg, MobProtocolData {
        
        // Checks run battery, operation hours, bike errors, then type; a message missing both
        // battery and type reports only the battery problem.
        if (this.batteryStatus == null) {
            throw new MobProtocolArg(getClass().getSimpleName() + "." + BATTERYSTATUS_TAG + " does not exist");
        }
        this.batteryStatus.verify();
        
        if (this.operationHours == null) {
            throw new MobProtocolArg(getClass().getSimpleName() + "." + OPERATIONHOURS_TAG + " does not exist");
        }
        this.operationHours.verify();

        if (this.bikeErrors == null) {
            throw new MobProtocolArg(getClass().getSimpleName() + "." + BIKEERRORS_TAG + " does not exist");
        }

        // An empty bikeErrors array passes, but a null element stops the loop before later
        // elements are verified.
        for (BikeError be : this.bikeErrors) {

            if (be == null) { throw new MobProtocolArg("empty element in " + getClass().getSimpleName() + "." + BIKEERRORS_TAG); }

            be.verify();

        }

        if (this.type == null) {
            throw new MobProtocolArg(getClass().getSimpleName() + "." + TYPE_TAG + " does not exist");
        }

        // Null and empty are told apart: a missing type is MobProtocolArg, an empty string
        // MobProtocolData.
        if (this.type.length() == 0) {
            throw new MobProtocolData("empty element " + getClass().getSimpleName() + "." + TYPE_TAG);
        }

    }

    @Override
    public void setFactoryresetState() {
        // New nested objects replace any existing ones, so references fetched earlier through the
        // accessors no longer point at this status's parts.
        this.batteryStatus = new BatteryStatus();
        this.batteryStatus.setFactoryresetState();
        
        this.operationHours = new OperationHours();
        this.operationHours.setFactoryresetState();
        
        
        randomBikeErrors();

        // The bounds 0 and length - 1 select an index into validTypes, here 0 to 2.
        this.type = validTypes[Randomer.randRangeInt(0, validTypes.length -1)];

    }

    
    /**
     * Replaces bikeErrors with a new array whose length Randomer picks from the bounds 0 and 10,
     * and fills each slot with a factory-reset BikeError; a length of 0 gives an empty array, not
     * null.
     */
    public void randomBikeErrors() {
        
        int n = Randomer.randRangeInt(0, 10);
        
        this.bikeErrors = new BikeError[n];
        
        for (int i = 0 ; i < n; i ++) {
            this.bikeErrors[i] = new BikeError();
            this.bikeErrors[i].setFactoryresetState();
        }
        
    }

    

    public BatteryStatus batteryStatus() {
        return this.batteryStatus;
    }


    public void setBatteryStatus(BatteryStatus batteryStatus) {
        this.batteryStatus = batteryStatus;
    }


    public OperationHours operationHours() {
        return this.operationHours;
    }
    
    
    public BikeError[] bikeErrors() {
        return this.bikeErrors;
    }
    
    
    public void setBikeErrors(BikeError[] bikeErrors) {
        this.bikeErrors = bikeErrors;
    }
    
    public String type() {
        return this.type;
    }
    
    @Override
    public String toString() {
        GsonBuilder gb = new GsonBuilder();
        // Only @Expose fields go into the tree, so the output uses the same names as the
        // serialized form.
        gb.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gb.create();
        
        JsonObject tree = gson.toJsonTree(this, this.getClass()).getAsJsonObject();
        return FlatPrinter.toString(tree);
    }


    

}
