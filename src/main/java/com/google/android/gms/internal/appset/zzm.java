/*
 * Remote call that asks the connected app set service for an ID using request parameters built
 * from two nulls, handing a zzo callback that completes the caller's task once the service
 * answers.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.appset.AppSetIdRequestParams;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements RemoteCall {
  public final zzp zza;

  public zzm(zzp zza) {
    this.zza = zza;
  }

  @Override
  public final void accept(Object clientObject, Object sourceObject) {
    zzp apiHelper = this.zza;
    zzd client = (zzd) clientObject;
    // The source object is the task completion source that zzo settles.
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
    ((zzg) client.getService()).zzc(new AppSetIdRequestParams(null, null),
        new zzo(apiHelper, taskCompletionSource));
  }
}
