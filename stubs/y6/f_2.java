// Stand-in for the coroutine library's context type, for the copy of its scheduler in
// app/scheduler.
package y6;

public interface f_2 {
}
