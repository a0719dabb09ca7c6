// Stand-in for the coroutine library's coroutine scope, the one start-up work runs in; the start-up
// here (AppStartup) runs at once.
package kotlinx.coroutines;

public interface CoroutineScope {
}
