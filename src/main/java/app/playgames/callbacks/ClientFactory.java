/*
 * Supplies Play Games client objects: each zzcj call creates a new ClientInstance, bound as an
 * inner-class instance to the GamesCallbacks held in this factory.
 */
package app.playgames.callbacks;

import com.google.android.gms.internal.games.zzep;
import com.google.android.gms.internal.games.zzeq;

public final class ClientFactory extends zzeq {
    public final GamesCallbacks callbacks;

    public ClientFactory(GamesCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final zzep zzcj() {
        return this.callbacks.new ClientInstance();
    }
}
