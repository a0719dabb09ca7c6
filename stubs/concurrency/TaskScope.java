// Stand-in for the coroutine scope that start-up work runs in; the start-up here (AppStartup) runs
// at once.
package concurrency;

public final class TaskScope {
}
