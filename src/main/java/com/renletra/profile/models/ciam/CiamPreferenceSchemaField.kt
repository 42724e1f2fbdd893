/*
 * Adapts a preference schema entry to SchemaConsent by deriving each property from its own fields.
 */
package com.renletra.profile.models.ciam

import com.renletra.profile.models.SchemaConsent
import java.util.HashMap
import java.util.Locale

class CiamPreferenceSchemaField(
    var identifier: String,
    val type: String,
    private val format: String?,
    val required: Boolean,
    val legalStatements: HashMap<String, CiamLegalStatement> = hashMapOf()
) : SchemaConsent() {

    override val id: String
        get() = identifier

    /**
     * Uses format, not required; only exactly "true" yields true.
     */
    override val isRequired: Boolean
        get() = format == "true"

    /**
     * Device language first, then "en", else empty string.
     */
    override val description: String
        get() = legalStatements[Locale.getDefault().language]?.purpose ?: legalStatements["en"]?.purpose ?: ""

    override val link: String
        get() = TODO("Not yet implemented")

}
