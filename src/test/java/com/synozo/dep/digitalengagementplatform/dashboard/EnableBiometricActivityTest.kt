package com.synozo.dep.digitalengagementplatform.dashboard

import android.content.Intent
import android.security.keystore.KeyGenParameterSpec
import android.view.View
import android.view.ViewGroup
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.databinding.ActivityEnableFingerprintBinding
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Fingerprint sign-in enrolment after login: the member taps Enable, the app's BiometricService
 * makes the key and stores the credentials encrypted, and the success check shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class EnableBiometricActivityTest {

    /** The JVM has no Android key store: an in-memory one under the same provider name (test only). */
    private class MemoryKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory key store") {
        val stored: MutableMap<String, Key> = Collections.synchronizedMap(HashMap())

        init {
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", "", null, null) {
                override fun newInstance(p: Any?): Any = Store()
            })
            putService(object : Service(this, "KeyGenerator", "AES", "", null, null) {
                override fun newInstance(p: Any?): Any = Generator()
            })
        }

        inner class Store : KeyStoreSpi() {
            override fun engineGetKey(alias: String, password: CharArray?) = stored[alias]
            override fun engineContainsAlias(alias: String) = alias in stored
            override fun engineDeleteEntry(alias: String) { stored.remove(alias) }
            override fun engineAliases() = Collections.enumeration(stored.keys.toList())
            override fun engineSize() = stored.size
            override fun engineIsKeyEntry(alias: String) = alias in stored
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCreationDate(alias: String): Date? = null
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { stored[alias] = key }
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        }

        inner class Generator : KeyGeneratorSpi() {
            private var alias = ""
            override fun engineInit(random: SecureRandom?) = Unit
            override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
            override fun engineGenerateKey(): SecretKey = KeyGenerator.getInstance("AES", "SunJCE").generateKey().also { stored[alias] = it }
        }
    }

    private val keyStore = MemoryKeyStore()

    @Before
    fun installKeyStore() { Security.addProvider(keyStore) }

    @After
    fun removeKeyStore() = Security.removeProvider(keyStore.name)

    @Test
    fun memberEnablesFingerprintSignIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EnableBiometricActivity::class.java)
            .putExtra("username", "jdoe").putExtra("password", "Sunny-Day-42")
        val activity = Robolectric.buildActivity(EnableBiometricActivity::class.java, intent).setup().get()
        val binding = ActivityEnableFingerprintBinding.bind(activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        binding.enableButton.performClick()

        assertEquals(View.VISIBLE, binding.successfulBiometrics.root.visibility)
        assertEquals("jdoe", activity.securedPreferences.getUsername())
        assertEquals("Sunny-Day-42", activity.securedPreferences.getPassword())
    }
}
