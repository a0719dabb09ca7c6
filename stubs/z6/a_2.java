// Stand-in for the coroutine library's suspension marker, for measurement/MeasurementApi.
package z6;

public enum a_2 {
  COROUTINE_SUSPENDED
}
