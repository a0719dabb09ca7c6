// Stand-in for the coroutine library's waiter, for continuation/ContinuationState.
package kotlinx.coroutines;

import kotlinx.coroutines.internal.Segment;

public interface Waiter {
  /** Called when the waiter is stored at the index of the segment. */
  void invokeOnCancellation(Segment<?> segment, int index);
}
