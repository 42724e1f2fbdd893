/*
 * Fills one bike list row from a BikeData item: the description plus an optional edition, the
 * model year as text, and the spec in parentheses. It also marks the row selected or not through
 * setViewProperties. Each of the three setters sets a bit in mDirtyFlags and requests a rebind,
 * and executeBindings takes and clears those bits and rewrites only the views they cover. Nothing
 * is observed, so onFieldChange always returns false and only setter calls or invalidateAll cause
 * updates. Clicks on the root go through mCallback1 to _internalCallbackOnClick, which reads the
 * listener and item current at click time.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBikeListBindingImpl extends ItemBikeListBinding implements com.veldanix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The four mapped views are index 0 for the ConstraintLayout root, 1 for the description, 2
     * for the spec and 3 for the model year text.
     */
    public ItemBikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.articleDescriptionTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modelYearTextView.setTag(null);
        this.specTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created just before this call, so the first bind, which sets the root's
        // click listener under bit 0x8, never gets a null callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks, 0x9 and 0xa, and is the only bit that gates
                // setOnClickListener. A full invalidate therefore rewrites every view and
                // reattaches the click callback.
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
        // Ids 4, 5 and 7 match those passed to notifyPropertyChanged by setIsSelected, setItem and
        // setListener; an unknown id returns false.
        if (4 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setItem((com.veldanix.bikeapp.model.BikeData) variable);
        }
        else if (7 == variableId) {
            setListener((com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive.OnBikeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable java.lang.Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setItem(@Nullable com.veldanix.bikeapp.model.BikeData item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive.OnBikeClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so changing the listener rewrites no
            // view; the click handler reads mListener when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so updates made during binding
        // schedule a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        com.veldanix.bikeapp.model.BikeData item = mItem;
        boolean isSelectedUnboxed = false;
        java.lang.String itemArticleEdition = null;
        java.lang.String itemSpec = null;
        java.lang.String itemArticleDescription = null;
        java.lang.Integer itemModelYear = null;
        boolean itemArticleEditionNonNull = false;
        boolean itemSpecNonNull = false;
        boolean itemModelYearNonNull = false;
        java.lang.String spaceItemArticleEdition = null;
        java.lang.String javaLangIntegerToStringItemModelYear = null;
        java.lang.String openBracketItemSpecCloseBracket = null;
        java.lang.String articleDescriptionText = null;
        java.lang.String modelYearText = null;
        java.lang.String specText = null;

        // 0x9 means isSelected or a full refresh; safeUnbox maps a null Boolean to false.
        if ((dirtyFlags & 0x9L) != 0) {
            // read safeUnbox(isSelected)
            isSelectedUnboxed = ViewDataBinding.safeUnbox(isSelected);
        }
        // 0xa means item or a full refresh. With a null item, all four reads stay null and every
        // non-null test below is false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.articleEdition
                    itemArticleEdition = item.getArticleEdition();
                    // read item.spec
                    itemSpec = item.getSpec();
                    // read item.articleDescription
                    itemArticleDescription = item.getArticleDescription();
                    // read item.modelYear
                    itemModelYear = item.getModelYear();
                }


                // read item.articleEdition != null
                itemArticleEditionNonNull = (itemArticleEdition) != (null);
                // read item.spec != null
                itemSpecNonNull = (itemSpec) != (null);
                // read item.modelYear != null
                itemModelYearNonNull = (itemModelYear) != (null);
            // These branch bits live only in the local dirtyFlags and decide, for each optional
            // field, whether its formatted text is built below. Exactly one bit of each pair is
            // set whenever this block runs.
            if ((dirtyFlags & 0xaL) != 0) {
                if(itemArticleEditionNonNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(itemSpecNonNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(itemModelYearNonNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Building each piece only under its non-null bit keeps a null edition, year or spec from
        // being concatenated or converted.
        if ((dirtyFlags & 0x20L) != 0) {
            // read " " + item.articleEdition
            spaceItemArticleEdition = " " + itemArticleEdition;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read java.lang.Integer.toString(item.modelYear)
            javaLangIntegerToStringItemModelYear = java.lang.Integer.toString(ViewDataBinding.safeUnbox(itemModelYear));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read "(" + item.spec + ")"
            openBracketItemSpecCloseBracket = ("(" + itemSpec) + ")";
        }
        // Worked case: description "Trail", edition "SE", spec "XL" and a null year give "Trail
        // SE", "(XL)" and an empty year text. With the edition null, the first text is just
        // "Trail".
        if ((dirtyFlags & 0xaL) != 0) {
            // read item.articleDescription + (item.articleEdition != null ? " " + item.articleEdition : "")
            articleDescriptionText = itemArticleDescription + ((itemArticleEditionNonNull) ? (spaceItemArticleEdition) : (""));
            // read item.modelYear != null ? java.lang.Integer.toString(item.modelYear) : ""
            modelYearText = ((itemModelYearNonNull) ? (javaLangIntegerToStringItemModelYear) : (""));
            // read item.spec != null ? "(" + item.spec + ")" : ""
            specText = ((itemSpecNonNull) ? (openBracketItemSpecCloseBracket) : (""));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleDescriptionTextView, articleDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelYearTextView, modelYearText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specTextView, specText);
        }
        // Only the full-refresh bit attaches the click callback, so it is set once per
        // invalidateAll and not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        // Selection styling is handed to setViewProperties with the unboxed flag. It reruns only
        // when isSelected changes or on a full refresh, not when the item changes.
        if ((dirtyFlags & 0x9L) != 0) {

            com.veldanix.bikeapp.binding.BindingUtilsKt.setViewProperties(this.rootLayout, isSelectedUnboxed);
        }
    }
    // util method for stub impl
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive.OnBikeClickListener listener = mListener;
        // item
        com.veldanix.bikeapp.model.BikeData item = mItem;



        // The listener and item are read at click time, so the callback receives whatever item is
        // bound then. With no listener the click is ignored, and a null item is passed on as null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onBikeClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): item
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): item.articleEdition == null
        flag 5 (0x20L): item.articleEdition != null
        flag 6 (0x40L): item.spec == null
        flag 7 (0x80L): item.spec != null
        flag 8 (0x100L): item.modelYear == null
        flag 9 (0x200L): item.modelYear != null
    flag mapping end*/
}
