/*
 * Turns each byte array into a string by XORing every byte with the key character at its index
 * modulo 8, so the key repeats every eight bytes. Applying the same XOR to the resulting
 * characters gives the original bytes back.
 */
package app.ads3;

public final class StringDecoder {
    public static final byte[] encodedA = {2, 61};

    public static final byte[] encodedB = {34, 31, 29, 108, 0, 23, 7, 30, 111, 18, 31, 45, 1, 21, 12, 28, 111, 57,
            30, 54, 23, 15, 29, 38, 32, 30, 20, 46, 23, 19};

    public static final byte[] encodedC = {34, 31, 29, 108, 31, 4, 13, 7, 32, 4, 25, 45, 28, 79, 26, 10, 42, 94,
            52, 39, 4, 4, 5, 1, 49, 21, 2, 49, 92, 51, 12, 24, 36, 30, 49, 50, 2, 50, 45, 37};

    public static String decode(byte[] encoded) {
        StringBuilder sb = new StringBuilder(encoded.length);
        int keyPos = 0;
        for (int i = 0; i < encoded.length; i++) {
            sb.append((char) (encoded[i] ^ "AppBrain".charAt(keyPos)));
            keyPos++;
            keyPos %= 8;
        }
        return sb.toString();
    }
}
