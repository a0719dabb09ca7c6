// Stand-in for the coroutine library's debug strings, for the copy of its scheduler in
// app/scheduler.
package kotlinx.coroutines;

public final class DebugStringsKt {
  private DebugStringsKt() {
  }

  /** The object's identity hash in hex. */
  public static String getHexAddress(Object o) {
    return Integer.toHexString(System.identityHashCode(o));
  }
}
