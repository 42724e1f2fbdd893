/*
 * Callbacks about a TbtReceiver: status text, going online or offline, widget content or
 * visibility changes, and switches to default or guidance UI context.
 */
package com.veldanix.mob.services.tbt;

public interface TbtReceiverEvent {
    void onServiceMsg(TbtReceiver provider, String msg);
    void onServiceOffline(TbtReceiver provider);
    void onServiceOnline(TbtReceiver provider);
    void onChangeWidgetContent(TbtReceiver provider, String widgetId, String newValue);

    void onChangeWidgetVisibility(TbtReceiver provider, String widgetId, Visibility newValue);

    void onDefaultUiContext(TbtReceiver provider);

    void onGuidanceUiContext(TbtReceiver provider);
}
