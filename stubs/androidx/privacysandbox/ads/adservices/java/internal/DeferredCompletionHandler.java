// Stand-in for the ad services library's coroutine adapter (Deferred.asListenableFuture): the
// completion handler that hands a deferred result to its future's completer.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;

public final class DeferredCompletionHandler {
  public DeferredCompletionHandler(CallbackToFutureAdapter.Completer<?> completer, Deferred deferred) {
  }
}
