// Stand-in for androidx.concurrent's future completer, as GlVersionParser.toFuture names it.
package q;

public final class b_2<T> {
  /** A tag naming the future's source. */
  public Object a;
  public d_2<T> b;
}
