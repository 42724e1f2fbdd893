/*
 * Image formats an ImageDef can name; UNKNOWN is its default.
 */
package com.veldanix.mob.resolver.datamodel;

public enum ImageType {
    UNKNOWN,
    PNG,
    SVG
}
