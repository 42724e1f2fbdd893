/*
 * Shared keys, timings and codes for the profile module. It holds the map keys for values given to
 * resolveInterruption (consent, additionalData, password), the interruption codes carried by
 * interruptionQueue, and the public ERROR_* codes that handleError puts into AuthenticationError.
 */
package com.renletra.profile.config

/**
 * non-ui constants
 */
internal const val ONBOARDING_SUCCESSFUL = "OnboardingSuccessFul"
internal const val CONSENT = "consent"
internal const val ADDITIONAL_DATA = "additionalData"
internal const val PASSWORD = "password"
/**
 * 6 * 60 * 1000 = 360000 ms, six minutes.
 */
internal const val UPDATE_THRESHOLD = 6 * 60 * 1000L
/**
 * 10 * 1000 = 10000 ms.
 */
internal const val POLLING_DELAY = 10 * 1000L
const val BROADCAST_ACTION_LOGGED_OUT = "loggedOut"


internal const val INTERRUPTION_NONE = 0
internal const val INTERRUPTION_MAIL_NOT_VERIFIED = 1
internal const val INTERRUPTION_CONSENT_MISSING = 3
/**
 * handleInterruption reports this code to the UI as 20.
 */
internal const val INTERRUPTION_LOGGED_IN = 8  //0b1000
internal const val INTERRUPTION_ACCOUNTS_LINKED = 6  //0b0110
internal const val INTERRUPTION_ACCOUNT_LINKING_REQUIRED = 5  //0b0101
internal const val INTERRUPTION_MOBILE_IS_REGISTERED_MISSING = 7  //0b0111
internal const val INTERRUPTION_ADDITIONAL_DATA_MISSING = 4  //0b0100
internal const val INTERRUPTION_ACCOUNT_VERIFIED = 2  //0b0010

/**
 * error codes for 3rd party app
 */
const val ERROR_GENERIC = 3000
const val ERROR_INVALID_LOGIN = 3001
const val ERROR_INVALID_PASSWORD = 3002
const val ERROR_NO_INTERNET = 3003
const val ERROR_MAIL_EXISTS = 3004
const val ERROR_INVALID_NEW_PASSWORD = 3005
const val ERROR_PASSWORD_USED_BEFORE = 3006

/**
 * authenticationManager
 */
const val SHOW_ONBOARDING = "showOnboarding"
const val SHOW_ONETRUST = "showOnetrust"
const val SHOW_CHANGE_PASSWORD = "showChangePassword"
const val ACTIVITY_TO_FINISH_AFTER_DONE = "activityToFinishAfterDone"
