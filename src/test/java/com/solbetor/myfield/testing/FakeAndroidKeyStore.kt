/*
 * Registers a JCA provider named AndroidKeyStore whose key store and AES key generator share one
 * in-memory map of aliases to secret keys. install adds the provider once per JVM. The generator
 * takes the alias and size from its parameter spec and makes the key with SunJCE. The key store
 * then answers lookups, alias listings and deletions from the same map, so a key made under an
 * alias is found by any later use of that keystore.
 */
package com.solbetor.myfield.testing

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/** Robolectric has no AndroidKeyStore: this one keeps the keys that EncryptedSharedPreferences makes in memory. */
object FakeAndroidKeyStore {
    /**
     * The key store and the key generator share this map. Only engineDeleteEntry removes anything,
     * so keys stay under their aliases across tests in the same process.
     */
    val keys = HashMap<String, SecretKey>()

    fun install() {
        // reset calls this before every test; the check makes the provider register only once.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", 1.0, "fake") {
            init {
                // The provider maps service names to class names, and the JCA creates these
                // classes by reflection, so the SPI classes need to be public with no-argument
                // constructors.
                put("KeyStore.AndroidKeyStore", FakeKeyStoreSpi::class.java.name)
                put("KeyGenerator.AES", FakeAesKeyGeneratorSpi::class.java.name)
            }
        })
    }

    class FakeKeyStoreSpi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * No creation time is stored, so each call reports the current time.
         */
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Loading and storing do nothing, because the entries exist only in the map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class FakeAesKeyGeneratorSpi : KeyGeneratorSpi() {
        private var alias: String? = null
        private val delegate = KeyGenerator.getInstance("AES", "SunJCE")
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The spec's getKeystoreAlias and getKeySize methods are found by reflection, so a
            // spec class without them fails here.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            // A size of zero or less falls back to 256 bits; for example, -1 gives a 256-bit AES
            // key.
            delegate.init(if (size > 0) size else 256)
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * A new key replaces any earlier key under the same alias. The alias is set only by the
         * spec-taking init, so that init has to come first.
         */
        override fun engineGenerateKey(): SecretKey = delegate.generateKey().also { keys[alias!!] = it }
    }
}
