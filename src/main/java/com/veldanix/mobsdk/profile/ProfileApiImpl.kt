package com.veldanix.mobsdk.profile

import androidx.lifecycle.MutableLiveData
import com.veldanix.mobsdk.MobSdk
import com.veldanix.mobsdk.login.LoginUserData
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * ProfileApi over HTTP against the flavor's backend (MobSdk.getFlavor().endpoint): GET and PUT of
 * /profiles/{consumerId} with the profile as JSON. Runs on a background thread; results are posted.
 */
internal class ProfileApiImpl : ProfileApi {

    override fun getProfile(consumerId: String, result: MutableLiveData<GetProfileStatus>) {
        Thread {
            var con: HttpURLConnection? = null
            try {
                con = open(consumerId, "GET")
                when (val code = con.responseCode) {
                    200 -> {
                        val json = JSONObject(con.inputStream.bufferedReader().use { it.readText() })
                        result.postValue(GetProfileStatus.PROFILE_FOUND(LoginUserData(
                            userId = json.optString("userId", consumerId),
                            givenName = json.optString("givenName"),
                            familyName = json.optString("familyName"),
                            email = json.optString("email")
                        )))
                    }
                    404 -> result.postValue(GetProfileStatus.PROFILE_NOT_FOUND())
                    else -> result.postValue(GetProfileStatus.HTTP_ERROR(code))
                }
            } catch (e: Exception) {
                result.postValue(GetProfileStatus.OTHER_ERROR())
            } finally {
                con?.disconnect()
            }
        }.start()
    }

    override fun saveProfile(
        consumerId: String,
        profileDataToSave: LoginUserData,
        result: MutableLiveData<SaveProfileStatus>,
        emailConsent: Boolean
    ) {
        Thread {
            var con: HttpURLConnection? = null
            try {
                con = open(consumerId, "PUT")
                con.doOutput = true
                con.setRequestProperty("Content-Type", "application/json")
                val body = JSONObject()
                    .put("userId", consumerId)
                    .put("givenName", profileDataToSave.givenName)
                    .put("familyName", profileDataToSave.familyName)
                    .put("email", profileDataToSave.email)
                    .put("emailConsent", emailConsent)
                con.outputStream.use { it.write(body.toString().toByteArray()) }
                val code = con.responseCode
                if (code in 200..299) {
                    val text = con.inputStream.bufferedReader().use { it.readText() }
                    val mailUsage = if (text.isBlank()) "" else JSONObject(text).optString("mailUsage", "")
                    result.postValue(SaveProfileStatus.SUCCESS(mailUsage))
                } else {
                    result.postValue(SaveProfileStatus.HTTP_ERROR(code))
                }
            } catch (e: Exception) {
                result.postValue(SaveProfileStatus.OTHER_ERROR())
            } finally {
                con?.disconnect()
            }
        }.start()
    }

    private fun open(consumerId: String, method: String): HttpURLConnection {
        val con = URL(MobSdk.getFlavor().endpoint + "/profiles/" + consumerId).openConnection() as HttpURLConnection
        con.requestMethod = method
        return con
    }
}
