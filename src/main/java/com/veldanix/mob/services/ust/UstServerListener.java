/*
 * Server callbacks that add to the inherited access control one handler per UST request kind, each
 * returning its response: ECU reset takes no input, get takes the option, set takes the
 * parameters.
 */
package com.veldanix.mob.services.ust;

import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.services.ust.messages.EcuParamsResetResponse;
import com.veldanix.mob.services.ust.messages.UstGetResponse;
import com.veldanix.mob.services.ust.messages.UstSetResponse;
import com.veldanix.mob.services.ust.params.UstParams;

public interface UstServerListener extends AccessControl {

    EcuParamsResetResponse onEcuResetParamsRequest();


    UstGetResponse onGetRequest(UstGetOption option);


    UstSetResponse onSetRequest(UstParams ustParams);

}
