/*
 * Generates 2048-bit RSA key pairs, writes a key's encoded bytes to a file, reads them back as a
 * public (X.509) or private (PKCS#8) key, and encrypts or decrypts byte arrays through the Bouncy
 * Castle provider. File reads go through readBytesFromFile, key decoding through readKeyFromFile,
 * and every cipher call through crypto. Read and cipher failures are logged and yield null rather
 * than an exception, while saveKeyToFile rethrows as IllegalStateException.
 */
package org.tormeza.core.crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RSAKeysUtil {
	final static Logger LOGGER = LoggerFactory.getLogger(RSAKeysUtil.class);

	public static final String KEY_ALGORITHM = "RSA";

	public static KeyPair initKeyPair() throws Exception {

		KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);

		keyPairGen.initialize(2048);

		return keyPairGen.generateKeyPair();
	}

	public static void saveKeyToFile(Key key, String filePath) {
		// The bytes written are the same as key.getEncoded(); wrapping them in the spec does not
		// change them.
		X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(key.getEncoded());
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath);
			fos.write(x509EncodedKeySpec.getEncoded());
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
			throw new IllegalStateException("Key not saved to " + filePath, e);
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
	}

	public static Key readPublicKeyFromFile(String filePath) {
		return readKeyFromFile(filePath, false);
	}

	public static Key readPrivateKeyFromFile(String filePath) {
		return readKeyFromFile(filePath, true);
	}

	public static byte[] encryptData(byte[] data, Key key) {
		return crypto(data, key, false);
	}

	public static byte[] decryptData(byte[] data, Key key) {
		return crypto(data, key, true);
	}

	public static byte[] decryptFile(String filePath, Key key) {
		byte[] data = readBytesFromFile(filePath);
		return crypto(data, key, true);
	}

	private static byte[] readBytesFromFile(String filePath) {
		File file = new File(filePath);
		FileInputStream fin = null;
		byte[] bytes = null;
		try {
			fin = new FileInputStream(file);
			// The buffer is sized from the file length; if the file cannot be opened, bytes stays
			// null and null is returned.
			bytes = new byte[(int) file.length()];
			fin.read(bytes);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		} finally {
			try {
				if (fin != null)
					fin.close();
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
			}
		}

		return bytes;
	}

	private static Key readKeyFromFile(String filePath, boolean readPrivateKey) {
		KeySpec keySpec = null;
		Key key = null;
		try {
			byte[] encodedKey = readBytesFromFile(filePath);
			KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
			// Private keys are decoded as PKCS#8 and public keys as X.509; a null or malformed
			// encoding lands in the catch below, so callers get null.
			if (readPrivateKey) {
				keySpec = new PKCS8EncodedKeySpec(encodedKey);
				key = keyFactory.generatePrivate(keySpec);
			} else {
				keySpec = new X509EncodedKeySpec(encodedKey);
				key = keyFactory.generatePublic(keySpec);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}

		return key;
	}

	private static byte[] crypto(byte[] data, Key key, boolean isDecrypt) {

		// A null input, such as from a failed read in decryptFile, returns null before any
		// provider or cipher work.
		if (data == null)
			return null;

		// Registered on every call; Security.addProvider returns -1 without adding when a provider
		// of that name is already installed.
		Security.addProvider(new BouncyCastleProvider());
		try {
			// The "BC" name selects the provider registered just above.
			Cipher cipher = Cipher.getInstance("RSA/None/NoPadding", "BC");
			if (isDecrypt) {
				cipher.init(Cipher.DECRYPT_MODE, key);
			} else {
				cipher.init(Cipher.ENCRYPT_MODE, key);
			}

			return cipher.doFinal(data);

		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}

		return null;
	}

}
