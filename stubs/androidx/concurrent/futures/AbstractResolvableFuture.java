// Stand-in for androidx.concurrent's resolvable future, the delegate of
// CallbackToFutureAdapter.SafeFuture.
package androidx.concurrent.futures;

public class AbstractResolvableFuture<V> {
  /** Fails the future. */
  public boolean setException(Throwable throwable) {
    return true;
  }
}
