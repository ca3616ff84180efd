package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** How the SDK stores a preference value: Base64 of its UTF-8 bytes; a value that isn't decodes to "". */
public final class ValueCodec {
    private ValueCodec() {}

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
