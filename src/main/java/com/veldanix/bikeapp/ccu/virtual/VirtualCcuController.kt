package com.veldanix.bikeapp.ccu.virtual

import android.util.Log
import com.veldanix.BuildConfig
import com.veldanix.kmrc.shell.KLogger
import com.veldanix.mob.CcuIdentifier
import com.veldanix.mob.VinLookupMode
import com.veldanix.mob.VirtualCcuManager
import com.veldanix.mob.utils.MobsdkConfig
import java.io.File
import java.io.IOException
import java.io.PrintStream

/**
 * Central place, responsible for creating and starting virtual CCUs.
 */
class VirtualCcuController(filesDir : File) : KLogger {

    private var isInitialized = false

    private lateinit var virtualCcuManager: VirtualCcuManager

    /**
     * The addresses of the required virtual CCUs and the [VinLookupMode] for each of them.
     */
    private var requiredCcus: HashMap<String, VinLookupMode> =
            when (BuildConfig.FLAVOR) {
                "ktm" -> hashMapOf(
                        "tcp:127.0.0.2" to VinLookupMode.V_250,
                        "tcp:127.0.0.3" to VinLookupMode.V_350,
                        "tcp:127.0.0.4" to VinLookupMode.V_450
                )
                else -> hashMapOf(
                        "tcp:127.0.0.12" to VinLookupMode.V_250,
                        "tcp:127.0.0.13" to VinLookupMode.V_350,
                        "tcp:127.0.0.14" to VinLookupMode.V_450
                )
            }

    /**
     * Must stay below requiredCcus. Initializers and init blocks run in declaration order, so
     * startCcus needs requiredCcus assigned first.
     */
    init {
        initialize(filesDir)
        startCcus()
    }

    /**
     * Initialize virtual CCU controller
     */
    private fun initialize(filesDir : File) {
        // Persists under filesDir in the configured prefix directory and logs through this
        // controller.
        virtualCcuManager = VirtualCcuManager(
            File(filesDir, MobsdkConfig.get("mobsdk.PersistenceDirPrefix")),
            this
        )

        // Set only after the manager exists; startCcus refuses to run until then.
        isInitialized = true
    }

    /**
     * Start CCUs which we provide inside the app.
     */
    private fun startCcus() {
        if (isInitialized.not()) {
            throw RuntimeException("VirtualCcu not initialized!")
        }

        // Retrieve all already existing virtual CCUs
        val manager = virtualCcuManager
        // Only required CCUs missing from this set are added, so CCUs that already exist keep
        // their stored vin mode.
        val existingCcus = manager.allCcuIdentifier.toSet()

        // Add nonexistent required virtual CCUs
        requiredCcus.forEach {
            val ccuId = CcuIdentifier(it.key)
            if (ccuId !in existingCcus) {
                // An IOException is logged and skips this CCU, and the remaining required CCUs are
                // still added.
                try {
					val vCcu = manager.add(ccuId)
					// The vin mode is applied only when add returns a CCU.
					vCcu?.vinMode = it.value
                } catch (e: IOException) {
                    Log.e(javaClass.simpleName, "Failed to add virtual CCU ${it.key}", e)
                }
            }
        }

        // Start all virtual CCUs
        manager.allVirtualCcus.forEach {
            try {
                // Starts every CCU the manager holds, not only the required ones. An IOException
                // skips that CCU and the rest still start.
                it.start()
            } catch (e: IOException) {
                Log.e(javaClass.simpleName, "Failed to start virtual CCU", e)
            }
        }
    }

    /**
     * Shuts all virtual CCUs of the manager down.
     */
    fun shutdown() {
        virtualCcuManager.allVirtualCcus.forEach { it.shutdown() }
    }

    /**
     * Returns the virtual CCU DB of the given CCU as a string, or null if the manager is not initialized.
     */
    fun getVirtualCcuDbJson(ccuName: String): String? {
        if (this::virtualCcuManager.isInitialized) {
            return virtualCcuManager.getVirtualCcu(CcuIdentifier(ccuName)).toString()
        } else {
            Log.e(this::class.java.simpleName, "VirtualCcuManager has not been initialized. Are you calling " +
                    "this method before initializing ${this.javaClass.simpleName}?")
        }
        return null
    }

    companion object {
        /**
         * Checks whether the given string is a valid virtual ccu identifier
         * @param identifier The identifier of the virtual ccu
         */
        fun isCorrectVirtualCcu(identifier: String): Boolean {
            // Validity rests solely on CcuIdentifier's constructor. IllegalArgumentException means
            // invalid; any other exception propagates.
            return try {
                CcuIdentifier(identifier)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }
    }

    override fun err(): PrintStream = System.err

    override fun out(): PrintStream = System.out

    override fun logErr(msg: String?) {
        // A null message is replaced with a placeholder so something is always logged.
        Log.e(javaClass.simpleName, msg ?: "No message provided")
    }

    override fun log(msg: String?) {
        Log.i(javaClass.simpleName, msg ?: "No message provided")
    }
}
