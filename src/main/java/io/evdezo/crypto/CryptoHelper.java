/*
 * Decrypts AES-CBC payloads and checks SHA256withRSA signatures, with static helpers for an MD5
 * hex digest and a Murmur3 checksum. The first getInstance call builds the single instance. Its
 * constructor derives the AES key from three fields of the TraceRecord and loads an RSA public key
 * from a raw resource. Both keys sit in static fields shared by every caller, so later getInstance
 * calls ignore their arguments, and decrypt and verify keep using what that first call set up.
 */
package io.evdezo.crypto;

import android.content.Context;
import android.util.Log;

import io.evdezo.checksum.Murmur3Checksum;
import io.evdezo.pebbletracesdk.R;
import io.evdezo.pebbletracesdk.config.TraceRecord;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
	
	private static CryptoHelper instance;
	/**
	 * Set once: deriveAesKey only computes a key while this is null, so the first record's key
	 * stays for the life of the process.
	 */
	private static SecretKeySpec aesKey;
	private static PublicKey publicKey;
	private static final String logTag = "a";

	private CryptoHelper(Context context, TraceRecord traceRecord) {
		aesKey = deriveAesKey(traceRecord.id, traceRecord.url, traceRecord.data.value);
		if (publicKey == null) {
			publicKey = loadPublicKey(context);
		}
	}

	public static CryptoHelper getInstance(Context context, TraceRecord traceRecord) {
		if (instance == null) {
			instance = new CryptoHelper(context, traceRecord);
		}
		return instance;
	}

	/**
	 * Each digest byte is masked with 0xFF to get 0..255 and left-padded to two hex digits, so
	 * byte 0x0A becomes "0a" rather than "a" and the 16-byte digest yields 32 lowercase hex
	 * characters; input is encoded with the platform default charset.
	 */
	public static String md5Hex(String input) {
		try {
			MessageDigest md5Digest = MessageDigest.getInstance("MD5");
			md5Digest.update(input.getBytes());
			byte[] digest = md5Digest.digest();
			StringBuilder stringBuilder = new StringBuilder();
			for (byte b : digest) {
				String hex = Integer.toHexString(b & 0xFF);
				while (hex.length() < 2) {
					hex = "0" + hex;
				}
				stringBuilder.append(hex);
			}
			return stringBuilder.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	private PublicKey loadPublicKey(Context context) {
		byte[] publicKeyBytes = readRawResource(context, R.raw.publickey);
		return parsePublicKey(publicKeyBytes);
	}

	private SecretKeySpec deriveAesKey(String traceId, String traceUrl, String derivedField) {
		//we MD5 hash the concatenation of traceid+traceurl+derivedField
		//and use the first 32 chars as AES key
		if (aesKey == null) {
			String traceHash = md5Hex(traceId + traceUrl + derivedField);
			// md5Hex gives 32 hex characters, so padKey passes them through unchanged and the key
			// is 32 ASCII bytes, which is a 256-bit AES key.
			String part = padKey(traceHash);
			aesKey = new SecretKeySpec(part.getBytes(), "AES");
		}
		return aesKey;
	}

	private boolean verifySignature(PublicKey pk, byte[] data, byte[] signature)
		throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
		Signature sig = Signature.getInstance("SHA256withRSA");
		sig.initVerify(pk);
		sig.update(data);
		return sig.verify(signature);
	}

	/**
	 * Copies the resource one byte at a time until read returns -1; on a read error the exception
	 * is printed and null is returned instead of a partial array.
	 */
	private byte[] readRawResource(Context context, int apkResourceId) {
		InputStream inputStream = context.getResources().openRawResource(apkResourceId);
		ByteArrayOutputStream reqBos = new ByteArrayOutputStream();
		try {
			while (true) {
				int i = inputStream.read();
				if (i == -1) {
					break;
				}
				reqBos.write(i);
			}
			inputStream.close();
			return reqBos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Feeds the string's default-charset bytes into Murmur3Checksum and returns its value.
	 */
	public static long computeChecksum(String input) {
		Murmur3Checksum murmur3Checksum = new Murmur3Checksum();
		murmur3Checksum.updateAll(input.getBytes());
		return murmur3Checksum.getValue();
	}

	/**
	 * Expects X.509 SubjectPublicKeyInfo bytes for an RSA key; a parse failure is logged and
	 * yields null, leaving publicKey unset.
	 */
	private PublicKey parsePublicKey(byte[] pubKeyBytes) {
		try {
			X509EncodedKeySpec ks = new X509EncodedKeySpec(pubKeyBytes);
			KeyFactory kf = KeyFactory.getInstance("RSA");
			return kf.generatePublic(ks);
		} catch (GeneralSecurityException e) {
			Log.e(logTag, "Parsing public key failed!", e);
			return null;
		}
	}

	/**
	 * Forces exactly 32 characters: longer input is cut to its first 32, and shorter input is
	 * right-padded with NUL characters, e.g. 30 characters plus two '\0'.
	 */
	private String padKey(String key) {
		if (key.length() >= 32) {
			return key.substring(0, 32);
		}
		StringBuilder s = new StringBuilder();
		s.append(key);
		for (int i = 0; i < 32 - key.length(); i++) {
			s.append("\0");
		}
		return s.toString();
	}

	/**
	 * A signature mismatch and a failure inside verifySignature both come back as false; the
	 * exception is only printed.
	 */
	public boolean verify(byte[] data, byte[] signature) {
		try {
			return verifySignature(publicKey, data, signature);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (SignatureException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Input layout is a 16-byte IV followed by the ciphertext: for 48 bytes, bytes 0–15 form the
	 * IV and bytes 16–47 are decrypted with PKCS5 padding removed. Input shorter than 16 bytes
	 * makes IvParameterSpec throw IllegalArgumentException.
	 */
	public byte[] decrypt(byte[] rawData) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec initVector = new IvParameterSpec(rawData, 0, 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, aesKey, initVector);
		return cipher.doFinal(rawData, 16, rawData.length - 16);
	}
}
