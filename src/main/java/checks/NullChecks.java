package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The project's parameter null check, under the name the start-up code calls.
 */
public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
