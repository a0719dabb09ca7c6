// Stand-in for androidx.core's outcome receiver that resumes a continuation, for
// measurement/MeasurementApi.
package z;

import android.os.OutcomeReceiver;

import y6.d_2;

public final class e_2<R> implements OutcomeReceiver<R, Exception> {
  private final d_2<? super R> continuation;

  public e_2(d_2<? super R> continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onResult(R result) {
    continuation.resumeWith(result);
  }

  @Override
  public void onError(Exception error) {
    continuation.resumeWith(error);
  }
}
