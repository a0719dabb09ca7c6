/*
 * Answers a player-loaded reply by wrapping its DataHolder in an ItemsResult and delivering that
 * to the result holder given at construction.
 */
package app.playgames.callbacks;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class EventsCallback extends GamesCallbacks.ResultCallback<Object> {
    public EventsCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onPlayerLoaded(DataHolder data) {
        deliverResult(new GamesCallbacks.ItemsResult(data));
    }
}
