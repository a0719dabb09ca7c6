/*
 * Completes a TurnBasedMatches.LoadMatchesResult request: the DataHolder of a turn-based matches
 * reply is wrapped in a MatchesResult and delivered through the ResultCallback base to the holder
 * passed at construction.
 */
package app.playgames.callbacks;

import app.playgames.turnbased.TurnBasedMatches;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class ParticipantsCallback extends GamesCallbacks.ResultCallback<TurnBasedMatches.LoadMatchesResult> {
    public ParticipantsCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onTurnBasedMatchesLoaded(DataHolder matches) {
        deliverResult(new GamesCallbacks.MatchesResult(matches));
    }
}
