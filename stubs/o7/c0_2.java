// Stand-in for the coroutine library's debug strings, for the copy of its scheduler in
// app/scheduler.
package o7;

public final class c0_2 {
  private c0_2() {
  }

  /** The object's identity hash in hex. */
  public static String d(Object o) {
    return Integer.toHexString(System.identityHashCode(o));
  }
}
