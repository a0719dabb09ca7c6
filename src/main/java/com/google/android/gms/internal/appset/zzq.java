/*
 * Continuation that passes the finished task, together with its stored zzr, to zzr's static zza
 * and returns that value.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class zzq implements Continuation {
  public final zzr zza;

  public zzq(zzr zza) {
    this.zza = zza;
  }

  @Override
  public final Object then(Task resultTask) {
    return zzr.zza(this.zza, resultTask);
  }
}
