/*
 * Bundles five parameter groups (FC, IC, LC, map points, TC) into one object that Gson writes
 * under the tag names, using only @Expose fields. Most operations fan out to each group in turn:
 * copying, merging, verifying, shuffling and factory reset. A null field marks an absent group. A
 * get result must carry every group, while a set request must carry exactly one.
 * createUstParamsQueue splits a filled object into a queue of single-item set requests, and
 * toString prints a copy whose empty groups are nulled so they drop out of the JSON.
 */
package com.veldanix.mob.services.ust.params;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.services.ust.exceptions.UstValueOutOfRange;
import com.veldanix.mob.utils.FlatPrinter;

import java.util.LinkedList;
import java.util.Queue;

public class UstParams extends UstParam {

    static final String FC_PARAMS_TAG = "FC_Params";
    static final String IC_PARAMS_TAG = "IC_Params";
    static final String LC_PARAMS_TAG = "LC_Params";
    static final String MAP_POINTS_TAG = "MAP_Points";
    static final String TC_PARAMS_TAG = "TC_Param";

    /**
     * Each group starts as a new empty instance, so a default-constructed object has no nulls; a
     * group becomes null only through a setter or setEmptyToNull.
     */
    @Expose
    @SerializedName(FC_PARAMS_TAG)
    private FcParams fcParams = new FcParams();

    @Expose
    @SerializedName(IC_PARAMS_TAG)
    private IcParams icParams = new IcParams();

    @Expose
    @SerializedName(LC_PARAMS_TAG)
    private LcParams lcParams = new LcParams();

    @Expose
    @SerializedName(MAP_POINTS_TAG)
    private MapPoints mapPoints = new MapPoints();

    @Expose
    @SerializedName(TC_PARAMS_TAG)
    private TcParam tcParam = new TcParam();

    public UstParams() {
    }

    /**
     * A group that is null in source keeps its fresh empty default here instead of staying null,
     * so the copy never holds null groups and the other groups are built by their own copy
     * constructors.
     */
    public UstParams(UstParams source) {
        if (source.fcParams != null) {
            fcParams = new FcParams(source.fcParams);
        }
        if (source.icParams != null) {
            icParams = new IcParams(source.icParams);
        }
        if (source.lcParams != null) {
            lcParams = new LcParams(source.lcParams);
        }
        if (source.mapPoints != null) {
            mapPoints = new MapPoints(source.mapPoints);
        }
        if (source.tcParam != null) {
            tcParam = new TcParam(source.tcParam);
        }
    }

    /**
     * Calls merge directly on each of this object's groups, so none of them may be null at this
     * point.
     */
    public void merge(UstParams source) {
        fcParams.merge(source.fcParams);
        icParams.merge(source.icParams);
        lcParams.merge(source.lcParams);
        mapPoints.merge(source.mapPoints);
        tcParam.merge(source.tcParam);
    }

    /**
     * Used by toString on a copy so that empty groups are left out of the JSON. After this call,
     * isEmpty is true only if every group was empty.
     */
    public void setEmptyToNull() {
        if (fcParams != null && fcParams.isEmpty()) {
            fcParams = null;
        }
        if (icParams != null && icParams.isEmpty()) {
            icParams = null;
        }
        if (lcParams != null && lcParams.isEmpty()) {
            lcParams = null;
        }
        if (mapPoints != null && mapPoints.isEmpty()) {
            mapPoints = null;
        }
        if (tcParam != null && tcParam.isEmpty()) {
            tcParam = null;
        }
    }

    /**
     * Checks for null only, not each group's own emptiness, so a default-constructed object counts
     * as non-empty until setEmptyToNull runs.
     */
    public boolean isEmpty() {
        return fcParams == null
                && icParams == null
                && lcParams == null
                && mapPoints == null
                && tcParam == null;
    }

    /**
     * Checks the groups in a fixed order and stops at the first one that is missing or fails its
     * own verification.
     */
    public void verifyGetResult() throws MobProtocolArg, MobProtocolData{
        if (fcParams == null) {
            throw new MobProtocolArg("empty UstParams.FC_Params");
        }
        fcParams.verifyGetResult();

        if (icParams == null) {
            throw new MobProtocolArg("empty UstParams.IC_Params");
        }
        icParams.verifyGetResult();

        if (lcParams == null) {
            throw new MobProtocolArg("empty UstParams.LC_Params");
        }
        lcParams.verifyGetResult();

        if (mapPoints == null) {
            throw new MobProtocolArg("empty UstParams.MAP_Points");
        }
        mapPoints.verifyGetResult();

        if (tcParam == null) {
            throw new MobProtocolArg("empty UstParams.TC_Param");
        }
        tcParam.verifyGetResult();
    }

    /**
     * Each present group is verified before the count is checked, so a group's own error wins. If
     * FC and TC are both set and valid, setCount reaches 2 and the multiple-objects error is
     * thrown.
     */
    public void verifyAsSetObject() throws MobProtocolArg, MobProtocolData, UstValueOutOfRange{
        int setCount = 0;
        if (fcParams != null) {
            fcParams.verifyAsSetObject();
            setCount++;
        }
        if (icParams != null) {
            icParams.verifyAsSetObject();
            setCount++;
        }
        if (lcParams != null) {
            lcParams.verifyAsSetObject();
            setCount++;
        }
        if (mapPoints != null) {
            mapPoints.verifyAsSetObject();
            setCount++;
        }
        if (tcParam != null) {
            tcParam.verifyAsSetObject();
            setCount++;
        }
        if (setCount == 0) {
            throw new MobProtocolArg("UstParams of set request contains no objects");
        }
        if (setCount > 1) {
            throw new MobProtocolArg("UstParams of set request contains multiple objects");
        }
    }

    /**
     * A source of any other type is ignored. A missing group here is created before copying so the
     * source values have somewhere to land, and groups that are null in the source are left
     * untouched.
     */
    public void copyExistingValues(UstParam source) {
        if (!(source instanceof UstParams)) {
            return;
        }

        UstParams sourceParams = (UstParams)source;
        if (sourceParams.fcParams != null) {
            if (fcParams == null) {
                fcParams = new FcParams();
            }
            fcParams.copyExistingValues(sourceParams.fcParams);
        }
        if (sourceParams.icParams != null) {
            if (icParams == null) {
                icParams = new IcParams();
            }
            icParams.copyExistingValues(sourceParams.icParams);
        }
        if (sourceParams.lcParams != null) {
            if (lcParams == null) {
                lcParams = new LcParams();
            }
            lcParams.copyExistingValues(sourceParams.lcParams);
        }
        if (sourceParams.tcParam != null) {
            if (tcParam == null) {
                tcParam = new TcParam();
            }
            tcParam.copyExistingValues(sourceParams.tcParam);
        }
        if (sourceParams.mapPoints != null) {
            if (mapPoints == null) {
                mapPoints = new MapPoints();
            }
            mapPoints.copyExistingValues(sourceParams.mapPoints);
        }
    }

    /**
     * shuffle and factorySettings both call every group directly, so all five groups must be
     * non-null.
     */
    public void shuffle() {
        fcParams.shuffle();
        icParams.shuffle();
        lcParams.shuffle();
        mapPoints.shuffle();
        tcParam.shuffle();
    }

    public void factorySettings() {
        fcParams.factorySettings();
        icParams.factorySettings();
        lcParams.factorySettings();
        mapPoints.factorySettings();
        tcParam.factorySettings();
    }

    /**
     * Emits one request per filled item, in a fixed order: map points (RPM, then TH), FC
     * (acceleration, adjust points, all area, idle area), IC in the same order, then LC and TC as
     * whole groups. Each queued object carries a single group, so each meets verifyAsSetObject's
     * exactly-one rule. For example, FC with acceleration and adjust points plus a non-empty TC
     * yields three entries. isEmpty is called on every group, so none may be null.
     */
    public Queue<UstParams> createUstParamsQueue() {
        Queue<UstParams> ustParamsQueue = new LinkedList<>();

        if (!getMapPoints().isEmpty()) {
            if (getMapPoints().getFcIcRpmSuppPoints() != null) {
                ustParamsQueue.add(new UstParams().setMapPoints(
                        new MapPoints().setFcIcRpmSuppPoints(getMapPoints().getFcIcRpmSuppPoints())));
            }
            if (getMapPoints().getFcIcThSuppPoints() != null) {
                ustParamsQueue.add(new UstParams().setMapPoints(
                        new MapPoints().setFcIcThSuppPoints(getMapPoints().getFcIcThSuppPoints())));
            }
        }

        if (!getFcParams().isEmpty()) {
            if (getFcParams().getAcceleration() != null) {
                ustParamsQueue.add(new UstParams().setFcParams(
                        new FcParams().setAcceleration(getFcParams().getAcceleration())));
            }
            if (getFcParams().getAdjustPoints() != null) {
                ustParamsQueue.add(new UstParams().setFcParams(
                        new FcParams().setAdjustPoints(getFcParams().getAdjustPoints())));
            }
            if (getFcParams().getAdjustAllArea() != null) {
                ustParamsQueue.add(new UstParams().setFcParams(
                        new FcParams().setAdjustAllArea(getFcParams().getAdjustAllArea())));
            }
            if (getFcParams().getAdjustIdleArea() != null) {
                ustParamsQueue.add(new UstParams().setFcParams(
                        new FcParams().setAdjustIdleArea(getFcParams().getAdjustIdleArea())));
            }
        }

        if (!getIcParams().isEmpty()) {
            if (getIcParams().getAcceleration() != null) {
                ustParamsQueue.add(new UstParams().setIcParams(
                        new IcParams().setAcceleration(getIcParams().getAcceleration())));
            }
            if (getIcParams().getAdjustPoints() != null) {
                ustParamsQueue.add(new UstParams().setIcParams(
                        new IcParams().setAdjustPoints(getIcParams().getAdjustPoints())));
            }
            if (getIcParams().getAdjustAllArea() != null) {
                ustParamsQueue.add(new UstParams().setIcParams(
                        new IcParams().setAdjustAllArea(getIcParams().getAdjustAllArea())));
            }
            if (getIcParams().getAdjustIdleArea() != null) {
                ustParamsQueue.add(new UstParams().setIcParams(
                        new IcParams().setAdjustIdleArea(getIcParams().getAdjustIdleArea())));
            }
        }

        if (!getLcParams().isEmpty()) {
            // LC and TC are queued whole, and the queued object holds the same instance as this
            // object, because setLcParams and setTcParam only assign the reference.
            ustParamsQueue.add(new UstParams().setLcParams(getLcParams()));
        }

        if (!getTcParam().isEmpty()) {
            ustParamsQueue.add(new UstParams().setTcParam(getTcParam()));
        }

        return ustParamsQueue;
    }

    // getters

    public FcParams fcParams() { return fcParams; }

    public IcParams icParams() { return icParams; }

    public LcParams lcParams() { return lcParams; }

    public MapPoints mapPoints() { return mapPoints; }

    public TcParam tcParam() { return tcParam; }

    public FcParams getFcParams() {
        return fcParams;
    }

    public IcParams getIcParams() {
        return icParams;
    }

    public LcParams getLcParams() {
        return lcParams;
    }

    public MapPoints getMapPoints() {
        return mapPoints;
    }

    public TcParam getTcParam() {
        return tcParam;
    }

    // setters

    public UstParams setFcParams(FcParams fcParams) {
        // Returning this lets createUstParamsQueue build and queue a single-group object in one
        // expression; passing null removes the group.
        this.fcParams = fcParams;
        return this;
    }

    public UstParams setIcParams(IcParams icParams) {
        this.icParams = icParams;
        return this;
    }

    public UstParams setLcParams(LcParams lcParams) {
        this.lcParams = lcParams;
        return this;
    }

    public UstParams setMapPoints(MapPoints mapPoints) {
        this.mapPoints = mapPoints;
        return this;
    }

    public UstParams setTcParam(TcParam tcParam) {
        this.tcParam = tcParam;
        return this;
    }

    @Override
    public String toString() {
        // Working on a copy keeps setEmptyToNull from nulling this object's groups. Groups that
        // were already null become empty defaults in the copy and are then dropped again.
        UstParams temp = new UstParams(this);
        temp.setEmptyToNull();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();
        JsonElement jsonElement = gson.toJsonTree(temp, UstParams.class);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        String jsonString = FlatPrinter.toString(jsonObject);
        // A null result from FlatPrinter becomes an empty string.
        return jsonString == null ? "" : jsonString;
    }
}
