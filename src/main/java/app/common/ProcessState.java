/*
 * Holds the process name list atomically. It starts as a one-item list containing "uninitialized".
 */
package app.common;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ProcessState {
    public static final AtomicReference<List<String>>
            processNames =
            new AtomicReference<List<String>>(Collections.singletonList("uninitialized"));
}
