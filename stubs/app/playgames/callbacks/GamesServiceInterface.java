// Stand-in for Play Games' IGamesService binder interface (compile only: the binder layer that
// GamesServiceProxy implements; nothing in the game calls it).
package app.playgames.callbacks;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import payload.PayloadEntity;

/**
 * Only disconnect and setBundleBinder declare RemoteException in this stub, whereas every method
 * of a binder interface such as IGamesService declares it, because any call across the binder can
 * fail.
 */
public interface GamesServiceInterface {
    void sendPlayerRequest(GamesCallbacks.PlayerCallback playerCallback, String s);

    void sendRoomMessage(GamesCallbacks.RoomCallback roomCallback, String s, byte[] array, PayloadEntity[] array2);

    void setResultFlag(GamesCallbacks.ResultCallback resultCallback, boolean b);

    void connectToSession(DefaultGamesCallbacks gamesCallBacks, String s, IBinder binder, Bundle bundle);

    void submitPushTime(ResultWrapper resultWrapper, long n);

    void setSessionFlag(DefaultGamesCallbacks gamesCallBacks, boolean b);

    Intent getInviteIntent(int n, String s, boolean value, boolean b);

    void setAchievementFlag(GamesCallbacks.AchievementCallback achievementCallback, boolean b);

    void disconnect() throws RemoteException;

    void signIn(SignInErrorCallback registerCallback);

    Intent getRoomIntent(int n, int n2, String s);

    void loadLeaderboard(GamesCallbacks.LeaderboardCallback leaderboardCallback, String s, int n, int n2, int n3, boolean b);

    Intent getAllLeaderboardsIntent();

    void setListFlag(GamesCallbacks.ListCallback listCallback, boolean b);

    DataHolder loadRecentPlayers();

    void setSnapshotFlag(GamesCallbacks.SnapshotCallback snapshotCallback, boolean b);

    Intent getSnapshotsIntent();

    void requestPause(CaptureStateCallback networkConfig);

    void saveGameState(SaveCallback saveCallback, String s, long n, String s2);

    Intent getAchievementsIntent(int n, int n2, boolean b);

    void declineInvitation(GamesCallbacks.InvitationCallback invitationCallback, String s);

    void loadListPage(GamesCallbacks.ListCallback listCallback, int n, boolean b, boolean b2);

    void createMatch(GamesCallbacks.MatchCallback matchCallback, String s, String s2, SnapshotMetadataChangeEntity changeEntity, ObjectWrapper accessToken);

    Intent getPlayerIntent(PlayerEntity playerEntity);

    void notifyEvent(TurnBasedCallback turnBasedCallback, String s);

    Intent getQuestsIntent(int n, int n2, boolean b);

    void joinTurn(SignOutCallback signOutCallback);

    PendingIntent getWaitingRoomIntent();

    void submitScore(ConsentCallback consentCallback, int n);

    void claimAchievement(String s, int n);

    Intent getLeaderboardIntent();

    void loadAchievements(GamesCallbacks.AchievementCallback achievementCallback, boolean b, String[] array);

    String getCurrentAccountName();

    Intent getSettingsIntent();

    int sendRoomStatus(GamesCallbacks.RoomStatusCallback roomStatusCallback, byte[] array, String s, String s2);

    void setClientFlag(DefaultGamesCallbacks gamesCallBacks, boolean b);

    void loadQuest(GamesCallbacks.QuestCallback questCallback, String s);

    void joinRoom(GameDataCallback gameDataCallback, String s, SnapshotMetadataChangeEntity changeEntity, ObjectWrapper accessToken);

    DataHolder loadGameBuffer();

    void registerConnection(DataHolderCallback dataHolderCallback);

    int getRoomStatusCode();

    void setGameTitle(String s, int n);

    void setGameScore(GamesCallbacks.GameCallback gameCallback, int n);

    void setTimestamp(long n);

    void updateEventTime(EventTimeCallback eventTimeCallback, long n);

    void addContact(ErrorCallback errorCallback, String s);

    void updateContact(GamesCallbacks.QuestCallback questCallback, String s, String s2);

    void loadLeaderboardBundle(GamesCallbacks.LeaderboardCallback leaderboardCallback, Bundle bundle, int n, int n2);

    void setPlayerFlags(DefaultGamesCallbacks gamesCallBacks, String s, int n, boolean b, boolean b2);

    boolean isConnected();

    void attachSession(DefaultGamesCallbacks gamesCallBacks, String s, int n, IBinder binder, Bundle bundle);

    Intent getShareIntent(String s, String s2, String s3);

    void submitEventTime(GamesCallbacks.EventCallback eventCallback, long n);

    void submitScores(GamesCallbacks.ScoresCallback scoresCallback, int n, int[] array);

    void setProfileTime(GamesCallbacks.ProfileCallback profileCallback, long n);

    void setDeviceFlags(int n);

    void setAccessToken(ObjectWrapper accessToken);

    void loadAchievementsPage(AchievementPageCallback achievementPageCallback, String s, int n, int n2);

    void detachSession(DefaultGamesCallbacks gamesCallBacks, String s, IBinder binder, Bundle bundle);

    void setSessionOption(DefaultGamesCallbacks gamesCallBacks, String s, boolean b);

    void reattachSession(DefaultGamesCallbacks gamesCallBacks, String s, int n, IBinder binder, Bundle bundle);

    int sendBlob(byte[] array, String s, String[] array2);

    void setClientId(int n, String s);

    void loadLeaderboardPage(GamesCallbacks.LeaderboardCallback leaderboardCallback, String s, int n, int n2, int n3, boolean b);

    void acceptInvitation(GamesCallbacks.PlayerCallback playerCallback, String s);

    void sendRoomData(GamesCallbacks.RoomCallback roomCallback, String s, byte[] array, String s2, PayloadEntity[] array2);

    Bundle loadSettings();

    Intent getRoomInboxIntent(RoomEntity roomEntity, int n);

    void setBundleBinder(Bundle bundle, IBinder iBinder) throws RemoteException;

    void setMatchOption(GamesCallbacks.MatchCallback matchCallback, String s, boolean b, int n);

    void setCacheName(CacheNameCallback cacheNameCallback, String s);

    void setSnapshotOption(GamesCallbacks.SnapshotCallback snapshotCallback, String s, boolean b);

    void setBatchTime(long n);

    void setResultTime(long n);

    Intent getProfileIntent();

    Intent getRecentPlayersIntent();

    int getStatusCode();

    int getVersionCode();

    void setDeadline(long n);

    void setAccountName(String s);
}
