package io.evdezo.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner {

    /**
     *
     * @param key (for HMAC)
     * @param data (for Signature)
     * @return hmac of input data
     */
    public static String sign(String key,byte[] data ) throws InvalidKeyException, NoSuchAlgorithmException {
        return hmacSha1(key,data);
    }

    /**
     *
     * @param bytes byte array
     * @return hex representation of byte array
     */

    private static String toHex(byte[] bytes) {
        char[] hexArray = "0123456789abcdef".toCharArray();

        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     *
     * @return hex HMAC-SHA1 of the given data using key
     */
    private static String hmacSha1(String key,byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {

        // Get an hmac_sha1 key from the raw key bytes
        byte[] keyBytes = key.getBytes();
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");

        // Get an hmac_sha1 Mac instance and initialize with the signing key
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);

        // Compute the hmac on input body bytes
        byte[] rawHmac = mac.doFinal(data);

        // Convert raw bytes to Hex
        String hexHmac = toHex(rawHmac);
        return hexHmac;
    }
}
