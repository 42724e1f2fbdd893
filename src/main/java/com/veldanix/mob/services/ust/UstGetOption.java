/*
 * The data sets a UST get request can ask for.
 */
package com.veldanix.mob.services.ust;

public enum UstGetOption {
	All,
	FC_Params,
    IC_Params,
	LC_Params,
	MAP_Points,
	TC_Param,
    ;

    public static String allowedValues() {
        String result = "";
        for (int i = 0; i < UstGetOption.values().length; i++) {
            // Each name is quoted and commas go only between names, giving
            // 'All','FC_Params','IC_Params','LC_Params','MAP_Points','TC_Param'.
            result += "'" + values()[i] + "'" + (i != UstGetOption.values().length - 1 ? "," : "");
        }
        return result;
    }
}
