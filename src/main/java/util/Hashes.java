package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The project's hash helpers, and the time the server's scm settings last changed.
 */
public final class Hashes {
    public static volatile long scmUpdateTime;

    /** The 16-byte MD5 hash. */
    public static byte[] md5(byte[] data) {
        return digest("MD5", data);
    }

    /** The 20-byte SHA-1 digest. */
    public static byte[] sha1(byte[] data) {
        return digest("SHA-1", data);
    }

    /** The first 8 bytes of the string's hash, big-endian. */
    public static long hashToLong(String s) {
        byte[] h = md5(s.getBytes(StandardCharsets.UTF_8));
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (h[i] & 0xFF);
        }
        return value;
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
