/*
 * Concrete binding for a bike error row that copies three plain strings into their TextViews. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * takes a snapshot of the bits, clears them, and rewrites only the TextViews whose own bit or the
 * full-invalidate bit 0x8 is set. No observable is registered, so onFieldChange always reports no
 * change.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BikeErrorListItemBindingImpl extends BikeErrorListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id mapping; the constructor reads the root from slot 0 of the four-slot
        // bindings array and the three TextViews from slots 1 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BikeErrorListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BikeErrorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.HQVErrorExplanation.setTag(null);
        this.errorDescriptionTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeStampTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone matches all three masks in executeBindings, so a full invalidate
                // rewrites every TextView.
                mDirtyFlags = 0x8L;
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
        // Ids 8, 3 and 2 select timestamp, explanation and description; any other id returns
        // false.
        if (8 == variableId) {
            setTimestamp((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setExplanationHQV((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Timestamp owns bit 0x1, explanation 0x2 and description 0x4, as the flag mapping at the end
     * of the class records.
     */
    public void setTimestamp(@Nullable java.lang.String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setExplanationHQV(@Nullable java.lang.String ExplanationHQV) {
        this.mExplanationHQV = ExplanationHQV;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and reset together under the lock, a setter called after
            // this point sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timestamp = mTimestamp;
        java.lang.String explanationHQV = mExplanationHQV;
        java.lang.String description = mDescription;

        // Each mask pairs one field's bit with 0x8: explanation uses 0xa, description 0xc and
        // timestamp 0x9. For example, after only setDescription the flags are 0x4, so only 0x4 &
        // 0xc is nonzero and just the description TextView is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.HQVErrorExplanation, explanationHQV);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorDescriptionTextView, description);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStampTextView, timestamp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timestamp
        flag 1 (0x2L): explanationHQV
        flag 2 (0x4L): description
        flag 3 (0x8L): null
    flag mapping end*/
}
