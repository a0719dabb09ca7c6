// Stand-in for the ad SDK's list of package name hashes it counts among the installed apps; the
// list comes with its server's data, so none are known here.
package app.ads3;

import java.util.Collections;
import java.util.Set;

public final class PackageHashes {
    public static final Set<Integer> known = Collections.emptySet();
}
