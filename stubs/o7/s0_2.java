// Stand-in for the coroutine library's executor-backed dispatcher base, for the copy of its
// scheduler in app/scheduler.
package o7;

public abstract class s0_2 extends w_2 {
}
