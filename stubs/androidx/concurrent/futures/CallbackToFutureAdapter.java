// Stand-in for androidx.concurrent's callback-to-future adapter, as GlVersionParser.toFuture
// (an inlined copy of its getFuture) names it: the completer and the future it completes.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
  private CallbackToFutureAdapter() {
  }

  /** Completes the future it was made for. */
  public static final class Completer<T> {
    /** A tag naming the future's source. */
    public Object tag;
    public SafeFuture<T> future;
  }

  /** The future handed out; its delegate holds the result. */
  public static final class SafeFuture<T> {
    public final AbstractResolvableFuture<T> delegate = new AbstractResolvableFuture<>();

    public SafeFuture(Completer<T> completer) {
    }
  }
}
