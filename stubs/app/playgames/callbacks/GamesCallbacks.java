// Stand-in for Play Games' games client (compile only: the binder layer of app.playgames.callbacks
// builds on it; nothing in the game creates one). Holds the notifier and callback base types, the
// result types the callbacks deliver, and the binder callback parameter types of
// GamesServiceInterface.
package app.playgames.callbacks;

import app.playgames.gamedata.GameData;
import app.playgames.realtime.Room;
import app.playgames.turnbased.TurnBasedMatches;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.games.zzep;

import java.util.ArrayList;

public class GamesCallbacks {
    private GamesServiceInterface service;

    /**
     * The service field is never assigned in this stub, so this always gives false and getService
     * always null, unlike the Play Games client, which reports its connection to the games
     * service.
     */
    public boolean isConnected() {
        return service != null;
    }

    public GamesServiceInterface getService() {
        return service;
    }

    public static void logRemoteError() {
        GamesLog.logWarning("GamesClientImpl", "service died");
    }

    /**
     * The DataHolder is ignored here and an empty Room comes back, unlike the Play Games client,
     * which reads the room from the holder.
     */
    public static Room buildHolder(DataHolder dataHolder) {
        return new Room();
    }

    public class ClientInstance extends zzep {
    }

    public abstract static class Notifier {
        public abstract void notifyListener(Object listener);
    }

    public interface ListNotifier {
        void notifyList(Object target, Room holder, ArrayList list);
    }

    public interface SimpleNotifier {
        void notifySimple(Room holder, Object target);
    }

    public interface ValueNotifier {
        void accept(Object target);
    }

    public interface IndexedNotifier {
        void notifyIndexed(Object target, int statusCode, Room holder);
    }

    public interface Callback {
        void accept(Object target);
    }

    public static class ListenerCallback<L> extends DefaultGamesCallbacks {
        public final ListenerHolder<L> listener;

        public ListenerCallback(ListenerHolder<L> listener) {
            this.listener = listener;
        }

        public void deliverResult(ValueNotifier notifier) {
            notifier.accept(listener.listener);
        }
    }

    public static class ResultCallback<R> extends DefaultGamesCallbacks {
        public final BaseImplementation.ResultHolder<R> holder;

        public ResultCallback(BaseImplementation.ResultHolder<R> holder) {
            this.holder = holder;
        }

        public void deliverResult(R result) {
            holder.setResult(result);
        }
    }

    /**
     * This stub drops the status, unlike Play Games results, which keep it for getStatus.
     */
    public static class StatusResult {
        public StatusResult(Status status) {
        }
    }

    public static final class CaptureResult extends StatusResult {
        public CaptureResult(Status status) {
            super(status);
        }
    }

    public static final class SignInResult extends StatusResult {
        public SignInResult(Status status) {
            super(status);
        }
    }

    public static final class StatusOnlyResult extends StatusResult {
        public StatusOnlyResult(Status status) {
            super(status);
        }
    }

    public static class DataResult {
        public DataResult(DataHolder data) {
        }
    }

    public static final class BufferResult extends DataResult {
        public BufferResult(DataHolder data) {
            super(data);
        }
    }

    public static final class ItemsResult extends DataResult {
        public ItemsResult(DataHolder data) {
            super(data);
        }
    }

    public static final class DataHolderResult extends DataResult implements GameData.LoadResult {
        public DataHolderResult(DataHolder data) {
            super(data);
        }
    }

    public static final class MatchesResult extends DataResult implements TurnBasedMatches.LoadMatchesResult {
        public MatchesResult(DataHolder data) {
            super(data);
        }
    }

    public static final class IntResult {
        public IntResult(int value) {
        }
    }

    public interface PlayerCallback {
    }

    public interface RoomCallback {
    }

    public interface AchievementCallback {
    }

    public interface LeaderboardCallback {
    }

    public interface ListCallback {
    }

    public interface SnapshotCallback {
    }

    public interface InvitationCallback {
    }

    public interface MatchCallback {
    }

    public interface GameCallback {
    }

    public interface QuestCallback {
    }

    public interface EventCallback {
    }

    public interface ScoresCallback {
    }

    public interface ProfileCallback {
    }

    public interface RoomStatusCallback {
    }
}
