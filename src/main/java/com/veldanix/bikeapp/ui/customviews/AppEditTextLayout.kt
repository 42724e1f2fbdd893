package com.veldanix.bikeapp.ui.customviews

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.veldanix.R
import com.veldanix.bikeapp.extension.android.getThemeColor
import com.veldanix.bikeapp.util.CopiedDigitsKeyListener
import com.veldanix.databinding.AppEditTextBinding

import java.util.Locale

/**
A generic EditText view with a custom layout. The style of the components can adapt to the theme
of the app, to add dark / light mode support. The usage is, at its core, very similar to that of an
EditText, but dynamic binding is only accessible using a viewState that is passed to the layout.

This class makes no gui behavior assumptions per se: we do not definitively state which data-type
this is going to handle, as it might be of any type at the end of the day: the field is basically
there to check for validity and to confirm the edit, leaving this class independent and as generic
as possible.

A few display properties can still be set: the maximum number of characters and the input type,
with a locale-aware key listener for number input types.
 */
class AppEditTextLayout : FrameLayout, View.OnKeyListener {
    //Helper class representing the various operating modes for this element: the mode changes
    //the disposition of the various components in the gui. To interface with the external world,
    //a simplified version of the accessible modes will be used; mode will be calculated from there
    //combined with the focus of the editText. This is not exposed to the user of this class,
    //as those two functions are coupled (see EditTextLayoutMode enum)
    private enum class InternalMode { ACTIVE, INACTIVE, ERROR, DISABLED }

    //External version of modes presented above that will be passed from one external location to the
    //layout, to avoid giving ugly details of the implementation to the user of the library
    enum class EditTextLayoutMode { NORMAL, ERROR }

    private var labelString: String? = null
    private var hintString: String? = null
    private var errorString: String? = null
    private var initialTextString: String? = null

    //Binding of the layout with some variables related to its state, used in the XML layout to set
    //the state of its components; these have default values, when not set.
    private var binding: AppEditTextBinding? = null

    //Current mode: default is inactive
    private var currentMode: InternalMode = InternalMode.INACTIVE

    //Functional
    private var onEditConfirmedListener: OnEditConfirmedListener? = null
    private var maxLength: Int = -1
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    private var digits: String? = null

    /**
     * Loaded once per instance and reused on every hint transition.
     */
    private val animHintToLabel = AnimationUtils.loadAnimation(context, R.anim.slide_input_hint_to_label)
    private val animLabelToHint = AnimationUtils.loadAnimation(context, R.anim.slide_input_label_to_hint)

    /**
     * Interface used to notify the class instantiating us that an edit of the field has been
     * confirmed by the user
     */
    interface OnEditConfirmedListener {
        fun onEditConfirmed()
    }

    constructor(context: Context) : super(context){
        // The layout preview has no data binding, so binding stays null there and every binding?.
        // call becomes a no-op.
        if (!isInEditMode) {
            binding = AppEditTextBinding.inflate(LayoutInflater.from(context), this, true)
            // Null when the hosting context is not a LifecycleOwner.
            binding?.lifecycleOwner = context as? LifecycleOwner
        }else{
            LayoutInflater.from(context).inflate(R.layout.app_edit_text, this, true)
        }
        // No attributes here, so the defaults stay: no max length and text input type.
        initialize()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        if (!isInEditMode) {
            binding = AppEditTextBinding.inflate(LayoutInflater.from(context), this, true)
            binding?.lifecycleOwner = context as? LifecycleOwner
        }else{
            LayoutInflater.from(context).inflate(R.layout.app_edit_text, this, true)
        }
        initialize(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr){
        if (!isInEditMode) {
            binding = AppEditTextBinding.inflate(LayoutInflater.from(context), this, true)
            binding?.lifecycleOwner = context as? LifecycleOwner
        }else{
            LayoutInflater.from(context).inflate(R.layout.app_edit_text, this, true)
        }
        initialize(attrs)
    }

    fun setViewState(editTextState: AppEditTextState){
        binding?.viewState = editTextState
        // Observers are attached only when a lifecycle owner exists. If the context was not a
        // LifecycleOwner, nothing is observed until setLifecycleOwner is called.
        binding?.lifecycleOwner?.let { lifecycleOwner ->
            editTextState.editTextLayoutMode.removeObservers(lifecycleOwner)
            editTextState.editTextLayoutMode.observe(lifecycleOwner, Observer { mode ->
                updateMode(getInternalMode(mode))
            })

            // A false value forces DISABLED; a true value leaves DISABLED for the current layout
            // mode.
            editTextState.enabled.observe(lifecycleOwner, Observer { enabled ->
                applyEnabled(enabled, editTextState)
            })
        }
    }

    private fun applyEnabled(enabled: Boolean, editTextState: AppEditTextState){
        if(!enabled) updateMode(InternalMode.DISABLED)
        else if(currentMode == InternalMode.DISABLED)
            updateMode(getInternalMode(editTextState.editTextLayoutMode.value ?: EditTextLayoutMode.NORMAL))
    }

    fun setOnEditConfirmedListener(listener: OnEditConfirmedListener){
        onEditConfirmedListener = listener
    }
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner){
        binding?.lifecycleOwner = lifecycleOwner
        // The mode and enabled LiveData are observed for the new owner.
        val editTextLayoutMode = binding?.viewState?.editTextLayoutMode
        editTextLayoutMode?.removeObservers(lifecycleOwner)
        editTextLayoutMode?.observe(lifecycleOwner, Observer { mode ->
            updateMode(getInternalMode(mode))
        })
        binding?.viewState?.let { state ->
            state.enabled.observe(lifecycleOwner, Observer { enabled -> applyEnabled(enabled, state) })
        }
    }

    fun setMaxLength(maxLength: Int){
        this.maxLength = maxLength
        setLengthFilter()
    }

    private fun getInternalMode(layoutMode: EditTextLayoutMode): InternalMode {
        val mode = when(layoutMode){
            EditTextLayoutMode.ERROR -> InternalMode.ERROR
            // The external NORMAL mode splits by focus: ACTIVE while the inner EditText holds
            // focus, INACTIVE otherwise.
            EditTextLayoutMode.NORMAL -> if(hasFocus()) InternalMode.ACTIVE else InternalMode.INACTIVE
        }
        return mode
    }

    private fun initialize(attributeSet: AttributeSet? = null) {
        readXMLProperties(attributeSet)
        if (!isInEditMode){
            setup()
        }else{
            //Fill-in dummy values when in preview mode
            findViewById<TextView>(R.id.editTextLabel).text = labelString ?: "AppEditTextLayout label"
            findViewById<TextView>(R.id.editTextHint).text = hintString ?: "AppEditTextLayout hint"
            findViewById<TextView>(R.id.editTextError).text = errorString ?: "AppEditTextLayout error"
        }
    }

    //Read XML parameters: will exist only if hardcoded in the XML itself
    private fun readXMLProperties(attributeSet: AttributeSet?) {
        attributeSet?.let {
            context.obtainStyledAttributes(attributeSet, R.styleable.AppEditTextLayout, 0, 0).apply{
                //Read the XML attributes and fill-in the places into which they need
                //to be attached
                labelString = getString(R.styleable.AppEditTextLayout_labelText)
                hintString = getString(R.styleable.AppEditTextLayout_hintText)
                errorString = getString(R.styleable.AppEditTextLayout_errorText)
                initialTextString = getString(R.styleable.AppEditTextLayout_initialText)
                // -1 is the "no limit" marker checked in setLengthFilter.
                maxLength = getInt(R.styleable.AppEditTextLayout_maxLength, -1)
                inputType = getInt(R.styleable.AppEditTextLayout_android_inputType, InputType.TYPE_CLASS_TEXT)
                // Read, but the key listener set for number types does not use it.
                digits = getString(R.styleable.AppEditTextLayout_android_digits)

                //The TypedArray needs to be recycled
                recycle()
            }
        }
    }

    private fun setup() {
        updateLabels()
        //Set initial text (if there is a value for it)
        initialTextString?.let {
            // Set before updateMode below, so the initial hint and label visibility already
            // account for this text.
            findViewById<EditText>(R.id.editTextEditable).setText(it)
        }
        //Set length filter
        setLengthFilter()

        //Disable initially error display by hiding the error text
        updateMode(InternalMode.INACTIVE)
        findViewById<TextView>(R.id.editTextError).visibility = View.INVISIBLE

        //Set focus/loss of focus listener: no-op callbacks at creation
        setFocusChangeListener(onHasFocus = { }, onLoseFocus = { })

        //Set the correct input mode: type of style depends on this
        findViewById<EditText>(R.id.editTextEditable).inputType = inputType

        //Number fields get a locale-aware key listener accepting digits, sign and decimal
        //separator according to the input type flags
        adjustIfNumberInputType()

        //To handle update of visibility status
        findViewById<EditText>(R.id.editTextEditable).addTextChangedListener(object: TextWatcher {
            // Re-applies the current mode after each edit, so that hint and label visibility
            // follow whether the field is empty or not.
            override fun afterTextChanged(s: Editable) { updateMode(currentMode) }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        //To handle confirmation by the user
        findViewById<EditText>(R.id.editTextEditable).setOnKeyListener(this)
    }

    private fun adjustIfNumberInputType() {
        // Only the class bits are compared, so flag bits such as SIGNED or DECIMAL do not stop a
        // number type from matching.
        if(inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_NUMBER) {
            val locale = Locale.getDefault()
            // Flags are tested against TYPE_NULL (0): a non-zero masked result means the flag is
            // set.
            val sign = inputType and InputType.TYPE_NUMBER_FLAG_SIGNED != InputType.TYPE_NULL
            val decimal = inputType and InputType.TYPE_NUMBER_FLAG_DECIMAL != InputType.TYPE_NULL

            // Must run after inputType is assigned in setup, because assigning inputType installs
            // its own key listener, which this one replaces.
            findViewById<EditText>(R.id.editTextEditable).keyListener =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        DigitsKeyListener.getInstance(locale, sign, decimal)
                    } else {
                        CopiedDigitsKeyListener.getInstance(locale, sign, decimal)
                    }
        }
    }

    //Set values of text labels
    private fun updateLabels(){
        // A null string leaves the text from the layout file unchanged.
        labelString?.let{ labelText ->
            findViewById<TextView>(R.id.editTextLabel).text = labelText
        }
        hintString?.let{ hintText ->
            findViewById<TextView>(R.id.editTextHint).text = hintText
        }
        errorString?.let{ errorText ->
            findViewById<TextView>(R.id.editTextError).text = errorText
        }
    }

    //Adding a filter to the EditText that checks the length of the string entered: if more than the
    //threshold, the input is discarded
    private fun setLengthFilter(){
        // -1 means no limit and adds no filter.
        if(maxLength != -1){
            // Replaces any existing LengthFilter, so the latest limit is the one that applies.
            val updatedFilters = findViewById<EditText>(R.id.editTextEditable).filters
                .filterNot { it is InputFilter.LengthFilter }.toTypedArray()
                .plus(InputFilter.LengthFilter(maxLength))
            findViewById<EditText>(R.id.editTextEditable).filters = updatedFilters
        }
    }

    fun setFocusChangeListener(onHasFocus:() -> (Unit), onLoseFocus:() -> (Unit)){
        // Replaces any previous listener, including the no-op one installed in setup.
        findViewById<EditText>(R.id.editTextEditable).onFocusChangeListener = object : OnFocusChangeListener{
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // In ERROR mode, gaining or losing focus keeps the error display; the callbacks
                // below still run in every mode.
                if(currentMode != InternalMode.ERROR) {
                    updateMode(if(hasFocus) InternalMode.ACTIVE else InternalMode.INACTIVE)
                }

                if(hasFocus) onHasFocus() else onLoseFocus()
            }
        }
    }


    /**
     * Focus requests on the layout are forwarded to the inner EditText, so that its focus listener
     * drives the mode change.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return findViewById<EditText>(R.id.editTextEditable).requestFocus(direction, previouslyFocusedRect)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down Enter is handled; the key-up and other keys fall through to default
        // handling.
        if ((event?.action == KeyEvent.ACTION_DOWN)) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // The key is consumed only when a listener is set; without one, Enter keeps its
                // default behaviour.
                onEditConfirmedListener?.let{
                    it.onEditConfirmed()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Update the layout mode, to adapt its components
     */
    private fun updateMode(mode: InternalMode){
        currentMode = mode
        setErrorVisibility(mode)
        setEditTextLineMode(mode)
        setEditTextColor(mode)
        setLabelTextColor(mode)
        setHintVisibility(mode)
        adjustLabelVisibility(mode)
    }

    /**
     * Label underneath the edit text to inform the user on the status of the field: outside of
     * error mode it is only made invisible, so that it keeps reserving its screen space
     */
    private fun setErrorVisibility(mode: InternalMode){
        if(mode == InternalMode.ERROR) {
            findViewById<TextView>(R.id.editTextError).visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE, so that the error line keeps its space and the layout
            // does not jump when an error appears.
            findViewById<TextView>(R.id.editTextError).visibility = View.INVISIBLE
        }
    }

    /**
     * Color of the label associated with the edit text: it can follow the primary theme color in
     * normal modes (active or inactive) or be displayed with the appropriate "error" color in mode
     * ERROR.
     */
    private fun setLabelTextColor(mode: InternalMode){
        // Label colors come from theme attributes so that they follow dark and light themes.
        val labelViewColor = findViewById<TextView>(R.id.editTextLabel).context.getThemeColor(
            when(mode){
                InternalMode.ACTIVE,
                InternalMode.INACTIVE -> R.attr.appEditTextLabelTextColor

                InternalMode.DISABLED -> R.attr.appEditTextDisabledColor

                InternalMode.ERROR -> R.attr.appEditTextErrorLabelTextColor
            }
        )
        findViewById<TextView>(R.id.editTextLabel).setTextColor(labelViewColor)
    }

    /**
     * Style of the two lines surrounding the edit text: this takes different styles according to
     * the mode in which the edit text is present
     */
    private fun setEditTextLineMode(mode: InternalMode){
        val resourceId = when(mode){
            InternalMode.ACTIVE -> R.drawable.textline_enabled

            InternalMode.DISABLED -> R.drawable.textline_disabled

            //... default case ...
            InternalMode.INACTIVE -> R.drawable.textline_filled

            InternalMode.ERROR -> R.drawable.textline_error
        }
        findViewById<ImageView>(R.id.editTextLine).setImageResource(resourceId)
    }

    /**
     * Style of the text displayed in the actual edit text: this changes to fit better when
     * disabled mode is present
     */
    private fun setEditTextColor(mode: InternalMode){
        val colorId = when(mode){
            InternalMode.DISABLED -> R.color.disabledColor
            //... default case ...
            else -> R.color.secondaryTextColor
        }
        // Unlike the label, the text color uses fixed color resources, resolved with no theme.
        findViewById<EditText>(R.id.editTextEditable).setTextColor(resources.getColor(colorId, null))
    }

    /**
     * Visibility of the hint (which is the grayish text that lies inside the edit text and
     * lets the user know what to input): this changes if the EditText is empty (it is
     * contained, then visible) or if it is not empty: it can, then, be conditioned from
     * both the mode and the current text in the EditText itself
     */
    private fun setHintVisibility(mode: InternalMode){
        // Typing calls updateMode on every keystroke, so the animation runs only when the hidden
        // state actually flips; otherwise each character would restart it.
        val oldIsHintHidden = findViewById<TextView>(R.id.editTextHint).visibility != View.VISIBLE
        val isHintHidden = when(mode){
            InternalMode.INACTIVE -> {
                (findViewById<EditText>(R.id.editTextEditable).text.isNotEmpty())
            }
            // The hint is hidden in every mode except INACTIVE; in INACTIVE it shows only while
            // the field is empty.
            InternalMode.DISABLED -> {
                true
            }
            InternalMode.ACTIVE -> {
                true
            }
            InternalMode.ERROR -> {
                true
            }
        }

        if(oldIsHintHidden != isHintHidden){
            if (isHintHidden) findViewById<TextView>(R.id.editTextHint).startAnimation(animHintToLabel) else
                findViewById<TextView>(R.id.editTextHint).startAnimation(animLabelToHint)
            findViewById<TextView>(R.id.editTextHint).visibility = if (isHintHidden) View.GONE else View.VISIBLE
        }
    }

    private fun adjustLabelVisibility(mode: InternalMode) {
        val isLabelVisible = when(mode){
            InternalMode.INACTIVE ->  {
                (findViewById<EditText>(R.id.editTextEditable).text.isNotEmpty())
            }
            InternalMode.DISABLED -> {
                true
            }
            InternalMode.ACTIVE -> {
                true
            }
            // In ERROR, the label always shows, because the hint is hidden in this mode as well.
            InternalMode.ERROR -> {
                true
            }
        }
        // INVISIBLE keeps the label's space reserved even while it is hidden.
        findViewById<TextView>(R.id.editTextLabel).visibility = if(isLabelVisible) View.VISIBLE else View.INVISIBLE
    }

    /*
     *****************************************************************************  Setter functions
     */
    public fun setHintText(text:String){
        hintString = text
        // Re-applies all three texts, not only the hint.
        updateLabels()
    }

    public fun setLabelText(text: String){
        labelString = text
        updateLabels()
    }

    public fun setErrorText(text: String){
        errorString = text
        updateLabels()
    }
}
