/*
 * Holds one resolver response: the base and request URLs, the content type, a timestamp and the
 * raw body bytes. All of these are set at construction, and only the timestamp can change
 * afterwards. Code in the package checks the received type against the one it expects with
 * checkContentType, which throws a ResolverException carrying a protocol error when they differ.
 * toJsonElement parses the body as UTF-8 JSON, and toString prints a labelled summary whose body
 * part depends on the content type.
 */
package com.veldanix.mob.resolver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.veldanix.mob.resolver.exceptions.ResolverException;

import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * response of a resolver request: urls, content type, timestamp and raw content.
 *
 */
public class Result implements Serializable {
    private final URL baseUrl;
    private final URL requestUrl;
    private final ContentType contentType;
    private final byte[] content;
    /**
     * A value of 0 or less counts as unset, and toString then leaves out the timestamp line.
     */
    private long timestamp = 0;

    public Result(final URL baseUrl, final URL requestUrl,
                  final ContentType contentType, final long timestamp, final byte[] content) {
        this.baseUrl = baseUrl;
        this.requestUrl = requestUrl;
        this.contentType = contentType;
        this.timestamp = timestamp;
        // The byte array is stored as given, not copied.
        this.content = content;
    }

    public URL baseUrl() {
        return baseUrl;
    }

    public URL requestUrl() {
        return requestUrl;
    }

    ContentType getContentType() {
        return contentType;
    }

    long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes this Result.
     */
    byte[] getContent() {
        return content;
    }

    /**
     * Decodes the body as UTF-8 and parses it into a Gson tree; Gson throws if the text is not
     * valid JSON.
     */
    public JsonElement toJsonElement() {
        final JsonElement je = new JsonParser().parse(
                new String(content, StandardCharsets.UTF_8));
        return je;
    }

    /**
     * Expecting UNDEFINED accepts whatever arrived. Otherwise a received UNSUPPORTED or UNDEFINED
     * type always fails, and a concrete type must equal the expected one: expecting
     * APPLICATION_JSON but receiving TEXT_HTML throws a protocol error that names both.
     */
    void checkContentType(final ContentType expected)
            throws ResolverException {
        if (expected.equals(ContentType.UNDEFINED)) {
            return;
        }

        switch (contentType) {
            case APPLICATION_JSON:
            case TEXT_HTML:
            case IMAGE_PNG:
                if (!contentType.equals(expected)) {
                    throw new ResolverException(ResolverError.protocol(
                            "expected " + expected +
                                    " but received " + contentType));
                }
                break;
            case UNSUPPORTED:
                throw new ResolverException(ResolverError.protocol(
                        "unsupprted content type " + contentType +
                                " received in http response"));
            case UNDEFINED:
                throw new ResolverException(ResolverError.protocol(
                        "content type is undefined in received response"));
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // %-14s pads each label on the right to 14 characters so the values line up in one column.
        b.append(String.format("%-14s", "BaseUrl: "));
        b.append(baseUrl.toString()).append("\n");
        b.append(String.format("%-14s", "Url: "));
        b.append(requestUrl.toString()).append("\n");
        if (timestamp > 0) {
            b.append(String.format("%-14s", "Timestamp: "));
            b.append(timestamp).append("\n");
        }
        b.append(String.format("%-14s", "Content-Type: "));
        b.append(contentType).append("\n");
        b.append(String.format("%-14s", "Content:"));
        // HTML adds its size and decoded text, PNG only its size, and JSON its decoded text; any
        // other type adds nothing after the label.
        switch (contentType) {
            case TEXT_HTML:
                b.append(String.format("%-14s", "Content-Size: "));
                b.append(content.length).append(" byte").append("\n");
                b.append(new String(content, StandardCharsets.UTF_8));
                break;
            case IMAGE_PNG:
                b.append(String.format("%-14s", "Content-Size: "));
                b.append(content.length).append(" byte").append("\n");
                break;
            case APPLICATION_JSON:
                Gson gson = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .setPrettyPrinting()
                        .create();
                b.append(new String(content, StandardCharsets.UTF_8));
                break;
        }
        return b.toString();
    }
}
