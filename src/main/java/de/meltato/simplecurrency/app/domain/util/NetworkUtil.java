package de.meltato.simplecurrency.app.domain.util;

import android.support.annotation.NonNull;
import android.util.Base64;

import de.meltato.simplecurrency.app.domain.exception.HashException;
import de.meltato.simplecurrency.app.domain.net.RestAPI;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility methods for request hashing and {@code base64} handling.
 */
public class NetworkUtil {

    /**
     * Charset name used when turning decoded bytes into Strings.
     */
    public static final String UTF8 = "UTF-8";

    private NetworkUtil() {
        // No objects for Utility class
    }

    /**
     * Hashes a string with {@code HmacSHA256}. The key is the {@code base64} decoded
     * concatenation of {@link RestAPI#API_SALT} and the decoded private key part.
     * <p>
     * After hashing each byte is encoded to a two char hex representation.
     * Finally the resulting multi char string will be returned back for further processing
     *
     * @param value the value to be hashed
     * @return the hashed value
     * @throws HashException whenever one of the hashing dependant functions fails.
     */
    public static String hash(@NonNull final String value) throws HashException {
        // The HMAC key is the base64 decoding of API_SALT joined with a second decoded part.
        // Changing either part changes every X-HASH value produced.
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            final String base64 = RestAPI.API_SALT + new String(decodeBase64("TTJObVlUQTVNbUkwTkRWa09HSm1PR1JqTlRrNE53PT0="), UTF8);

            SecretKeySpec secret_key = new SecretKeySpec(decodeBase64(base64), "HmacSHA256");
            sha256_HMAC.init(secret_key);

            // getBytes() uses the platform default charset. For digit-only input such as the
            // timestamps from RestAPI, the bytes are the same in any ASCII-compatible charset.
            final byte[] bytes = sha256_HMAC.doFinal(value.getBytes());

            //create hex string
            StringBuilder hexString = new StringBuilder();
            for (byte aByte : bytes) {
                // Masking with 0xFF maps the signed byte to 0..255, so -1 gives "ff" rather than
                // "ffffffff".
                String hex = Integer.toHexString(0xFF & aByte);
                // Pads single-digit values, so 0x0a gives "0a". The 32-byte HmacSHA256 result
                // therefore always becomes 64 hex chars.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException | NullPointerException | UnsupportedEncodingException e) {
            throw new HashException(e);
        }
    }

    /**
     * Transforms an array of bytes into a {@code base64} {@link String} representation.
     * This transformation has no line wrapping.
     *
     * @param value incoming array of bytes which needs a {@code base64} representation
     * @return a {@link String} containing the {@code base64} representation,
     * only containing characters out of the base64 alphabet.
     * @throws NullPointerException whenever the fiven incoming value was {@code null}
     */
    public static String encodeBase64(@NonNull final byte[] value) throws NullPointerException {
        return Base64.encodeToString(value, Base64.NO_WRAP);
    }

    /**
     * Decodes a {@code base64} {@link String} to an array or {@code bytes}
     *
     * @param value the {@code base64} {@link String} which needs to be decoded
     * @return the decoded {@link String} as array of bytes.
     * @throws NullPointerException whenever the fiven incoming {@link String} was {@code null}
     */
    private static byte[] decodeBase64(@NonNull final String value) throws NullPointerException {
        return Base64.decode(value.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Replaces the first letter of a string with "Y"
     * before base64 decoding.
     *
     * @param value the {@code base64} {@link String} which needs to be decoded
     * @return the decoded {@link String} as array of bytes.
     * @throws NullPointerException whenever the fiven incoming {@link String} was {@code null}
     */
    public static byte[] decode(@NonNull final String value) throws NullPointerException {
        // The first character is overwritten with "Y" whatever it was. An empty value makes
        // substring throw StringIndexOutOfBoundsException.
        final String fixedValue = "Y" + value.substring(1, value.length());
        return Base64.decode(fixedValue.getBytes(), Base64.NO_WRAP);
    }
}
