package app.playgames.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.SignOutCompleteCallback;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Success and failure both end in the same onSignOutComplete() call on the wrapped holder. Neither
 * the result object nor the Status is passed on.
 */
public final class StatusResultHolder implements BaseImplementation.ResultHolder {
    public final BaseGmsClient.SignOutCallbacks resultHolder;

    public StatusResultHolder(BaseGmsClient.SignOutCallbacks resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void setResult(Object status) {
        ((SignOutCompleteCallback) this.resultHolder).onSignOutComplete();
    }

    @Override
    public final void setFailedResult(Status status) {
        ((SignOutCompleteCallback) this.resultHolder).onSignOutComplete();
    }
}
