// Stand-in for androidx.core's outcome receiver that resumes a continuation, for
// measurement/MeasurementApi.
package z;

import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class e_2<R> implements OutcomeReceiver<R, Exception> {
  private final Continuation<? super R> continuation;

  public e_2(Continuation<? super R> continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onResult(R result) {
    continuation.resumeWith(result);
  }

  @Override
  public void onError(Exception error) {
    continuation.resumeWith(ResultKt.createFailure(error));
  }
}
