// Stand-in for the app-wide coroutine scope.
package scopes;

import kotlinx.coroutines.CoroutineScope;

public final class AppScope {
    public static final CoroutineScope scope = new CoroutineScope() {
    };
}
