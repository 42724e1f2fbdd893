/*
 * Classifies response content types into a small fixed set of constants.
 */
package com.veldanix.mob.resolver;

public enum ContentType {
    UNDEFINED("unknown"),
    TEXT_HTML("text/html"),
    APPLICATION_JSON("application/json"),
    IMAGE_PNG("image/png"),
    UNSUPPORTED("unsupported")
    ;
    private String type;

    ContentType(String type){
        this.type = type;
    }

    /**
     * Matches by prefix, so "text/html; charset=utf-8" gives TEXT_HTML; null gives UNDEFINED and
     * any other value gives UNSUPPORTED.
     */
    static ContentType fromString(String s) {
        if (s == null) {
            return UNDEFINED;
        }
        if(s.startsWith("text/html")) {
            return TEXT_HTML;
        }
        if(s.startsWith("application/json")) {
            return APPLICATION_JSON;
        }
        if(s.startsWith("image/png")) {
            return IMAGE_PNG;
        }
        return UNSUPPORTED;
    }

}
