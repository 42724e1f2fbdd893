/*
 * Keeps a suspension-settings screen in step with a SuspensionSettingsViewModel in both
 * directions. The binding observes twenty-two LiveData values of the view model. Each change sets
 * one bit in the shared mDirtyFlags mask through onFieldChange. executeBindings later takes and
 * clears that mask under the lock, recomputes only the groups whose bit is set, and writes them
 * into radio buttons, text views, edit layouts and visibilities. Clicks, edit confirmations and
 * personal-notes typing flow back into the view model through numbered listener objects. A view
 * model must be supplied through setViewModel or setVariable before any input can reach it.
 */
package com.veldanix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.veldanix.R;
import com.veldanix.bikeapp.binding.BindingUtilsKt;
import com.veldanix.bikeapp.ui.customviews.AppEditTextEnabledState;
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout;
import com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText;
import com.veldanix.bikeapp.util.CalculationResult;
import com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel;
import com.veldanix.generated.callback.OnClickListener;
import com.veldanix.generated.callback.OnEditConfirmedListener;

/**
 * Implements both callback listener interfaces, so this one object receives every click and every
 * edit confirmation. The calls are told apart only by the integer source id that each listener
 * object was built with.
 */
public class FragmentSuspensionSettingsBindingImpl extends FragmentSuspensionSettingsBinding implements com.veldanix.generated.callback.OnClickListener.Listener, com.veldanix.generated.callback.OnEditConfirmedListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to bind, and every view here comes
     * straight from this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to their slot in the
     * bindings array. mapBindings can then place them after the tagged bound views, which fill
     * slots 0 to 32.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here start at 33 because slot 0 holds the root layout and slots 1 to 32
        // hold the views with bound attributes, as the setTag calls in the constructor show.
        sViewsWithIds.put(R.id.appBarLayout, 33);
        sViewsWithIds.put(com.veldanix.R.id.toolbar, 34);
        sViewsWithIds.put(R.id.topBarDivider, 35);
        sViewsWithIds.put(R.id.layoutContainer, 36);
        sViewsWithIds.put(R.id.nameDivider, 37);
        sViewsWithIds.put(R.id.riderInformationTitle, 38);
        sViewsWithIds.put(R.id.skillModeTitle, 39);
        sViewsWithIds.put(R.id.radioSkillModeGroup, 40);
        sViewsWithIds.put(R.id.aboveWeightDivider, 41);
        sViewsWithIds.put(R.id.betweenWeightDivider, 42);
        sViewsWithIds.put(R.id.belowWeightDivider, 43);
        sViewsWithIds.put(R.id.trackTypeTitle, 44);
        sViewsWithIds.put(R.id.radioGroupTrackType, 45);
        sViewsWithIds.put(R.id.recommendationsDivider, 46);
        sViewsWithIds.put(R.id.factorySettingsTitle, 47);
        sViewsWithIds.put(R.id.forkTitle, 48);
        sViewsWithIds.put(R.id.forkDivider, 49);
        sViewsWithIds.put(R.id.forkCompressionTitle, 50);
        sViewsWithIds.put(R.id.forkCompressionDivider, 51);
        sViewsWithIds.put(R.id.forkReboundTitle, 52);
        sViewsWithIds.put(R.id.forkReboundDivider, 53);
        sViewsWithIds.put(R.id.forkPressureTitle, 54);
        sViewsWithIds.put(R.id.forkPressureDivider, 55);
        sViewsWithIds.put(R.id.forkHeightTitle, 56);
        sViewsWithIds.put(R.id.forkHeightDivider, 57);
        sViewsWithIds.put(R.id.shockTitle, 58);
        sViewsWithIds.put(R.id.shockDivider, 59);
        sViewsWithIds.put(R.id.compressionTitle, 60);
        sViewsWithIds.put(R.id.compressionDivider, 61);
        sViewsWithIds.put(R.id.compressionHsTitle, 62);
        sViewsWithIds.put(R.id.compressionHsDivider, 63);
        sViewsWithIds.put(R.id.reboundTitle, 64);
        sViewsWithIds.put(R.id.reboundDivider, 65);
        sViewsWithIds.put(R.id.notesDivider, 66);
        sViewsWithIds.put(R.id.personalNotesTitle, 67);
        sViewsWithIds.put(R.id.personalNotesImageButton, 68);
        sViewsWithIds.put(R.id.buttonDivider, 69);
        sViewsWithIds.put(R.id.startGuideline, 70);
        sViewsWithIds.put(R.id.endGuideline, 71);
        sViewsWithIds.put(R.id.endInfoButtonsGuideline, 72);
        // 73 is the highest slot, which is why the public constructor asks mapBindings for an
        // array of 74 entries.
        sViewsWithIds.put(R.id.bottomBarLayout, 73);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners, named after their source id
    @Nullable
    private final AppEditTextLayout.OnEditConfirmedListener mCallback1;
    /**
     * Each callback field is a listener object that carries the number in its name as its source
     * id, and that id is the case label in _internalCallbackOnClick or
     * _internalCallbackOnEditConfirmed. mCallback1 above is attached to
     * suspensionSettingsNameEditText and leads to onNameConfirmed. This one is attached to
     * skillLevelInfoImageButton and leads to onRiderSkillLevelInfoImageButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Attached to radioBasic and leads to onBasicRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Attached to radioAdvanced and leads to onAdvancedRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Attached to radioPro and leads to onProRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * An edit-confirm listener on riderWeightEditText that leads to onRiderWeightConfirmed.
     */
    @Nullable
    private final AppEditTextLayout.OnEditConfirmedListener mCallback6;
    /**
     * An edit-confirm listener on gearWeightEditText that leads to onGearWeightConfirmed.
     */
    @Nullable
    private final AppEditTextLayout.OnEditConfirmedListener mCallback7;
    /**
     * Attached to trackTypeInfoImageButton and leads to onTrackTypeInfoImageButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Attached to radioMx and leads to onMxRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Attached to radioEnduro and leads to onEnduroRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Attached to terrainTypeInfoImageButton and leads to onTerrainTypeInfoImageButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Attached to sandRadio and leads to onSandRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Attached to softRadio and leads to onSoftRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * Attached to mediumRadio and leads to onMediumRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback14;
    /**
     * Attached to hardRadio and leads to onHardRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Attached to enduroStyleInfoImageButton and leads to onEnduroStyleInfoImageButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback16;
    /**
     * Attached to crossCountryRadio and leads to onCrossCountryRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback17;
    /**
     * Attached to classicRadio and leads to onClassicRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback18;
    /**
     * Attached to hardEnduroRadio and leads to onHardEnduroRadioButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback19;
    /**
     * Attached to tutorialButton and leads to onTutorialButtonClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback20;
    /**
     * Carries typed text from personalNotesEditText back into viewModel.mutablePersonalNotesText,
     * the reverse of the setText done in executeBindings. It is attached as the after-change hook
     * of the text watcher, and only during a full rebind.
     */
    private InverseBindingListener personalNotesTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change. If the view model or its MutableLiveData is null at that
        // moment, the typed text is not stored anywhere and the field simply keeps it.
        @Override
        public void onChange() {
            // Inverse of viewModel.mutablePersonalNotesText.getValue()
            //         is viewModel.mutablePersonalNotesText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(personalNotesEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mutablePersonalNotesText
            MutableLiveData<String> viewModelMutablePersonalNotesText = null;
            // viewModel.mutablePersonalNotesText != null
            boolean viewModelMutablePersonalNotesTextJavaLangObjectNull = false;
            // viewModel
            SuspensionSettingsViewModel viewModel = mViewModel;

            // The view model is read from the field at event time rather than captured earlier, so
            // after setViewModel the text goes to the new view model without re-attaching the
            // watcher.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMutablePersonalNotesText = viewModel.getMutablePersonalNotesText();

                viewModelMutablePersonalNotesTextJavaLangObjectNull = (viewModelMutablePersonalNotesText) != (null);
                if (viewModelMutablePersonalNotesTextJavaLangObjectNull) {

                    // Storing the value notifies the observer registered in slot 16, which sets
                    // bit 0x10000 and schedules a rebind that writes the same text back.
                    // TextViewBindingAdapter.setText leaves the view alone when its contents are
                    // unchanged, so the round trip stops there. setValue must run on the main
                    // thread, which is where text watchers are called.
                    viewModelMutablePersonalNotesText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.proRadioButtonCheckedStatus
        flag 1 (0x2L): viewModel.forkPressureValue
        flag 2 (0x4L): viewModel.softRadioButtonCheckedStatus
        flag 3 (0x8L): viewModel.forkReboundClicksValue
        flag 4 (0x10L): viewModel.forkHeightRingsValue
        flag 5 (0x20L): viewModel.weightUnit
        flag 6 (0x40L): viewModel.enduroRadioButtonCheckedStatus
        flag 7 (0x80L): viewModel.forkCompressionClicksValue
        flag 8 (0x100L): viewModel.hardRadioButtonCheckedStatus
        flag 9 (0x200L): viewModel.advancedRadioButtonCheckedStatus
        flag 10 (0x400L): viewModel.beginnerRadioButtonCheckedStatus
        flag 11 (0x800L): viewModel.classicRadioButtonCheckedStatus
        flag 12 (0x1000L): viewModel.hardEnduroRadioButtonCheckedStatus
        flag 13 (0x2000L): viewModel.terrainTypeVisible
        flag 14 (0x4000L): viewModel.shockCompressionHsTurnsValue
        flag 15 (0x8000L): viewModel.mxRadioButtonCheckedStatus
        flag 16 (0x10000L): viewModel.mutablePersonalNotesText
        flag 17 (0x20000L): viewModel.crossCountryRadioButtonCheckedStatus
        flag 18 (0x40000L): viewModel.shockReboundValue
        flag 19 (0x80000L): viewModel.sandRadioButtonCheckedStatus
        flag 20 (0x100000L): viewModel.shockCompressionClicksValue
        flag 21 (0x200000L): viewModel.mediumRadioButtonCheckedStatus
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): full rebind
    flag mapping end*/


    public FragmentSuspensionSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Lets mapBindings walk the inflated root once and return every view by slot, 74 entries
        // for slots 0 to 73, then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Builds the binding from the slot array filled by mapBindings. The base class keeps the named
     * view references, and this class keeps the root and the listener objects.
     */
    private FragmentSuspensionSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots this binding registers, which are localFieldId 0 to
        // 21 in onFieldChange. The view arguments must follow the order of the base class
        // constructor; a wrong slot here would hand over the wrong view or fail the cast with
        // ClassCastException.
        super(bindingComponent, root, 22
            , (View) bindings[41]
            , (AppBarLayout) bindings[33]
            , (View) bindings[43]
            , (View) bindings[42]
            , (ConstraintLayout) bindings[73]
            , (View) bindings[69]
            , (RadioButton) bindings[22]
            , (View) bindings[61]
            , (View) bindings[63]
            , (TextView) bindings[62]
            , (TextView) bindings[29]
            , (TextView) bindings[60]
            , (TextView) bindings[28]
            , (RadioButton) bindings[21]
            , (Guideline) bindings[71]
            , (Guideline) bindings[72]
            , (ImageButton) bindings[19]
            , (RadioGroup) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[47]
            , (View) bindings[51]
            , (TextView) bindings[50]
            , (TextView) bindings[24]
            , (View) bindings[49]
            , (View) bindings[57]
            , (TextView) bindings[56]
            , (TextView) bindings[27]
            , (View) bindings[55]
            , (TextView) bindings[54]
            , (TextView) bindings[26]
            , (View) bindings[53]
            , (TextView) bindings[52]
            , (TextView) bindings[25]
            , (TextView) bindings[48]
            , (AppEditTextLayout) bindings[7]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[17]
            , (ConstraintLayout) bindings[36]
            , (RadioButton) bindings[16]
            , (View) bindings[37]
            , (View) bindings[66]
            , (BackEventAwareEditText) bindings[31]
            , (ImageButton) bindings[68]
            , (TextView) bindings[67]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[45]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[40]
            , (View) bindings[65]
            , (TextView) bindings[64]
            , (TextView) bindings[30]
            , (View) bindings[46]
            , (TextView) bindings[38]
            , (AppEditTextLayout) bindings[6]
            , (RadioButton) bindings[14]
            , (View) bindings[59]
            , (TextView) bindings[58]
            , (ImageButton) bindings[2]
            , (TextView) bindings[39]
            , (RadioButton) bindings[15]
            , (Guideline) bindings[70]
            , (AppEditTextLayout) bindings[1]
            , (RadioGroup) bindings[13]
            , (ImageButton) bindings[12]
            , (TextView) bindings[11]
            , (Toolbar) bindings[34]
            , (ImageView) bindings[35]
            , (ImageButton) bindings[8]
            , (TextView) bindings[44]
            , (AppCompatButton) bindings[32]
            );
        // Clears the tag each bound view carried in the layout so mapBindings could find it. Once
        // located, the views are reached through fields instead.
        this.classicRadio.setTag(null);
        this.compressionHsValue.setTag(null);
        this.compressionValue.setTag(null);
        this.crossCountryRadio.setTag(null);
        this.enduroStyleInfoImageButton.setTag(null);
        this.enduroStyleRadioGroup.setTag(null);
        this.enduroStyleTitle.setTag(null);
        this.forkCompressionValue.setTag(null);
        this.forkHeightValue.setTag(null);
        this.forkPressureValue.setTag(null);
        this.forkReboundValue.setTag(null);
        this.gearWeightEditText.setTag(null);
        this.hardEnduroRadio.setTag(null);
        this.hardRadio.setTag(null);
        // Slot 0 is the root ConstraintLayout, the only view this class keeps in a field of its
        // own.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediumRadio.setTag(null);
        this.personalNotesEditText.setTag(null);
        this.radioAdvanced.setTag(null);
        this.radioBasic.setTag(null);
        this.radioEnduro.setTag(null);
        this.radioMx.setTag(null);
        this.radioPro.setTag(null);
        this.reboundValue.setTag(null);
        this.riderWeightEditText.setTag(null);
        this.sandRadio.setTag(null);
        this.skillLevelInfoImageButton.setTag(null);
        this.softRadio.setTag(null);
        this.suspensionSettingsNameEditText.setTag(null);
        this.terrainRadioGroup.setTag(null);
        this.terrainTypeInfoImageButton.setTag(null);
        this.terrainTypeTitle.setTag(null);
        this.trackTypeInfoImageButton.setTag(null);
        this.tutorialButton.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnEditConfirmedListener(this, 6);
        mCallback18 = new OnClickListener(this, 18);
        mCallback7 = new OnEditConfirmedListener(this, 7);
        mCallback4 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 16);
        mCallback17 = new OnClickListener(this, 17);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 14);
        mCallback1 = new OnEditConfirmedListener(this, 1);
        mCallback15 = new OnClickListener(this, 15);
        mCallback3 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 11);
        mCallback13 = new OnClickListener(this, 13);
        mCallback12 = new OnClickListener(this, 12);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        mCallback19 = new OnClickListener(this, 19);
        mCallback20 = new OnClickListener(this, 20);
        // Sets only the full-rebind bit and requests a rebind. The first executeBindings therefore
        // computes every group and installs all listeners and the text watcher.
        invalidateAll();
    }

    /**
     * Replaces the mask with the full-rebind bit alone rather than OR'ing it in. This is enough
     * because every group mask tested in executeBindings includes 0x800000. For example, 0x800000
     * & 0xc00001 is nonzero, so the pro radio button is refreshed, and every other group is
     * refreshed the same way.
     */
    @Override
    public void invalidateAll() {
        // Guarded by the same lock as every other access to mDirtyFlags, so a handler setting a
        // bit on another thread cannot interleave with this write.
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Only schedules executeBindings; nothing is read from the view model here.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including right after construction or
     * invalidateAll, until executeBindings takes the mask and clears it.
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
     * Variable id 9 is the id this binding uses for its view model, the same id passed to
     * notifyPropertyChanged in setViewModel. Any other id is left alone and reported as false. A
     * non-null object of the wrong type for id 9 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((SuspensionSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model first, then marks bit 0x400000. Every group mask includes that bit, so
     * the next executeBindings re-reads every value from the new view model and moves each
     * observer registration to it. Listeners and the text watcher are not reinstalled, because
     * that block depends on the full-rebind bit only; they read mViewModel when they fire instead.
     * Passing null makes later callbacks do nothing, leaves radio buttons unchecked and hides the
     * calculated value views.
     */
    @Override
    public void setViewModel(@Nullable SuspensionSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 22 (0x400000) means the view model itself changed, as opposed to one of its
            // LiveData values.
            mDirtyFlags |= 0x400000L;
        }
        // Tells anything observing this binding's own properties that variable 9 changed.
        notifyPropertyChanged(9);
        // Schedules the pass that applies the new view model; without it the views would keep the
        // old values until some other change triggered a rebind.
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, so each case's cast must match the getter
     * registered in that slot. Returning true means a dirty bit was set. An unknown slot returns
     * false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelForkPressureValue((LiveData<CalculationResult<Double>>) object, fieldId);
            case 2 :
                return onChangeViewModelSoftRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelForkReboundClicksValue((LiveData<CalculationResult<Integer>>) object, fieldId);
            case 4 :
                return onChangeViewModelForkHeightRingsValue((LiveData<CalculationResult<Integer>>) object, fieldId);
            case 5 :
                return onChangeViewModelWeightUnit((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelEnduroRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelForkCompressionClicksValue((LiveData<CalculationResult<Integer>>) object, fieldId);
            case 8 :
                return onChangeViewModelHardRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAdvancedRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelBeginnerRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelClassicRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelHardEnduroRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelTerrainTypeVisible((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelShockCompressionHsTurnsValue((LiveData<CalculationResult<String>>) object, fieldId);
            case 15 :
                return onChangeViewModelMxRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelMutablePersonalNotesText((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeViewModelCrossCountryRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelShockReboundValue((LiveData<CalculationResult<Integer>>) object, fieldId);
            case 19 :
                return onChangeViewModelSandRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelShockCompressionClicksValue((LiveData<CalculationResult<Integer>>) object, fieldId);
            case 21 :
                return onChangeViewModelMediumRadioButtonCheckedStatus((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object id that a LiveData change arrives with. Only then is bit 0x1
     * set, which refreshes radioPro on the next pass; any other id returns false and changes
     * nothing. The handlers below follow the same pattern, one bit per slot.
     */
    private boolean onChangeViewModelProRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelProRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 covers both the text and the visibility of forkPressureValue, since both come from
     * the same CalculationResult.
     */
    private boolean onChangeViewModelForkPressureValue(LiveData<CalculationResult<Double>> ViewModelForkPressureValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the checked state of softRadio.
     */
    private boolean onChangeViewModelSoftRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelSoftRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the text and visibility of forkReboundValue.
     */
    private boolean onChangeViewModelForkReboundClicksValue(LiveData<CalculationResult<Integer>> ViewModelForkReboundClicksValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the text and visibility of forkHeightValue.
     */
    private boolean onChangeViewModelForkHeightRingsValue(LiveData<CalculationResult<Integer>> ViewModelForkHeightRingsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the hint and label of both weight fields, because they share the unit
     * text.
     */
    private boolean onChangeViewModelWeightUnit(LiveData<Integer> ViewModelWeightUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the checked state of radioEnduro.
     */
    private boolean onChangeViewModelEnduroRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelEnduroRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the text and visibility of forkCompressionValue.
     */
    private boolean onChangeViewModelForkCompressionClicksValue(LiveData<CalculationResult<Integer>> ViewModelForkCompressionClicksValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the checked state of hardRadio.
     */
    private boolean onChangeViewModelHardRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelHardRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the checked state of radioAdvanced.
     */
    private boolean onChangeViewModelAdvancedRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelAdvancedRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes radioBasic, whose checked state comes from the beginner status.
     */
    private boolean onChangeViewModelBeginnerRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelBeginnerRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the checked state of classicRadio.
     */
    private boolean onChangeViewModelClassicRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelClassicRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the checked state of hardEnduroRadio.
     */
    private boolean onChangeViewModelHardEnduroRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelHardEnduroRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes the visibility of all six enduro-style and terrain-type views at once.
     */
    private boolean onChangeViewModelTerrainTypeVisible(LiveData<Boolean> ViewModelTerrainTypeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes the text and visibility of compressionHsValue.
     */
    private boolean onChangeViewModelShockCompressionHsTurnsValue(LiveData<CalculationResult<String>> ViewModelShockCompressionHsTurnsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes the checked state of radioMx.
     */
    private boolean onChangeViewModelMxRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelMxRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 rewrites personalNotesEditText. The same bit is set when the inverse listener
     * stores typed text.
     */
    private boolean onChangeViewModelMutablePersonalNotesText(MutableLiveData<String> ViewModelMutablePersonalNotesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes the checked state of crossCountryRadio.
     */
    private boolean onChangeViewModelCrossCountryRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelCrossCountryRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 refreshes the text and visibility of reboundValue.
     */
    private boolean onChangeViewModelShockReboundValue(LiveData<CalculationResult<Integer>> ViewModelShockReboundValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 refreshes the checked state of sandRadio.
     */
    private boolean onChangeViewModelSandRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelSandRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 refreshes the text and visibility of compressionValue.
     */
    private boolean onChangeViewModelShockCompressionClicksValue(LiveData<CalculationResult<Integer>> ViewModelShockCompressionClicksValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 refreshes the checked state of mediumRadio.
     */
    private boolean onChangeViewModelMediumRadioButtonCheckedStatus(MutableLiveData<Boolean> ViewModelMediumRadioButtonCheckedStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the scheduled rebind and works in two phases. First it computes every dirty group
     * from the view model into locals; then it writes only the dirty groups into views. Each group
     * is tested against a mask made of its own bit plus 0x400000 (view model changed) and 0x800000
     * (full rebind).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the same lock the change handlers use matters. A
        // LiveData change that lands during this pass then sets a fresh bit and causes another
        // pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        SuspensionSettingsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model, a LiveData or its value
        // is null: false for checked states, 0 for the max length, and null for strings and edit
        // states.
        boolean viewModelProRadioButtonCheckedStatusGetValue = false;
        boolean viewModelSoftRadioButtonCheckedStatusGetValue = false;
        boolean viewModelEnduroRadioButtonCheckedStatusGetValue = false;
        boolean viewModelHardRadioButtonCheckedStatusGetValue = false;
        boolean viewModelAdvancedRadioButtonCheckedStatusGetValue = false;
        boolean viewModelBeginnerRadioButtonCheckedStatusGetValue = false;
        boolean viewModelClassicRadioButtonCheckedStatusGetValue = false;
        boolean viewModelHardEnduroRadioButtonCheckedStatusGetValue = false;
        boolean viewModelMxRadioButtonCheckedStatusGetValue = false;
        boolean viewModelCrossCountryRadioButtonCheckedStatusGetValue = false;
        boolean viewModelSandRadioButtonCheckedStatusGetValue = false;
        boolean viewModelMediumRadioButtonCheckedStatusGetValue = false;
        String forkPressureValueResourcesGetStringRStringSuspensionPressureUnitForkPressureValueCalculationResultValue = null;
        int viewModelForkPressureValueCalculationResultIsCalculatedViewVISIBLEViewGONE = 0;
        String forkReboundValueResourcesGetStringRStringSuspensionClicksViewModelForkReboundClicksValueCalculationResultValue = null;
        int viewModelForkReboundClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE = 0;
        String forkHeightValueResourcesGetStringRStringSuspensionRingsViewModelForkHeightRingsValueCalculationResultValue = null;
        int viewModelForkHeightRingsValueCalculationResultIsCalculatedViewVISIBLEViewGONE = 0;
        String forkCompressionValueResourcesGetStringRStringSuspensionClicksViewModelForkCompressionClicksValueCalculationResultValue = null;
        int viewModelForkCompressionClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE = 0;
        String compressionHsValueResourcesGetStringRStringSuspensionTurnsViewModelShockCompressionHsTurnsValueCalculationResultValue = null;
        int viewModelShockCompressionHsTurnsValueCalculationResultIsCalculatedViewVISIBLEViewGONE = 0;
        String reboundValueResourcesGetStringRStringSuspensionClicksViewModelShockReboundValueCalculationResultValue = null;
        int viewModelShockReboundValueCalculationResultIsCalculatedViewVISIBLEViewGONE = 0;
        String compressionValueResourcesGetStringRStringSuspensionClicksViewModelShockCompressionClicksValueCalculationResultValue = null;
        int viewModelShockCompressionClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE = 0;
        String viewModelRiderWeightLabel = null;
        String viewModelGearWeightLabel = null;
        int viewModelTerrainTypeVisibleViewINVISIBLEViewVISIBLE = 0;
        int viewModelTerrainTypeVisibleViewVISIBLEViewINVISIBLE = 0;
        String personalNotesEditTextAddTextChangedListenerviewModelMutablePersonalNotesTextGetValue = null;
        int viewModelWeightEditTextMaxLength = 0;
        AppEditTextEnabledState viewModelRiderWeightEditTextState = null;
        AppEditTextEnabledState viewModelNameEditTextState = null;
        AppEditTextEnabledState viewModelGearWeightEditTextState = null;

        // 0xffffff covers flag bits 0 to 23. With no bit set, the computing phase is skipped, and
        // the apply phase below writes nothing either.
        if ((dirtyFlags & 0xffffffL) != 0) {


            // Mask 0xc00001 is bit 0 plus the view-model and full-rebind bits. For example, after
            // setViewModel the mask 0x400000 matches here, so the pro status is re-read even
            // though its own LiveData did not fire.
            if ((dirtyFlags & 0xc00001L) != 0) {
                    MutableLiveData<Boolean> viewModelProRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.proRadioButtonCheckedStatus
                        viewModelProRadioButtonCheckedStatus = viewModel.getProRadioButtonCheckedStatus();
                    }
                    // Moves observation in slot 0 to the current LiveData and drops any earlier
                    // one. With a null view model the slot is cleared, and no further changes
                    // arrive for it.
                    updateLiveDataRegistration(0, viewModelProRadioButtonCheckedStatus);

                    // read viewModel.proRadioButtonCheckedStatus.getValue()
                    viewModelProRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelProRadioButtonCheckedStatus != null ? viewModelProRadioButtonCheckedStatus.getValue() : null);
            }
            // Fork pressure is a CalculationResult holding a Double and a calculated flag. The
            // text is formatted from the value, and the view is shown only when the result is
            // calculated.
            if ((dirtyFlags & 0xc00002L) != 0) {
                    LiveData<CalculationResult<Double>> viewModelForkPressureValue = null;
                    CalculationResult<Double> viewModelForkPressureValueCalculationResult = null;
                    Double viewModelForkPressureValueCalculationResultValue = null;
                    boolean viewModelForkPressureValueCalculationResultIsCalculated = false;

                    if (viewModel != null) {
                        // read viewModel.forkPressureValue
                        viewModelForkPressureValue = viewModel.getForkPressureValue();
                    }
                    // Registration happens before the value is read, so a change made right after
                    // this pass is still reported through slot 1.
                    updateLiveDataRegistration(1, viewModelForkPressureValue);


                    if (viewModelForkPressureValue != null) {
                        // read viewModel.forkPressureValue.getValue()
                        viewModelForkPressureValueCalculationResult = viewModelForkPressureValue.getValue();
                    }


                    // If the LiveData has no value yet, the Double stays null and the calculated
                    // flag stays false, so the text view ends up GONE.
                    if (viewModelForkPressureValueCalculationResult != null) {
                        // read viewModel.forkPressureValue.getValue().getValue()
                        viewModelForkPressureValueCalculationResultValue = viewModelForkPressureValueCalculationResult.getValue();
                        // read viewModel.forkPressureValue.getValue().isCalculated()
                        viewModelForkPressureValueCalculationResultIsCalculated = viewModelForkPressureValueCalculationResult.isCalculated();
                    }
                if((dirtyFlags & 0xc00002L) != 0) {
                    if(viewModelForkPressureValueCalculationResultIsCalculated) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // read @string/suspension_pressure_unit
                    forkPressureValueResourcesGetStringRStringSuspensionPressureUnitForkPressureValueCalculationResultValue = this.forkPressureValue.getResources().getString(R.string.suspension_pressure_unit, viewModelForkPressureValueCalculationResultValue);
                    // read viewModel.forkPressureValue.getValue().isCalculated() ? View.VISIBLE : View.GONE
                    viewModelForkPressureValueCalculationResultIsCalculatedViewVISIBLEViewGONE = ((viewModelForkPressureValueCalculationResultIsCalculated) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                    MutableLiveData<Boolean> viewModelSoftRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.softRadioButtonCheckedStatus
                        viewModelSoftRadioButtonCheckedStatus = viewModel.getSoftRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(2, viewModelSoftRadioButtonCheckedStatus);

                    // read viewModel.softRadioButtonCheckedStatus.getValue()
                    viewModelSoftRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelSoftRadioButtonCheckedStatus != null ? viewModelSoftRadioButtonCheckedStatus.getValue() : null);
            }
            // Fork rebound follows the same register, read and format pattern, with an Integer
            // value, the suspension_clicks string and slot 3.
            if ((dirtyFlags & 0xc00008L) != 0) {
                    LiveData<CalculationResult<Integer>> viewModelForkReboundClicksValue = null;
                    CalculationResult<Integer> viewModelForkReboundClicksValueCalculationResult = null;
                    Integer viewModelForkReboundClicksValueCalculationResultValue = null;
                    boolean viewModelForkReboundClicksValueCalculationResultIsCalculated = false;

                    if (viewModel != null) {
                        // read viewModel.forkReboundClicksValue
                        viewModelForkReboundClicksValue = viewModel.getForkReboundClicksValue();
                    }
                    updateLiveDataRegistration(3, viewModelForkReboundClicksValue);


                    if (viewModelForkReboundClicksValue != null) {
                        // read viewModel.forkReboundClicksValue.getValue()
                        viewModelForkReboundClicksValueCalculationResult = viewModelForkReboundClicksValue.getValue();
                    }


                    // A null CalculationResult leaves the flag false, which hides forkReboundValue
                    // in the apply phase.
                    if (viewModelForkReboundClicksValueCalculationResult != null) {
                        // read viewModel.forkReboundClicksValue.getValue().getValue()
                        viewModelForkReboundClicksValueCalculationResultValue = viewModelForkReboundClicksValueCalculationResult.getValue();
                        // read viewModel.forkReboundClicksValue.getValue().isCalculated()
                        viewModelForkReboundClicksValueCalculationResultIsCalculated = viewModelForkReboundClicksValueCalculationResult.isCalculated();
                    }
                if((dirtyFlags & 0xc00008L) != 0) {
                    if(viewModelForkReboundClicksValueCalculationResultIsCalculated) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                    // read @string/suspension_clicks
                    forkReboundValueResourcesGetStringRStringSuspensionClicksViewModelForkReboundClicksValueCalculationResultValue = forkReboundValue.getResources().getString(R.string.suspension_clicks, viewModelForkReboundClicksValueCalculationResultValue);
                    // read viewModel.forkReboundClicksValue.getValue().isCalculated() ? View.VISIBLE : View.GONE
                    viewModelForkReboundClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE = ((viewModelForkReboundClicksValueCalculationResultIsCalculated) ? (View.VISIBLE) : (View.GONE));
            }
            // Fork height uses an Integer value formatted with suspension_rings in slot 4; a null
            // result again leaves the view GONE.
            if ((dirtyFlags & 0xc00010L) != 0) {
                    LiveData<CalculationResult<Integer>> viewModelForkHeightRingsValue = null;
                    CalculationResult<Integer> viewModelForkHeightRingsValueCalculationResult = null;
                    Integer viewModelForkHeightRingsValueCalculationResultValue = null;
                    boolean viewModelForkHeightRingsValueCalculationResultIsCalculated = false;

                    if (viewModel != null) {
                        // read viewModel.forkHeightRingsValue
                        viewModelForkHeightRingsValue = viewModel.getForkHeightRingsValue();
                    }
                    updateLiveDataRegistration(4, viewModelForkHeightRingsValue);


                    if (viewModelForkHeightRingsValue != null) {
                        // read viewModel.forkHeightRingsValue.getValue()
                        viewModelForkHeightRingsValueCalculationResult = viewModelForkHeightRingsValue.getValue();
                    }


                    if (viewModelForkHeightRingsValueCalculationResult != null) {
                        // read viewModel.forkHeightRingsValue.getValue().getValue()
                        viewModelForkHeightRingsValueCalculationResultValue = viewModelForkHeightRingsValueCalculationResult.getValue();
                        // read viewModel.forkHeightRingsValue.getValue().isCalculated()
                        viewModelForkHeightRingsValueCalculationResultIsCalculated = viewModelForkHeightRingsValueCalculationResult.isCalculated();
                    }
                if((dirtyFlags & 0xc00010L) != 0) {
                    if(viewModelForkHeightRingsValueCalculationResultIsCalculated) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    // read @string/suspension_rings
                    forkHeightValueResourcesGetStringRStringSuspensionRingsViewModelForkHeightRingsValueCalculationResultValue = forkHeightValue.getResources().getString(R.string.suspension_rings, viewModelForkHeightRingsValueCalculationResultValue);
                    // read viewModel.forkHeightRingsValue.getValue().isCalculated() ? View.VISIBLE : View.GONE
                    viewModelForkHeightRingsValueCalculationResultIsCalculatedViewVISIBLEViewGONE = ((viewModelForkHeightRingsValueCalculationResultIsCalculated) ? (View.VISIBLE) : (View.GONE));
            }
            // weightUnit holds an int that is used as a string resource id. The resolved unit
            // name, upper-cased, is put into both the rider-weight and the protective-gear labels.
            if ((dirtyFlags & 0xc00020L) != 0) {
                    LiveData<Integer> viewModelWeightUnit = null;
                    String viewModelWeightUnitGetContextGetStringViewModelWeightUnitGetValueToUpperCase = null;

                    if (viewModel != null) {
                        // read viewModel.weightUnit
                        viewModelWeightUnit = viewModel.getWeightUnit();
                    }
                    updateLiveDataRegistration(5, viewModelWeightUnit);

                    // read viewModel.weightUnit.getValue()
                    int viewModelWeightUnitGetValue = ViewDataBinding.safeUnbox(viewModelWeightUnit != null ? viewModelWeightUnit.getValue() : null);

                    // read context.getString(viewModel.weightUnit.getValue())
                    String viewModelWeightUnitGetContextGetStringViewModelWeightUnitGetValue = getRoot().getContext().getString(viewModelWeightUnitGetValue);


                    if (viewModelWeightUnitGetContextGetStringViewModelWeightUnitGetValue != null) {
                        // read context.getString(viewModel.weightUnit.getValue()).toUpperCase()
                        viewModelWeightUnitGetContextGetStringViewModelWeightUnitGetValueToUpperCase = viewModelWeightUnitGetContextGetStringViewModelWeightUnitGetValue.toUpperCase();
                    }


                    // read @string/suspension_rider_weight_label
                    viewModelRiderWeightLabel = riderWeightEditText.getResources().getString(R.string.suspension_rider_weight_label, viewModelWeightUnitGetContextGetStringViewModelWeightUnitGetValueToUpperCase);
                    // read @string/suspension_protective_gear_label
                    viewModelGearWeightLabel = gearWeightEditText.getResources().getString(R.string.suspension_protective_gear_label, viewModelWeightUnitGetContextGetStringViewModelWeightUnitGetValueToUpperCase);
            }
            // The checked state of radioEnduro, observed in slot 6.
            if ((dirtyFlags & 0xc00040L) != 0) {
                    MutableLiveData<Boolean> viewModelEnduroRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.enduroRadioButtonCheckedStatus
                        viewModelEnduroRadioButtonCheckedStatus = viewModel.getEnduroRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(6, viewModelEnduroRadioButtonCheckedStatus);

                    // read viewModel.enduroRadioButtonCheckedStatus.getValue()
                    viewModelEnduroRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelEnduroRadioButtonCheckedStatus != null ? viewModelEnduroRadioButtonCheckedStatus.getValue() : null);
            }
            // Fork compression uses suspension_clicks, like fork rebound and the two shock click
            // values. Each one is formatted against its own text view's resources.
            if ((dirtyFlags & 0xc00080L) != 0) {
                    LiveData<CalculationResult<Integer>> viewModelForkCompressionClicksValue = null;
                    CalculationResult<Integer> viewModelForkCompressionClicksValueCalculationResult = null;
                    Integer viewModelForkCompressionClicksValueCalculationResultValue = null;
                    boolean viewModelForkCompressionClicksValueCalculationResultIsCalculated = false;

                    if (viewModel != null) {
                        // read viewModel.forkCompressionClicksValue
                        viewModelForkCompressionClicksValue = viewModel.getForkCompressionClicksValue();
                    }
                    updateLiveDataRegistration(7, viewModelForkCompressionClicksValue);


                    if (viewModelForkCompressionClicksValue != null) {
                        // read viewModel.forkCompressionClicksValue.getValue()
                        viewModelForkCompressionClicksValueCalculationResult = viewModelForkCompressionClicksValue.getValue();
                    }


                    if (viewModelForkCompressionClicksValueCalculationResult != null) {
                        // read viewModel.forkCompressionClicksValue.getValue().getValue()
                        viewModelForkCompressionClicksValueCalculationResultValue = viewModelForkCompressionClicksValueCalculationResult.getValue();
                        // read viewModel.forkCompressionClicksValue.getValue().isCalculated()
                        viewModelForkCompressionClicksValueCalculationResultIsCalculated = viewModelForkCompressionClicksValueCalculationResult.isCalculated();
                    }
                if((dirtyFlags & 0xc00080L) != 0) {
                    if(viewModelForkCompressionClicksValueCalculationResultIsCalculated) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read @string/suspension_clicks
                    forkCompressionValueResourcesGetStringRStringSuspensionClicksViewModelForkCompressionClicksValueCalculationResultValue = forkCompressionValue.getResources().getString(R.string.suspension_clicks, viewModelForkCompressionClicksValueCalculationResultValue);

                    // read viewModel.forkCompressionClicksValue.getValue().isCalculated() ? View.VISIBLE : View.GONE
                    viewModelForkCompressionClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE = ((viewModelForkCompressionClicksValueCalculationResultIsCalculated) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xc00000 has no bit of its own. These four values are plain getters, not
            // observed LiveData, so they are read only when the view model is set or a full rebind
            // happens. A later change inside the view model does not reach the views until one of
            // those occurs.
            if ((dirtyFlags & 0xc00000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightEditTextMaxLength
                        viewModelWeightEditTextMaxLength = viewModel.getWeightEditTextMaxLength();
                        // read viewModel.riderWeightEditTextState
                        viewModelRiderWeightEditTextState = viewModel.getRiderWeightEditTextState();
                        // read viewModel.nameEditTextState
                        viewModelNameEditTextState = viewModel.getNameEditTextState();
                        // read viewModel.gearWeightEditTextState
                        viewModelGearWeightEditTextState = viewModel.getGearWeightEditTextState();
                    }
            }
            // The checked state of hardRadio, observed in slot 8.
            if ((dirtyFlags & 0xc00100L) != 0) {
                    MutableLiveData<Boolean> viewModelHardRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.hardRadioButtonCheckedStatus
                        viewModelHardRadioButtonCheckedStatus = viewModel.getHardRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(8, viewModelHardRadioButtonCheckedStatus);

                    // read viewModel.hardRadioButtonCheckedStatus.getValue()
                    viewModelHardRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelHardRadioButtonCheckedStatus != null ? viewModelHardRadioButtonCheckedStatus.getValue() : null);
            }
            // The checked state of radioAdvanced, observed in slot 9.
            if ((dirtyFlags & 0xc00200L) != 0) {
                    MutableLiveData<Boolean> viewModelAdvancedRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.advancedRadioButtonCheckedStatus
                        viewModelAdvancedRadioButtonCheckedStatus = viewModel.getAdvancedRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(9, viewModelAdvancedRadioButtonCheckedStatus);

                    // read viewModel.advancedRadioButtonCheckedStatus.getValue()
                    viewModelAdvancedRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelAdvancedRadioButtonCheckedStatus != null ? viewModelAdvancedRadioButtonCheckedStatus.getValue() : null);
            }
            // The beginner status drives radioBasic and is observed in slot 10.
            if ((dirtyFlags & 0xc00400L) != 0) {
                    MutableLiveData<Boolean> viewModelBeginnerRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.beginnerRadioButtonCheckedStatus
                        viewModelBeginnerRadioButtonCheckedStatus = viewModel.getBeginnerRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(10, viewModelBeginnerRadioButtonCheckedStatus);

                    // read viewModel.beginnerRadioButtonCheckedStatus.getValue()
                    viewModelBeginnerRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelBeginnerRadioButtonCheckedStatus != null ? viewModelBeginnerRadioButtonCheckedStatus.getValue() : null);
            }
            // The checked state of classicRadio, observed in slot 11.
            if ((dirtyFlags & 0xc00800L) != 0) {
                    MutableLiveData<Boolean> viewModelClassicRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.classicRadioButtonCheckedStatus
                        viewModelClassicRadioButtonCheckedStatus = viewModel.getClassicRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(11, viewModelClassicRadioButtonCheckedStatus);

                    // read viewModel.classicRadioButtonCheckedStatus.getValue()
                    viewModelClassicRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelClassicRadioButtonCheckedStatus != null ? viewModelClassicRadioButtonCheckedStatus.getValue() : null);
            }
            // The checked state of hardEnduroRadio, observed in slot 12.
            if ((dirtyFlags & 0xc01000L) != 0) {
                    MutableLiveData<Boolean> viewModelHardEnduroRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.hardEnduroRadioButtonCheckedStatus
                        viewModelHardEnduroRadioButtonCheckedStatus = viewModel.getHardEnduroRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(12, viewModelHardEnduroRadioButtonCheckedStatus);

                    // read viewModel.hardEnduroRadioButtonCheckedStatus.getValue()
                    viewModelHardEnduroRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelHardEnduroRadioButtonCheckedStatus != null ? viewModelHardEnduroRadioButtonCheckedStatus.getValue() : null);
            }
            // terrainTypeVisible picks which of two view groups shows. For example, a value of
            // true makes the enduro views INVISIBLE and the terrain views VISIBLE; false, or a
            // null value unboxed to false, gives the reverse. INVISIBLE rather than GONE keeps the
            // hidden group's space in the layout.
            if ((dirtyFlags & 0xc02000L) != 0) {
                    LiveData<Boolean> viewModelTerrainTypeVisible = null;
                    if (viewModel != null) {
                        // read viewModel.terrainTypeVisible
                        viewModelTerrainTypeVisible = viewModel.getTerrainTypeVisible();
                    }
                    updateLiveDataRegistration(13, viewModelTerrainTypeVisible);

                    // read viewModel.terrainTypeVisible.getValue()
                    boolean viewModelTerrainTypeVisibleGetValue = ViewDataBinding.safeUnbox(viewModelTerrainTypeVisible != null ? viewModelTerrainTypeVisible.getValue() : null);
                if((dirtyFlags & 0xc02000L) != 0) {
                    if(viewModelTerrainTypeVisibleGetValue) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // the enduro style views give way to the terrain type views and vice versa
                    // read viewModel.terrainTypeVisible.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelTerrainTypeVisibleViewINVISIBLEViewVISIBLE = ((viewModelTerrainTypeVisibleGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read viewModel.terrainTypeVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelTerrainTypeVisibleViewVISIBLEViewINVISIBLE = ((viewModelTerrainTypeVisibleGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The high-speed compression value is a CalculationResult holding a String, formatted
            // with suspension_turns and shown only when calculated. It is observed in slot 14.
            if ((dirtyFlags & 0xc04000L) != 0) {
                    LiveData<CalculationResult<String>> viewModelShockCompressionHsTurnsValue = null;
                    CalculationResult<String> viewModelShockCompressionHsTurnsValueCalculationResult = null;
                    String viewModelShockCompressionHsTurnsValueCalculationResultValue = null;
                    boolean viewModelShockCompressionHsTurnsValueCalculationResultIsCalculated = false;

                    if (viewModel != null) {
                        // read viewModel.shockCompressionHsTurnsValue
                        viewModelShockCompressionHsTurnsValue = viewModel.getShockCompressionHsTurnsValue();
                    }
                    updateLiveDataRegistration(14, viewModelShockCompressionHsTurnsValue);


                    if (viewModelShockCompressionHsTurnsValue != null) {
                        // read viewModel.shockCompressionHsTurnsValue.getValue()
                        viewModelShockCompressionHsTurnsValueCalculationResult = viewModelShockCompressionHsTurnsValue.getValue();
                    }


                    if (viewModelShockCompressionHsTurnsValueCalculationResult != null) {
                        // read viewModel.shockCompressionHsTurnsValue.getValue().getValue()
                        viewModelShockCompressionHsTurnsValueCalculationResultValue = viewModelShockCompressionHsTurnsValueCalculationResult.getValue();
                        // read viewModel.shockCompressionHsTurnsValue.getValue().isCalculated()
                        viewModelShockCompressionHsTurnsValueCalculationResultIsCalculated = viewModelShockCompressionHsTurnsValueCalculationResult.isCalculated();
                    }
                if((dirtyFlags & 0xc04000L) != 0) {
                    if(viewModelShockCompressionHsTurnsValueCalculationResultIsCalculated) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read @string/suspension_turns
                    compressionHsValueResourcesGetStringRStringSuspensionTurnsViewModelShockCompressionHsTurnsValueCalculationResultValue = compressionHsValue.getResources().getString(R.string.suspension_turns, viewModelShockCompressionHsTurnsValueCalculationResultValue);

                    // read viewModel.shockCompressionHsTurnsValue.getValue().isCalculated() ? View.VISIBLE : View.GONE
                    viewModelShockCompressionHsTurnsValueCalculationResultIsCalculatedViewVISIBLEViewGONE = ((viewModelShockCompressionHsTurnsValueCalculationResultIsCalculated) ? (View.VISIBLE) : (View.GONE));
            }
            // The checked state of radioMx, observed in slot 15.
            if ((dirtyFlags & 0xc08000L) != 0) {
                    MutableLiveData<Boolean> viewModelMxRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.mxRadioButtonCheckedStatus
                        viewModelMxRadioButtonCheckedStatus = viewModel.getMxRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(15, viewModelMxRadioButtonCheckedStatus);

                    // read viewModel.mxRadioButtonCheckedStatus.getValue()
                    viewModelMxRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelMxRadioButtonCheckedStatus != null ? viewModelMxRadioButtonCheckedStatus.getValue() : null);
            }
            // The notes text is read straight from the MutableLiveData with no formatting. A null
            // view model, LiveData or value leaves the string null.
            if ((dirtyFlags & 0xc10000L) != 0) {
                    MutableLiveData<String> viewModelMutablePersonalNotesText = null;
                    if (viewModel != null) {
                        // read viewModel.mutablePersonalNotesText
                        viewModelMutablePersonalNotesText = viewModel.getMutablePersonalNotesText();
                    }
                    updateLiveDataRegistration(16, viewModelMutablePersonalNotesText);


                    if (viewModelMutablePersonalNotesText != null) {
                        // read viewModel.mutablePersonalNotesText.getValue()
                        personalNotesEditTextAddTextChangedListenerviewModelMutablePersonalNotesTextGetValue = viewModelMutablePersonalNotesText.getValue();
                    }
            }
            // The checked state of crossCountryRadio, observed in slot 17.
            if ((dirtyFlags & 0xc20000L) != 0) {
                    MutableLiveData<Boolean> viewModelCrossCountryRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.crossCountryRadioButtonCheckedStatus
                        viewModelCrossCountryRadioButtonCheckedStatus = viewModel.getCrossCountryRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(17, viewModelCrossCountryRadioButtonCheckedStatus);

                    // read viewModel.crossCountryRadioButtonCheckedStatus.getValue()
                    viewModelCrossCountryRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelCrossCountryRadioButtonCheckedStatus != null ? viewModelCrossCountryRadioButtonCheckedStatus.getValue() : null);
            }
            // Shock rebound uses slot 18 and suspension_clicks; a result that is not calculated
            // makes reboundValue GONE.
            if ((dirtyFlags & 0xc40000L) != 0) {
                    LiveData<CalculationResult<Integer>> viewModelShockReboundValue = null;
                    CalculationResult<Integer> viewModelShockReboundValueCalculationResult = null;
                    Integer viewModelShockReboundValueCalculationResultValue = null;
                    boolean viewModelShockReboundValueCalculationResultIsCalculated = false;

                    if (viewModel != null) {
                        // read viewModel.shockReboundValue
                        viewModelShockReboundValue = viewModel.getShockReboundValue();
                    }
                    updateLiveDataRegistration(18, viewModelShockReboundValue);


                    if (viewModelShockReboundValue != null) {
                        // read viewModel.shockReboundValue.getValue()
                        viewModelShockReboundValueCalculationResult = viewModelShockReboundValue.getValue();
                    }


                    if (viewModelShockReboundValueCalculationResult != null) {
                        // read viewModel.shockReboundValue.getValue().getValue()
                        viewModelShockReboundValueCalculationResultValue = viewModelShockReboundValueCalculationResult.getValue();
                        // read viewModel.shockReboundValue.getValue().isCalculated()
                        viewModelShockReboundValueCalculationResultIsCalculated = viewModelShockReboundValueCalculationResult.isCalculated();
                    }
                if((dirtyFlags & 0xc40000L) != 0) {
                    if(viewModelShockReboundValueCalculationResultIsCalculated) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read @string/suspension_clicks
                    reboundValueResourcesGetStringRStringSuspensionClicksViewModelShockReboundValueCalculationResultValue = reboundValue.getResources().getString(R.string.suspension_clicks, viewModelShockReboundValueCalculationResultValue);
                    // read viewModel.shockReboundValue.getValue().isCalculated() ? View.VISIBLE : View.GONE
                    viewModelShockReboundValueCalculationResultIsCalculatedViewVISIBLEViewGONE = ((viewModelShockReboundValueCalculationResultIsCalculated) ? (View.VISIBLE) : (View.GONE));
            }
            // The checked state of sandRadio, observed in slot 19.
            if ((dirtyFlags & 0xc80000L) != 0) {
                    MutableLiveData<Boolean> viewModelSandRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.sandRadioButtonCheckedStatus
                        viewModelSandRadioButtonCheckedStatus = viewModel.getSandRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(19, viewModelSandRadioButtonCheckedStatus);

                    // read viewModel.sandRadioButtonCheckedStatus.getValue()
                    viewModelSandRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelSandRadioButtonCheckedStatus != null ? viewModelSandRadioButtonCheckedStatus.getValue() : null);
            }
            // Mask 0xd00000 is bit 20 plus the view-model and full-rebind bits. Shock compression
            // clicks follow the same pattern as the other click values; reading isCalculated
            // before getValue makes no difference to the result.
            if ((dirtyFlags & 0xd00000L) != 0) {
                    LiveData<CalculationResult<Integer>> viewModelShockCompressionClicksValue = null;
                    CalculationResult<Integer> viewModelShockCompressionClicksValueCalculationResult = null;
                    Integer viewModelShockCompressionClicksValueCalculationResultValue = null;
                    boolean viewModelShockCompressionClicksValueCalculationResultIsCalculated = false;

                    if (viewModel != null) {
                        // read viewModel.shockCompressionClicksValue
                        viewModelShockCompressionClicksValue = viewModel.getShockCompressionClicksValue();
                    }
                    updateLiveDataRegistration(20, viewModelShockCompressionClicksValue);


                    if (viewModelShockCompressionClicksValue != null) {
                        // read viewModel.shockCompressionClicksValue.getValue()
                        viewModelShockCompressionClicksValueCalculationResult = viewModelShockCompressionClicksValue.getValue();
                    }


                    if (viewModelShockCompressionClicksValueCalculationResult != null) {
                        // read viewModel.shockCompressionClicksValue.getValue().isCalculated()
                        viewModelShockCompressionClicksValueCalculationResultIsCalculated = viewModelShockCompressionClicksValueCalculationResult.isCalculated();
                        // read viewModel.shockCompressionClicksValue.getValue().getValue()
                        viewModelShockCompressionClicksValueCalculationResultValue = viewModelShockCompressionClicksValueCalculationResult.getValue();
                    }
                if((dirtyFlags & 0xd00000L) != 0) {
                    if(viewModelShockCompressionClicksValueCalculationResultIsCalculated) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read viewModel.shockCompressionClicksValue.getValue().isCalculated() ? View.VISIBLE : View.GONE
                    viewModelShockCompressionClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE = ((viewModelShockCompressionClicksValueCalculationResultIsCalculated) ? (View.VISIBLE) : (View.GONE));
                    // read @string/suspension_clicks
                    compressionValueResourcesGetStringRStringSuspensionClicksViewModelShockCompressionClicksValueCalculationResultValue = compressionValue.getResources().getString(R.string.suspension_clicks, viewModelShockCompressionClicksValueCalculationResultValue);
            }
            // Mask 0xe00000 is bit 21 plus the view-model and full-rebind bits, for the medium
            // status in slot 21.
            if ((dirtyFlags & 0xe00000L) != 0) {
                    MutableLiveData<Boolean> viewModelMediumRadioButtonCheckedStatus = null;
                    if (viewModel != null) {
                        // read viewModel.mediumRadioButtonCheckedStatus
                        viewModelMediumRadioButtonCheckedStatus = viewModel.getMediumRadioButtonCheckedStatus();
                    }
                    updateLiveDataRegistration(21, viewModelMediumRadioButtonCheckedStatus);

                    // read viewModel.mediumRadioButtonCheckedStatus.getValue()
                    viewModelMediumRadioButtonCheckedStatusGetValue = ViewDataBinding.safeUnbox(viewModelMediumRadioButtonCheckedStatus != null ? viewModelMediumRadioButtonCheckedStatus.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00800L) != 0) {

            // Apply phase: each write below repeats the mask of the group that computed its value,
            // so a view is touched only when its value was recomputed in this pass.
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs.
            CompoundButtonBindingAdapter.setChecked(this.classicRadio, viewModelClassicRadioButtonCheckedStatusGetValue);
        }
        // Runs only on a full rebind, so the text watcher and every listener are attached once per
        // invalidateAll. Swapping the view model does not re-attach them, because each callback
        // reads mViewModel when it fires.
        if ((dirtyFlags & 0x800000L) != 0) {

            // Installs only the after-change hook, which forwards each edit to
            // personalNotesTextAttrChanged; the before-change and on-change hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.personalNotesEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, personalNotesTextAttrChanged);
            // Click listeners are attached through the project's BindingUtilsKt helper, while the
            // three edit fields get theirs directly through setOnEditConfirmedListener.
            BindingUtilsKt.setOnClickWithThrottle(this.classicRadio, this.mCallback18);
            BindingUtilsKt.setOnClickWithThrottle(this.crossCountryRadio, this.mCallback17);
            BindingUtilsKt.setOnClickWithThrottle(this.enduroStyleInfoImageButton, this.mCallback16);
            this.gearWeightEditText.setOnEditConfirmedListener(this.mCallback7);
            BindingUtilsKt.setOnClickWithThrottle(this.hardEnduroRadio, this.mCallback19);
            BindingUtilsKt.setOnClickWithThrottle(this.hardRadio, this.mCallback15);
            BindingUtilsKt.setOnClickWithThrottle(this.mediumRadio, this.mCallback14);
            BindingUtilsKt.setOnClickWithThrottle(this.radioAdvanced, this.mCallback4);
            BindingUtilsKt.setOnClickWithThrottle(this.radioBasic, this.mCallback3);
            BindingUtilsKt.setOnClickWithThrottle(this.radioEnduro, this.mCallback10);
            BindingUtilsKt.setOnClickWithThrottle(this.radioMx, this.mCallback9);
            BindingUtilsKt.setOnClickWithThrottle(this.radioPro, this.mCallback5);
            this.riderWeightEditText.setOnEditConfirmedListener(this.mCallback6);
            BindingUtilsKt.setOnClickWithThrottle(this.sandRadio, this.mCallback12);
            BindingUtilsKt.setOnClickWithThrottle(this.skillLevelInfoImageButton, this.mCallback2);
            BindingUtilsKt.setOnClickWithThrottle(this.softRadio, this.mCallback13);
            this.suspensionSettingsNameEditText.setOnEditConfirmedListener(this.mCallback1);
            BindingUtilsKt.setOnClickWithThrottle(this.terrainTypeInfoImageButton, this.mCallback11);
            BindingUtilsKt.setOnClickWithThrottle(this.trackTypeInfoImageButton, this.mCallback8);
            BindingUtilsKt.setOnClickWithThrottle(this.tutorialButton, this.mCallback20);
        }
        // The text and visibility of compressionHsValue are written together from the same result,
        // so a stale text is never shown with a new visibility.
        if ((dirtyFlags & 0xc04000L) != 0) {

            TextViewBindingAdapter.setText(this.compressionHsValue, compressionHsValueResourcesGetStringRStringSuspensionTurnsViewModelShockCompressionHsTurnsValueCalculationResultValue);
            this.compressionHsValue.setVisibility(viewModelShockCompressionHsTurnsValueCalculationResultIsCalculatedViewVISIBLEViewGONE);
        }
        // The same mask as the compute block for shock compression clicks, so these two values
        // were set in this pass.
        if ((dirtyFlags & 0xd00000L) != 0) {

            TextViewBindingAdapter.setText(this.compressionValue, compressionValueResourcesGetStringRStringSuspensionClicksViewModelShockCompressionClicksValueCalculationResultValue);
            this.compressionValue.setVisibility(viewModelShockCompressionClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

            // Radio buttons in one group each follow their own status LiveData. Which one ends up
            // checked depends on the values the view model holds, not on the group.
            CompoundButtonBindingAdapter.setChecked(this.crossCountryRadio, viewModelCrossCountryRadioButtonCheckedStatusGetValue);
        }
        // All six views switch in one block, using the two opposite visibility values computed
        // from terrainTypeVisible.
        if ((dirtyFlags & 0xc02000L) != 0) {

            this.enduroStyleInfoImageButton.setVisibility(viewModelTerrainTypeVisibleViewINVISIBLEViewVISIBLE);
            this.enduroStyleRadioGroup.setVisibility(viewModelTerrainTypeVisibleViewINVISIBLEViewVISIBLE);
            this.enduroStyleTitle.setVisibility(viewModelTerrainTypeVisibleViewINVISIBLEViewVISIBLE);
            this.terrainRadioGroup.setVisibility(viewModelTerrainTypeVisibleViewVISIBLEViewINVISIBLE);
            this.terrainTypeInfoImageButton.setVisibility(viewModelTerrainTypeVisibleViewVISIBLEViewINVISIBLE);
            this.terrainTypeTitle.setVisibility(viewModelTerrainTypeVisibleViewVISIBLEViewINVISIBLE);
        }
        // Fork compression text and visibility come from the slot 7 result.
        if ((dirtyFlags & 0xc00080L) != 0) {

            TextViewBindingAdapter.setText(this.forkCompressionValue, forkCompressionValueResourcesGetStringRStringSuspensionClicksViewModelForkCompressionClicksValueCalculationResultValue);
            this.forkCompressionValue.setVisibility(viewModelForkCompressionClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE);
        }
        // Fork height text and visibility come from the slot 4 result.
        if ((dirtyFlags & 0xc00010L) != 0) {

            TextViewBindingAdapter.setText(this.forkHeightValue, forkHeightValueResourcesGetStringRStringSuspensionRingsViewModelForkHeightRingsValueCalculationResultValue);
            this.forkHeightValue.setVisibility(viewModelForkHeightRingsValueCalculationResultIsCalculatedViewVISIBLEViewGONE);
        }
        // Fork pressure text and visibility come from the slot 1 result.
        if ((dirtyFlags & 0xc00002L) != 0) {

            TextViewBindingAdapter.setText(this.forkPressureValue, forkPressureValueResourcesGetStringRStringSuspensionPressureUnitForkPressureValueCalculationResultValue);
            this.forkPressureValue.setVisibility(viewModelForkPressureValueCalculationResultIsCalculatedViewVISIBLEViewGONE);
        }
        // Fork rebound text and visibility come from the slot 3 result.
        if ((dirtyFlags & 0xc00008L) != 0) {

            TextViewBindingAdapter.setText(this.forkReboundValue, forkReboundValueResourcesGetStringRStringSuspensionClicksViewModelForkReboundClicksValueCalculationResultValue);
            this.forkReboundValue.setVisibility(viewModelForkReboundClicksValueCalculationResultIsCalculatedViewVISIBLEViewGONE);
        }
        // Each weight field uses the same string as both its hint and its label.
        if ((dirtyFlags & 0xc00020L) != 0) {

            this.gearWeightEditText.setHintText(viewModelGearWeightLabel);
            this.gearWeightEditText.setLabelText(viewModelGearWeightLabel);
            this.riderWeightEditText.setHintText(viewModelRiderWeightLabel);
            this.riderWeightEditText.setLabelText(viewModelRiderWeightLabel);
        }
        // The max length is shared by both weight fields, while the three enabled states come from
        // separate getters. These writes run only on a view-model change or a full rebind.
        if ((dirtyFlags & 0xc00000L) != 0) {

            this.gearWeightEditText.setMaxLength(viewModelWeightEditTextMaxLength);
            this.gearWeightEditText.setViewState(viewModelGearWeightEditTextState);
            this.riderWeightEditText.setMaxLength(viewModelWeightEditTextMaxLength);
            this.riderWeightEditText.setViewState(viewModelRiderWeightEditTextState);
            this.suspensionSettingsNameEditText.setViewState(viewModelNameEditTextState);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.hardEnduroRadio, viewModelHardEnduroRadioButtonCheckedStatusGetValue);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.hardRadio, viewModelHardRadioButtonCheckedStatusGetValue);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mediumRadio, viewModelMediumRadioButtonCheckedStatusGetValue);
        }
        // When the text arrived from the inverse listener, it already equals the field's current
        // contents.
        if ((dirtyFlags & 0xc10000L) != 0) {

            TextViewBindingAdapter.setText(this.personalNotesEditText, personalNotesEditTextAddTextChangedListenerviewModelMutablePersonalNotesTextGetValue);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioAdvanced, viewModelAdvancedRadioButtonCheckedStatusGetValue);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioBasic, viewModelBeginnerRadioButtonCheckedStatusGetValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioEnduro, viewModelEnduroRadioButtonCheckedStatusGetValue);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioMx, viewModelMxRadioButtonCheckedStatusGetValue);
        }
        // radioPro follows the status read from slot 0.
        if ((dirtyFlags & 0xc00001L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioPro, viewModelProRadioButtonCheckedStatusGetValue);
        }
        // Shock rebound text and visibility come from the slot 18 result.
        if ((dirtyFlags & 0xc40000L) != 0) {

            TextViewBindingAdapter.setText(this.reboundValue, reboundValueResourcesGetStringRStringSuspensionClicksViewModelShockReboundValueCalculationResultValue);
            this.reboundValue.setVisibility(viewModelShockReboundValueCalculationResultIsCalculatedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.sandRadio, viewModelSandRadioButtonCheckedStatusGetValue);
        }
        // softRadio is the last write of the pass; the write order across groups has no
        // dependency.
        if ((dirtyFlags & 0xc00004L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.softRadio, viewModelSoftRadioButtonCheckedStatusGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id given to the listener. Every case reads mViewModel
        // at click time and does nothing when it is null, so clicks before setViewModel are
        // dropped. An id with no case is ignored.
        switch(sourceId) {
            // Source 2 comes from skillLevelInfoImageButton.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRiderSkillLevelInfoImageButtonClicked();
                }
                break;
            }
            // Source 3 comes from radioBasic. Its click goes to onBasicRadioButtonClicked, but its
            // checked state is written from beginnerRadioButtonCheckedStatus, so what it shows
            // after a click depends on the view model updating that LiveData.
            case 3: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBasicRadioButtonClicked();
                }
                break;
            }
            // Source 4 comes from radioAdvanced, whose checked state follows
            // advancedRadioButtonCheckedStatus.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAdvancedRadioButtonClicked();
                }
                break;
            }
            // Source 5 comes from radioPro, whose checked state follows
            // proRadioButtonCheckedStatus.
            case 5: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onProRadioButtonClicked();
                }
                break;
            }
            // Source 8 comes from trackTypeInfoImageButton.
            case 8: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTrackTypeInfoImageButtonClicked();
                }
                break;
            }
            // Source 9 comes from radioMx, whose checked state follows mxRadioButtonCheckedStatus.
            case 9: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMxRadioButtonClicked();
                }
                break;
            }
            // Source 10 comes from radioEnduro, whose checked state follows
            // enduroRadioButtonCheckedStatus.
            case 10: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEnduroRadioButtonClicked();
                }
                break;
            }
            // Source 11 comes from terrainTypeInfoImageButton, one of the views shown while
            // terrainTypeVisible is true.
            case 11: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTerrainTypeInfoImageButtonClicked();
                }
                break;
            }
            // Source 12 comes from sandRadio, whose checked state follows
            // sandRadioButtonCheckedStatus.
            case 12: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSandRadioButtonClicked();
                }
                break;
            }
            // Source 13 comes from softRadio, whose checked state follows
            // softRadioButtonCheckedStatus.
            case 13: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSoftRadioButtonClicked();
                }
                break;
            }
            // Source 14 comes from mediumRadio, whose checked state follows
            // mediumRadioButtonCheckedStatus.
            case 14: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMediumRadioButtonClicked();
                }
                break;
            }
            // Source 15 comes from hardRadio, whose checked state follows
            // hardRadioButtonCheckedStatus.
            case 15: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onHardRadioButtonClicked();
                }
                break;
            }
            // Source 16 comes from enduroStyleInfoImageButton, one of the views shown while
            // terrainTypeVisible is false.
            case 16: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEnduroStyleInfoImageButtonClicked();
                }
                break;
            }
            // Source 17 comes from crossCountryRadio, whose checked state follows
            // crossCountryRadioButtonCheckedStatus.
            case 17: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCrossCountryRadioButtonClicked();
                }
                break;
            }
            // Source 18 comes from classicRadio, whose checked state follows
            // classicRadioButtonCheckedStatus.
            case 18: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClassicRadioButtonClicked();
                }
                break;
            }
            // Source 19 comes from hardEnduroRadio, whose checked state follows
            // hardEnduroRadioButtonCheckedStatus.
            case 19: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onHardEnduroRadioButtonClicked();
                }
                break;
            }
            // Source 20 comes from tutorialButton.
            case 20: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTutorialButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Dispatches edit confirmations from the three AppEditTextLayout fields by source id, and no
     * view is passed. As with clicks, a null view model drops the confirmation, and an id with no
     * case is ignored.
     */
    @Override
    public final void _internalCallbackOnEditConfirmed(int sourceId) {
        switch(sourceId) {
            // Source 6 comes from riderWeightEditText.
            case 6: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRiderWeightConfirmed();
                }
                break;
            }
            // Source 7 comes from gearWeightEditText.
            case 7: {
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onGearWeightConfirmed();
                }
                break;
            }
            // Source 1 comes from suspensionSettingsNameEditText; the order of cases in the switch
            // has no effect.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNameConfirmed();
                }
                break;
            }
        }
    }
}
