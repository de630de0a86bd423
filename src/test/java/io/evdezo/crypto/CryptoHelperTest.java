package io.evdezo.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.trace.TraceData;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {

    @Test
    public void serverSignatureIsCheckedAndPayloadDecrypted() throws Exception {
        TraceData data = new TraceData();
        data.value = "secret";
        CryptoHelper helper = CryptoHelper.getInstance(RuntimeEnvironment.getApplication(), new TraceRecord("app1", "https://sdk.test", data, null));
        byte[] payload = "{\"exp\":1}".getBytes("UTF-8");

        InputStream in = getClass().getResourceAsStream("/io/evdezo/privatekey.der");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(in.readAllBytes()));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(key);
        signer.update(payload);
        byte[] signature = signer.sign();
        assertTrue(helper.verify(payload, signature));
        assertFalse(helper.verify("{\"exp\":2}".getBytes("UTF-8"), signature));

        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoHelper.md5Hex("app1https://sdk.testsecret").getBytes(), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(payload);
        byte[] message = new byte[16 + sealed.length];
        System.arraycopy(sealed, 0, message, 16, sealed.length);
        assertArrayEquals(payload, helper.decrypt(message));
    }

    @Test
    public void hmacSignsWithSha1() throws Exception {
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
                HmacSigner.sign("key", "The quick brown fox jumps over the lazy dog".getBytes("UTF-8")));
    }
}
