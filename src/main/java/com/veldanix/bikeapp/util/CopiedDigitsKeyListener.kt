package com.veldanix.bikeapp.util

import android.text.InputType
import android.text.method.NumberKeyListener
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Digits key listener that takes the minus sign and decimal separator from the locale, for
 * platforms whose DigitsKeyListener has no locale-aware getInstance.
 */
class CopiedDigitsKeyListener private constructor(
    private val accepted: CharArray,
    private val sign: Boolean,
    private val decimal: Boolean
) : NumberKeyListener() {

    override fun getAcceptedChars(): CharArray = accepted

    override fun getInputType(): Int {
        var type = InputType.TYPE_CLASS_NUMBER
        if (sign) type = type or InputType.TYPE_NUMBER_FLAG_SIGNED
        if (decimal) type = type or InputType.TYPE_NUMBER_FLAG_DECIMAL
        return type
    }

    companion object {
        @JvmStatic
        fun getInstance(locale: Locale?, sign: Boolean, decimal: Boolean): CopiedDigitsKeyListener {
            val symbols = DecimalFormatSymbols.getInstance(locale ?: Locale.getDefault())
            val chars = StringBuilder("0123456789")
            if (sign) {
                chars.append(symbols.minusSign).append('+')
            }
            if (decimal) {
                chars.append(symbols.decimalSeparator)
            }
            return CopiedDigitsKeyListener(chars.toString().toCharArray(), sign, decimal)
        }
    }
}
