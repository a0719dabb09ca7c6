/*
 * Logs at error level, under the GLVersion tag, the two ways a GL version string fails to parse:
 * no version found, or a bad number.
 */
package diagnostics;

import android.util.Log;

/**
 * Reports GL version strings that can't be parsed.
 */
public final class Diagnostics {
    public static final Diagnostics INSTANCE = new Diagnostics();

    public void reportNoMatch() {
        Log.e("GLVersion", "Invalid version string: no OpenGL ES version found");
    }

    public void reportParseError() {
        Log.e("GLVersion", "Error parsing number in version string");
    }
}
