/*
 * Wraps the DataHolder of a match-data reply in a BufferResult and delivers it through the
 * ResultCallback base to the result holder supplied at construction.
 */
package app.playgames.callbacks;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCallback extends GamesCallbacks.ResultCallback<Object> {
    public DataHolderCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onMatchDataLoaded(DataHolder data) {
        deliverResult(new GamesCallbacks.BufferResult(data));
    }
}
