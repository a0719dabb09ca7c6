// Stand-in for the coroutine library's waiter, for continuation/ContinuationState.
package o7;

public interface t1_2 {
  /** Called when the waiter is stored at the index of the segment. */
  void b(t7.w_2<?> segment, int index);
}
