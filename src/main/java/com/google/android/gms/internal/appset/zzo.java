/*
 * Service callback that turns an app set ID reply into the outcome of a pending task: a result on
 * success, an exception otherwise.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.AppSetIdResponse;

import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
  final TaskCompletionSource zza;

  public zzo(zzp zzp, TaskCompletionSource completionSource) {
    this.zza = completionSource;
  }

  @Override
  public final void zzb(Status status, AppSetIdResponse resp) {
    // A null response still produces a successful task with a null result when the status reports
    // success.
    final AppSetIdInfo appSetInfo = resp == null ? null :
        new AppSetIdInfo(resp.id, resp.scope);
    if (status.isSuccess()) {
      zza.setResult(appSetInfo);
    } else {
      // The failing status travels inside the ApiException, so callers can read its code.
      zza.setException(new ApiException(status));
    }
  }
}
