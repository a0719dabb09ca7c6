// Stand-in for androidx.concurrent's future, as GlVersionParser.toFuture names it.
package q;

public final class d_2<T> {
  public final Result e = new Result();

  public d_2(b_2<T> completer) {
  }

  public static final class Result {
    /** Fails the future. */
    public boolean h(Throwable t) {
      return true;
    }
  }
}
