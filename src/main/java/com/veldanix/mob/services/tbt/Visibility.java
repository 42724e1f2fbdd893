package com.veldanix.mob.services.tbt;

/**
 * Whether the dashboard shows a widget.
 */
public enum Visibility {
    VISIBLE,
    HIDDEN
}
