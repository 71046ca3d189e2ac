/*
 * Exercises RSAKeysUtil against files in a JUnit temporary folder. It covers writing keys and
 * reading them back, and encrypting and decrypting in memory and from a file. It also covers the
 * exception or null results for missing paths. One key pair is generated in the @BeforeClass
 * method and shared by every test.
 */
package org.tormeza.core.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RSAKeysUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static KeyPair keyPair;

	@BeforeClass
	public static void initKeyPair() throws Exception {
		keyPair = RSAKeysUtil.initKeyPair();
	}

	@Test
	public void savesAndReadsBackBothKeys() throws Exception {
		// Also fixes the generated key size at a 2048-bit modulus.
		assertEquals(2048, ((RSAPublicKey) keyPair.getPublic()).getModulus().bitLength());
		String publicPath = folder.newFile("public.key").getPath();
		String privatePath = folder.newFile("private.key").getPath();
		RSAKeysUtil.saveKeyToFile(keyPair.getPublic(), publicPath);
		RSAKeysUtil.saveKeyToFile(keyPair.getPrivate(), privatePath);

		assertEquals(keyPair.getPublic(), RSAKeysUtil.readPublicKeyFromFile(publicPath));
		assertEquals(keyPair.getPrivate(), RSAKeysUtil.readPrivateKeyFromFile(privatePath));
	}

	/**
	 * The parent folder does not exist, so the write must end in IllegalStateException.
	 */
	@Test(expected = IllegalStateException.class)
	public void savingIntoAMissingFolderFails() {
		RSAKeysUtil.saveKeyToFile(keyPair.getPublic(), new File(folder.getRoot(), "missing/public.key").getPath());
	}

	@Test
	public void decryptsDataAndFilesEncryptedWithThePublicKey() throws Exception {
		byte[] data = "secret".getBytes("UTF-8");
		byte[] encrypted = RSAKeysUtil.encryptData(data, keyPair.getPublic());
		// The ciphertext must differ from the plaintext, so an encryption that returns its input
		// would fail here.
		assertFalse(Arrays.equals(data, encrypted));
		assertArrayEquals(data, RSAKeysUtil.decryptData(encrypted, keyPair.getPrivate()));

		File file = folder.newFile("data.enc");
		// Writes the raw ciphertext so decryptFile reads exactly the bytes encryptData produced.
		Files.write(file.toPath(), encrypted);
		assertArrayEquals(data, RSAKeysUtil.decryptFile(file.getPath(), keyPair.getPrivate()));
	}

	/**
	 * A missing path gives null from both the key reader and decryptFile, with no exception.
	 */
	@Test
	public void missingFileGivesNullKeyAndNullData() {
		String missing = new File(folder.getRoot(), "missing").getPath();
		assertNull(RSAKeysUtil.readPublicKeyFromFile(missing));
		assertNull(RSAKeysUtil.decryptFile(missing, keyPair.getPrivate()));
	}
}
