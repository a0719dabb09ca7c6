// Stand-in for the coroutine library's executor-backed dispatcher base, for the copy of its
// scheduler in app/scheduler.
package kotlinx.coroutines;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher {
}
