/*
 * Lists the UI contexts a navigation record can carry. Each constant's toString returns the same
 * string that Gson writes via @SerializedName, so text output and JSON use one spelling.
 */
package com.veldanix.mob.services.tbt;

import com.google.gson.annotations.SerializedName;

/**
 * 导航数据所表达的UI上下文。
 */
public enum UiContext {
    /**
     * 未知上下文，固定为"unknown"。
     */
    @SerializedName("unknown")
    UNKNOWN("unknown"),
    /**
     * 默认上下文，"default"。
     */
    @SerializedName("default")
    DEFAULT("default"),
    /**
     * 导航上下文，"guidance"。
     */
    @SerializedName("guidance")
    GUIDANCE("guidance"),
    /**
     * 测试上下文，"test"。
     */
    @SerializedName("test")
    TEST("test");

    private final String name;
    UiContext(String name) { this.name = name;}
    @Override
    public String toString() { return name; }
}
