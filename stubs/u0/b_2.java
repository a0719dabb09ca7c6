// Stand-in for the ad measurement library's completion handler, which hands a deferred result to
// its future.
package u0;

public final class b_2 {
  public b_2(q.b_2<?> future, kotlinx.coroutines.Deferred request) {
  }
}
