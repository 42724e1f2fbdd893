/*
 * Describes one bike model by article id, description, edition, brand, spec, model year and
 * displacement, plus its images and supported plugins. Every field is marked for Gson, so an
 * expose-only Gson instance writes and reads all of them. The brand, description, spec and id
 * start as unknown, and the nested objects start non-null. compareTo defines the sort order for
 * lists of models. toString and toStringShort build JSON-like text around a shared header.
 */
package com.veldanix.mob.resolver.datamodel;

import com.google.gson.annotations.Expose;

public class BikeModel implements Comparable<BikeModel> {
    @Expose
    public String articleId = Constants.VALUE_UNKNOWN;
    @Expose
    public Integer modelYear;
    @Expose
    public String articleDescription = Constants.VALUE_UNKNOWN;
    @Expose
    public String brand = Constants.VALUE_UNKNOWN;
    @Expose
    public String articleEdition;
    @Expose
    public String spec = Constants.VALUE_UNKNOWN;
    @Expose
    public Double displacement;
    @Expose
    public Images images = new Images();
    @Expose
    public SupportedPlugins plugins = new SupportedPlugins();

    /**
     * Orders by brand, then displacement descending, description, edition, spec, and finally model
     * year descending. For displacement, edition and year, a set value sorts before null. Example:
     * with the same brand and displacements 450 and 250, 250.compareTo(450) is negative, so the
     * 450 model comes first. Brand, description and spec are compared with no null check, so they
     * must be non-null.
     */
    @Override
    public int compareTo(final BikeModel bm) {
        // compare brand
        int res = brand.compareTo(bm.brand);
        if (res != 0) {
            return res;
        }
        // compare displacement
        if (displacement != null && bm.displacement == null) {
            return -1;
        }
        if (displacement == null && bm.displacement != null) {
            return 1;
        }
        if (displacement != null) {
            res = bm.displacement.compareTo(displacement);
            if (res != 0) {
                return res;
            }
        }
        // compare article description
        res = articleDescription.compareTo(bm.articleDescription);
        if (res != 0) {
            return res;
        }
        // compare edition
        if (articleEdition != null && bm.articleEdition == null) {
            return -1;
        }
        if (articleEdition == null && bm.articleEdition != null) {
            return 1;
        }
        if (articleEdition != null) {
            res = articleEdition.compareTo(bm.articleEdition);
            if (res != 0) {
                return res;
            }
        }
        // compare spec
        res = spec.compareTo(bm.spec);
        if (res != 0) {
            return res;
        }
        // compare model year
        if (modelYear != null && bm.modelYear == null) {
            return -1;
        }
        if (modelYear == null && bm.modelYear != null) {
            return 1;
        }
        if (modelYear != null) {
            // Negating the result puts larger years first: a newer year compares as 1 and is
            // returned as -1.
            res = modelYear.compareTo(bm.modelYear);
            return res * -1;
        }
        return 0;
    }

    /**
     * Indents the nested images and plugins text by two spaces by putting two spaces after each of
     * its inner newlines.
     */
    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("{").append("\n");
        b.append(headerToString());
        b.append("  \"images\": ");
        b.append(images.toString().replace("\n", "\n  "));
        b.append(",\n");
        b.append("  \"plugins\": ");
        b.append(plugins.toString().replace("\n", "\n  ")).append("\n");
        b.append("}");
        return b.toString();
    }

    /**
     * Prints only the header fields, without images and plugins.
     */
    public String toStringShort() {
        final StringBuilder b = new StringBuilder();
        b.append("{").append("\n");
        b.append(headerToString());
        b.append("}");
        return b.toString();
    }

    /**
     * Strings are quoted and numbers are not; the edition, year and displacement lines appear only
     * when those fields are non-null.
     */
    private String headerToString() {
        final StringBuilder b = new StringBuilder();
        b.append("  \"articleId\": \"").append(articleId).append("\",\n");
        b.append("  \"articleDescription\": \"").append(articleDescription)
                .append("\",\n");
        if (articleEdition != null) {
            b.append("  \"articleEdition\": \"").append(articleEdition)
                    .append("\",\n");
        }
        b.append("  \"brand\": \"").append(brand).append("\",\n");
        b.append("  \"spec\": \"").append(spec).append("\",\n");
        if (modelYear != null) {
            b.append("  \"modelYear\": ").append(modelYear).append(",\n");
        }
        if (displacement != null) {
            b.append("  \"displacement\": ").append(displacement).append(",\n");
        }
        return b.toString();
    }
}
