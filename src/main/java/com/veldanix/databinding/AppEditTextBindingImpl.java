/*
 * Concrete binding for the edit-text layout that mirrors an AppEditTextState into the EditText and
 * writes typed text back. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and refreshes only
 * the affected properties. The enabled and editedText LiveData are registered in local slots 0 and
 * 1, so their changes come back through onFieldChange. A text watcher installed on the first pass
 * feeds the inverse listener, which copies the EditText content into editedText and closes the
 * two-way loop.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.veldanix.R;

public class AppEditTextBindingImpl extends AppEditTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the remaining view ids to their slots in the six-element bindings array; the
        // constructor reads slot 0 as the root layout and slot 1 as the editable field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editTextLabel, 2);
        sViewsWithIds.put(R.id.editTextHint, 3);
        sViewsWithIds.put(R.id.editTextLine, 4);
        sViewsWithIds.put(R.id.editTextError, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.editTextEditable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidate bit; on its own it satisfies every mask in
                // executeBindings, including the one that installs the text watcher.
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
        // Only variable id 10 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (10 == variableId) {
            setViewState((com.veldanix.bikeapp.ui.customviews.AppEditTextState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.veldanix.bikeapp.ui.customviews.AppEditTextState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x4 marks a new state object, so on the next pass both the enabled branch and
            // the text branch re-read their LiveData and re-register observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStateEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewStateEditedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewStateEnabled(androidx.lifecycle.LiveData<Boolean> ViewStateEnabled, int fieldId) {
        // Only a change with field id 0 counts as a value change; any other id is ignored and
        // false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateEditedText(androidx.lifecycle.MutableLiveData<String> ViewStateEditedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means bits set by a setter
            // during this pass are kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> viewStateEnabled = null;
        boolean viewStateEnabledGetValue = false;
        java.lang.String viewStateEditedTextGetValue = null;
        com.veldanix.bikeapp.ui.customviews.AppEditTextState viewState = mViewState;
        androidx.lifecycle.MutableLiveData<String> viewStateEditedText = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd covers an enabled change (0x1), a new state (0x4) and invalidation
                // (0x8). For example, if only editedText changed the flags are 0x2, so 0x2 & 0xd
                // is 0 and enabled is left alone, while 0x2 & 0xe refreshes the text.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewState.enabled
                        viewStateEnabled = (viewState != null) ? viewState.getEnabled() : null;
                        // Re-registering slot 0 moves the observer from an old LiveData to the
                        // current one, or drops it when the state or its enabled field is null;
                        // safeUnbox then turns a null value into false.
                        updateLiveDataRegistration(0, viewStateEnabled);


                        // read safeUnbox(viewState.enabled.getValue())
                        viewStateEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewStateEnabled != null) ? viewStateEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewState.editedText
                        viewStateEditedText = (viewState != null) ? viewState.getEditedText() : null;
                        // Slot 1 likewise follows the current editedText; a null state or a null
                        // LiveData leaves the text value null.
                        updateLiveDataRegistration(1, viewStateEditedText);


                        // read viewState.editedText.getValue()
                        viewStateEditedTextGetValue = (viewStateEditedText != null) ? viewStateEditedText.getValue() : null;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEditable, viewStateEditedTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.editTextEditable.setEnabled(viewStateEnabledGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only when bit 0x8 is set, which means the first pass or a
            // pass after invalidateAll, and not on every state change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEditable, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEditableandroidTextAttrChanged);
        }
    }
    /**
     * Runs when the user edits the field: it reads the current text and stores it in
     * viewState.editedText, and does nothing if either the state or that LiveData is null.
     */
    private InverseBindingListener editTextEditableandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewState.editedText.getValue()
            java.lang.String editTextEditableandroidTextAttrChangedsetViewStateEditedTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEditable);
            // viewState
            com.veldanix.bikeapp.ui.customviews.AppEditTextState viewState = mViewState;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.editedText
            androidx.lifecycle.MutableLiveData<String> viewStateEditedText = null;
            // viewState.editedText != null
            boolean viewStateEditedTextJavaLangObjectNull = false;



            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {


                viewStateEditedText = viewState.getEditedText();

                viewStateEditedTextJavaLangObjectNull = (viewStateEditedText) != (null);
                if (viewStateEditedTextJavaLangObjectNull) {




                    viewStateEditedText.setValue(((java.lang.String) editTextEditableandroidTextAttrChangedsetViewStateEditedTextGetValue));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
