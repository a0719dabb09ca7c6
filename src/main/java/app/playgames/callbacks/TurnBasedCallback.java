/*
 * Delivers a room-left reply as an IntResult holding just its status code; the game id string is
 * not passed on.
 */
package app.playgames.callbacks;

import com.google.android.gms.common.api.internal.BaseImplementation;

public final class TurnBasedCallback extends GamesCallbacks.ResultCallback<Object> {
    public TurnBasedCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onRoomLeft(int statusCode, String gameId) {
        deliverResult(new GamesCallbacks.IntResult(statusCode));
    }
}
