/*
 * Delivers a player-search reply by wrapping its DataHolder in a DataResult for the result holder
 * supplied at construction.
 */
package app.playgames.callbacks;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class PlayersCallback extends GamesCallbacks.ResultCallback<Object> {
    public PlayersCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onPlayerSearchLoaded(DataHolder data) {
        deliverResult(new GamesCallbacks.DataResult(data));
    }
}
