// Stand-in for the coroutine library's deferred result, as GlVersionParser.toFuture names it.
package kotlinx.coroutines;

public interface Deferred {
  /** Runs the handler once the result is there. */
  void invokeOnCompletion(Object handler);
}
