package com.veldanix.mobsdk.profile

import androidx.lifecycle.MutableLiveData

import com.veldanix.mobsdk.MobSdk
import com.veldanix.mobsdk.login.LoginUserData

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import org.json.JSONObject

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * ProfileApi over HTTP against the flavor's endpoint (MobSdk.getFlavor()): GET and PUT of
 * `<endpoint>/profiles/<consumerId>` with a JSON body. Each call runs on its own thread and posts
 * its status to the given LiveData.
 */
internal class ProfileApiImpl : ProfileApi {

    override fun getProfile(consumerId: String, result: MutableLiveData<GetProfileStatus>) {
        Thread {
            result.postValue(
                try {
                    val connection = open(consumerId, "GET")
                    try {
                        when (val code = connection.responseCode) {
                            HttpURLConnection.HTTP_OK -> {
                                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                                GetProfileStatus.PROFILE_FOUND(toLoginUserData(consumerId, json))
                            }
                            HttpURLConnection.HTTP_NOT_FOUND -> GetProfileStatus.PROFILE_NOT_FOUND()
                            else -> GetProfileStatus.HTTP_ERROR(code)
                        }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    GetProfileStatus.OTHER_ERROR()
                }
            )
        }.start()
    }

    override fun saveProfile(
        consumerId: String,
        profileDataToSave: LoginUserData,
        result: MutableLiveData<SaveProfileStatus>,
        emailConsent: Boolean
    ) {
        Thread {
            result.postValue(
                try {
                    val mailUsage = if (emailConsent) {
                        ISODateTimeFormat.dateTime().print(profileDataToSave.allowMailUsageTs ?: DateTime.now())
                    } else {
                        ""
                    }
                    val body = JSONObject()
                        .put("givenName", profileDataToSave.givenName)
                        .put("familyName", profileDataToSave.familyName)
                        .put("email", profileDataToSave.email)
                        .put("allowMailUsageTs", mailUsage)
                    val connection = open(consumerId, "PUT")
                    try {
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json")
                        connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                        when (val code = connection.responseCode) {
                            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_NO_CONTENT ->
                                SaveProfileStatus.SUCCESS(mailUsage)
                            else -> SaveProfileStatus.HTTP_ERROR(code)
                        }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    SaveProfileStatus.OTHER_ERROR()
                }
            )
        }.start()
    }

    private fun open(consumerId: String, method: String): HttpURLConnection {
        val flavor = MobSdk.getFlavor() ?: throw IOException("MobSdk not initialised")
        val url = URL(flavor.endpoint + "/profiles/" + URLEncoder.encode(consumerId, "UTF-8"))
        return (url.openConnection() as HttpURLConnection).apply {
            requestMethod = method
            setRequestProperty("Accept", "application/json")
        }
    }

    private fun toLoginUserData(consumerId: String, json: JSONObject): LoginUserData {
        val mailUsage = json.optString("allowMailUsageTs", "")
        return LoginUserData(
            userId = consumerId,
            givenName = json.optString("givenName", ""),
            familyName = json.optString("familyName", ""),
            email = json.optString("email", ""),
            allowMailUsageTs = if (mailUsage.isEmpty()) null else ISODateTimeFormat.dateTimeParser().parseDateTime(mailUsage)
        )
    }
}
