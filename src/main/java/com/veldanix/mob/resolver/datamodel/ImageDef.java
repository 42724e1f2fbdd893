/*
 * Describes one image by its type and href, which start as UNKNOWN and unknown. The copy
 * constructor copies both fields and keeps the defaults when it is given null.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

public class ImageDef {
    @Expose
    public ImageType type = ImageType.UNKNOWN;
    @Expose
    public String href = Constants.VALUE_UNKNOWN;

    public ImageDef() {
    }

    /*
     * copy constructor
     */
    public ImageDef(final ImageDef i) {
        if (i != null) {
            type = i.type;
            href = i.href;
        }
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        // %-5s pads each label to five characters so the colons line up.
        b.append(String.format("%-5s: %s\n", "type", type));
        b.append(String.format("%-5s: %s\n", "href", href));
        return b.toString();
    }
}
