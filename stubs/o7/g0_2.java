// Stand-in for the coroutine library's deferred result, as GlVersionParser.toFuture names it.
package o7;

public interface g0_2 {
  /** Runs the handler once the result is there. */
  void B(Object handler);
}
