/*
 * Keeps a committed value and a pending modified value side by side, so an edit can be staged and
 * later committed or dropped. set records a change only when it differs from what is committed,
 * commit moves the pending value over, and result prefers the pending value. Both halves are
 * Gson-exposed Value holders compared with equals.
 */
package com.veldanix.kmrc.staging;

import com.google.gson.annotations.Expose;

public class StagedValue<T> {

//---------------------------------------------------------------------------------------------
// constructor
//---------------------------------------------------------------------------------------------

    public StagedValue() {
    }

//---------------------------------------------------------------------------------------------
// public
//---------------------------------------------------------------------------------------------

    public void set(T object) {
        // Setting the committed value again cancels a pending change; for example, with committed
        // "a" and modified "b", set("a") clears modified, so result() returns "a".
        if(object != null && modified.get() != null && committed.get() != null) {
            if(!modified.get().equals(object)) {
                if(committed.get().equals(object)) {
                    modified.set(null);
                }
                else {
                    modified.set(object);
                }
            }
        }
        else if(object != null && modified.get() != null) {
            if(!modified.get().equals(object)) {
                modified.set(object);
            }
        }
        else if(object != null && committed.get() != null) {
            if(!committed.get().equals(object)) {
                modified.set(object);
            }
        }
        else if(object != null) {
            modified.set(object);
        }
        else if(modified.get() != null && committed.get() != null){
            modified.set(null);
        }
        else if(modified.get() != null) {
            modified.set(null);
        }
    }

    public T result() {
        if(modified.get() != null) return modified.get();
        return committed.get();
    }

    public T modified() {
        return modified.get();
    }

    public T committed() {
        return committed.get();
    }

    public void commit() {
        // With nothing pending, commit leaves the committed value as it is.
        if(modified.get() != null) {
            committed.set(modified.get());
            modified.set(null);
        }
    }

    /**
     * Unlike set(null), reset clears the committed value as well.
     */
    public void reset() {
        modified.set(null);
        committed.set(null);
    }

//---------------------------------------------------------------------------------------------
// internals
//---------------------------------------------------------------------------------------------

    @Expose
    private Value<T> modified = Value.cloner();
    @Expose
    private Value<T> committed = Value.cloner();
}
