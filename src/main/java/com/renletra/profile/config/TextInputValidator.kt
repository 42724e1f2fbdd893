/*
 * Validation extensions for TextInputLayout fields. Each check returns false and sets the layout's
 * error text on the first rule that fails. On success it returns true without clearing an earlier
 * error, which is left to resetError. Passwords are checked against
 * AuthenticationManager.passwordSchema, which sets a minimum length and a minimum count of
 * character groups.
 */
package com.renletra.profile.config

import com.google.android.material.textfield.TextInputLayout
import com.renletra.profile.manager.AuthenticationManager
import java.util.regex.Pattern

fun TextInputLayout.isValidInput(
    regex: String = "null",
    empty: String,
    noMatch: String = ""
): Boolean {
    // A layout without an edit text is invalid and gets no error text.
    val text = editText?.text ?: return false
    if (text.trim().isEmpty()) {
        error = empty
        return false
    } else if (regex != "null") {
        // matches() needs the whole untrimmed text to fit the pattern.
        if (!Pattern.compile(regex).matcher(text.toString()).matches()) {
            error = noMatch
            return false
        }
    }
    return true
}

fun TextInputLayout.isValidPassword(empty: String, notValid: String): Boolean {
    val text = editText?.text ?: return false

    if (text.trim().isEmpty()) {
        error = empty
        return false
    }
    if (!text.toString().isValidPassword()) {
        error = notValid
        return false
    }
    return true
}

fun TextInputLayout.resetError() {
    error = null
    this.isErrorEnabled = false
}

private fun String.isValidPassword(): Boolean {
    // With no schema loaded, every password fails.
    AuthenticationManager.passwordSchema.value ?: return false
    if (length < AuthenticationManager.passwordSchema.value?.minLength!!) return false

    // Counts lowercase, uppercase, digit and symbol groups. Example: "Abc12345" has three groups,
    // so it passes a minGroups of 3.
    var graphCount = 0
    if (Pattern.compile("(?=.*[a-z])").matcher(this).find()) graphCount++
    if (Pattern.compile("(?=.*[A-Z])").matcher(this).find()) graphCount++
    if (Pattern.compile("(?=.*[0-9])").matcher(this).find()) graphCount++
    if (Pattern.compile("(?=.*[!@#\$%&*()_+=|<>?{}\\[\\]~-])").matcher(this).find()) graphCount++

    return graphCount >= AuthenticationManager.passwordSchema.value?.minGroups!!
}
