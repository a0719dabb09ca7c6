// Stand-in for Play Games' IGamesCallbacks binder stub (compile only).
package app.playgames.callbacks;

import android.os.Binder;
import android.os.IBinder;

public abstract class BaseGamesCallbacks extends Binder implements GamesCallbacksInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
