/*
 * Works out the site name the app uses and keeps it cached until something invalidates it. The
 * siteName getter fills a blank cache from the auth info's site, then the settings domain, then
 * the provider default, and passes the first two through appendDefaultDomain. normalizeSite trims
 * user input, cuts it at the first provider domain in entry order that the input contains, and
 * stores the matched provider, which clears the cache. A subscription made in init also clears the
 * cache on bus events. The event key and the prefixes are built at runtime by the companion's
 * decode routine, whose state initStatics sets up.
 */
package com.daltadex.connect.core

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import bc.EventBus
import app.sdk.SiteDefaults
import com.daltadex.connect.core.startup.Environment
import app.crypto.AppSettings
import oc.SiteNameProvider
import oc.SiteProvider
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Resolves and normalizes the current site name.
 *
 * Reads the site from the auth info, falls back to the configured domain, then to the default
 * for the current provider. Also normalizes an entered site name and stores the detected
 * provider via [AppSettings].
 */
class SiteResolver(
    private val configStore: AppSettings,
    private val registry: EventBus,
) : SiteNameProvider {
    /**
     * Empty or blank means unresolved. siteName fills it lazily, and setSiteProvider and the event
     * handler reset it to empty so the next read resolves again.
     */
    private var cachedSite = ""

    // Any update event invalidates the cached site.
    private val handler: (JSONObject) -> Unit = { cachedSite = "" }

    /**
     * Runs after the property initializers above, so handler is already assigned when it is
     * subscribed.
     */
    init {
        val key = arrayOfNulls<Any>(1)
        // Decodes the event key into key[0]; the offset is 127 minus the normalized meta state of
        // 0.
        decode(127 - KeyEvent.normalizeMetaState(0), null, null, "", key)
        // The key is interned so equal keys share one instance; each event on this key empties the
        // cache through handler.
        registry.subscribe((key[0] as String).intern(), handler)
        cachedSite = ""
    }

    /**
     * Reads through to the config store on every access rather than caching the provider here.
     */
    override val siteProvider: SiteProvider get() = configStore.siteProvider

    override val siteName: String
        get() {
            // isBlank also treats a whitespace-only resolved value as unresolved, so such a value
            // is recomputed on every read.
            if (cachedSite.isBlank()) {
                val siteName = configStore.authInfo?.site
                val settingsSiteName = configStore.settings.domain
                cachedSite = resolveSite(siteName, settingsSiteName)
            }

            return cachedSite
        }

    /**
     * Clears the cache before storing the provider so the next siteName read resolves against the
     * new provider.
     */
    private fun setSiteProvider(siteProvider: SiteProvider) {
        cachedSite = ""
        configStore.updateSiteProvider(siteProvider)
    }

    // Trims the input (characters up to ' '), cuts it before the first provider domain it
    // contains and stores that provider; without a match the environment's provider is stored.
    override fun normalizeSite(siteInput: String, environment: Environment): String {
        var siteToNormalize = siteInput
        // Starts as the environment's provider and stays that way when the input is blank or
        // contains no known domain.
        var detected: SiteProvider = SiteProvider.create(environment)
        // Blank input skips trimming and matching and is returned unchanged, but the provider is
        // still stored below.
        if (!siteToNormalize.isBlank()) {
            var i = 0
            var length = siteToNormalize.length - 1
            var startFound = false

            // Two-phase scan: i first moves forward past leading characters with code <= 32, then
            // length moves back past trailing ones. For "  ab " the scan ends with i = 2 and
            // length = 3.
            while (i <= length) {
                val index = if (startFound) length else i
                val match: Boolean = siteToNormalize[index].code <= 32
                if (!startFound) {
                    if (!match) startFound = true else i++
                } else {
                    if (!match) break
                    length--
                }
            }

            // length is an inclusive end index, hence the + 1; "  ab " becomes "ab".
            val trimmed: String = siteToNormalize.subSequence(i, length + 1).toString()
            val lowerSite: String = trimmed.lowercase()
            // The returned text keeps its original case; only the matching uses the lowercased
            // copy.
            siteToNormalize = trimmed

            // The first provider in entry order whose domain occurs anywhere in the input wins,
            // even if another provider's domain occurs earlier in the text.
            for (siteProvider in SiteProvider.entries) {
                val lowerDomain: String = siteProvider.domain.lowercase()
                if (!lowerSite.contains(lowerDomain, false)) {
                    continue
                }
                // Cuts at the first occurrence: for the trimmed input "Shop.X.com" and the domain
                // "x.com", the index is 5 and the result is "Shop.".
                val domainStart = lowerSite.indexOf(lowerDomain, 0, false)
                siteToNormalize = trimmed.substring(0, domainStart)
                detected = siteProvider
                break
            }
        }
        // Runs on every path, so each call to normalizeSite empties the cached site.
        setSiteProvider(detected)
        return siteToNormalize
    }

    /**
     * Core resolution logic: prefers [site] from auth info, falls back to [domain] from config,
     * then falls back to the default for the current provider.
     */
    private fun resolveSite(site: String?, domain: String?): String {
        // A whitespace-only auth site counts as missing.
        if (site != null && !site.isBlank()) {
            return appendDefaultDomain(site)
        }

        // This check rejects only null or empty values, so a whitespace-only domain is still
        // prefixed and returned.
        if (!domain.isNullOrEmpty()) {
            val siteWithDomain = appendDefaultDomain(domain)
            return siteWithDomain
        }

        // siteProvider reads the currently stored provider from the config store.
        return SiteDefaults.defaultSite(siteProvider)
    }

    /**
     * Prefixes [value] with a fixed prefix unless it already starts with one of two known
     * prefixes.
     */
    private fun appendDefaultDomain(value: String): String {
        // Each branch decodes its own constant on every call; none of the three prefixes is kept
        // between calls.
        val firstPrefix = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, null, null, "", firstPrefix)
        // The startsWith checks are case-sensitive because ignoreCase is false.
        return if (value.startsWith((firstPrefix[0] as String).intern(), false)) {
            value
        } else {
            val secondPrefix = arrayOfNulls<Any>(1)
            decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127, null, null, "", secondPrefix)
            if (value.startsWith((secondPrefix[0] as String).intern(), false))
                value
            else {
                // Builds the prefix followed by value; 24 is only the builder's initial capacity.
                val builder = StringBuilder(24)
                val prefix = arrayOfNulls<Any>(1)
                decode((ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, null, "", prefix)
                builder
                    .append((prefix[0] as String).intern())
                    .append(value).toString()
            }
        }
    }


    companion object {
        /**
         * Decoder state shared by all instances; decode reads it on every call.
         */
        private var decodeTable: CharArray? = null
        private var decodeKey = 0
        private var decodeFromChars = false
        private var decodeFromBytes = false

        /**
         * Runs when the companion is initialized, which happens before an instance's init block
         * calls decode.
         */
        init { initStatics() }

        @JvmStatic
        internal fun initStatics() {
            // With both flags set to true, decode takes the byte branch.
            decodeTable = charArrayOf()
            decodeKey = 1016025323
            decodeFromChars = true
            decodeFromBytes = true
        }

        // Runs a reflective call and rethrows the cause of a failure, or the failure itself.
        private inline fun <T> unwrapCause(block: () -> T): T = try {
            block()
        } catch (failure: Throwable) {
            // A reflective invoke wraps whatever the target throws, so the cause is rethrown to
            // surface the underlying error. A failure without a cause is rethrown as is.
            throw failure.cause ?: failure
        }

        /** Decodes an encoded string constant into index 0 of [out]. */
        @JvmStatic
        private fun decode(offset: Int, indices: IntArray?, chars: String?, bytes: String?, out: Array<Any?>) {
            // Only the non-null inputs are converted. The branch chosen later dereferences its
            // input with !!, which throws if that input was not supplied.
            val byteData = if (bytes != null) (bytes as java.lang.String).getBytes("") else null
            val charData = chars?.toCharArray()
            val cursor = DecodeCursor()
            // When a table exists, each of its characters is mapped through a reflectively
            // resolved method that takes one int. The mapped copy is used for this call only, and
            // the stored table is left unchanged.
            var table = decodeTable
            val intType: Class<*> = Int::class.java
            if (table != null) {
                val transformed = CharArray(table.size)
                for (index in table.indices) {
                    val original = table[index]
                    val mapped = unwrapCause {
                        // The method is fetched from the cache by a numeric id and is resolved
                        // from runtime-derived arguments only when the lookup returns null.
                        val method = ReflectionCache.lookup(315715994) ?: run {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val minVolume = AudioTrack.getMinVolume()
                            ReflectionCache.resolve(
                                (50637 - uptimeMillis.sign).toChar(),
                                36 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                Process.myTid() shr 22,
                                -400076832,
                                false,
                                "",
                                arrayOf(intType),
                            )
                        }
                        (method as Method).invoke(null, original.code) as Char
                    }
                    transformed[index] = mapped
                }
                table = transformed
            }

            // The stored key is also passed through a reflective method before it is used.
            val key = decodeKey
            val keyValue = unwrapCause {
                val method = ReflectionCache.lookup(315775576) ?: ReflectionCache.resolve(
                    (50635 - TextUtils.indexOf("", '0')).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 36,
                    View.MeasureSpec.getSize(0),
                    -400268254,
                    false,
                    "",
                    arrayOf(intType),
                )
                (method as Method).invoke(null, key) as Int
            }

            // Each branch fills the output back to front: output position p reads input element
            // length - 1 - p, uses it with the offset as a table index, and subtracts the key
            // value. For an input of length 3, position 0 reads element 2.
            if (decodeFromBytes) {
                cursor.length = byteData!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var length = cursor.length
                    if (position >= length) {
                        out[0] = String(result)
                        return
                    }
                    length--
                    result[position] = (table!![byteData[length - position] + offset].code - keyValue).toChar()
                    // A reflective call that receives the cursor twice advances it; the loop
                    // relies on this call to change position, because nothing else in the loop
                    // does.
                    unwrapCause {
                        val method = ReflectionCache.lookup(-1333333874) ?: run {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            ReflectionCache.resolve(
                                (elapsedRealtimeNanos.sign + 50635).toChar(),
                                elapsedRealtime.sign + 35,
                                -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                1248906996,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
            }

            // Reached only when both the byte flag and the char flag are false. Here the offset is
            // subtracted rather than added, and position is advanced directly.
            if (!decodeFromChars) {
                cursor.length = indices!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    var position = cursor.position
                    var length = cursor.length
                    if (position >= length) {
                        break
                    }
                    length--
                    result[position] = (table!![indices[length - position] - offset].code - keyValue).toChar()
                    position++
                    cursor.position = position
                }
                out[0] = String(result)
                return
            }

            // The default char branch subtracts the offset from each character code and, like the
            // byte branch, depends on the reflective call to move the cursor.
            cursor.length = charData!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    out[0] = String(result)
                    return
                }
                length--
                result[position] = (table!![charData[length - position].code - offset].code - keyValue).toChar()
                unwrapCause {
                    val method = ReflectionCache.lookup(-1333333874) ?: ReflectionCache.resolve(
                        (50636 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 36,
                        ExpandableListView.getPackedPositionGroup(0L),
                        1248906996,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
        }
    }
}
