/*
 * Binds a LiveData string to the text of the single TextView under a LinearLayout root.
 * setWelcomeName and onFieldChange set dirty bit 0x1, invalidateAll sets bit 0x2, and each path
 * asks for a rebind. executeBindings then takes and clears the flags under the object's lock and,
 * if either bit is set, writes the LiveData's current value to the TextView. The LiveData is
 * watched through local field id 0, so registration and the onFieldChange switch must keep using
 * the same id.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class UserWelcomeBindingImpl extends UserWelcomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public UserWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views, the root at index 0 and the TextView at index 1; with no includes or id
        // table, the array holds only these.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the LiveData at id 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but bit 0x2 alone still passes the 0x3 mask in
                // executeBindings, so the text is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: id of the welcomeName variable
        if (11 == variableId) {
            setWelcomeName((LiveData<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelcomeName(@Nullable LiveData<String> WelcomeName) {
        // Registering at local field 0 moves the observer to the new LiveData, so its later
        // changes reach onFieldChange case 0.
        updateLiveDataRegistration(0, (LiveData<?>) WelcomeName);
        this.mWelcomeName = WelcomeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWelcomeName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWelcomeName(LiveData<String> WelcomeName, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are cleared under the lock, a change that arrives mid-binding sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<String> welcomeName = mWelcomeName;
        java.lang.String welcomeNameGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveData leaves the value null, so the TextView's text is set to null.
                if (welcomeName != null) {
                    // read welcomeName.getValue()
                    welcomeNameGetValue = welcomeName.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, welcomeNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welcomeName
        flag 1 (0x2L): null
    flag mapping end*/
}
