/*
 * Pairs a staged content value with a staged visibility for one TBT element. commit() and reset()
 * apply the same step to both, content first, and only code in this package can call them.
 */
package com.veldanix.mob.services.tbt;

import com.google.gson.annotations.Expose;
import com.veldanix.kmrc.staging.StagedValue;

/**
 * TBT组件，TBT数据的逻辑表达。
 *
 * @param <T> Widget内容的类型
 */
public class Widget<T> {

    @Expose
    private StagedValue<T> content = new StagedValue<>();

    @Expose
    private StagedValue<Visibility> Visibility = new StagedValue<>();

    public StagedValue<T> content() { return content; }

    public StagedValue<Visibility> visibility() { return Visibility; }

    void commit(){
        content.commit();
        Visibility.commit();
    }

    void reset() {
        content.reset();
        Visibility.reset();
    }

}
