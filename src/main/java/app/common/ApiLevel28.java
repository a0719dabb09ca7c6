/*
 * Platform layer for API 28 that creates asynchronous handlers, whose messages synchronization
 * barriers do not hold back, on top of the API 26 behaviour.
 */
package app.common;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;

@TargetApi(28)
public final class ApiLevel28 extends ApiLevel26 {
    @Override
    public Handler createHandler(Looper looper) {
                return Handler.createAsync(looper);
    }
}
