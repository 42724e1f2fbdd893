/*
 * Concrete binding for the user settings row that maps seven views into slots and copies the item
 * state's name, last-upload text and last-upload color into two labels. setItemState stores the
 * state, sets dirty bit 0x1, notifies with id 6 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the flags under the lock; if either bit was set it
 * reads all three values and applies them, falling back to null texts and color 0 for a null
 * state.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.ui.adapter.EngineMapsListAdapter;

public class ItemUserSettingsListBindingImpl extends ItemUserSettingsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the four views with no bound values have id entries, at slots 3 to 6; slots 0 to 2
        // hold the swipe layout and the two labels.
        sViewsWithIds.put(R.id.item_delete_layout, 3);
        sViewsWithIds.put(R.id.item_foreground_layout, 4);
        sViewsWithIds.put(com.veldanix.R.id.negativeSpaceUploadLabel, 5);
        sViewsWithIds.put(com.veldanix.R.id.settingsArrowIcon, 6);
    }

    public ItemUserSettingsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6; the arrow icon at slot 6 sets the size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemUserSettingsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the parent constructor: last-upload label from slot 2,
        // SwipeLayout from slot 0, then the name label from slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (Space) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (SwipeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Tags on the three views from slots 0 to 2 are cleared after they are stored in fields.
        this.settingsLastUploadLabel.setTag(null);
        this.settingsListItemSwipeLayout.setTag(null);
        this.settingsNameLabel.setTag(null);
        setRootTag(root);
        // Sets the 0x2 flag and requests a rebind, so the labels and color are written once even
        // before a state arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 is accepted, matching the id passed to notifyPropertyChanged in setItemState;
        // other ids return false.
        if (6 == variableId) {
            setItemState((EngineMapsListAdapter.SettingsItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable EngineMapsListAdapter.SettingsItemState ItemState) {
        this.mItemState = ItemState;
        // OR preserves a pending 0x2 bit, so a full rebind already requested still happens.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Taking and clearing the flags together under the lock means a concurrent
            // setItemState either lands in this snapshot or sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, so a null state passes 0 to setTextColor, which as an ARGB int is fully
        // transparent.
        int itemStateLastUploadedTextColor = 0;
        EngineMapsListAdapter.SettingsItemState itemState = mItemState;
        java.lang.String itemStateLastUploadedText = null;
        java.lang.String itemStateName = null;

        // Mask 0x3 covers both bits. For example, invalidateAll alone gives 0x2, 0x2 & 0x3 is 2,
        // and all three values are reapplied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemState != null) {
                    // read itemState.lastUploadedText
                    itemStateLastUploadedText = itemState.getLastUploadedText();
                    // read itemState.lastUploadedTextColor
                    itemStateLastUploadedTextColor = itemState.getLastUploadedTextColor();
                    // read itemState.name
                    itemStateName = itemState.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.settingsLastUploadLabel, itemStateLastUploadedText);
            // The color is set on every pass that writes the text, so the text and its color
            // always come from the same state.
            this.settingsLastUploadLabel.setTextColor(itemStateLastUploadedTextColor);
            TextViewBindingAdapter.setText(this.settingsNameLabel, itemStateName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
