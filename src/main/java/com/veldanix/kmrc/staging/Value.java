package com.veldanix.kmrc.staging;

import com.google.gson.annotations.Expose;

/**
 * A holder of one value; null means none.
 */
public class Value<T> {

    @Expose
    private T value;

    public Value() {
    }

    public static <T> Value<T> cloner() {
        return new Value<>();
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
