/*
 * Keeps an RSA key pair for the app and decrypts data with its private key. On API levels above 17
 * the pair lives in the Android Keystore under a fixed alias. Any of decrypt, getPrivateKey2 or
 * getPublicKey creates it on first use through createKeyPair, and later calls reuse the stored
 * pair. On older devices both keys are instead decoded from Base64 string resources. decrypt turns
 * any failure into null, while getPublicKeyString hands the public key to an external helper.
 */
package ixvirio.togyah.app.newDesign.utils

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.util.Base64

import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadUtilsKt

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Calendar

import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

@EvdezoInclude
class RsaKeyManager(private val context: Context)
{
    /**
     * Keystore entry name shared by both getters and createKeyPair; changing it makes devices
     * generate a new pair, so data encrypted to the old public key can no longer be decrypted.
     */
    private val keyAlias = "drarorex_rsa_key"
    private val keyStoreType = "AndroidKeyStore"

    fun decrypt(text: ByteArray): ByteArray?
    {
        try
        {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, getPrivateKey2())
            // doFinal decrypts a single RSA block, so the input must match the key size (256 bytes
            // for a 2048-bit key); other lengths or corrupted input throw and become null below.
            return cipher.doFinal(text)
        }
        catch (e: Exception)
        {
            return null
        }
    }

    fun getPrivateKey2(): PrivateKey?
    {
        // JELLY_BEAN_MR1 is API 17, so the keystore path runs on API 18 and up, where the
        // AndroidKeyStore provider exists.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            val keyStore = KeyStore.getInstance(keyStoreType)
            // AndroidKeyStore must be loaded before lookups; it takes no stream or password, hence
            // null.
            keyStore.load(null)

            if (!keyStore.containsAlias(keyAlias))
            {
                createKeyPair(keyStore, keyAlias)
            }

            // AndroidKeyStore entries are read with null protection; the cast throws if the alias
            // holds another entry type.
            val key = keyStore.getEntry(keyAlias, null) as java.security.KeyStore.PrivateKeyEntry
                return key.privateKey
        }

        // Older devices fall back to the bundled key
        val privateKeyBase64 = context.getString(R.string.rsa_private_key)
        val keySpec = PKCS8EncodedKeySpec(Base64.decode(privateKeyBase64, Base64.NO_WRAP))
        // Each step below swallows its exception, so a missing algorithm or malformed resource
        // yields a null key, which makes cipher.init in decrypt throw and return null.
        var fact: KeyFactory? = null
        try
        {
            fact = KeyFactory.getInstance("RSA")
        }
        catch (e: NoSuchAlgorithmException)
        {
            e.printStackTrace()
        }

        var privateKey: PrivateKey? = null
        try
        {
            privateKey = fact?.generatePrivate(keySpec)
        }
        catch (e: InvalidKeySpecException)
        {
            e.printStackTrace()
        }

        return privateKey
    }

    fun getPublicKey(): PublicKey?
    {
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            val keyStore = KeyStore.getInstance(keyStoreType)
            keyStore.load(null)

            if (!keyStore.containsAlias(keyAlias))
            {
                createKeyPair(keyStore, keyAlias)
            }

            val key = keyStore.getEntry(keyAlias, null) as KeyStore.PrivateKeyEntry
            // The keystore exposes the public key only through the self-signed certificate
            // generated with the pair.
            val cert = key.certificate
            val pubKey = cert.publicKey
            return pubKey
        }
        else
        {
            try
            {
                val publicKeyBase64 = context.getString(R.string.rsa_public_key)
                val keySpec = X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.NO_WRAP))
                val fact = KeyFactory.getInstance("RSA")
                return fact.generatePublic(keySpec)
            }
            catch (e: NoSuchAlgorithmException)
            {
                e.printStackTrace()
            }
            catch (e: InvalidKeySpecException)
            {
                e.printStackTrace()
            }
        }

        // Reached only when the fallback branch caught an exception.
        return null
    }

    fun getPublicKeyString(): String?
    {
        val publicKey = getPublicKey()
        // A null public key gives a null string without calling the helper.
        publicKey?.let {
            return DownloadUtilsKt.a(it)
        }

        return null
    }

    private fun createKeyPair(keyStore: KeyStore, keyId: String)
    {
        // Keeps the method a no-op when a pair already exists under the alias.
        if (keyStore.containsAlias(keyAlias))
        {
            return
        }

        // Create new key if needed
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The certificate is valid from now until 20 years ahead.
        end.add(Calendar.YEAR, 20)

        val builder = KeyPairGeneratorSpec.Builder(context)
                .setAlias(keyId)
                .setSerialNumber(BigInteger.ONE)
                .setSubject(X500Principal("CN=$keyId CA Certificate"))
                .setStartDate(start.time)
                .setEndDate(end.time)

        // setKeySize is only available from KitKat (API 19); on API 18 the generator's default RSA
        // size applies.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            builder.setKeySize(2048)
        }

        val generator = KeyPairGenerator.getInstance("RSA", keyStoreType)
        generator.initialize(builder.build())

        // The pair is stored in AndroidKeyStore under the alias as it is generated, so the return
        // value is unused and callers read it back with getEntry.
        generator.generateKeyPair()
    }
}
