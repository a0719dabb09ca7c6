/*
 * Fulfils a pending GameData.LoadResult request: the DataHolder from a game-data reply is wrapped
 * in a DataHolderResult and delivered through the ResultCallback base.
 */
package app.playgames.callbacks;

import app.playgames.gamedata.GameData;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class GameDataCallback extends GamesCallbacks.ResultCallback<GameData.LoadResult> {
    public GameDataCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onGameDataLoaded(DataHolder snapshot) {
        deliverResult(new GamesCallbacks.DataHolderResult(snapshot));
    }
}
