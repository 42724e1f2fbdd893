package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;
import com.veldanix.mob.services.ust.params.UstProfiles;

/**
 * The user-settings (engine map) plugin: the resolver embeds the profiles its href points at as
 * ustprofiles.
 */
public class PluginUserSettings extends PluginHref {
    @Expose
    public UstProfiles ustprofiles = null;

    public PluginUserSettings() {
    }

    /*
     * copy constructor
     */
    public PluginUserSettings(final PluginUserSettings p) {
        super(p);
        ustprofiles = p.ustprofiles;
    }
}
