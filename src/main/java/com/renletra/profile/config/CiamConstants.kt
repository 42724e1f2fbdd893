/*
 * Collects the request and response keys, Gigya error codes and REST method names used with the
 * Gigya SDK. The error codes are compared against GigyaError.errorCode by value in
 * CiamAuthenticationWrapper, chiefly in handleError. Two codes in the million range are local and
 * are never returned by Gigya; they are produced by resetPassword.
 */
package com.renletra.profile.config

// Gigya parameters fields
internal const val FIELD_VERIFIED = "verified"
internal const val FIELD_REGISTRATION_TOKEN = "regToken"
internal const val FIELD_PREFERENCES_SCHEMA = "preferencesSchema"
internal const val FIELD_EMAIL = "email"
internal const val FIELD_FIRSTNAME = "firstName"
internal const val FIELD_LASTNAME = "lastName"
internal const val FIELD_LANG = "lang"
internal const val FIELD_PROFILE_SCHEMA = "profileSchema"
/**
 * Nested under mobile by isRegisteredParam and consentForSocialLogin.
 */
internal const val FIELD_IS_REGISTERED = "is_registered"
internal const val FIELD_SECTIONS = "sections"
internal const val FIELD_PASSWORD = "password"
internal const val FIELD_NEW_PASSWORD = "newPassword"
internal const val FIELD_LOGIN_ID = "loginID"
internal const val FIELD_INCLUDE = "include"
internal const val FIELD_MOBILE = "mobile"
internal const val FIELD_LEGAL_STATEMENTS = "legalStatements"
internal const val FIELD_PREFERENCES = "preferences"
internal const val FIELD_DATA = "data"
internal const val FIELD_VALIDATION_ERRORS = "validationErrors"
internal const val FIELD_ERROR_CODE = "errorCode"
internal const val FIELD_EMAILS = "emails"
internal const val FIELD_PROFILE = "profile"
internal const val FIELD_PASSWORD_COMPLEXITY = "passwordComplexity"
internal const val FIELD_MIN_LENGTH = "minLength"
internal const val FIELD_MIN_CHAR_GROUPS = "minCharGroups"
internal const val FIELD_TOKEN = "id_token"
/**
 * Leaf key of a consent node. parseConsent stops descending where it appears, and consentParam
 * writes it at the end of each dotted id.
 */
internal const val FIELD_IS_CONSENT_GRANTED = "isConsentGranted"


/**
 * Value for FIELD_INCLUDE that requests every account section.
 */
internal const val FIELD_INCLUDE_ALL = "all"
internal const val FIELD_FIELDS = "fields"
internal const val PREFIX_FIELD_PREFERENCES = "preferences"
internal const val PREFIX_FIELD_MOBILE = "mobile"


// Ciam error codes
internal const val CIAM_ERROR_EMAIL_NOT_VERIFIED = 400028  // Account is not verified
internal const val CIAM_ERROR_MAIL_EXISTS = 400003  // User with that email is already registered
internal const val CIAM_ERROR_VALIDATION_FAILED = 400006  // Missing/invalid input data
internal const val CIAM_ERROR_VALIDATION = 400009  // Password not strong enough/invalid request body/missing required field

internal const val CIAM_ERROR_NO_INTERNET_CONNECTION = 400106  // No/poor internet connection
internal const val CIAM_ERROR_MISSING_REQUIRED_FIELDS = 206001  // No data provided/Invalid data param
internal const val CIAM_ERROR_NO_USER_WITH_LOGIN_ID = 403047  // LIDSvc: No user associated with the input login identifier
internal const val CIAM_ERROR_INVALID_LOGIN_ID_OR_PASSWORD = 403042  // Accounts-Login: Invalid LoginID or Password
/**
 * getAccount fires onLoggedOut for this code only on the context fetch made by initialize.
 */
internal const val CIAM_ERROR_SESSION_NOT_FOUND = 403005

/**
 * resetPassword maps 403042 to this code and handleError turns it into 3002 rather than 3001.
 */
internal const val CIAM_ERROR_INVALID_PASSWORD = 1000000
/**
 * resetPassword maps 400006 to this code and handleError turns it into 3005 rather than the
 * generic 3000.
 */
internal const val CIAM_ERROR_INVALID_NEW_PASSWORD = 1000001
/**
 * handleError maps it to 3006, but login passes it on as 403042, so login callers get 3001.
 */
internal const val CIAM_ERROR_PASSWORD_USED_BEFORE = 401030


internal const val HTTP_GET_POLICIES = "accounts.getPolicies"
internal const val HTTP_RESET_PASSWORD = "accounts.resetPassword"
internal const val HTTP_DELETE_ACCOUNT = "accounts.deleteAccount"
internal const val HTTP_GET_ACCOUNT_INFO = "accounts.getAccountInfo"
internal const val HTTP_GET_SCHEMA = "accounts.getSchema"
internal const val HTTP_FINALIZE_REGISTRATION = "accounts.finalizeRegistration"
internal const val HTTP_SET_ACCOUNT_INFO = "accounts.setAccountInfo"
internal const val HTTP_GET_JWT = "accounts.getJWT"

internal const val HTTP_RESEND_VERIFICATION_CODE = "accounts.resendVerificationCode"
