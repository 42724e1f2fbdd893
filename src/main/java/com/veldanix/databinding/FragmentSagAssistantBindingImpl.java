/*
 * Binds the sag assistant screen to a SagAssistantViewModel. Twenty-one LiveData values drive the
 * seek bar limits and progress, the low/high labels, the titles, the hint texts, the spinner
 * labels and the button's enabled state. Nine buttons and the notes field send events back to the
 * model. Each LiveData observer only sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, re-reads only the dirty values
 * and pushes them into the views. Bit 21 marks a new view model and bit 22 a full rebind, and
 * either one makes every value be read again.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.binding.BindingUtilsKt;
import com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText;
import com.veldanix.bikeapp.ui.customviews.SagSpinnerLayout;
import com.veldanix.bikeapp.ui.customviews.SagSpinnerState;
import com.veldanix.bikeapp.ui.customviews.ValueThumbRangeSeekBar;
import com.veldanix.bikeapp.viewmodel.ConvertedBikeModelLabels;
import com.veldanix.bikeapp.viewmodel.SagAssistantViewModel;
import com.veldanix.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so every click callback built in the constructor funnels
 * into _internalCallbackOnClick, where the integer each callback was created with selects the view
 * model method to call.
 */
public class FragmentSagAssistantBindingImpl extends FragmentSagAssistantBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 24 through 43 of the bindings array; these views carry no
     * binding expression, so mapBindings finds them by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 24);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 25);
        sViewsWithIds.put(R.id.topBarDivider, 26);
        sViewsWithIds.put(R.id.layoutContainer, 27);
        sViewsWithIds.put(R.id.sagAssistantTitle, 28);
        sViewsWithIds.put(R.id.sagAssistantImageView, 29);
        sViewsWithIds.put(R.id.editTextDivider, 30);
        sViewsWithIds.put(R.id.sliderToResultDivider, 31);
        sViewsWithIds.put(R.id.shockPreloadTitle, 32);
        sViewsWithIds.put(R.id.shockPreloadDivider, 33);
        sViewsWithIds.put(R.id.springRateTitle, 34);
        sViewsWithIds.put(R.id.notesDivider, 35);
        sViewsWithIds.put(R.id.personalNotesTitle, 36);
        sViewsWithIds.put(R.id.personalNotesImageButton, 37);
        sViewsWithIds.put(R.id.buttonDivider, 38);
        sViewsWithIds.put(R.id.startGuideline, 39);
        sViewsWithIds.put(R.id.endGuideline, 40);
        sViewsWithIds.put(R.id.endInfoButtonsGuideline, 41);
        sViewsWithIds.put(R.id.bottomBarLayout, 42);
        sViewsWithIds.put(R.id.textView, 43);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each mCallbackN is created with source id N-1 (mCallback2 with 1 up to mCallback10 with 9);
     * that id, not the field name, picks the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener personalNotesEditTextInverseListener = new InverseBindingListener() {
        // Runs on every text change of the notes EditText and copies its text into the view
        // model's MutablePersonalNotesText. That setValue makes the LiveData observer set bit 0x2,
        // so the next executeBindings writes the same text back; TextViewBindingAdapter.setText
        // leaves the view alone when the text is unchanged, which keeps this round trip from
        // repeating.
        @Override
        public void onChange() {
            // Inverse of viewModel.MutablePersonalNotesText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(personalNotesEditText);
            // localize variables for thread safety
            SagAssistantViewModel viewModel = mViewModel;
            // With no view model or no LiveData, the edit stays only in the view and nothing in
            // the model changes.
            if (viewModel != null) {
                MutableLiveData<String> viewModelMutablePersonalNotesText = viewModel.getMutablePersonalNotesText();
                if (viewModelMutablePersonalNotesText != null) {
                    // setValue must run on the main thread, which holds here because text watcher
                    // callbacks are delivered on the UI thread.
                    viewModelMutablePersonalNotesText.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits 0 to 20 mirror the 21 observed LiveData (bit n for local field id n), bit 21 (0x200000)
     * marks a new view model and bit 22 (0x400000) a full rebind. Bits 23 to 28 are only ever
     * added to executeBindings' local copy, to record which side of a Boolean was taken. Every
     * method that touches this field does so under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 44-slot array: slots 0 to 23 hold the
     * views found through their binding tags, slots 24 to 43 the views listed in sViewsWithIds.
     */
    public FragmentSagAssistantBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentSagAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 passed to the base class is the number of local field ids, matching cases 0 to 20
        // in onFieldChange and the low 21 bits of mDirtyFlags.
        super(bindingComponent, root, 21
            , (AppBarLayout) bindings[24]
            , (ConstraintLayout) bindings[42]
            , (View) bindings[38]
            , (View) bindings[30]
            , (Guideline) bindings[40]
            , (Guideline) bindings[41]
            , (ConstraintLayout) bindings[27]
            , (View) bindings[35]
            , (ImageButton) bindings[5]
            , (SagSpinnerLayout) bindings[2]
            , (BackEventAwareEditText) bindings[22]
            , (ImageButton) bindings[37]
            , (TextView) bindings[36]
            , (TextView) bindings[17]
            , (ImageButton) bindings[14]
            , (TextView) bindings[16]
            , (ValueThumbRangeSeekBar) bindings[15]
            , (TextView) bindings[13]
            , (AppCompatButton) bindings[23]
            , (ImageView) bindings[29]
            , (TextView) bindings[28]
            , (ImageButton) bindings[1]
            , (View) bindings[33]
            , (ImageButton) bindings[19]
            , (TextView) bindings[32]
            , (TextView) bindings[18]
            , (View) bindings[31]
            , (ImageButton) bindings[21]
            , (TextView) bindings[34]
            , (TextView) bindings[20]
            , (Guideline) bindings[39]
            , (TextView) bindings[12]
            , (ImageButton) bindings[9]
            , (TextView) bindings[11]
            , (ValueThumbRangeSeekBar) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[43]
            , (Toolbar) bindings[25]
            , (ImageView) bindings[26]
            , (ImageButton) bindings[7]
            , (SagSpinnerLayout) bindings[4]
            , (ImageButton) bindings[6]
            , (SagSpinnerLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setTag(null) removes the tags mapBindings used to locate these views; setRootTag then
        // stores this binding on the root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        this.onStandInfoImageButton.setTag(null);
        this.onStandItemSpinnerLayout.setTag(null);
        this.personalNotesEditText.setTag(null);
        this.riderSagHigh.setTag(null);
        this.riderSagInfoImageButton.setTag(null);
        this.riderSagLow.setTag(null);
        this.riderSagSeekBar.setTag(null);
        this.riderSagTitle.setTag(null);
        this.sagAdjustedButton.setTag(null);
        this.sagInfoImageButton.setTag(null);
        this.shockPreloadInfoImageButton.setTag(null);
        this.shockPreloadValue.setTag(null);
        this.springRateInfoImageButton.setTag(null);
        this.springRateValue.setTag(null);
        this.staticSagHigh.setTag(null);
        this.staticSagInfoImageButton.setTag(null);
        this.staticSagLow.setTag(null);
        this.staticSagSeekBar.setTag(null);
        this.staticSagTitle.setTag(null);
        this.withRiderInfoImageButton.setTag(null);
        this.withRiderSpinnerLayout.setTag(null);
        this.withoutRiderInfoImageButton.setTag(null);
        this.withoutRiderSpinnerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 8);
        mCallback8 = new OnClickListener(this, 7);
        mCallback7 = new OnClickListener(this, 6);
        mCallback6 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 9);
        mCallback3 = new OnClickListener(this, 2);
        // Until this first pass runs, no LiveData is observed and no view shows model data;
        // invalidateAll guarantees that pass happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((SagAssistantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SagAssistantViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStaticSagVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMutablePersonalNotesText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSpringRateHintText((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelRiderSagVisible((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShockPreloadHintText((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSagRiderMax((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSagStaticMin((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBikeModelLabels((LiveData<ConvertedBikeModelLabels>) object, fieldId);
            case 8 :
                return onChangeViewModelRiderSagCalculatedLabel((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelHintsVisible((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSagRiderMin((LiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelSagStaticMax((LiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelRiderSagCalculatedValue((LiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelStaticSagCalculatedValue((LiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelSagRiderOptimumMin((LiveData<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelSagStaticOptimumMax((LiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelSagRiderOptimumMax((LiveData<Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelStaticSagCalculatedLabel((LiveData<String>) object, fieldId);
            case 18 :
                return onChangeViewModelIsSagAdjustedButtonEnabled((LiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelLengthUnit((LiveData<Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelSagStaticOptimumMin((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds the static sag thumb visibility (mask 0x600001) and the choice of static sag
     * title (mask 0x6a0001).
     */
    private boolean onChangeViewModelStaticSagVisible(LiveData<Boolean> ViewModelStaticSagVisible, int fieldId) {
        // fieldId 0 is the id a LiveData value change arrives with; any other fieldId is ignored
        // and no rebind is asked for. The same check guards each method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the notes EditText text, which is also the bit the inverse listener's
     * setValue ends up setting.
     */
    private boolean onChangeViewModelMutablePersonalNotesText(MutableLiveData<String> ViewModelMutablePersonalNotesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only springRateValue, whose value is used as a string resource id.
     */
    private boolean onChangeViewModelSpringRateHintText(LiveData<Integer> ViewModelSpringRateHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the rider sag thumb visibility (mask 0x600008) and the rider sag title (mask
     * 0x680108).
     */
    private boolean onChangeViewModelRiderSagVisible(LiveData<Boolean> ViewModelRiderSagVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the shockPreloadValue text.
     */
    private boolean onChangeViewModelShockPreloadHintText(LiveData<Integer> ViewModelShockPreloadHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the rider seek bar maximum.
     */
    private boolean onChangeViewModelSagRiderMax(LiveData<Integer> ViewModelSagRiderMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds only the static seek bar minimum.
     */
    private boolean onChangeViewModelSagStaticMin(LiveData<Integer> ViewModelSagStaticMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the four low and high label TextViews together, since all four come from one
     * ConvertedBikeModelLabels value.
     */
    private boolean onChangeViewModelBikeModelLabels(LiveData<ConvertedBikeModelLabels> ViewModelBikeModelLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the rider seek bar progress label and is also part of the rider title mask
     * 0x680108.
     */
    private boolean onChangeViewModelRiderSagCalculatedLabel(LiveData<String> ViewModelRiderSagCalculatedLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds only the visibility of shockPreloadValue.
     */
    private boolean onChangeViewModelHintsVisible(LiveData<Boolean> ViewModelHintsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds only the rider seek bar minimum.
     */
    private boolean onChangeViewModelSagRiderMin(LiveData<Integer> ViewModelSagRiderMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds only the static seek bar maximum.
     */
    private boolean onChangeViewModelSagStaticMax(LiveData<Integer> ViewModelSagStaticMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds only the rider seek bar progress.
     */
    private boolean onChangeViewModelRiderSagCalculatedValue(LiveData<Integer> ViewModelRiderSagCalculatedValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds only the static seek bar progress.
     */
    private boolean onChangeViewModelStaticSagCalculatedValue(LiveData<Integer> ViewModelStaticSagCalculatedValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 feeds only the rider seek bar's optimum range minimum.
     */
    private boolean onChangeViewModelSagRiderOptimumMin(LiveData<Integer> ViewModelSagRiderOptimumMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds only the static seek bar's optimum range maximum.
     */
    private boolean onChangeViewModelSagStaticOptimumMax(LiveData<Integer> ViewModelSagStaticOptimumMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 feeds only the rider seek bar's optimum range maximum.
     */
    private boolean onChangeViewModelSagRiderOptimumMax(LiveData<Integer> ViewModelSagRiderOptimumMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 feeds the static seek bar progress label and is part of the static title mask
     * 0x6a0001.
     */
    private boolean onChangeViewModelStaticSagCalculatedLabel(LiveData<String> ViewModelStaticSagCalculatedLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 feeds only the enabled state of sagAdjustedButton.
     */
    private boolean onChangeViewModelIsSagAdjustedButtonEnabled(LiveData<Boolean> ViewModelIsSagAdjustedButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 feeds the three spinner labels and both titles, since each embeds the unit text.
     */
    private boolean onChangeViewModelLengthUnit(LiveData<Integer> ViewModelLengthUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 feeds only the static seek bar's optimum range minimum.
     */
    private boolean onChangeViewModelSagStaticOptimumMin(LiveData<Integer> ViewModelSagStaticOptimumMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a LiveData change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a concurrent setViewModel cannot switch models partway through; its bit
        // 0x200000 brings a full pass with the new model afterwards.
        SagAssistantViewModel viewModel = mViewModel;
        // These defaults matter only where a block ran with no model or value. Each is written to
        // a view only under a mask covered by the mask that computed it, so an unread default
        // never overwrites a view.
        boolean staticSagVisible = false;
        String personalNotesText = null;
        int springRateHintText = 0;
        boolean riderSagVisible = false;
        int shockPreloadHintText = 0;
        int sagRiderMax = 0;
        int sagStaticMin = 0;
        String sagStaticMinLabel = null;
        String sagRiderMinLabel = null;
        String sagStaticMaxLabel = null;
        String sagRiderMaxLabel = null;
        LiveData<String> viewModelRiderSagCalculatedLabel = null;
        String riderSagCalculatedLabel = null;
        int shockPreloadVisibility = 0;
        int sagRiderMin = 0;
        int sagStaticMax = 0;
        SagSpinnerState withoutRiderSagSpinnerState = null;
        SagSpinnerState onStandSagSpinnerState = null;
        SagSpinnerState withRiderSagSpinnerState = null;
        int riderSagCalculatedValue = 0;
        int staticSagCalculatedValue = 0;
        int sagRiderOptimumMin = 0;
        int sagStaticOptimumMax = 0;
        int sagRiderOptimumMax = 0;
        LiveData<String> viewModelStaticSagCalculatedLabel = null;
        String staticSagCalculatedLabel = null;
        boolean sagAdjustedButtonEnabled = false;
        LiveData<Integer> viewModelLengthUnit = null;
        Integer lengthUnitValue = null;
        String onStandLabelText = null;
        String withRiderLabelText = null;
        String withoutRiderLabelText = null;
        int sagStaticOptimumMin = 0;

        // 0x7fffff covers bits 0 to 22; the branch bits are not set yet at this point, so this
        // asks whether anything real changed.
        if ((dirtyFlags & 0x7fffffL) != 0) {

            // 0x6a0001 gathers everything the static sag title depends on: visibility (bit 0),
            // calculated label (bit 17), length unit (bit 19), a new model and a full rebind.
            if ((dirtyFlags & 0x6a0001L) != 0) {
                LiveData<Boolean> viewModelStaticSagVisible = null;
                if (viewModel != null) {
                    // read viewModel.StaticSagVisible
                    viewModelStaticSagVisible = viewModel.getStaticSagVisible();
                }
                updateLiveDataRegistration(0, viewModelStaticSagVisible);
                // safeUnbox turns a missing LiveData or an unset value into false, which hides the
                // thumb and picks the plain title.
                staticSagVisible = ViewDataBinding.safeUnbox(viewModelStaticSagVisible != null ? viewModelStaticSagVisible.getValue() : null);
                // remember which title variant is needed
                if ((dirtyFlags & 0x6a0001L) != 0) {
                    // Records the branch in the local copy: 0x1000000 makes the blocks further
                    // down fetch the label and unit for the formatted title, while 0x800000 leaves
                    // the plain-title step to fill the title.
                    if (staticSagVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                MutableLiveData<String> viewModelMutablePersonalNotesText = null;
                if (viewModel != null) {
                    // read viewModel.MutablePersonalNotesText
                    viewModelMutablePersonalNotesText = viewModel.getMutablePersonalNotesText();
                }
                updateLiveDataRegistration(1, viewModelMutablePersonalNotesText);
                if (viewModelMutablePersonalNotesText != null) {
                    // The value can be null; it is then passed straight to setText for the notes
                    // field.
                    personalNotesText = viewModelMutablePersonalNotesText.getValue();
                }
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                LiveData<Integer> viewModelSpringRateHintText = null;
                if (viewModel != null) {
                    // read viewModel.SpringRateHintText
                    viewModelSpringRateHintText = viewModel.getSpringRateHintText();
                }
                updateLiveDataRegistration(2, viewModelSpringRateHintText);
                // Kept as an int because setText(int) later treats it as a string resource id.
                springRateHintText = ViewDataBinding.safeUnbox(viewModelSpringRateHintText != null ? viewModelSpringRateHintText.getValue() : null);
            }
            // Example: with only bit 0x8 dirty and the value true, this block sets 0x10000000; the
            // label and unit blocks further down then run even though bits 0x100 and 0x80000 were
            // clean, and the formatted rider title plus the thumb visibility are updated.
            if ((dirtyFlags & 0x680108L) != 0) {
                LiveData<Boolean> viewModelRiderSagVisible = null;
                if (viewModel != null) {
                    // read viewModel.RiderSagVisible
                    viewModelRiderSagVisible = viewModel.getRiderSagVisible();
                }
                updateLiveDataRegistration(3, viewModelRiderSagVisible);
                // safeUnbox again maps null to false, so a missing value gives a hidden thumb and
                // the plain title.
                riderSagVisible = ViewDataBinding.safeUnbox(viewModelRiderSagVisible != null ? viewModelRiderSagVisible.getValue() : null);
                if ((dirtyFlags & 0x680108L) != 0) {
                    if (riderSagVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x600010L) != 0) {
                LiveData<Integer> viewModelShockPreloadHintText = null;
                if (viewModel != null) {
                    // read viewModel.ShockPreloadHintText
                    viewModelShockPreloadHintText = viewModel.getShockPreloadHintText();
                }
                updateLiveDataRegistration(4, viewModelShockPreloadHintText);
                shockPreloadHintText = ViewDataBinding.safeUnbox(viewModelShockPreloadHintText != null ? viewModelShockPreloadHintText.getValue() : null);
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                LiveData<Integer> viewModelSagRiderMax = null;
                if (viewModel != null) {
                    // read viewModel.SagRiderMax
                    viewModelSagRiderMax = viewModel.getSagRiderMax();
                }
                updateLiveDataRegistration(5, viewModelSagRiderMax);
                sagRiderMax = ViewDataBinding.safeUnbox(viewModelSagRiderMax != null ? viewModelSagRiderMax.getValue() : null);
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                LiveData<Integer> viewModelSagStaticMin = null;
                if (viewModel != null) {
                    // read viewModel.SagStaticMin
                    viewModelSagStaticMin = viewModel.getSagStaticMin();
                }
                updateLiveDataRegistration(6, viewModelSagStaticMin);
                sagStaticMin = ViewDataBinding.safeUnbox(viewModelSagStaticMin != null ? viewModelSagStaticMin.getValue() : null);
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                LiveData<ConvertedBikeModelLabels> viewModelBikeModelLabels = null;
                ConvertedBikeModelLabels viewModelBikeModelLabelsGet = null;
                if (viewModel != null) {
                    // read viewModel.BikeModelLabels
                    viewModelBikeModelLabels = viewModel.getBikeModelLabels();
                }
                updateLiveDataRegistration(7, viewModelBikeModelLabels);
                if (viewModelBikeModelLabels != null) {
                    viewModelBikeModelLabelsGet = viewModelBikeModelLabels.getValue();
                }
                // If either the LiveData or its value is null, all four labels stay null and the
                // four TextViews are set to null text.
                if (viewModelBikeModelLabelsGet != null) {
                    sagStaticMinLabel = viewModelBikeModelLabelsGet.getSagStaticMinLabel();
                    sagRiderMinLabel = viewModelBikeModelLabelsGet.getSagRiderMinLabel();
                    sagStaticMaxLabel = viewModelBikeModelLabelsGet.getSagStaticMaxLabel();
                    sagRiderMaxLabel = viewModelBikeModelLabelsGet.getSagRiderMaxLabel();
                }
            }
            // The LiveData and its value use the outer variables declared above so that the
            // 0x10000000 block can reuse or replace them in the same pass.
            if ((dirtyFlags & 0x600100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.RiderSagCalculatedLabel
                    viewModelRiderSagCalculatedLabel = viewModel.getRiderSagCalculatedLabel();
                }
                updateLiveDataRegistration(8, viewModelRiderSagCalculatedLabel);
                if (viewModelRiderSagCalculatedLabel != null) {
                    riderSagCalculatedLabel = viewModelRiderSagCalculatedLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x600200L) != 0) {
                LiveData<Boolean> viewModelHintsVisible = null;
                if (viewModel != null) {
                    // read viewModel.HintsVisible
                    viewModelHintsVisible = viewModel.getHintsVisible();
                }
                updateLiveDataRegistration(9, viewModelHintsVisible);
                boolean hintsVisible = ViewDataBinding.safeUnbox(viewModelHintsVisible != null ? viewModelHintsVisible.getValue() : null);
                if ((dirtyFlags & 0x600200L) != 0) {
                    if (hintsVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // true gives VISIBLE, and false or null gives INVISIBLE, which keeps the view's
                // layout space.
                shockPreloadVisibility = hintsVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x600400L) != 0) {
                LiveData<Integer> viewModelSagRiderMin = null;
                if (viewModel != null) {
                    // read viewModel.SagRiderMin
                    viewModelSagRiderMin = viewModel.getSagRiderMin();
                }
                updateLiveDataRegistration(10, viewModelSagRiderMin);
                sagRiderMin = ViewDataBinding.safeUnbox(viewModelSagRiderMin != null ? viewModelSagRiderMin.getValue() : null);
            }
            if ((dirtyFlags & 0x600800L) != 0) {
                LiveData<Integer> viewModelSagStaticMax = null;
                if (viewModel != null) {
                    // read viewModel.SagStaticMax
                    viewModelSagStaticMax = viewModel.getSagStaticMax();
                }
                updateLiveDataRegistration(11, viewModelSagStaticMax);
                sagStaticMax = ViewDataBinding.safeUnbox(viewModelSagStaticMax != null ? viewModelSagStaticMax.getValue() : null);
            }
            // The three spinner states are plain getters, not LiveData, so they are refreshed only
            // on a new model or a full rebind; changes inside the state objects are not observed
            // here.
            if ((dirtyFlags & 0x600000L) != 0) {
                if (viewModel != null) {
                    withoutRiderSagSpinnerState = viewModel.getWithoutRiderSagSpinnerState();
                    onStandSagSpinnerState = viewModel.getOnStandSagSpinnerState();
                    withRiderSagSpinnerState = viewModel.getWithRiderSagSpinnerState();
                }
            }
            if ((dirtyFlags & 0x601000L) != 0) {
                LiveData<Integer> viewModelRiderSagCalculatedValue = null;
                if (viewModel != null) {
                    // read viewModel.RiderSagCalculatedValue
                    viewModelRiderSagCalculatedValue = viewModel.getRiderSagCalculatedValue();
                }
                updateLiveDataRegistration(12, viewModelRiderSagCalculatedValue);
                // Only sets the rider seek bar's progress; the text shown with it comes separately
                // from the calculated label.
                riderSagCalculatedValue = ViewDataBinding.safeUnbox(viewModelRiderSagCalculatedValue != null ? viewModelRiderSagCalculatedValue.getValue() : null);
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                LiveData<Integer> viewModelStaticSagCalculatedValue = null;
                if (viewModel != null) {
                    // read viewModel.StaticSagCalculatedValue
                    viewModelStaticSagCalculatedValue = viewModel.getStaticSagCalculatedValue();
                }
                updateLiveDataRegistration(13, viewModelStaticSagCalculatedValue);
                staticSagCalculatedValue = ViewDataBinding.safeUnbox(viewModelStaticSagCalculatedValue != null ? viewModelStaticSagCalculatedValue.getValue() : null);
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                LiveData<Integer> viewModelSagRiderOptimumMin = null;
                if (viewModel != null) {
                    // read viewModel.SagRiderOptimumMin
                    viewModelSagRiderOptimumMin = viewModel.getSagRiderOptimumMin();
                }
                updateLiveDataRegistration(14, viewModelSagRiderOptimumMin);
                sagRiderOptimumMin = ViewDataBinding.safeUnbox(viewModelSagRiderOptimumMin != null ? viewModelSagRiderOptimumMin.getValue() : null);
            }
            if ((dirtyFlags & 0x608000L) != 0) {
                LiveData<Integer> viewModelSagStaticOptimumMax = null;
                if (viewModel != null) {
                    // read viewModel.SagStaticOptimumMax
                    viewModelSagStaticOptimumMax = viewModel.getSagStaticOptimumMax();
                }
                updateLiveDataRegistration(15, viewModelSagStaticOptimumMax);
                sagStaticOptimumMax = ViewDataBinding.safeUnbox(viewModelSagStaticOptimumMax != null ? viewModelSagStaticOptimumMax.getValue() : null);
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                LiveData<Integer> viewModelSagRiderOptimumMax = null;
                if (viewModel != null) {
                    // read viewModel.SagRiderOptimumMax
                    viewModelSagRiderOptimumMax = viewModel.getSagRiderOptimumMax();
                }
                updateLiveDataRegistration(16, viewModelSagRiderOptimumMax);
                sagRiderOptimumMax = ViewDataBinding.safeUnbox(viewModelSagRiderOptimumMax != null ? viewModelSagRiderOptimumMax.getValue() : null);
            }
            if ((dirtyFlags & 0x620000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.StaticSagCalculatedLabel
                    viewModelStaticSagCalculatedLabel = viewModel.getStaticSagCalculatedLabel();
                }
                // Registered here under id 17 and possibly again by the 0x1000000 block; both
                // calls use the same id, so at most one observer exists for it.
                updateLiveDataRegistration(17, viewModelStaticSagCalculatedLabel);
                if (viewModelStaticSagCalculatedLabel != null) {
                    staticSagCalculatedLabel = viewModelStaticSagCalculatedLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x640000L) != 0) {
                LiveData<Boolean> viewModelIsSagAdjustedButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.IsSagAdjustedButtonEnabled
                    viewModelIsSagAdjustedButtonEnabled = viewModel.isSagAdjustedButtonEnabled();
                }
                updateLiveDataRegistration(18, viewModelIsSagAdjustedButtonEnabled);
                // safeUnbox turns a missing value into false, so the button is disabled until the
                // model provides true.
                sagAdjustedButtonEnabled = ViewDataBinding.safeUnbox(viewModelIsSagAdjustedButtonEnabled != null ? viewModelIsSagAdjustedButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.LengthUnit
                    viewModelLengthUnit = viewModel.getLengthUnit();
                }
                // Registration may repeat further down under the same id 19 when a title needs the
                // unit; the shared id keeps it to one observer.
                updateLiveDataRegistration(19, viewModelLengthUnit);
                if (viewModelLengthUnit != null) {
                    lengthUnitValue = viewModelLengthUnit.getValue();
                }
                // The LengthUnit value is a string resource id; its text is fed as an argument to
                // each of the three spinner label formats.
                String lengthUnitText = getRoot().getContext().getString(ViewDataBinding.safeUnbox(lengthUnitValue));
                withRiderLabelText = withRiderSpinnerLayout.getResources().getString(R.string.sag_bike_with_rider, lengthUnitText);
                withoutRiderLabelText = withoutRiderSpinnerLayout.getResources().getString(R.string.sag_bike_wo_rider, lengthUnitText);
                onStandLabelText = onStandItemSpinnerLayout.getResources().getString(R.string.sag_bike_on_stand, lengthUnitText);
            }
            // 0x700000 is bit 20 plus the new-model and full-rebind bits.
            if ((dirtyFlags & 0x700000L) != 0) {
                LiveData<Integer> viewModelSagStaticOptimumMin = null;
                if (viewModel != null) {
                    // read viewModel.SagStaticOptimumMin
                    viewModelSagStaticOptimumMin = viewModel.getSagStaticOptimumMin();
                }
                updateLiveDataRegistration(20, viewModelSagStaticOptimumMin);
                sagStaticOptimumMin = ViewDataBinding.safeUnbox(viewModelSagStaticOptimumMin != null ? viewModelSagStaticOptimumMin.getValue() : null);
            }
        }
        // 0x10000000: rider sag visible, title shows the calculated value
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Re-read because the 0x600100 block may not have run: when only the visibility bit
            // changed, riderSagCalculatedLabel would still be null here and the formatted title
            // would show null.
            if (viewModel != null) {
                viewModelRiderSagCalculatedLabel = viewModel.getRiderSagCalculatedLabel();
            }
            updateLiveDataRegistration(8, viewModelRiderSagCalculatedLabel);
            if (viewModelRiderSagCalculatedLabel != null) {
                riderSagCalculatedLabel = viewModelRiderSagCalculatedLabel.getValue();
            }
        }
        // 0x1000000: static sag visible, title shows the calculated value
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Same reasoning for the static side: the 0x620000 block may have been skipped when
            // only visibility changed.
            if (viewModel != null) {
                viewModelStaticSagCalculatedLabel = viewModel.getStaticSagCalculatedLabel();
            }
            updateLiveDataRegistration(17, viewModelStaticSagCalculatedLabel);
            if (viewModelStaticSagCalculatedLabel != null) {
                staticSagCalculatedLabel = viewModelStaticSagCalculatedLabel.getValue();
            }
        }
        // Each title stays null unless its branch below fills it, and it is written only under its
        // title mask.
        String staticSagTitleText = null;
        String riderSagTitleText = null;
        // 0x11000000 means either title needs the formatted version; the unit is fetched again
        // because bit 0x80000 may be clean in this pass.
        if ((dirtyFlags & 0x11000000L) != 0) {
            if (viewModel != null) {
                viewModelLengthUnit = viewModel.getLengthUnit();
            }
            updateLiveDataRegistration(19, viewModelLengthUnit);
            if (viewModelLengthUnit != null) {
                lengthUnitValue = viewModelLengthUnit.getValue();
            }
            String lengthUnitText = getRoot().getContext().getString(ViewDataBinding.safeUnbox(lengthUnitValue));
            if ((dirtyFlags & 0x1000000L) != 0) {
                // Formats sag_static_sag_with_value with the calculated label and the unit text,
                // in that argument order.
                staticSagTitleText = staticSagTitle.getResources().getString(R.string.sag_static_sag_with_value, staticSagCalculatedLabel, lengthUnitText);
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                // Formats sag_rider_sag_with_value with the rider label and the unit text,
                // mirroring the static title.
                riderSagTitleText = riderSagTitle.getResources().getString(R.string.sag_rider_sag_with_value, riderSagCalculatedLabel, lengthUnitText);
            }
        }
        if (((dirtyFlags & 0x6a0001L) != 0) && !staticSagVisible) {
            // Reached when the static mask is dirty and visibility is false; the plain title then
            // takes the place of the formatted one.
            staticSagTitleText = staticSagTitle.getResources().getString(R.string.sag_static_sag);
        }
        if (((dirtyFlags & 0x680108L) != 0) && !riderSagVisible) {
            // Same for the rider title: the plain text replaces the formatted one whenever
            // visibility is false or null.
            riderSagTitleText = riderSagTitle.getResources().getString(R.string.sag_rider_sag);
        }
        // Attached only on a full rebind. The callbacks read mViewModel when clicked, so a later
        // setViewModel needs no re-attachment. The notes watcher passes only the inverse listener
        // and no before, on or after text callbacks.
        if ((dirtyFlags & 0x400000L) != 0) {
            BindingUtilsKt.setOnClickWithThrottle(this.onStandInfoImageButton, mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.personalNotesEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, personalNotesEditTextInverseListener);
            BindingUtilsKt.setOnClickWithThrottle(this.riderSagInfoImageButton, mCallback7);
            BindingUtilsKt.setOnClickWithThrottle(this.sagAdjustedButton, mCallback10);
            BindingUtilsKt.setOnClickWithThrottle(this.sagInfoImageButton, mCallback2);
            BindingUtilsKt.setOnClickWithThrottle(this.shockPreloadInfoImageButton, mCallback8);
            BindingUtilsKt.setOnClickWithThrottle(this.springRateInfoImageButton, mCallback9);
            BindingUtilsKt.setOnClickWithThrottle(this.staticSagInfoImageButton, mCallback6);
            BindingUtilsKt.setOnClickWithThrottle(this.withRiderInfoImageButton, mCallback5);
            BindingUtilsKt.setOnClickWithThrottle(this.withoutRiderInfoImageButton, mCallback4);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            // Uses the three strings built in the unit block, which runs under the same 0x680000
            // mask.
            this.onStandItemSpinnerLayout.setSsl_labelText(onStandLabelText);
            this.withRiderSpinnerLayout.setSsl_labelText(withRiderLabelText);
            this.withoutRiderSpinnerLayout.setSsl_labelText(withoutRiderLabelText);
        }
        if ((dirtyFlags & 0x600000L) != 0) {
            // May pass null states when no view model is set.
            this.onStandItemSpinnerLayout.setViewState(onStandSagSpinnerState);
            this.withRiderSpinnerLayout.setViewState(withRiderSagSpinnerState);
            this.withoutRiderSpinnerLayout.setViewState(withoutRiderSagSpinnerState);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            TextViewBindingAdapter.setText(this.personalNotesEditText, personalNotesText);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            // High labels take the max labels and low labels the min labels, for both seek bars.
            TextViewBindingAdapter.setText(this.riderSagHigh, sagRiderMaxLabel);
            TextViewBindingAdapter.setText(this.riderSagLow, sagRiderMinLabel);
            TextViewBindingAdapter.setText(this.staticSagHigh, sagStaticMaxLabel);
            TextViewBindingAdapter.setText(this.staticSagLow, sagStaticMinLabel);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            // The rider seek bar's setters each run under their own bit; on a full rebind they run
            // in this order: max, min, progress, progress label, optimum range max, optimum range
            // min, thumb visibility.
            this.riderSagSeekBar.setVtrsbMax(sagRiderMax);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            this.riderSagSeekBar.setVtrsbMin(sagRiderMin);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            this.riderSagSeekBar.setVtrsbProgress(riderSagCalculatedValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            this.riderSagSeekBar.setVtrsbProgressLabel(riderSagCalculatedLabel);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            this.riderSagSeekBar.setVtrsbRangeMax(sagRiderOptimumMax);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            this.riderSagSeekBar.setVtrsbRangeMin(sagRiderOptimumMin);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            // Shares the visibility value with the rider title, but uses the narrower mask because
            // the thumb does not depend on the label or unit.
            this.riderSagSeekBar.setVtrsbThumbVisible(riderSagVisible);
        }
        if ((dirtyFlags & 0x680108L) != 0) {
            // Sets whichever title the branches chose: formatted when visible, plain otherwise.
            TextViewBindingAdapter.setText(this.riderSagTitle, riderSagTitleText);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            // The only enabled-state binding; the click listener stays attached while the button
            // is disabled.
            this.sagAdjustedButton.setEnabled(sagAdjustedButtonEnabled);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            // setText(int) loads a string resource, so the LiveData carries a resource id rather
            // than display text.
            this.shockPreloadValue.setText(shockPreloadHintText);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            // Uses the visibility worked out from HintsVisible under the same 0x600200 mask.
            this.shockPreloadValue.setVisibility(shockPreloadVisibility);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            // Also an int resource id, resolved by TextView.
            this.springRateValue.setText(springRateHintText);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            // The static seek bar's setters mirror the rider ones above, each guarded by its own
            // LiveData bit.
            this.staticSagSeekBar.setVtrsbMax(sagStaticMax);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            this.staticSagSeekBar.setVtrsbMin(sagStaticMin);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            this.staticSagSeekBar.setVtrsbProgress(staticSagCalculatedValue);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            this.staticSagSeekBar.setVtrsbProgressLabel(staticSagCalculatedLabel);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            this.staticSagSeekBar.setVtrsbRangeMax(sagStaticOptimumMax);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            // Mask 0x700000 matches the block that read SagStaticOptimumMin.
            this.staticSagSeekBar.setVtrsbRangeMin(sagStaticOptimumMin);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            // Narrower mask than the static title's, as on the rider side.
            this.staticSagSeekBar.setVtrsbThumbVisible(staticSagVisible);
        }
        if ((dirtyFlags & 0x6a0001L) != 0) {
            // Same formatted-or-plain choice as the rider title, driven by staticSagVisible.
            TextViewBindingAdapter.setText(this.staticSagTitle, staticSagTitleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so clicks follow the current view model; with none set,
        // the click is ignored, and ids outside 1 to 9 do nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback2, attached to sagInfoImageButton.
            case 1: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSagInfoImageButtonClicked();
                }
                break;
            }
            // Id 2 comes from mCallback3, attached to onStandInfoImageButton.
            case 2: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStandInfoImageButtonClicked();
                }
                break;
            }
            // Id 3 comes from mCallback4, attached to withoutRiderInfoImageButton.
            case 3: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWithoutRiderInfoImageButtonClicked();
                }
                break;
            }
            // Id 4 comes from mCallback5, attached to withRiderInfoImageButton.
            case 4: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWithRiderInfoImageButtonClicked();
                }
                break;
            }
            // Id 5 comes from mCallback6, attached to staticSagInfoImageButton.
            case 5: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onStaticSagInfoImageButtonClicked();
                }
                break;
            }
            // Id 6 comes from mCallback7, attached to riderSagInfoImageButton.
            case 6: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRiderSagInfoImageButtonClicked();
                }
                break;
            }
            // Id 7 comes from mCallback8, attached to shockPreloadInfoImageButton.
            case 7: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShockPreloadInfoImageButtonClicked();
                }
                break;
            }
            // Id 8 comes from mCallback9, attached to springRateInfoImageButton.
            case 8: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSpringRateInfoImageButtonClicked();
                }
                break;
            }
            // Id 9 comes from mCallback10 on sagAdjustedButton, the one non-info action; whether
            // that button is enabled comes from bit 0x40000.
            case 9: {
                SagAssistantViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSagAdjustmentButtonClicked();
                }
                break;
            }
        }
    }
}
