/*
 * Holds a vehicle's operation-hour figures as a JSON-mapped parameter: a total, a six-value
 * two-stroke vector and a three-value four-stroke vector, each under its serialized tag. verify
 * checks a deserialized instance. It throws MobProtocolArg for missing values and MobProtocolData
 * for wrong vector lengths. setFactoryresetState fills all three fields with random values drawn
 * through Randomer between 200 and 1200.
 */
package com.veldanix.mob.services.base.params;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.utils.Randomer;

public class OperationHours extends BaseParam {
    private static final String FOURSTROKE_TAG = "4StrokeLoadAreas";
    private static final String TOTAL_TAG = "Total";
    private static final String TWOSTROKE_TAG = "2StrokeLoadAreas";
    
    /**
     * Required lengths, checked in verify and filled in setFactoryresetState; a received
     * two-stroke array of 5 values fails with MobProtocolData.
     */
    private static final int FOURSTROKE_VECTOR_SIZE = 3;
    private static final int TWOSTROKE_VECTOR_SIZE = 6;
    
    /**
     * Bounds handed to Randomer for every generated value, the total and each vector element
     * alike.
     */
    private static final Double OPERATIONAL_MIN = 200.;
    private static final Double OPERATIONAL_MAX = 1200.;
    
    @Expose 
    @SerializedName(FOURSTROKE_TAG)
    private Double[] fourStroke ;
    
    @Expose 
    @SerializedName(TOTAL_TAG)
    private Double total ;
    
    @Expose 
    @SerializedName(TWOSTROKE_TAG)
    private Double[] twoStroke;
    
    
    @Override
    public void verify() throws MobProtocolArg, MobProtocolData {
        
        if ( this.total == null ) {
            throw new MobProtocolArg(getClass().getSimpleName() + "." + TOTAL_TAG + " does not exist");
        }
        
        boolean twn = this.twoStroke == null;
        
        boolean fon = this.fourStroke == null;
        
        // At least one of the two vectors must be present; a message with only fourStroke passes
        // and skips the two-stroke block entirely.
        if (twn & fon) {
            throw new MobProtocolArg(getClass().getSimpleName() + "." + TWOSTROKE_TAG + " and " + FOURSTROKE_TAG + " both do not exist");
        }
        
        if (twn == false) {

            // Length is checked before elements, so a wrong-sized array reports MobProtocolData
            // even if it also holds nulls.
            if (twoStroke.length != TWOSTROKE_VECTOR_SIZE) {
                throw new MobProtocolData("invalid number of values in " + getClass().getSimpleName() + "." + TWOSTROKE_TAG );
            }
            
            for (Double db : this.twoStroke) {
                if ( db == null ) {
                    throw new MobProtocolArg("empty element " + getClass().getSimpleName() + "." + TWOSTROKE_TAG );
                }
            }
        }
        
        if ( this.fourStroke != null ) {
            
            if (this.fourStroke.length != FOURSTROKE_VECTOR_SIZE) {
                throw new MobProtocolData("invalid number of values in " + getClass().getSimpleName() + "." + FOURSTROKE_TAG );
            }
            
            for (Double db : this.fourStroke) {
                if ( db == null ) {
                    throw new MobProtocolArg("empty element " + getClass().getSimpleName() + "." + FOURSTROKE_TAG );
                }
            }
            
        }
    }
    
    
    @Override
    public void setFactoryresetState() {
        
        // Existing arrays are overwritten in place and a new one is allocated only when the field
        // is null, so after the call both vectors are set even if only one was received.
        this.total = Randomer.randRangeDouble(OPERATIONAL_MIN, OPERATIONAL_MAX);
        
        if ( this.twoStroke == null ) {
            this.twoStroke = new Double[TWOSTROKE_VECTOR_SIZE];
        }
        
        for (int i = 0; i < TWOSTROKE_VECTOR_SIZE; i++) {
            
            this.twoStroke[i] = Randomer.randRangeDouble(OPERATIONAL_MIN, OPERATIONAL_MAX);
        }
        
        if ( this.fourStroke == null ) {
            this.fourStroke = new Double[FOURSTROKE_VECTOR_SIZE];
        }
        
        for (int i = 0; i < FOURSTROKE_VECTOR_SIZE; i++) {
            
            this.fourStroke[i] = Randomer.randRangeDouble(OPERATIONAL_MIN, OPERATIONAL_MAX);
        }
    
    }

    public void setTotal(Double total) {
        this.total = total;
    }
    
    
    public Double getTotal() {
        return total;
    }
    
    public Double[] getTwoStroke() {
        return twoStroke;
    }
    
    
    public Double[] getFourStroke() {
        return fourStroke;
    }

}
