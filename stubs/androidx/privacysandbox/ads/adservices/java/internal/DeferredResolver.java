// Stand-in for the ad services library's coroutine adapter (Deferred.asListenableFuture): the
// resolver whose class names a future's source.
package androidx.privacysandbox.ads.adservices.java.internal;

public final class DeferredResolver {
}
