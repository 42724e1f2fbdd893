package com.renletra.profile.models.ciam

import com.renletra.profile.models.Schema
import java.util.HashMap

class CiamAccountSchema : Schema() {
    /**
     * Without an email entry or format, toString() makes mailRegex the literal text "null".
     */
    var profileSchema: HashMap<String, CiamProfileSchemaField> = hashMapOf()

    // Strips the regex('...$') wrapper from the email field's format
    override val mailRegex: String
        get() = profileSchema["email"]?.format.toString()
            .replace("regex('", "")
            .replace("$')", "")

}
