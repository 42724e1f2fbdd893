/*
 * Binds the engine map screen's views to an EngineMapViewModel: it locates 65 views, watches 18
 * LiveData slots of the view model, and pushes their values into radio buttons, seek bars, text,
 * visibility and enabled states. Changes come in through onFieldChange, which sets one bit in
 * mDirtyFlags per slot; the data binding library then calls executeBindings, which re-reads only
 * the values whose bits are set and updates only the views tied to them. User input goes back two
 * ways. The four seek bars and the notes field write straight into the view model's
 * MutableLiveData through the InverseBindingListener fields. Clicks and the name confirmation are
 * routed by a numeric source id to view model methods. The constructor calls invalidateAll, so the
 * first bind reads every value and attaches every listener; setViewModel must supply a view model
 * before any value or click reaches it.
 */
package com.veldanix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldanix.R;

/**
 * Implements both callback listener interfaces so that each click wrapper and the edit-confirm
 * wrapper built in the constructor report back to this object with an integer source id. The two
 * dispatch methods at the end of the class turn that id into a view model call.
 */
public class FragmentEngineMapBindingImpl extends FragmentEngineMapBinding implements com.veldanix.generated.callback.OnClickListener.Listener, com.veldanix.generated.callback.OnEditConfirmedListener.Listener {

    /**
     * No included layouts carry their own bindings, so mapBindings receives null here and searches
     * only this layout's view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that have an id but
     * no binding expression. mapBindings fills slots 29 to 64 from this table; slots 0 to 28 hold
     * the views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads; the table is static and final, so every instance
        // shares the same id-to-slot mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id appBarLayout lands in bindings[29], which the private
        // constructor casts to AppBarLayout and hands to the superclass.
        sViewsWithIds.put(R.id.appBarLayout, 29);
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.topBarDivider, 31);
        sViewsWithIds.put(R.id.scrollView, 32);
        sViewsWithIds.put(R.id.layoutContainer, 33);
        sViewsWithIds.put(R.id.layoutItemsContainer, 34);
        sViewsWithIds.put(R.id.radioGroupMode, 35);
        sViewsWithIds.put(R.id.trackTypeTitle, 36);
        sViewsWithIds.put(R.id.radioGroupTrackType, 37);
        sViewsWithIds.put(R.id.trackConditionTitle, 38);
        sViewsWithIds.put(R.id.trackConditionRadioGroup, 39);
        sViewsWithIds.put(R.id.engineMappingTitle, 40);
        sViewsWithIds.put(R.id.powerLabel, 41);
        sViewsWithIds.put(R.id.rotationsLabel, 42);
        sViewsWithIds.put(R.id.torqueLabel, 43);
        sViewsWithIds.put(R.id.engineBrakeTitle, 44);
        sViewsWithIds.put(R.id.engineBrakeLow, 45);
        sViewsWithIds.put(R.id.engineBrakeHigh, 46);
        sViewsWithIds.put(R.id.throttleResponseTitle, 47);
        sViewsWithIds.put(R.id.throttleResponseLow, 48);
        sViewsWithIds.put(R.id.throttleResponseHigh, 49);
        sViewsWithIds.put(R.id.tractionControlGroup, 50);
        sViewsWithIds.put(R.id.tractionControlTitle, 51);
        sViewsWithIds.put(R.id.tractionControlLow, 52);
        sViewsWithIds.put(R.id.tractionControlHigh, 53);
        sViewsWithIds.put(R.id.launchControlTitle, 54);
        sViewsWithIds.put(R.id.launchControlLow, 55);
        sViewsWithIds.put(R.id.launchControlHigh, 56);
        sViewsWithIds.put(R.id.personalNotesGroup, 57);
        sViewsWithIds.put(R.id.notesDivider, 58);
        sViewsWithIds.put(R.id.personalNotesImageButton, 59);
        sViewsWithIds.put(R.id.bottomDivider, 60);
        sViewsWithIds.put(R.id.startGuideline, 61);
        sViewsWithIds.put(R.id.middleGuideline, 62);
        sViewsWithIds.put(R.id.endGuideline, 63);
        // The highest slot is 64, which is why the public constructor asks mapBindings for an
        // array of 65 entries; a new view with an id needs a new slot and a larger count.
        sViewsWithIds.put(R.id.endInfoButtonsGuideline, 64);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 26 has no named field in the superclass, so it is kept here. Its visibility follows the
     * second observation of isUploadButtonVisible, local field 2, not the one that drives the
     * bottom bar.
     */
    @NonNull
    private final android.view.View mboundView26;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each click field wraps this object together with a fixed source id. mCallback79 above
     * carries id 8 for trackConditionInfoImageButton; mCallback82 carries id 11 and is attached to
     * engineMappingInfoImageButton, so its click reaches onMappingInfoImageButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Source id 12, attached to engineBrakeInfoImageButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    /**
     * Source id 6, attached to radioClay.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Source id 9, attached to dryRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    /**
     * Source id 7, attached to radioStone.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    /**
     * Source id 10, attached to wetRadio.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Source id 16, attached to uploadButton; its click reaches onUploadButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * The only edit-confirm wrapper, with source id 3. It is set on mappingNameEditText and lands
     * in _internalCallbackOnEditConfirmed, which calls onNameConfirmed.
     */
    @Nullable
    private final com.veldanix.bikeapp.ui.customviews.AppEditTextLayout.OnEditConfirmedListener mCallback74;
    /**
     * Source id 15, attached to launchControlInfoImageButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    /**
     * Source id 5, attached to radioSand.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    /**
     * Source id 4, attached to trackTypeInfoImageButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    /**
     * Source id 1, attached to radioBasic.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Source id 13, attached to throttleResponseInfoImageButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    /**
     * Source id 14, attached to tractionInfoImageButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    /**
     * Source id 2, attached to radioAdvanced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    /**
     * Runs when engineBrakeSeekBar's progress changes. SeekBarBindingAdapter calls onChange, which
     * copies the bar's current progress into the view model's engine brake LiveData. That write
     * notifies the observer in local field 5, which sets bit 0x20, and the next executeBindings
     * calls setProgress with the same number. SeekBarBindingAdapter.setProgress returns early when
     * the bar already holds that value, which ends the round trip instead of looping.
     */
    private androidx.databinding.InverseBindingListener engineBrakeSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMutableEngineBrakeProgress().getValue()
            int engineBrakeSeekBarProgress = engineBrakeSeekBar.getProgress();
            // viewModel
            com.veldanix.bikeapp.viewmodel.EngineMapViewModel viewModel = mViewModel;
            // viewModel.getMutableEngineBrakeProgress()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMutableEngineBrakeProgress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMutableEngineBrakeProgress() != null
            boolean viewModelMutableEngineBrakeProgressJavaLangObjectNull = false;



            // The view model is read from mViewModel at the moment of the change, so a listener
            // attached once keeps reaching whichever view model setViewModel last stored. With no
            // view model bound, the move is dropped and the LiveData keeps its old value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is fetched on each change, so the write targets the instance the
                // current view model returns at that moment.
                viewModelMutableEngineBrakeProgress = viewModel.getMutableEngineBrakeProgress();

                // A null LiveData drops the value instead of throwing.
                viewModelMutableEngineBrakeProgressJavaLangObjectNull = (viewModelMutableEngineBrakeProgress) != (null);
                if (viewModelMutableEngineBrakeProgressJavaLangObjectNull) {




                    // Autoboxes the int progress, for example 3 becomes Integer 3.
                    // MutableLiveData.setValue must run on the main thread; seek bar callbacks
                    // arrive there.
                    viewModelMutableEngineBrakeProgress.setValue(((java.lang.Integer) (engineBrakeSeekBarProgress)));
                }
            }
        }
    };
    /**
     * Same round trip as the engine brake listener, for launchControlSeekBar and the launch
     * control LiveData watched as local field 6 (bit 0x40).
     */
    private androidx.databinding.InverseBindingListener launchControlSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMutableLaunchControlProgress().getValue()
            int launchControlSeekBarProgress = launchControlSeekBar.getProgress();
            // viewModel
            com.veldanix.bikeapp.viewmodel.EngineMapViewModel viewModel = mViewModel;
            // viewModel.getMutableLaunchControlProgress()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMutableLaunchControlProgress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMutableLaunchControlProgress() != null
            boolean viewModelMutableLaunchControlProgressJavaLangObjectNull = false;



            // Skips the write when no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMutableLaunchControlProgress = viewModel.getMutableLaunchControlProgress();

                viewModelMutableLaunchControlProgressJavaLangObjectNull = (viewModelMutableLaunchControlProgress) != (null);
                if (viewModelMutableLaunchControlProgressJavaLangObjectNull) {




                    // The observer on field 6 then sets bit 0x40, and executeBindings pushes the
                    // same number back to the bar, where the equality check stops it.
                    viewModelMutableLaunchControlProgress.setValue(((java.lang.Integer) (launchControlSeekBarProgress)));
                }
            }
        }
    };
    /**
     * Runs on each text change of personalNotesEditText, through the TextWatcher attached in
     * executeBindings. It copies the current text as a String into the notes LiveData watched as
     * local field 1.
     */
    private androidx.databinding.InverseBindingListener personalNotesEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMutablePersonalNotesText().getValue()
            java.lang.String personalNotesEditTextTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personalNotesEditText);
            // viewModel
            com.veldanix.bikeapp.viewmodel.EngineMapViewModel viewModel = mViewModel;
            // viewModel.getMutablePersonalNotesText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMutablePersonalNotesText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMutablePersonalNotesText() != null
            boolean viewModelMutablePersonalNotesTextJavaLangObjectNull = false;



            // Drops the text when no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Fetched on each change, as in the seek bar listeners.
                viewModelMutablePersonalNotesText = viewModel.getMutablePersonalNotesText();

                viewModelMutablePersonalNotesTextJavaLangObjectNull = (viewModelMutablePersonalNotesText) != (null);
                if (viewModelMutablePersonalNotesTextJavaLangObjectNull) {




                    // Writing the text sets bit 0x2, and executeBindings then calls
                    // TextViewBindingAdapter.setText with the same text. setText leaves the view
                    // alone when the content is unchanged, so the field is not rewritten under the
                    // user's typing.
                    viewModelMutablePersonalNotesText.setValue(((java.lang.String) (personalNotesEditTextTextString)));
                }
            }
        }
    };
    /**
     * Same round trip for throttleResponseSeekBar and the throttle response LiveData watched as
     * local field 12 (bit 0x1000).
     */
    private androidx.databinding.InverseBindingListener throttleResponseSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMutableThrottleResponseProgress().getValue()
            int throttleResponseSeekBarProgress = throttleResponseSeekBar.getProgress();
            // viewModel
            com.veldanix.bikeapp.viewmodel.EngineMapViewModel viewModel = mViewModel;
            // viewModel.getMutableThrottleResponseProgress()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMutableThrottleResponseProgress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMutableThrottleResponseProgress() != null
            boolean viewModelMutableThrottleResponseProgressJavaLangObjectNull = false;



            // Skips the write when no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMutableThrottleResponseProgress = viewModel.getMutableThrottleResponseProgress();

                viewModelMutableThrottleResponseProgressJavaLangObjectNull = (viewModelMutableThrottleResponseProgress) != (null);
                if (viewModelMutableThrottleResponseProgressJavaLangObjectNull) {




                    // The observer on field 12 marks bit 0x1000, and the next pass sets the bar to
                    // the value it already shows.
                    viewModelMutableThrottleResponseProgress.setValue(((java.lang.Integer) (throttleResponseSeekBarProgress)));
                }
            }
        }
    };
    /**
     * Same round trip for tractionControlSeekBar and the traction control LiveData watched as
     * local field 9 (bit 0x200).
     */
    private androidx.databinding.InverseBindingListener tractionControlSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMutableTractionControlProgress().getValue()
            int tractionControlSeekBarProgress = tractionControlSeekBar.getProgress();
            // viewModel
            com.veldanix.bikeapp.viewmodel.EngineMapViewModel viewModel = mViewModel;
            // viewModel.getMutableTractionControlProgress()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMutableTractionControlProgress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMutableTractionControlProgress() != null
            boolean viewModelMutableTractionControlProgressJavaLangObjectNull = false;



            // Skips the write when no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMutableTractionControlProgress = viewModel.getMutableTractionControlProgress();

                viewModelMutableTractionControlProgressJavaLangObjectNull = (viewModelMutableTractionControlProgress) != (null);
                if (viewModelMutableTractionControlProgressJavaLangObjectNull) {




                    // The observer on field 9 marks bit 0x200, which leads to a setProgress that
                    // the equality check turns into no change.
                    viewModelMutableTractionControlProgress.setValue(((java.lang.Integer) (tractionControlSeekBarProgress)));
                }
            }
        }
    };

    /**
     * One bit per reason to rebind. Bits 0 to 17 match the local field ids of onFieldChange, bit
     * 18 (0x40000) means the view model itself was replaced, and bit 19 (0x80000) requests the
     * full setup, including listeners. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces the value with 0x80000. Every access sits inside synchronized(this),
     * so a bit set by an observer while executeBindings copies the flags is not lost.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns an array of 65 slots, placing each
     * view found either by its binding tag or by the ids in sViewsWithIds.
     */
    public FragmentEngineMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * The 18 passed to the superclass is the number of local field slots for watched LiveData,
     * matching cases 0 to 17 of onFieldChange. Each cast picks a slot in the order of the
     * superclass constructor's parameters, so reordering either side breaks the mapping; a slot of
     * the wrong view type fails with a ClassCastException right here.
     */
    private FragmentEngineMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 18
            , (com.google.android.material.appbar.AppBarLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[60]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[63]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[45]
            , (com.veldanix.bikeapp.ui.customviews.ValueThumbDotedSeekBar) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[55]
            , (com.veldanix.bikeapp.ui.customviews.ValueThumbDotedSeekBar) bindings[23]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.veldanix.bikeapp.ui.customviews.AppEditTextLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[62]
            , (android.view.View) bindings[58]
            , (com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[57]
            , (android.widget.ImageButton) bindings[59]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ScrollView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[61]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[48]
            , (com.veldanix.bikeapp.ui.customviews.ValueThumbDotedSeekBar) bindings[18]
            , (android.widget.TextView) bindings[47]
            , (androidx.appcompat.widget.Toolbar) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RadioGroup) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (com.veldanix.bikeapp.ui.customviews.ValueThumbDotedSeekBar) bindings[20]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.RadioButton) bindings[10]
            );
        // Clears the tags that marked these views for mapBindings, leaving each tag free for other
        // code. These are views from slots 0 to 28, the ones that carry binding expressions.
        this.bottomBarLayout.setTag(null);
        this.dryRadio.setTag(null);
        this.engineBrakeGroup.setTag(null);
        this.engineBrakeInfoImageButton.setTag(null);
        this.engineBrakeSeekBar.setTag(null);
        this.engineMappingInfoImageButton.setTag(null);
        this.launchControlGroup.setTag(null);
        this.launchControlInfoImageButton.setTag(null);
        this.launchControlSeekBar.setTag(null);
        this.mappingNameEditText.setTag(null);
        // The root ConstraintLayout sits in slot 0 and has no named field in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.personalNotesEditText.setTag(null);
        this.personalNotesTitle.setTag(null);
        this.powerChart.setTag(null);
        this.radioAdvanced.setTag(null);
        this.radioBasic.setTag(null);
        this.radioClay.setTag(null);
        this.radioSand.setTag(null);
        this.radioStone.setTag(null);
        this.throttleResponseGroup.setTag(null);
        this.throttleResponseInfoImageButton.setTag(null);
        this.throttleResponseSeekBar.setTag(null);
        this.trackConditionInfoImageButton.setTag(null);
        this.trackTypeInfoImageButton.setTag(null);
        this.tractionControlSeekBar.setTag(null);
        this.tractionInfoImageButton.setTag(null);
        this.uploadButton.setTag(null);
        this.wetRadio.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback79 = new com.veldanix.generated.callback.OnClickListener(this, 8);
        // Source ids run from 1 to 16 and must match the case labels of the two dispatch methods
        // below. Creating the wrappers once in the constructor keeps the same listener instances
        // across every rebind.
        mCallback82 = new com.veldanix.generated.callback.OnClickListener(this, 11);
        mCallback83 = new com.veldanix.generated.callback.OnClickListener(this, 12);
        mCallback77 = new com.veldanix.generated.callback.OnClickListener(this, 6);
        mCallback80 = new com.veldanix.generated.callback.OnClickListener(this, 9);
        mCallback78 = new com.veldanix.generated.callback.OnClickListener(this, 7);
        mCallback81 = new com.veldanix.generated.callback.OnClickListener(this, 10);
        mCallback87 = new com.veldanix.generated.callback.OnClickListener(this, 16);
        // Id 3 belongs to the edit-confirm wrapper, which is why the click switch has no case 3.
        mCallback74 = new com.veldanix.generated.callback.OnEditConfirmedListener(this, 3);
        mCallback86 = new com.veldanix.generated.callback.OnClickListener(this, 15);
        mCallback76 = new com.veldanix.generated.callback.OnClickListener(this, 5);
        mCallback75 = new com.veldanix.generated.callback.OnClickListener(this, 4);
        mCallback72 = new com.veldanix.generated.callback.OnClickListener(this, 1);
        mCallback84 = new com.veldanix.generated.callback.OnClickListener(this, 13);
        mCallback85 = new com.veldanix.generated.callback.OnClickListener(this, 14);
        mCallback73 = new com.veldanix.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; until it runs, no view shows view model data and no
        // listener is attached.
        invalidateAll();
    }

    /**
     * Assigns only bit 19 instead of OR-ing it in. Every mask in executeBindings includes 0x80000,
     * so this one bit alone forces every read, every view update and the listener setup in the
     * next pass; bit 18 is not needed for the same reason.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // requestRebind queues executePendingBindings instead of binding at once, so several
        // invalidations before the next frame collapse into a single pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is, from a LiveData change, a view model swap or an
     * invalidate until executeBindings has copied and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by numeric id. Only id 9 is known to this layout; any other id
     * returns false with no side effect. A value that is not an EngineMapViewModel fails in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.veldanix.bikeapp.viewmodel.EngineMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 18. Because bit 18 is part of every per-value mask,
     * the next pass re-fetches all 18 LiveData slots and moves each observer registration to the
     * new view model's objects. Listeners are not re-attached, since bit 19 stays clear; they need
     * no rewiring because each reads mViewModel when it fires.
     */
    @Override
    public void setViewModel(@Nullable com.veldanix.bikeapp.viewmodel.EngineMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells any property-change listeners on this binding that variable 9 changed; the view
        // update itself comes from the rebind below.
        notifyPropertyChanged(9);
        // The rebind is queued, so the views keep showing the old view model's data until the next
        // pass runs.
        super.requestRebind();
    }

    /**
     * Called when a watched LiveData in slot localFieldId reports a change. Each case casts to the
     * type that executeBindings registered for that slot and sets that slot's bit; a true return
     * makes the library queue a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUploadButtonVisible((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMutablePersonalNotesText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsUploadButtonVisible1((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDryRadioButtonCheckedStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBasicRadioButtonCheckedStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMutableEngineBrakeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelMutableLaunchControlProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelStoneRadioButtonCheckedStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsUploadButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMutableTractionControlProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelAdvancedRadioButtonCheckedStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSandRadioButtonCheckedStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelMutableThrottleResponseProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelAdvancedVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelTuningModeSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelWetRadioButtonCheckedStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelPowerChartRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelClayRadioButtonCheckedStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is queued.
        return false;
    }
    /**
     * fieldId 0 is the id a LiveData observer reports for a whole-value change; any other id
     * returns false and marks nothing. Bit 0 drives the visibility of bottomBarLayout and
     * uploadButton.
     */
    private boolean onChangeViewModelIsUploadButtonVisible(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIsUploadButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1: the notes text changed, so the next pass rewrites personalNotesEditText.
     */
    private boolean onChangeViewModelMutablePersonalNotesText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMutablePersonalNotesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 also watches the LiveData returned by isUploadButtonVisible, as slot 0 does, but sets
     * bit 2, which drives only mboundView26. Each slot has its own observer, so one change to that
     * LiveData marks both bits.
     */
    private boolean onChangeViewModelIsUploadButtonVisible1(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIsUploadButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives dryRadio's checked state.
     */
    private boolean onChangeViewModelDryRadioButtonCheckedStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDryRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 drives radioBasic's checked state.
     */
    private boolean onChangeViewModelBasicRadioButtonCheckedStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBasicRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives engineBrakeSeekBar's progress; the seek bar's own inverse listener also lands
     * here after it writes.
     */
    private boolean onChangeViewModelMutableEngineBrakeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMutableEngineBrakeProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives launchControlSeekBar's progress.
     */
    private boolean onChangeViewModelMutableLaunchControlProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMutableLaunchControlProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives radioStone's checked state.
     */
    private boolean onChangeViewModelStoneRadioButtonCheckedStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStoneRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 drives whether uploadButton is enabled.
     */
    private boolean onChangeViewModelIsUploadButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUploadButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 drives tractionControlSeekBar's progress.
     */
    private boolean onChangeViewModelMutableTractionControlProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMutableTractionControlProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 drives radioAdvanced's checked state.
     */
    private boolean onChangeViewModelAdvancedRadioButtonCheckedStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdvancedRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 drives radioSand's checked state.
     */
    private boolean onChangeViewModelSandRadioButtonCheckedStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSandRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 drives throttleResponseSeekBar's progress.
     */
    private boolean onChangeViewModelMutableThrottleResponseProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMutableThrottleResponseProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) drives the visibility of three seek bar groups.
     */
    private boolean onChangeViewModelAdvancedVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAdvancedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) drives whether the four seek bars and the notes field accept input.
     */
    private boolean onChangeViewModelTuningModeSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTuningModeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) drives wetRadio's checked state.
     */
    private boolean onChangeViewModelWetRadioButtonCheckedStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWetRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) drives the image of powerChart.
     */
    private boolean onChangeViewModelPowerChartRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPowerChartRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) drives radioClay's checked state; it is the last slot, matching the 18
     * passed to the superclass.
     */
    private boolean onChangeViewModelClayRadioButtonCheckedStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelClayRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a queued rebind fires. It takes a snapshot of the dirty bits, re-reads the view
     * model values whose bits are set and re-registers their observers, then updates only the
     * views tied to those bits. For example, if only the engine brake LiveData changed, the
     * snapshot is 0x20; among the read masks only 0xc0020 overlaps it, so just that progress is
     * re-read and just engineBrakeSeekBar.setProgress runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a bit that an observer sets during this pass
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsUploadButtonVisible = null;
        java.lang.Integer viewModelIsUploadButtonVisibleGetValue = null;
        int viewModelIsUploadButtonVisibleSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMutablePersonalNotesText = null;
        java.lang.String viewModelMutablePersonalNotesTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsUploadButtonVisible1 = null;
        java.lang.Integer viewModelIsUploadButtonVisible1GetValue = null;
        int viewModelIsUploadButtonVisible1SafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDryRadioButtonCheckedStatus = null;
        boolean viewModelDryRadioButtonCheckedStatusSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBasicRadioButtonCheckedStatus = null;
        boolean viewModelBasicRadioButtonCheckedStatusSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMutableEngineBrakeProgress = null;
        int viewModelMutableEngineBrakeProgressSafeUnbox = 0;
        com.veldanix.bikeapp.ui.customviews.AppEditTextEnabledState viewModelNameEditTextState = null;
        int viewModelPersonalNotesTitle = 0;
        java.lang.String personalNotesTitleString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMutableLaunchControlProgress = null;
        int viewModelMutableLaunchControlProgressSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStoneRadioButtonCheckedStatus = null;
        boolean viewModelStoneRadioButtonCheckedStatusSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUploadButtonEnabled = null;
        boolean viewModelIsUploadButtonEnabledSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMutableTractionControlProgress = null;
        int viewModelMutableTractionControlProgressSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdvancedRadioButtonCheckedStatus = null;
        boolean viewModelAdvancedRadioButtonCheckedStatusSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSandRadioButtonCheckedStatus = null;
        boolean viewModelSandRadioButtonCheckedStatusSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMutableThrottleResponseProgress = null;
        int viewModelMutableThrottleResponseProgressSafeUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAdvancedVisibility = null;
        int viewModelAdvancedVisibilitySafeUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTuningModeSelected = null;
        boolean viewModelTuningModeSelectedSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWetRadioButtonCheckedStatus = null;
        boolean viewModelWetRadioButtonCheckedStatusSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPowerChartRes = null;
        java.lang.Integer viewModelPowerChartResGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelClayRadioButtonCheckedStatus = null;
        boolean viewModelClayRadioButtonCheckedStatusSafeUnbox = false;
        // Reads mViewModel once, so every value in this pass comes from the same view model even
        // if setViewModel replaces it meanwhile.
        com.veldanix.bikeapp.viewmodel.EngineMapViewModel viewModel = mViewModel;

        // 0xfffff covers bits 0 to 19, so any set bit enters the read phase. With no view model
        // bound, every read below keeps its default: null, 0 or false.
        if ((dirtyFlags & 0xfffffL) != 0) {



                // Each mask is the value's own bit plus bits 18 and 19; 0xc0001 is 0x80000 |
                // 0x40000 | 0x1. A value is therefore re-read when it changed, when the view model
                // was replaced, or on a full invalidate.
                if ((dirtyFlags & 0xc0001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isUploadButtonVisible()
                            viewModelIsUploadButtonVisible = viewModel.isUploadButtonVisible();
                        }
                    // Points observer slot 0 at the current LiveData: a different instance
                    // replaces the old registration and null removes it, which is how replacing
                    // the view model stops updates from the old one.
                    updateLiveDataRegistration(0, viewModelIsUploadButtonVisible);


                    // safeUnbox below turns a missing value into 0, and 0 equals View.VISIBLE, so
                    // a null LiveData or null value shows the bar and button.
                    if (viewModelIsUploadButtonVisible != null) {
                        // read viewModel.isUploadButtonVisible().getValue()
                        viewModelIsUploadButtonVisibleGetValue = viewModelIsUploadButtonVisible.getValue();
                    }
                    // read safeUnbox(viewModel.isUploadButtonVisible().getValue())
                    viewModelIsUploadButtonVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUploadButtonVisibleGetValue);
                }
                // The notes text stays a possibly null String; no unboxing is needed because the
                // text setter accepts null.
                if ((dirtyFlags & 0xc0002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMutablePersonalNotesText()
                            viewModelMutablePersonalNotesText = viewModel.getMutablePersonalNotesText();
                        }
                    // Slot 1 watches the notes LiveData that the text inverse listener writes
                    // into.
                    updateLiveDataRegistration(1, viewModelMutablePersonalNotesText);


                    if (viewModelMutablePersonalNotesText != null) {
                        // read viewModel.getMutablePersonalNotesText().getValue()
                        viewModelMutablePersonalNotesTextGetValue = viewModelMutablePersonalNotesText.getValue();
                    }
                }
                // Fetches isUploadButtonVisible again into its own variable and slot 2, so
                // mboundView26 is updated under its own bit rather than bit 0.
                if ((dirtyFlags & 0xc0004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isUploadButtonVisible()
                            viewModelIsUploadButtonVisible1 = viewModel.isUploadButtonVisible();
                        }
                    updateLiveDataRegistration(2, viewModelIsUploadButtonVisible1);


                    if (viewModelIsUploadButtonVisible1 != null) {
                        // read viewModel.isUploadButtonVisible().getValue()
                        viewModelIsUploadButtonVisible1GetValue = viewModelIsUploadButtonVisible1.getValue();
                    }
                    // read safeUnbox(viewModel.isUploadButtonVisible().getValue())
                    viewModelIsUploadButtonVisible1SafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUploadButtonVisible1GetValue);
                }
                // Boolean values are unboxed with an inline null check; a null LiveData or a null
                // value yields false, which unchecks dryRadio.
                if ((dirtyFlags & 0xc0008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getDryRadioButtonCheckedStatus()
                            viewModelDryRadioButtonCheckedStatus = viewModel.getDryRadioButtonCheckedStatus();
                        }
                    updateLiveDataRegistration(3, viewModelDryRadioButtonCheckedStatus);


                    // read safeUnbox(viewModel.getDryRadioButtonCheckedStatus().getValue())
                    viewModelDryRadioButtonCheckedStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDryRadioButtonCheckedStatus != null ? viewModelDryRadioButtonCheckedStatus.getValue() : null);
                }
                // Same pattern for radioBasic's state in slot 4.
                if ((dirtyFlags & 0xc0010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getBasicRadioButtonCheckedStatus()
                            viewModelBasicRadioButtonCheckedStatus = viewModel.getBasicRadioButtonCheckedStatus();
                        }
                    updateLiveDataRegistration(4, viewModelBasicRadioButtonCheckedStatus);


                    // read safeUnbox(viewModel.getBasicRadioButtonCheckedStatus().getValue())
                    viewModelBasicRadioButtonCheckedStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBasicRadioButtonCheckedStatus != null ? viewModelBasicRadioButtonCheckedStatus.getValue() : null);
                }
                // A null progress unboxes to 0, so engineBrakeSeekBar is moved to 0 rather than
                // left where it was.
                if ((dirtyFlags & 0xc0020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMutableEngineBrakeProgress()
                            viewModelMutableEngineBrakeProgress = viewModel.getMutableEngineBrakeProgress();
                        }
                    updateLiveDataRegistration(5, viewModelMutableEngineBrakeProgress);


                    // read safeUnbox(viewModel.getMutableEngineBrakeProgress().getValue())
                    viewModelMutableEngineBrakeProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMutableEngineBrakeProgress != null ? viewModelMutableEngineBrakeProgress.getValue() : null);
                }
                // 0xc0000 holds only bits 18 and 19. The name field state and the notes title come
                // from plain getters, not LiveData, so nothing watches them and they refresh only
                // when the view model is set or everything is invalidated. getPersonalNotesTitle
                // yields a string resource id that is resolved through the root view's context.
                if ((dirtyFlags & 0xc0000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getNameEditTextState()
                            viewModelNameEditTextState = viewModel.getNameEditTextState();
                            // read viewModel.getPersonalNotesTitle()
                            viewModelPersonalNotesTitle = viewModel.getPersonalNotesTitle();
                        }
                    // read getRoot().getContext().getResources().getString(viewModel.getPersonalNotesTitle())
                    personalNotesTitleString = getRoot().getContext().getResources().getString(viewModelPersonalNotesTitle);
                }
                // Launch control progress in slot 6; null unboxes to 0.
                if ((dirtyFlags & 0xc0040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMutableLaunchControlProgress()
                            viewModelMutableLaunchControlProgress = viewModel.getMutableLaunchControlProgress();
                        }
                    updateLiveDataRegistration(6, viewModelMutableLaunchControlProgress);


                    // read safeUnbox(viewModel.getMutableLaunchControlProgress().getValue())
                    viewModelMutableLaunchControlProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMutableLaunchControlProgress != null ? viewModelMutableLaunchControlProgress.getValue() : null);
                }
                // radioStone's state in slot 7; null unboxes to false.
                if ((dirtyFlags & 0xc0080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getStoneRadioButtonCheckedStatus()
                            viewModelStoneRadioButtonCheckedStatus = viewModel.getStoneRadioButtonCheckedStatus();
                        }
                    updateLiveDataRegistration(7, viewModelStoneRadioButtonCheckedStatus);


                    // read safeUnbox(viewModel.getStoneRadioButtonCheckedStatus().getValue())
                    viewModelStoneRadioButtonCheckedStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStoneRadioButtonCheckedStatus != null ? viewModelStoneRadioButtonCheckedStatus.getValue() : null);
                }
                // Enabled state of the upload button in slot 8; null unboxes to false, which
                // disables it.
                if ((dirtyFlags & 0xc0100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isUploadButtonEnabled()
                            viewModelIsUploadButtonEnabled = viewModel.isUploadButtonEnabled();
                        }
                    updateLiveDataRegistration(8, viewModelIsUploadButtonEnabled);


                    // read safeUnbox(viewModel.isUploadButtonEnabled().getValue())
                    viewModelIsUploadButtonEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUploadButtonEnabled != null ? viewModelIsUploadButtonEnabled.getValue() : null);
                }
                // Traction control progress in slot 9; null unboxes to 0.
                if ((dirtyFlags & 0xc0200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMutableTractionControlProgress()
                            viewModelMutableTractionControlProgress = viewModel.getMutableTractionControlProgress();
                        }
                    updateLiveDataRegistration(9, viewModelMutableTractionControlProgress);


                    // read safeUnbox(viewModel.getMutableTractionControlProgress().getValue())
                    viewModelMutableTractionControlProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMutableTractionControlProgress != null ? viewModelMutableTractionControlProgress.getValue() : null);
                }
                // radioAdvanced's state in slot 10.
                if ((dirtyFlags & 0xc0400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getAdvancedRadioButtonCheckedStatus()
                            viewModelAdvancedRadioButtonCheckedStatus = viewModel.getAdvancedRadioButtonCheckedStatus();
                        }
                    updateLiveDataRegistration(10, viewModelAdvancedRadioButtonCheckedStatus);


                    // read safeUnbox(viewModel.getAdvancedRadioButtonCheckedStatus().getValue())
                    viewModelAdvancedRadioButtonCheckedStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdvancedRadioButtonCheckedStatus != null ? viewModelAdvancedRadioButtonCheckedStatus.getValue() : null);
                }
                // radioSand's state in slot 11.
                if ((dirtyFlags & 0xc0800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSandRadioButtonCheckedStatus()
                            viewModelSandRadioButtonCheckedStatus = viewModel.getSandRadioButtonCheckedStatus();
                        }
                    updateLiveDataRegistration(11, viewModelSandRadioButtonCheckedStatus);


                    // read safeUnbox(viewModel.getSandRadioButtonCheckedStatus().getValue())
                    viewModelSandRadioButtonCheckedStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSandRadioButtonCheckedStatus != null ? viewModelSandRadioButtonCheckedStatus.getValue() : null);
                }
                // Throttle response progress in slot 12; null unboxes to 0.
                if ((dirtyFlags & 0xc1000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getMutableThrottleResponseProgress()
                            viewModelMutableThrottleResponseProgress = viewModel.getMutableThrottleResponseProgress();
                        }
                    updateLiveDataRegistration(12, viewModelMutableThrottleResponseProgress);


                    // read safeUnbox(viewModel.getMutableThrottleResponseProgress().getValue())
                    viewModelMutableThrottleResponseProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMutableThrottleResponseProgress != null ? viewModelMutableThrottleResponseProgress.getValue() : null);
                }
                // Visibility integer for three groups in slot 13; null unboxes to 0, which is
                // View.VISIBLE.
                if ((dirtyFlags & 0xc2000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getAdvancedVisibility()
                            viewModelAdvancedVisibility = viewModel.getAdvancedVisibility();
                        }
                    updateLiveDataRegistration(13, viewModelAdvancedVisibility);


                    // read safeUnbox(viewModel.getAdvancedVisibility().getValue())
                    viewModelAdvancedVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdvancedVisibility != null ? viewModelAdvancedVisibility.getValue() : null);
                }
                // One Boolean in slot 14 gates input on all four seek bars and the notes field;
                // null unboxes to false and disables them.
                if ((dirtyFlags & 0xc4000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTuningModeSelected()
                            viewModelTuningModeSelected = viewModel.getTuningModeSelected();
                        }
                    updateLiveDataRegistration(14, viewModelTuningModeSelected);


                    // read safeUnbox(viewModel.getTuningModeSelected().getValue())
                    viewModelTuningModeSelectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTuningModeSelected != null ? viewModelTuningModeSelected.getValue() : null);
                }
                // wetRadio's state in slot 15.
                if ((dirtyFlags & 0xc8000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getWetRadioButtonCheckedStatus()
                            viewModelWetRadioButtonCheckedStatus = viewModel.getWetRadioButtonCheckedStatus();
                        }
                    updateLiveDataRegistration(15, viewModelWetRadioButtonCheckedStatus);


                    // read safeUnbox(viewModel.getWetRadioButtonCheckedStatus().getValue())
                    viewModelWetRadioButtonCheckedStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWetRadioButtonCheckedStatus != null ? viewModelWetRadioButtonCheckedStatus.getValue() : null);
                }
                // The chart resource LiveData is registered in slot 16; mask 0xd0000 is bit 16
                // plus bits 18 and 19.
                if ((dirtyFlags & 0xd0000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPowerChartRes()
                            viewModelPowerChartRes = viewModel.getPowerChartRes();
                        }
                    updateLiveDataRegistration(16, viewModelPowerChartRes);


                    if (viewModelPowerChartRes != null) {
                        // read viewModel.getPowerChartRes().getValue()
                        viewModelPowerChartResGetValue = viewModelPowerChartRes.getValue();
                    }
                }
                // Mask 0xe0000 is bit 17 plus bits 18 and 19.
                if ((dirtyFlags & 0xe0000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getClayRadioButtonCheckedStatus()
                            viewModelClayRadioButtonCheckedStatus = viewModel.getClayRadioButtonCheckedStatus();
                        }
                    updateLiveDataRegistration(17, viewModelClayRadioButtonCheckedStatus);


                    // read safeUnbox(viewModel.getClayRadioButtonCheckedStatus().getValue())
                    viewModelClayRadioButtonCheckedStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClayRadioButtonCheckedStatus != null ? viewModelClayRadioButtonCheckedStatus.getValue() : null);
                }
        }
        // Second phase: view updates. Each is guarded by the same mask as the read that produced
        // its value, so a view is touched only when its input was re-read in this pass.
        if ((dirtyFlags & 0xc0001L) != 0) {

            // bottomBarLayout and uploadButton take the same slot 0 value in the same block, so
            // they show and hide together.
            this.bottomBarLayout.setVisibility(viewModelIsUploadButtonVisibleSafeUnbox);
            this.uploadButton.setVisibility(viewModelIsUploadButtonVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged value fires no change listener on the button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dryRadio, viewModelDryRadioButtonCheckedStatusSafeUnbox);
        }
        // Bit 19 alone guards listener setup, so listeners are attached in the first pass and
        // after invalidateAll, never on an ordinary value change or setViewModel. They stay valid
        // across view model swaps because each reads mViewModel when it fires.
        if ((dirtyFlags & 0x80000L) != 0) {

            // setOnClickWithThrottle from BindingUtilsKt attaches the id 9 wrapper to dryRadio;
            // its click reaches onDryRadioButtonClicked.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.dryRadio, mCallback80);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.engineBrakeInfoImageButton, mCallback83);
            // Attaches only the inverse listener; the three null callbacks forward no other seek
            // bar events. The adapter installs a single OnSeekBarChangeListener on the bar, so one
            // set elsewhere on engineBrakeSeekBar would be replaced here.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.engineBrakeSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, engineBrakeSeekBarandroidProgressAttrChanged);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.engineMappingInfoImageButton, mCallback82);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.launchControlInfoImageButton, mCallback86);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.launchControlSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, launchControlSeekBarandroidProgressAttrChanged);
            // Confirming an edit in the name field reaches source id 3 and from there
            // onNameConfirmed.
            this.mappingNameEditText.setOnEditConfirmedListener(mCallback74);
            // Installs a TextWatcher that calls personalNotesEditTextandroidTextAttrChanged on
            // each text change; the three nulls forward no other text events.
            // TextViewBindingAdapter tracks the watcher it added, so a later call swaps it instead
            // of stacking a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personalNotesEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personalNotesEditTextandroidTextAttrChanged);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.radioAdvanced, mCallback73);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.radioBasic, mCallback72);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.radioClay, mCallback77);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.radioSand, mCallback76);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.radioStone, mCallback78);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.throttleResponseInfoImageButton, mCallback84);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.throttleResponseSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, throttleResponseSeekBarandroidProgressAttrChanged);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.trackConditionInfoImageButton, mCallback79);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.trackTypeInfoImageButton, mCallback75);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.tractionControlSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, tractionControlSeekBarandroidProgressAttrChanged);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.tractionInfoImageButton, mCallback85);
            // The upload button's click goes through the same throttled helper to source id 16.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.uploadButton, mCallback87);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setOnClickWithThrottle(this.wetRadio, mCallback81);
        }
        // One visibility value applies to engineBrakeGroup, launchControlGroup and
        // throttleResponseGroup.
        if ((dirtyFlags & 0xc2000L) != 0) {

            this.engineBrakeGroup.setVisibility(viewModelAdvancedVisibilitySafeUnbox);
            this.launchControlGroup.setVisibility(viewModelAdvancedVisibilitySafeUnbox);
            this.throttleResponseGroup.setVisibility(viewModelAdvancedVisibilitySafeUnbox);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            // In the first pass this runs after the listener block, so moving the bar notifies the
            // inverse listener, which writes the same value back into the LiveData. That sets bit
            // 0x20 again, and the follow-up pass finds the bar already at that value and stops.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.engineBrakeSeekBar, viewModelMutableEngineBrakeProgressSafeUnbox);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            // setSeekBarEnabled from BindingUtilsKt receives the tuning mode flag for each of the
            // four bars; the notes field uses plain setEnabled with the same flag.
            com.veldanix.bikeapp.binding.BindingUtilsKt.setSeekBarEnabled(this.engineBrakeSeekBar, viewModelTuningModeSelectedSafeUnbox);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setSeekBarEnabled(this.launchControlSeekBar, viewModelTuningModeSelectedSafeUnbox);
            this.personalNotesEditText.setEnabled(viewModelTuningModeSelectedSafeUnbox);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setSeekBarEnabled(this.throttleResponseSeekBar, viewModelTuningModeSelectedSafeUnbox);
            com.veldanix.bikeapp.binding.BindingUtilsKt.setSeekBarEnabled(this.tractionControlSeekBar, viewModelTuningModeSelectedSafeUnbox);
        }
        // Launch control progress follows bit 0x40, with the same write-back as the engine brake
        // bar.
        if ((dirtyFlags & 0xc0040L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.launchControlSeekBar, viewModelMutableLaunchControlProgressSafeUnbox);
        }
        // The name field's view state and the resolved notes title are updated together, only
        // under bits 18 or 19.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.mappingNameEditText.setViewState(viewModelNameEditTextState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalNotesTitle, personalNotesTitleString);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // Uses slot 2's copy of the upload visibility value, so mboundView26 changes in a pass
            // where bit 2 is set, whether or not bit 0 is.
            this.mboundView26.setVisibility(viewModelIsUploadButtonVisible1SafeUnbox);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            // May pass null when the LiveData or its value is null; TextViewBindingAdapter.setText
            // treats null as matching empty text when deciding whether to change the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalNotesEditText, viewModelMutablePersonalNotesTextGetValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            com.veldanix.bikeapp.binding.BindingUtilsKt.setImageRes(this.powerChart, viewModelPowerChartRes);
        }
        // Mode radios: radioAdvanced follows bit 10 and radioBasic bit 4, each from its own
        // LiveData.
        if ((dirtyFlags & 0xc0400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioAdvanced, viewModelAdvancedRadioButtonCheckedStatusSafeUnbox);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBasic, viewModelBasicRadioButtonCheckedStatusSafeUnbox);
        }
        // radioClay uses mask 0xe0000 because its slot is 17.
        if ((dirtyFlags & 0xe0000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioClay, viewModelClayRadioButtonCheckedStatusSafeUnbox);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSand, viewModelSandRadioButtonCheckedStatusSafeUnbox);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioStone, viewModelStoneRadioButtonCheckedStatusSafeUnbox);
        }
        // Throttle response progress follows bit 0x1000.
        if ((dirtyFlags & 0xc1000L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.throttleResponseSeekBar, viewModelMutableThrottleResponseProgressSafeUnbox);
        }
        // Traction control progress follows bit 0x200.
        if ((dirtyFlags & 0xc0200L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.tractionControlSeekBar, viewModelMutableTractionControlProgressSafeUnbox);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            this.uploadButton.setEnabled(viewModelIsUploadButtonEnabledSafeUnbox);
        }
        // wetRadio follows bit 0x8000, dryRadio bit 0x8; each reflects its own LiveData.
        if ((dirtyFlags & 0xc8000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wetRadio, viewModelWetRadioButtonCheckedStatusSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.veldanix.bikeapp.viewmodel.EngineMapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches clicks by the source id fixed in the constructor. Each case calls the view
        // model only when one is bound, so a click with no view model does nothing; an id with no
        // case, such as 3, falls through the switch.
        switch(sourceId) {
            // Id 1, from radioBasic. A radio click only notifies the view model; the checked state
            // shown comes back through the matching checked-status LiveData in a later pass.
            case 1: {
                // viewModel.onBasicRadioButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBasicRadioButtonClicked();
                }
                break;
            }
            // Id 2, from radioAdvanced.
            case 2: {
                // viewModel.onAdvancedRadioButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAdvancedRadioButtonClicked();
                }
                break;
            }
            // Id 4, from trackTypeInfoImageButton.
            case 4: {
                // viewModel.onTrackTypeInfoImageButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTrackTypeInfoImageButtonClicked();
                }
                break;
            }
            // Id 5, from radioSand.
            case 5: {
                // viewModel.onSandRadioButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSandRadioButtonClicked();
                }
                break;
            }
            // Id 6, from radioClay.
            case 6: {
                // viewModel.onClayRadioButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClayRadioButtonClicked();
                }
                break;
            }
            // Id 7, from radioStone.
            case 7: {
                // viewModel.onStoneRadioButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStoneRadioButtonClicked();
                }
                break;
            }
            // Id 8, from trackConditionInfoImageButton.
            case 8: {
                // viewModel.onTrackConditionInfoImageButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTrackConditionInfoImageButtonClicked();
                }
                break;
            }
            // Id 9, from dryRadio.
            case 9: {
                // viewModel.onDryRadioButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDryRadioButtonClicked();
                }
                break;
            }
            // Id 10, from wetRadio.
            case 10: {
                // viewModel.onWetRadioButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWetRadioButtonClicked();
                }
                break;
            }
            // Id 11, from engineMappingInfoImageButton.
            case 11: {
                // viewModel.onMappingInfoImageButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMappingInfoImageButtonClicked();
                }
                break;
            }
            // Id 12, from engineBrakeInfoImageButton.
            case 12: {
                // viewModel.onEngineBrakeInfoImageButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEngineBrakeInfoImageButtonClicked();
                }
                break;
            }
            // Id 13, from throttleResponseInfoImageButton.
            case 13: {
                // viewModel.onThrottleResponseInfoImageButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onThrottleResponseInfoImageButtonClicked();
                }
                break;
            }
            // Id 14, from tractionInfoImageButton.
            case 14: {
                // viewModel.onTractionInfoImageButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTractionInfoImageButtonClicked();
                }
                break;
            }
            // Id 15, from launchControlInfoImageButton.
            case 15: {
                // viewModel.onLaunchControlInfoImageButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLaunchControlInfoImageButtonClicked();
                }
                break;
            }
            // Id 16, from uploadButton.
            case 16: {
                // viewModel.onUploadButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUploadButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Edit-confirm events arrive here. Id 3 is the only edit-confirm wrapper created, and sourceId
     * is not checked, so any such event calls onNameConfirmed.
     */
    @Override
    public final void _internalCallbackOnEditConfirmed(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.veldanix.bikeapp.viewmodel.EngineMapViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel.onNameConfirmed()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, the confirmation is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.onNameConfirmed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isUploadButtonVisible()
        flag 1 (0x2L): viewModel.getMutablePersonalNotesText()
        flag 2 (0x4L): viewModel.isUploadButtonVisible()
        flag 3 (0x8L): viewModel.getDryRadioButtonCheckedStatus()
        flag 4 (0x10L): viewModel.getBasicRadioButtonCheckedStatus()
        flag 5 (0x20L): viewModel.getMutableEngineBrakeProgress()
        flag 6 (0x40L): viewModel.getMutableLaunchControlProgress()
        flag 7 (0x80L): viewModel.getStoneRadioButtonCheckedStatus()
        flag 8 (0x100L): viewModel.isUploadButtonEnabled()
        flag 9 (0x200L): viewModel.getMutableTractionControlProgress()
        flag 10 (0x400L): viewModel.getAdvancedRadioButtonCheckedStatus()
        flag 11 (0x800L): viewModel.getSandRadioButtonCheckedStatus()
        flag 12 (0x1000L): viewModel.getMutableThrottleResponseProgress()
        flag 13 (0x2000L): viewModel.getAdvancedVisibility()
        flag 14 (0x4000L): viewModel.getTuningModeSelected()
        flag 15 (0x8000L): viewModel.getWetRadioButtonCheckedStatus()
        flag 16 (0x10000L): viewModel.getPowerChartRes()
        flag 17 (0x20000L): viewModel.getClayRadioButtonCheckedStatus()
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
