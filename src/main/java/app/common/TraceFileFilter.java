/*
 * Accepts file names that end in ".trace", with matching case, for CrashCheckTask's scan.
 */
package app.common;

import java.io.File;
import java.io.FilenameFilter;

public final class TraceFileFilter implements FilenameFilter {
    @Override
public final boolean accept(File folder, String name) {
        return name.endsWith(".trace");
    }
}
