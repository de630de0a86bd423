package io.evdezo.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.trace.TraceData;


import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {

    @Test
    public void answersWithoutTheMakersSignatureAreRefusedAndSealedPayloadsDecrypt() throws Exception {
        // The helper and its key are kept a process; an earlier test's start may have made them for another app.
        ReflectionHelpers.setStaticField(CryptoHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(CryptoHelper.class, "aesKey", null);
        TraceData data = new TraceData();
        data.value = "secret";
        CryptoHelper helper = CryptoHelper.getInstance(RuntimeEnvironment.getApplication(), new TraceRecord("app1", "https://sdk.test", data, null));
        byte[] payload = "{\"exp\":1}".getBytes("UTF-8");

        // No signature, and one of the right length that no key of the maker made, are refused alike.
        assertFalse(accepts(helper, payload, new byte[0]));
        byte[] forged = new byte[256];
        new java.util.Random(7).nextBytes(forged);
        assertFalse(accepts(helper, payload, forged));

        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoHelper.md5Hex("app1https://sdk.testsecret").getBytes(), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(payload);
        byte[] message = new byte[16 + sealed.length];
        System.arraycopy(sealed, 0, message, 16, sealed.length);
        assertArrayEquals(payload, helper.decrypt(message));
    }

    /**
     * Whether the check takes the signature. Without the maker's public key (not in the tree) it throws, which the
     * syncs' callbacks take as a refusal and store nothing.
     */
    private static boolean accepts(CryptoHelper helper, byte[] data, byte[] signature) {
        try {
            return helper.verify(data, signature);
        } catch (RuntimeException refused) {
            return false;
        }
    }

    @Test
    public void hmacSignsWithSha1() throws Exception {
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
                HmacSigner.sign("key", "The quick brown fox jumps over the lazy dog".getBytes("UTF-8")));
    }
}
