/*
 * Groups the plugin descriptors a bike model supports, one field per service, each created with
 * defaults so that none starts null. toString builds JSON-like text by hand. Each plugin's own
 * text follows its quoted key, with every newline inside it replaced by a newline plus two spaces
 * so that nested lines sit one level deeper. Entries are separated by commas.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

public class SupportedPlugins {
    @Expose
    public Plugin legacyTbtService = new Plugin();
    @Expose
    public Plugin ccuTbtService = new Plugin();
    @Expose
    public PluginWifi wifiConfigService = new PluginWifi();
    @Expose
    public Plugin baseService = new Plugin();
    @Expose
    public PluginUserSettings userSettings = new PluginUserSettings();
    @Expose
    public PluginTrackLogging trackLogging = new PluginTrackLogging();
    @Expose
    public PluginSuspension suspensionRecommendation = new PluginSuspension();
    @Expose
    public Plugin onlineManualService = new Plugin();

    @Override
    public String toString() {
        // Fields are called without null checks, so a field set to null after construction makes
        // this throw.
        final StringBuilder b = new StringBuilder();
        b.append("{").append("\n");
        b.append("  \"legacyTbtService\": ");
        // Example: a child text of a, newline, b becomes a, newline, two spaces, b.
        b.append(legacyTbtService.toString().replace("\n", "\n  "));
        b.append(",\n");
        b.append("  \"ccuTbtService\": ");
        b.append(ccuTbtService.toString().replace("\n", "\n  "));
        b.append(",\n");
        b.append("  \"wifiConfigService\": ");
        b.append(wifiConfigService.toString().replace("\n", "\n  "));
        b.append(",\n");
        b.append("  \"baseService\": ");
        b.append(baseService.toString().replace("\n", "\n  "));
        b.append(",\n");
        b.append("  \"userSettings\": ");
        b.append(userSettings.toString().replace("\n", "\n  "));
        b.append(",\n");
        // Output order differs from field order here: suspensionRecommendation is written before
        // trackLogging.
        b.append("  \"suspensionRecommendation\": ");
        b.append(suspensionRecommendation.toString().replace("\n", "\n  "));
        b.append(",\n");
        b.append("  \"trackLogging\": ");
        b.append(trackLogging.toString().replace("\n", "\n  "));
        b.append(",\n");
        b.append("  \"onlineManualService\": ");
        b.append(onlineManualService.toString().replace("\n", "\n  "));
        b.append("\n");
        b.append("}");
        return b.toString();
    }
}
