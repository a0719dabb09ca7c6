// Stand-in for the coroutine library's context element base, for the copy of its unconfined
// dispatcher in app/scheduler (not androidx).
package androidx.activity.result;

public abstract class c_2 {
}
