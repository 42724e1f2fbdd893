/*
 * Callbacks for the UST client: inherited access-control results, plus one Result per request
 * kind, with the get option and parameters for gets and the parameters for sets.
 */
package com.veldanix.mob.services.ust;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.access.AccessControlResult;
import com.veldanix.mob.services.ust.params.UstParams;

public interface UstClienListener extends AccessControlResult {

    void onEcuResetParamsResult(Result result);


    void onGetResult(Result result, UstGetOption option, UstParams params);


    void onSetResult(Result result, UstParams params);

}
