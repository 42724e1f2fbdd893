/*
 * PluginHref that also carries track-logging ranges; it has no copy constructor.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;
import com.veldanix.mob.services.logging.params.TrackLoggingRanges;

public class PluginTrackLogging extends PluginHref {
    @Expose
    public TrackLoggingRanges trackLoggingRanges;
}
