package checks;

import h7.Intrinsics;

/**
 * The project's parameter null check, under the name the start-up code calls.
 */
public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.e(value, name);
    }
}
