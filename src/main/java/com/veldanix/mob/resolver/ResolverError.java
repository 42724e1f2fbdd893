/*
 * Carries a resolver failure: a Level that decides how callers react, a numeric code with a short
 * phrase, and a message. The static factories fix the level, code and phrase for common cases.
 */
package com.veldanix.mob.resolver;

public class ResolverError {
    public enum Level {
        NETWORK_ERROR,
        HTTP_ERROR,
        BAD_RESPONSE,
        CACHE_ERROR,
        RUNTIME
    }

    /**
     * Boxed, but only ever set from the constructor's int argument, so the unboxing in getCode
     * cannot hit null.
     */
    private Integer code;
    private String phrase;
    private Level level;
    private String errorMsg;


    public ResolverError(Level level, int code, String phrase, String errorMsg) {
        this.code = code;
        this.phrase = phrase;
        this.level = level;
        this.errorMsg = errorMsg;
    }

    public Level getLevel() {
        return level;
    }
    public int getCode() {
        return code;
    }
    public String getPhrase() {
        return phrase;
    }
    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return level + ", "+ code +", "+ phrase + ", "+ errorMsg;
    }


    static ResolverError notFound(String message) {
        return new ResolverError(Level.BAD_RESPONSE, 404, "Not Found", message);
    }
    public static ResolverError protocol(String message) {
        // 960 and 970 lie outside the standard HTTP status range.
        return new ResolverError(Level.BAD_RESPONSE, 960, "Protocol", message);
    }
    static ResolverError json(String message) {
        return new ResolverError(Level.BAD_RESPONSE, 970, "Json", message);
    }
    /**
     * The only factory that yields NETWORK_ERROR, the level that lets RequestClient fall back to
     * cached entries.
     */
    static ResolverError network(String message) {
        return new ResolverError(Level.NETWORK_ERROR, 900, "IO Exception", message);
    }

}
