/*
 * Default text values that data-model fields hold until they are set.
 */
package com.veldanix.mob.resolver.datamodel;

final class Constants {
    static final String VALUE_UNKNOWN = "unknown";
    static final String HREF_UNKNOWN = "empty";
}
