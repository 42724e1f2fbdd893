package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;
import com.veldanix.mob.services.ust.params.UstProfiles;

/**
 * Adds the UST profiles, read from the href inherited from PluginHref, to the user settings plugin.
 */
public class PluginUserSettings extends PluginHref {
    @Expose
    public UstProfiles ustprofiles;
}
