// Stand-in for the coroutine library's context element base, for the copy of its unconfined
// dispatcher in app/scheduler (kotlin-stdlib's AbstractCoroutineContextElement needs a key that
// the copy does not pass).
package app.scheduler;

public abstract class AbstractCoroutineContextElement {
}
