package com.veldanix.mob.services.tbt.dump;

import com.veldanix.mob.services.tbt.Visibility;

/**
 * An icon widget of the dump: Image is a TurnIcon, GpsIcon or NotificationIcon.
 */
public class ImageDump<T> {
    public T Image;
    public Visibility Visibility;

    /**
     * An icon with neither image nor visibility set counts as empty and is left out of the
     * serialized update.
     */
    boolean hasValue() {
        return Image != null || Visibility != null;
    }
}
