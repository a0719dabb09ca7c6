// Stand-in for the app-wide coroutine scope.
package scopes;

import concurrency.TaskScope;

public final class AppScope {
    public static final TaskScope scope = new TaskScope();
}
