/*
 * Exposes the views of the activity_logging_diagram layout, a line chart with check boxes, legends
 * and ride and track fields, as typed fields, together with a TrackLogDiagramViewModel. The static
 * inflate and bind factories each end in inflateInternal or the base bind, using either the
 * default component from DataBindingUtil or one passed in. Subclasses implement setViewModel, and
 * getViewModel returns the stored mViewModel.
 */
package com.veldanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.veldanix.R;
import com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel;

public abstract class ActivityLoggingDiagramBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, assigned once from the constructor arguments.
     */
    @NonNull
    public final ConstraintLayout checkBoxesGroup;
    @NonNull
    public final ConstraintLayout descriptorGroup;
    @NonNull
    public final CheckBox engineSpeedCheckBox;
    @NonNull
    public final TextView engineSpeedLegend;
    @NonNull
    public final TextView extraInfoField;
    /**
     * The gear box is typed as AppCompatCheckBox, while the other three check boxes are plain
     * CheckBox.
     */
    @NonNull
    public final AppCompatCheckBox gearCheckBox;
    @NonNull
    public final TextView gearLegend;
    @NonNull
    public final ConstraintLayout legendGroup;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final View referenceLineDragArea;
    @NonNull
    public final TextView rideFromLabel;
    @NonNull
    public final TextView rideFromTextField;
    @NonNull
    public final View separatorDiagram;
    @NonNull
    public final CheckBox throttlePositionCheckBox;
    @NonNull
    public final TextView throttlePositionLegend;
    @NonNull
    public final TextView trackConditionField;
    @NonNull
    public final TextView trackConditionLabel;
    @NonNull
    public final TextView trackTypeField;
    @NonNull
    public final TextView trackTypeLabel;
    @NonNull
    public final CheckBox waterCheckBox;
    @NonNull
    public final TextView waterLegend;
    /**
     * Marked Bindable so binding expressions can observe it; as a field it starts out null.
     */
    @Bindable
    protected TrackLogDiagramViewModel mViewModel;

    protected ActivityLoggingDiagramBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout checkBoxesGroup, ConstraintLayout descriptorGroup,
            CheckBox engineSpeedCheckBox, TextView engineSpeedLegend, TextView extraInfoField,
            AppCompatCheckBox gearCheckBox, TextView gearLegend, ConstraintLayout legendGroup,
            LineChart lineChart, View referenceLineDragArea, TextView rideFromLabel,
            TextView rideFromTextField, View separatorDiagram, CheckBox throttlePositionCheckBox,
            TextView throttlePositionLegend, TextView trackConditionField, TextView trackConditionLabel,
            TextView trackTypeField, TextView trackTypeLabel, CheckBox waterCheckBox,
            TextView waterLegend) {
        // The binding component, root view and local field count go straight to the
        // ViewDataBinding base before the views are stored in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxesGroup = checkBoxesGroup;
        this.descriptorGroup = descriptorGroup;
        this.engineSpeedCheckBox = engineSpeedCheckBox;
        this.engineSpeedLegend = engineSpeedLegend;
        this.extraInfoField = extraInfoField;
        this.gearCheckBox = gearCheckBox;
        this.gearLegend = gearLegend;
        this.legendGroup = legendGroup;
        this.lineChart = lineChart;
        this.referenceLineDragArea = referenceLineDragArea;
        this.rideFromLabel = rideFromLabel;
        this.rideFromTextField = rideFromTextField;
        this.separatorDiagram = separatorDiagram;
        this.throttlePositionCheckBox = throttlePositionCheckBox;
        this.throttlePositionLegend = throttlePositionLegend;
        this.trackConditionField = trackConditionField;
        this.trackConditionLabel = trackConditionLabel;
        this.trackTypeField = trackTypeField;
        this.trackTypeLabel = trackTypeLabel;
        this.waterCheckBox = waterCheckBox;
        this.waterLegend = waterLegend;
    }

    @NonNull
    public static ActivityLoggingDiagramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoggingDiagramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when true the inflated layout is added to
        // root, and root may be null.
        return ViewDataBinding.<ActivityLoggingDiagramBinding>inflateInternal(inflater, R.layout.activity_logging_diagram, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoggingDiagramBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, via the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoggingDiagramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false mean the layout is inflated detached, so the caller must add the
        // root view itself.
        return ViewDataBinding.<ActivityLoggingDiagramBinding>inflateInternal(inflater, R.layout.activity_logging_diagram, null, false, component);
    }

    public static ActivityLoggingDiagramBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoggingDiagramBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind looks up the binding for this layout id, and the cast relies on the view
        // coming from activity_logging_diagram.
        return (ActivityLoggingDiagramBinding)bind(component, view, R.layout.activity_logging_diagram);
    }

    /**
     * Each concrete binding supplies its own way of storing and applying the model.
     */
    public abstract void setViewModel(@Nullable TrackLogDiagramViewModel viewModel);

    @Nullable
    public TrackLogDiagramViewModel getViewModel() {
        // Returns whatever mViewModel currently holds, which is null until a model is stored.
        return mViewModel;
    }
}
