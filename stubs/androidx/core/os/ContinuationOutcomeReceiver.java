// Stand-in for androidx.core's outcome receiver that resumes a continuation, for
// the ad services MeasurementManager.
package androidx.core.os;

import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver<R> implements OutcomeReceiver<R, Exception> {
  private final Continuation<? super R> continuation;

  public ContinuationOutcomeReceiver(Continuation<? super R> continuation) {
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
