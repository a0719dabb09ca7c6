package app.playgames.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.c1_2;
import com.google.android.gms.common.internal.c_2;

/**
 * Success and failure both end in the same a() call on the wrapped holder. Neither the result
 * object nor the Status is passed on.
 */
public final class StatusResultHolder implements BaseImplementation.ResultHolder {
    public final c_2.e_2 resultHolder;

    public StatusResultHolder(c_2.e_2 resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void setResult(Object status) {
        ((c1_2) this.resultHolder).a();
    }

    @Override
    public final void setFailedResult(Status status) {
        ((c1_2) this.resultHolder).a();
    }
}
