// Stand-in for the coroutine library's continuation, for measurement/MeasurementApi.
package y6;

public interface d_2<T> {
  /** Resumes with the value, or with the Throwable it failed with. */
  void resumeWith(Object result);
}
