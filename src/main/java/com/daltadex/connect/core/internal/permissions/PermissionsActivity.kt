/*
 * Runs a permission request on behalf of a caller that passes a list of permissions, a result code
 * and a ResultReceiver in the launching intent, then reports which permissions remain ungranted.
 * onCreate reads the extras and dialog texts, sorts out the ungranted permissions, and either
 * shows a rationale dialog or asks the system directly; onRequestPermissionsResult then finishes
 * or offers a dialog that opens another screen, whose return lands in onActivityResult. Each exit
 * the code chooses goes through finishWithResult, which sends the result bundle and finishes.
 * Extra keys and log texts are built at runtime by two companion decoders, decryptChars and
 * decryptInts, whose steps are methods looked up through MethodResolver.
 */
package com.daltadex.connect.core.internal.permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver

import app.sdk.LogUtils

import com.daltadex.connect.core.BlockCipherState
import com.daltadex.connect.core.MethodResolver
import com.daltadex.connect.core.ResourceIds
import com.daltadex.connect.core.StreamCipherState
import com.daltadex.connect.core.internal.logging.LogProvider

import java.lang.reflect.Method

import kotlin.Lazy

import logging.LogLevel

/**
 * Internal Activity that shows rationale / settings dialogs for permissions.
 */
class PermissionsActivity : Activity() {
    /**
     * Decoded and interned once per instance; used as the tag for every message sent through
     * logWithProvider.
     */
    private val logTag: String =
        decryptChars(-674799768, "", "", "\u0000\u0000\u0000\u0000", 38544.toChar()).intern()
    /**
     * The LogProvider is only created on the first log call, through getLogProvider.
     */
    private val logger: Lazy<LogProvider> = lazy { LogProvider.create() }
    /**
     * Set from the extras in onCreate; while it is null, finishWithResult sends nothing and only
     * finishes.
     */
    private var resultReceiver: ResultReceiver? = null

    /**
     * Permissions still not granted. Rebuilt in onCreate, onRequestPermissionsResult and
     * onActivityResult; its emptiness becomes the all-granted flag in the result bundle.
     */
    private val pendingPermissions = mutableListOf<String>()
    /**
     * Ungranted permissions for which shouldShowRequestPermissionRationale was false in onCreate.
     * That includes permissions never asked before, since Android returns false for those as well.
     */
    private val permanentlyDenied = mutableListOf<String>()
    /**
     * Echoed back to the receiver as the send code; DEFAULT_RESULT_CODE marks a missing extra and
     * stops onCreate.
     */
    private var resultCode: Int = DEFAULT_RESULT_CODE
    private var requestedPermissions: ArrayList<String> = ArrayList()
    private var rationaleMessage: String = ""
    private var rationaleTitle: String = ""
    private var rationalePositiveText: String = ""
    private var negativeButtonText: String = ""
    private var settingsTitle: String = ""
    private var settingsMessage: String = ""
    private var positiveButtonText: String = ""
    /**
     * When true, showSettingsDialog finishes at once instead of showing its dialog.
     */
    private var skipDialog: Boolean = false

    companion object {
        /**
         * Sentinel for a missing result-code extra.
         */
        private const val DEFAULT_RESULT_CODE = -99
        /**
         * Request code used when the settings dialog starts another activity; onActivityResult
         * only re-checks permissions for this code.
         */
        private const val RATIONALE_REQUEST = 1308
        /**
         * Passed to requestPermissions; onRequestPermissionsResult does not compare against it.
         */
        private const val REQUEST_CODE = 130822

        /**
         * Each of the three stream keys below is XORed with KEY_MASK before it is mixed into a
         * decoded char in decryptChars.
         */
        private val KEY_MASK = 0xd7340098e256ff24UL.toLong()
        private val streamKey = -2939724000133710044L
        private val streamKeyInt = -497615068
        private val streamKeyChar = '\u15fc'
        /**
         * Run through transformKey to build the round keys for decryptInts.
         */
        private val blockKey = intArrayOf()

        // Set while the activity is between onResume and onDestroy.
        private var isActive = false

        /**
         * Decoded from the same arguments as the denied-list key that finishWithResult writes, so
         * callers can read that entry with this constant.
         */
        @JvmField
        val KEY_DENIED_PERMISSIONS: String = decryptInts(intArrayOf(), 18).intern()

        /**
         * Decoded from the same arguments as the all-granted key written in finishWithResult.
         */
        @JvmField
        val KEY_ALL_GRANTED: String =
            decryptChars(0, "", "", "\u0000\u0000\u0000\u0000", 0.toChar()).intern()

        /**
         * Decoded from the same arguments as the permission-list key used in onCreate and
         * finishWithResult.
         */
        @JvmField
        val KEY_PERMISSIONS: String = decryptInts(intArrayOf(), 11).intern()

        /**
         * Returns the cached Method for cacheId when present, otherwise resolves it from resolveId
         * and the parameter types. Every caller invokes the result with a null receiver, so the
         * method must be static.
         */
        private fun resolveMethod(cacheId: Int, resolveId: Int, vararg parameterTypes: Class<*>): Method =
            (MethodResolver.getCached(cacheId)
                ?: MethodResolver.resolve(50636.toChar(), 36, 0, resolveId, false, "", arrayOf(*parameterTypes))) as Method

        /**
         * Decodes a string stored as characters, mixing it with a key and a seed.
         */
        private fun decryptChars(offset: Int, data: String, key: String, seed: String, mask: Char): String {
            // Copies the inputs so the caller's strings stay untouched, perturbs the first key
            // char with mask and the third seed char with offset, then produces one output char
            // per data char. The four-char seed at every call site covers the seedChars[2] access.
            try {
                val dataChars = data.toCharArray()
                val keyChars = key.toCharArray()
                val seedChars = seed.toCharArray()
                val state = StreamCipherState()
                keyChars[0] = (keyChars[0].code xor mask.code).toChar()
                seedChars[2] = (seedChars[2].code + offset.toChar().code).toChar()
                val output = CharArray(dataChars.size)
                state.index = 0
                while (state.index < dataChars.size) {
                    val firstIndex = resolveMethod(2114335951, -2064643403, Any::class.java)
                        .invoke(null, state) as Int
                    val secondIndex = resolveMethod(-74626020, 24867430, Any::class.java)
                        .invoke(null, state) as Int
                    // The key char is picked by index modulo 4 and scaled by 32718; together with
                    // the seed char at firstIndex it updates the state.
                    val keyValue = keyChars[state.index % 4].code * 32718
                    resolveMethod(-341814669, 290876425, Any::class.java, Int::class.java, Int::class.java)
                        .invoke(null, state, keyValue, seedChars[firstIndex].code)
                    val mixed = resolveMethod(-1372131318, 1421921904, Int::class.java, Int::class.java)
                        .invoke(null, keyChars[secondIndex].code * 32718, seedChars[firstIndex].code) as Char
                    // The seed and key chars at secondIndex are overwritten on every step, so each
                    // output char depends on all earlier ones and the chars must be produced in
                    // order.
                    seedChars[secondIndex] = mixed
                    val current = state.current
                    keyChars[secondIndex] = current
                    val index = state.index
                    // The state's current char is XORed with the data char and the three unmasked
                    // stream keys; the final toChar keeps only the low 16 bits.
                    output[index] = ((current.code xor dataChars[index].code).toLong()
                        xor (streamKey xor KEY_MASK)
                        xor (streamKeyInt.toLong() xor KEY_MASK).toInt().toLong()
                        xor (streamKeyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index = index + 1
                }
                return String(output)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Maps each element through a resolved helper into a new array of the same length, leaving
         * source unchanged.
         */
        private fun transformKey(source: IntArray): IntArray {
            val result = IntArray(source.size)
            for (index in source.indices) {
                result[index] = resolveMethod(316937425, -401462613, Int::class.java)
                    .invoke(null, source[index]) as Int
            }
            return result
        }

        /**
         * Decodes a string stored as 32-bit blocks with a 16-round block cipher.
         */
        private fun decryptInts(data: IntArray, length: Int): String {
            // Reads data as pairs of Ints, each pair forming one 64-bit block of left and right
            // halves. Each block goes through 16 Feistel rounds, a final swap and XORs with the
            // last two round keys, then comes out as four chars. The decoded text is cut to
            // length.
            try {
                val state = BlockCipherState()
                val block = CharArray(4)
                val output = CharArray(data.size * 2)
                // A fresh round-key array on each call keeps reorderKey's changes from reaching
                // later calls.
                val roundKey = IntArray(transformKey(blockKey).size)
                transformKey(blockKey).copyInto(roundKey, 0, 0, roundKey.size)
                state.position = 0
                while (state.position < data.size) {
                    val position = state.position
                    // Each Int is split into its high and low 16 bits and rebuilt into a 32-bit
                    // half; for example 0x00010002 gives block[0] = 0x0001, block[1] = 0x0002 and
                    // left = 0x00010002.
                    block[0] = (data[position] shr 16).toChar()
                    block[1] = data[position].toChar()
                    block[2] = (data[position + 1] shr 16).toChar()
                    block[3] = data[position + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // reorderKey runs before the rounds and again after them, so the round keys
                    // are reordered twice per block.
                    BlockCipherState.reorderKey(roundKey)
                    // In each round the left half is keyed and substituted, the resolved helper
                    // mixes the result with the state into a new value, and the halves rotate: the
                    // old right becomes left and the mixed value becomes right.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKey[round]
                        val substituted = BlockCipherState.substitute(state.left)
                        val mixed = resolveMethod(
                            262288218,
                            -179040992,
                            Any::class.java,
                            Int::class.java,
                            Any::class.java,
                            Any::class.java,
                        ).invoke(null, state, substituted, state, state) as Int
                        state.left = state.right
                        state.right = mixed
                    }
                    // Undoes the last round's rotation, then applies the two whitening keys at
                    // indices 16 and 17.
                    val left = state.left
                    val right = state.right
                    state.left = right
                    state.right = left
                    val newRight = left xor roundKey[16]
                    state.right = newRight
                    val newLeft = right xor roundKey[17]
                    state.left = newLeft
                    block[0] = (newLeft ushr 16).toChar()
                    block[1] = newLeft.toChar()
                    block[2] = (newRight ushr 16).toChar()
                    block[3] = newRight.toChar()
                    BlockCipherState.reorderKey(roundKey)
                    // Each two-Int block yields four chars, so a block's chars start at twice its
                    // Int position.
                    val offset = state.position * 2
                    output[offset] = block[0]
                    output[offset + 1] = block[1]
                    output[offset + 2] = block[2]
                    output[offset + 3] = block[3]
                    // This helper is the only step in the loop that advances state.position.
                    resolveMethod(1332619705, -1248323645, Any::class.java, Any::class.java)
                        .invoke(null, state, state)
                }
                // Only the first length chars are kept, dropping any unused chars at the end of
                // the last block.
                return String(output, 0, length)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    private fun logDebug(message: String) {
        logWithProvider(LogLevel.DEBUG, message)
    }

    private fun logWithProvider(
        level: LogLevel,
        message: String,
    ) {
        // Logging is skipped silently when the provider has no logger or LogUtils reports it
        // disabled.
        val logger = getLogProvider().logger ?: return
        if (LogUtils.isEnabled(logger)) {
            logger.log(level, logTag, message, null)
        }
    }

    private fun getLogProvider(): LogProvider {
        // The property delegates to the lazy, so the first access creates the provider and later
        // calls reuse it.
        val logProvider by logger
        return logProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops touches outside the window from closing the activity without a result being sent.
        setFinishOnTouchOutside(false)

        val extras =
            intent ?: run {
                logDebug(decryptInts(intArrayOf(), 10).intern())
                finishWithResult()
                return
            }

        resultCode = extras.getIntExtra(decryptInts(intArrayOf(), 12).intern(), DEFAULT_RESULT_CODE)
        requestedPermissions =
            extras.getStringArrayListExtra(decryptInts(intArrayOf(), 11).intern()) ?: ArrayList()

        // From API 33 the typed getParcelableExtra is used; older releases use the deprecated
        // untyped call with a cast.
        resultReceiver =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelableExtra(decryptInts(intArrayOf(), 8).intern(), ResultReceiver::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelableExtra(decryptInts(intArrayOf(), 8).intern()) as ResultReceiver?
            }

        // A receiver, a real result code and at least one permission are all required; otherwise
        // the activity finishes at once.
        if (resultReceiver == null || resultCode == DEFAULT_RESULT_CODE || requestedPermissions.isEmpty()) {
            finishWithResult()
            return
        }

        // The rationale message has no fallback; when it is blank, the rationale dialog is
        // skipped.
        rationaleMessage = extras.getStringExtra(
            decryptChars(-2141670814, "", "", "\u0000\u0000\u0000\u0000", 0.toChar()).intern(),
        ).orEmpty()
        // The other dialog texts fall back to string resources when they are missing or blank.
        positiveButtonText = extras.getStringExtra(decryptInts(intArrayOf(), 13).intern())
            ?.takeUnless { it.isBlank() } ?: getString(ResourceIds.resourceIdE)
        rationaleTitle = extras.getStringExtra(
            decryptChars(0, "", "", "\u0000\u0000\u0000\u0000", 0.toChar()).intern(),
        )?.takeUnless { it.isBlank() } ?: getString(ResourceIds.resourceIdC)
        settingsTitle = extras.getStringExtra(decryptInts(intArrayOf(), 21).intern())
            ?.takeUnless { it.isBlank() } ?: getString(ResourceIds.resourceIdF)
        settingsMessage = extras.getStringExtra(decryptInts(intArrayOf(), 23).intern())
            ?.takeUnless { it.isBlank() } ?: getString(ResourceIds.resourceIdD)
        rationalePositiveText = extras.getStringExtra(
            decryptChars(0, "", "", "\u0000\u0000\u0000\u0000", 0.toChar()).intern(),
        )?.takeUnless { it.isBlank() } ?: getString(ResourceIds.resourceIdB)
        negativeButtonText = extras.getStringExtra(
            decryptChars(0, "", "", "\u0000\u0000\u0000\u0000", 0.toChar()).intern(),
        )?.takeUnless { it.isBlank() } ?: getString(ResourceIds.resourceIdA)
        skipDialog = extras.getBooleanExtra(
            decryptChars(0, "", "", "\u0000\u0000\u0000\u0000", 0.toChar()).intern(),
            false,
        )

        window.statusBarColor = Color.TRANSPARENT

        // Granted permissions are dropped. For example, with CAMERA granted and LOCATION denied
        // once, pendingPermissions is [LOCATION] and shouldShowRationale becomes true.
        pendingPermissions.clear()
        permanentlyDenied.clear()
        var shouldShowRationale = false
        requestedPermissions.forEach { permission ->
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permission)
                if (shouldShowRequestPermissionRationale(permission)) {
                    shouldShowRationale = true
                } else {
                    permanentlyDenied.add(permission)
                }
            }
        }

        // Everything is already granted, so the report carries an empty pending list and a true
        // all-granted flag.
        if (pendingPermissions.isEmpty()) {
            finishWithResult()
            return
        }

        // The rationale dialog needs at least one permission with a rationale and a non-blank
        // message; otherwise the system request is made directly.
        if (shouldShowRationale && rationaleMessage.isNotBlank()) {
            logDebug(decryptChars(-1351782825, "", "", "\u0000\u0000\u0000\u0000", 42280.toChar()).intern())
            showRationaleDialog(rationaleMessage)
            return
        }

        logDebug(decryptInts(intArrayOf(), 13).intern())
        requestPermissions(pendingPermissions.toTypedArray(), REQUEST_CODE)
    }

    /**
     * The positive button asks the system for pendingPermissions; the negative button and cancel
     * both finish with the current pending list.
     */
    private fun showRationaleDialog(message: String) {
        AlertDialog
            .Builder(this)
            .setTitle(rationaleTitle)
            .setMessage(message)
            .setPositiveButton(rationalePositiveText) { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    requestPermissions(pendingPermissions.toTypedArray(), REQUEST_CODE)
                } else {
                    finishWithResult()
                }
            }.setNegativeButton(negativeButtonText) { _, _ ->
                finishWithResult()
            }.setOnCancelListener {
                finishWithResult()
            }.setCancelable(false)
            .create()
            .show()
    }

    /**
     * The positive button starts an activity built from a decoded action and a URI carrying this
     * app's package name; its return is handled in onActivityResult under RATIONALE_REQUEST.
     */
    private fun showSettingsDialog() {
        if (skipDialog) {
            logDebug(decryptInts(intArrayOf(), 26).intern())
            finishWithResult()
            return
        }
        logDebug(decryptChars(0, "", "", "\u0000\u0000\u0000\u0000", 0.toChar()).intern())
        AlertDialog
            .Builder(this)
            .setTitle(settingsTitle)
            .setMessage(settingsMessage)
            .setPositiveButton(positiveButtonText) { _, _ ->
                val action = decryptInts(intArrayOf(), 45).intern()
                val intent =
                    Intent(
                        action,
                        Uri.fromParts(decryptInts(intArrayOf(), 7).intern(), packageName, null),
                    )
                startActivityForResult(intent, RATIONALE_REQUEST)
            }.setNegativeButton(negativeButtonText) { _, _ ->
                finishWithResult()
            }.setOnCancelListener {
                finishWithResult()
            }.setCancelable(false)
            .create()
            .show()
    }

    /**
     * After returning from the settings screen, every requested permission is checked again so the
     * report reflects changes made there.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (requestCode == RATIONALE_REQUEST) {
            pendingPermissions.clear()
            requestedPermissions.forEach { permission ->
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(permission)
                }
            }
        }
        finishWithResult()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Empty results leave pendingPermissions as onCreate set it, so every ungranted permission
        // is reported as denied.
        if (grantResults.isEmpty()) {
            finishWithResult()
            return
        }

        // grantResults and permissions are parallel arrays, so an index from one addresses the
        // other.
        pendingPermissions.clear()
        grantResults.forEachIndexed { index, grantResult ->
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permissions[index])
            }
        }

        if (pendingPermissions.isEmpty()) {
            logDebug(decryptInts(intArrayOf(), 13).intern())
            finishWithResult()
            return
        }

        // Denied permissions that still show a rationale go to deniedNow. Those without one go to
        // needsSettings, and also to permanentlyDeniedNow if onCreate had not already recorded
        // them as permanently denied.
        val needsSettings = mutableListOf<String>()
        val permanentlyDeniedNow = mutableListOf<String>()
        val deniedNow = mutableListOf<String>()
        pendingPermissions.forEach { permission ->
            if (shouldShowRequestPermissionRationale(permission)) {
                deniedNow.add(permission)
            } else {
                needsSettings.add(permission)
                if (!permanentlyDenied.contains(permission)) {
                    permanentlyDeniedNow.add(permission)
                }
            }
        }

        // The settings dialog is reached only when every denied permission already lacked a
        // rationale in onCreate and still does. An example is a permission the system refuses
        // again without prompting.
        if (permanentlyDeniedNow.size > 0) {
            finishWithResult()
            return
        }

        if (deniedNow.size > 0) {
            finishWithResult()
            return
        }
        showSettingsDialog()
    }

    override fun onResume() {
        super.onResume()
        // isActive lives in the companion, so one flag is shared by all instances in the process.
        isActive = true
    }

    override fun onDestroy() {
        isActive = false
        super.onDestroy()
    }

    /**
     * The bundle holds the requested list, the all-granted flag and the still-denied list, which
     * is null when nothing is denied. It is sent with resultCode, and finish is called even when
     * no receiver is set.
     */
    private fun finishWithResult() {
        logDebug(decryptInts(intArrayOf(), 18).intern())
        resultReceiver?.let { receiver ->
            val bundle = Bundle()
            bundle.putStringArrayList(decryptInts(intArrayOf(), 11).intern(), requestedPermissions)
            bundle.putBoolean(
                decryptChars(0, "", "", "\u0000\u0000\u0000\u0000", 0.toChar()).intern(),
                pendingPermissions.isEmpty(),
            )
            bundle.putStringArrayList(
                decryptInts(intArrayOf(), 18).intern(),
                pendingPermissions.takeIf { it.isNotEmpty() }?.let { ArrayList(it) },
            )
            receiver.send(resultCode, bundle)
        }
        finish()
    }
}
