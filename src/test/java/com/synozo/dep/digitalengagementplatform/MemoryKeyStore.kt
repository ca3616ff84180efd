/*
 * Registers a JCA provider under the Android key store's name that offers a KeyStore and an AES
 * KeyGenerator. Both read and write one shared map from alias to key. The generator saves each key
 * it makes under the alias from its KeyGenParameterSpec, and the store reads, lists and deletes
 * those entries. Nothing is written to disk.
 */
package com.synozo.dep.digitalengagementplatform

import android.security.keystore.KeyGenParameterSpec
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
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * The JVM has no Android key store: an in-memory one under the same provider name (test only).
 * As a test rule (`@get:Rule val keyStore = MemoryKeyStore()`) it is installed for each test and removed after it.
 */
class MemoryKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory key store"), TestRule {
    /**
     * Synchronized because the code under test may use the key store from more than one thread.
     * The map lives as long as this object, which means one test when the object is a rule field,
     * since JUnit 4 makes a new test instance for each test.
     */
    val stored: MutableMap<String, Key> = Collections.synchronizedMap(HashMap())

    init {
        // Every lookup gets a new Store, but all Store and Generator instances share the same map.
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", "", null, null) {
            override fun newInstance(p: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", "", null, null) {
            override fun newInstance(p: Any?): Any = Generator()
        })
    }

    /**
     * The provider is removed by name in finally, so a failing test does not leave it registered
     * for later tests.
     */
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            Security.addProvider(this@MemoryKeyStore)
            try { base.evaluate() } finally { Security.removeProvider(name) }
        }
    }

    inner class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?) = stored[alias]
        override fun engineContainsAlias(alias: String) = alias in stored
        override fun engineDeleteEntry(alias: String) { stored.remove(alias) }
        override fun engineAliases() = Collections.enumeration(stored.keys.toList())
        override fun engineSize() = stored.size
        override fun engineIsKeyEntry(alias: String) = alias in stored
        /**
         * Loading and storing do nothing, because the map itself is the only storage.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { stored[alias] = key }
        /**
         * Only Key objects can be saved. Raw key bytes and certificate entries throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    }

    inner class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the engineInit overload that takes a spec.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Any parameter spec other than KeyGenParameterSpec throws ClassCastException here.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        /**
         * The key comes from the SunJCE provider, named explicitly so the lookup cannot resolve
         * back to this provider's own AES generator. A key already stored under the same alias is
         * overwritten.
         */
        override fun engineGenerateKey(): SecretKey = KeyGenerator.getInstance("AES", "SunJCE").generateKey().also { stored[alias] = it }
    }
}
