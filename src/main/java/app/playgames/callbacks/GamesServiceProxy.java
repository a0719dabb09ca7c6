/*
 * Turns each games-service method into one binder transaction. Every method takes a parcel from
 * zza() and writes its arguments in a fixed order. It then either passes the parcel and a
 * transaction code to zzb, which returns nothing, or to zza, which returns a reply parcel. Methods
 * that return a value read one Intent, PendingIntent, DataHolder, Bundle, String, int or boolean
 * from that reply and recycle it before returning. The write order is the layout the remote side
 * reads by position, and some methods write their parameters in a different order from the one
 * they declare.
 */
package app.playgames.callbacks;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.internal.games.zzb;
import com.google.android.gms.internal.games.zzd;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import payload.PayloadEntity;

/**
 * Binder proxy for the games service: every call writes its arguments into a parcel
 * and sends it with the matching transaction code.
 */
public final class GamesServiceProxy extends zzb implements GamesServiceInterface {
    /**
     * The descriptor string handed to the base class names the remote interface this proxy speaks
     * to.
     */
    public GamesServiceProxy(final IBinder iBinder) {
        super(iBinder, "com.google.android.gms.games.internal.IGamesService");
    }
    
    @Override
    public final void sendPlayerRequest(final GamesCallbacks.PlayerCallback playerCallback, final String s) {
        final Parcel parcel = this.zza();
        // Callback first, then the string; acceptInvitation writes the same pair under 8005, so
        // only the code tells the two apart.
        zzd.zza(parcel, playerCallback);
        parcel.writeString(s);
        this.zzb(8006, parcel);
    }
    
    @Override
    public final void sendRoomMessage(final GamesCallbacks.RoomCallback roomCallback, final String s, final byte[] array, final PayloadEntity[] array2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, roomCallback);
        parcel.writeString(s);
        // writeByteArray accepts null and writes a -1 length in its place, so an absent payload
        // still keeps later fields aligned.
        parcel.writeByteArray(array);
        // Flags 0 writes each PayloadEntity as a plain value; a null array is written as a -1
        // length marker.
        parcel.writeTypedArray(array2, 0);
        this.zzb(8008, parcel);
    }
    
    @Override
    public final void setResultFlag(final GamesCallbacks.ResultCallback resultCallback, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, resultCallback);
        // setResultFlag, setSessionFlag, setAchievementFlag, setListFlag, setSnapshotFlag and
        // setClientFlag all write just a callback plus one boolean; their codes are what separate
        // them.
        zzd.writeBoolean(parcel, b);
        this.zzb(12002, parcel);
    }
    
    @Override
    public final void connectToSession(final DefaultGamesCallbacks gamesCallBacks, final String s, final IBinder binder, final Bundle bundle) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gamesCallBacks);
        parcel.writeString(s);
        // writeStrongBinder passes a binder reference that the service can call back through, and
        // it accepts null.
        parcel.writeStrongBinder(binder);
        // The bundle follows the binder; detachSession uses the same callback, string, binder,
        // bundle layout under 5023.
        zzd.zza(parcel, bundle);
        this.zzb(5024, parcel);
    }
    
    @Override
    public final void submitPushTime(final ResultWrapper resultWrapper, final long n) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, resultWrapper);
        // The value travels as a full 64-bit long, so no narrowing happens on this side.
        parcel.writeLong(n);
        this.zzb(15501, parcel);
    }
    
    @Override
    public final void setSessionFlag(final DefaultGamesCallbacks gamesCallBacks, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gamesCallBacks);
        zzd.writeBoolean(parcel, b);
        this.zzb(17001, parcel);
    }
    
    @Override
    public final Intent getInviteIntent(final int n, final String s, final boolean value, final boolean b) {
        final Parcel parcel = this.zza();
        // The int n is declared first but written last, after both booleans; the remote side
        // decodes by position, so this order must stay.
        parcel.writeString(s);
        zzd.writeBoolean(parcel, value);
        zzd.writeBoolean(parcel, b);
        parcel.writeInt(n);
        // Unlike zzb, zza with a code hands back a reply parcel, and the Intent is rebuilt from it
        // through Intent.CREATOR.
        final Parcel reply = this.zza(12001, parcel);
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        // Recycle only after the Intent has been read out; reading from a recycled parcel would
        // see reused data.
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void setAchievementFlag(final GamesCallbacks.AchievementCallback achievementCallback, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, achievementCallback);
        zzd.writeBoolean(parcel, b);
        this.zzb(12016, parcel);
    }
    
    @Override
    public final void disconnect() {
        // Nothing is written beyond what zza() supplies, so the transaction code alone identifies
        // the request.
        this.zzb(5006, this.zza());
    }
    
    @Override
    public final void signIn(final SignInErrorCallback registerCallback) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, registerCallback);
        // The method returns nothing, so any outcome can only reach the caller through the
        // callback written here.
        this.zzb(21007, parcel);
    }
    
    @Override
    public final Intent getRoomIntent(final int n, final int n2, final String s) {
        final Parcel parcel = this.zza();
        // The string goes first and the two ints follow, although s is the last parameter.
        parcel.writeString(s);
        parcel.writeInt(n);
        parcel.writeInt(n2);
        final Parcel reply = this.zza(18001, parcel);
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void loadLeaderboard(final GamesCallbacks.LeaderboardCallback leaderboardCallback, final String s, final int n, final int n2, final int n3, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, leaderboardCallback);
        parcel.writeString(s);
        // The three ints go in the order n, n2, n3, then the boolean; loadLeaderboardPage writes
        // this exact layout under 5020.
        parcel.writeInt(n);
        parcel.writeInt(n2);
        parcel.writeInt(n3);
        zzd.writeBoolean(parcel, b);
        this.zzb(5019, parcel);
    }
    
    @Override
    public final Intent getAllLeaderboardsIntent() {
        // No arguments are written; the Intent is decoded from the reply.
        final Parcel reply = this.zza(9006, this.zza());
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void setListFlag(final GamesCallbacks.ListCallback listCallback, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, listCallback);
        zzd.writeBoolean(parcel, b);
        this.zzb(8027, parcel);
    }
    
    @Override
    public final DataHolder loadRecentPlayers() {
        final Parcel reply = this.zza(5013, this.zza());
        // The DataHolder is rebuilt from the reply through its CREATOR before the reply is
        // recycled.
        final DataHolder dataHolder = zzd.zza(reply, DataHolder.CREATOR);
        reply.recycle();
        return dataHolder;
    }
    
    @Override
    public final void setSnapshotFlag(final GamesCallbacks.SnapshotCallback snapshotCallback, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, snapshotCallback);
        zzd.writeBoolean(parcel, b);
        // setSnapshotOption sends the same callback with an extra string before the boolean under
        // 6504.
        this.zzb(6503, parcel);
    }
    
    @Override
    public final Intent getSnapshotsIntent() {
        final Parcel reply = this.zza(9007, this.zza());
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void requestPause(final CaptureStateCallback networkConfig) {
        final Parcel parcel = this.zza();
        // Only the callback is written; the parameter is named networkConfig but is the
        // CaptureStateCallback.
        zzd.zza(parcel, networkConfig);
        this.zzb(22028, parcel);
    }
    
    @Override
    public final void saveGameState(final SaveCallback saveCallback, final String s, final long n, final String s2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, saveCallback);
        // Two strings bracket a long: s, then n, then s2.
        parcel.writeString(s);
        parcel.writeLong(n);
        parcel.writeString(s2);
        this.zzb(7002, parcel);
    }
    
    @Override
    public final Intent getAchievementsIntent(final int n, final int n2, final boolean b) {
        final Parcel parcel = this.zza();
        // getQuestsIntent uses the same int, int, boolean layout under 9009.
        parcel.writeInt(n);
        parcel.writeInt(n2);
        zzd.writeBoolean(parcel, b);
        final Parcel reply = this.zza(9008, parcel);
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void declineInvitation(final GamesCallbacks.InvitationCallback invitationCallback, final String s) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, invitationCallback);
        parcel.writeString(s);
        this.zzb(5032, parcel);
    }
    
    @Override
    public final void loadListPage(final GamesCallbacks.ListCallback listCallback, final int n, final boolean b, final boolean b2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, listCallback);
        // The page int precedes both booleans, in declared order.
        parcel.writeInt(n);
        zzd.writeBoolean(parcel, b);
        zzd.writeBoolean(parcel, b2);
        this.zzb(5015, parcel);
    }
    
    @Override
    public final void createMatch(final GamesCallbacks.MatchCallback matchCallback, final String s, final String s2, final SnapshotMetadataChangeEntity changeEntity, final ObjectWrapper accessToken) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, matchCallback);
        parcel.writeString(s);
        parcel.writeString(s2);
        // The change entity and the ObjectWrapper trail the two strings; joinRoom writes the same
        // trailing pair after a single string.
        zzd.zza(parcel, changeEntity);
        zzd.zza(parcel, accessToken);
        this.zzb(12033, parcel);
    }
    
    @Override
    public final Intent getPlayerIntent(final PlayerEntity playerEntity) {
        final Parcel parcel = this.zza();
        // The PlayerEntity is the only argument; the reply carries the Intent.
        zzd.zza(parcel, playerEntity);
        final Parcel reply = this.zza(15503, parcel);
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void notifyEvent(final TurnBasedCallback turnBasedCallback, final String s) {
        final Parcel parcel = this.zza();
        // Callback then string, the same shape as declineInvitation, loadQuest, addContact and
        // setCacheName.
        zzd.zza(parcel, turnBasedCallback);
        parcel.writeString(s);
        this.zzb(12020, parcel);
    }
    
    @Override
    public final Intent getQuestsIntent(final int n, final int n2, final boolean b) {
        final Parcel parcel = this.zza();
        parcel.writeInt(n);
        parcel.writeInt(n2);
        zzd.writeBoolean(parcel, b);
        final Parcel reply = this.zza(9009, parcel);
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void joinTurn(final SignOutCallback signOutCallback) {
        final Parcel parcel = this.zza();
        // Only the SignOutCallback is written, despite the method's name.
        zzd.zza(parcel, signOutCallback);
        this.zzb(5002, parcel);
    }
    
    @Override
    public final PendingIntent getWaitingRoomIntent() {
        final Parcel reply = this.zza(25015, this.zza());
        // Unlike the Intent getters, this reply is decoded with PendingIntent.CREATOR.
        final PendingIntent pendingIntent = zzd.zza(reply, PendingIntent.CREATOR);
        reply.recycle();
        return pendingIntent;
    }
    
    @Override
    public final void submitScore(final ConsentCallback consentCallback, final int n) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, consentCallback);
        // Callback then a single int; setGameScore has the same shape under 10016.
        parcel.writeInt(n);
        this.zzb(22016, parcel);
    }
    
    @Override
    public final void claimAchievement(final String s, final int n) {
        final Parcel parcel = this.zza();
        // No callback is written and nothing is returned, so the caller gets no result from this
        // call; the string precedes the int.
        parcel.writeString(s);
        parcel.writeInt(n);
        this.zzb(5029, parcel);
    }
    
    @Override
    public final Intent getLeaderboardIntent() {
        final Parcel reply = this.zza(9005, this.zza());
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void loadAchievements(final GamesCallbacks.AchievementCallback achievementCallback, final boolean b, final String[] array) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, achievementCallback);
        zzd.writeBoolean(parcel, b);
        // The boolean goes before the string array, and writeStringArray writes a -1 length for a
        // null array.
        parcel.writeStringArray(array);
        this.zzb(12031, parcel);
    }
    
    @Override
    public final String getCurrentAccountName() {
        final Parcel reply = this.zza(5012, this.zza());
        // readString yields null when the service wrote a null string, so callers must allow a
        // null account name.
        final String accountName = reply.readString();
        reply.recycle();
        return accountName;
    }
    
    @Override
    public final Intent getSettingsIntent() {
        final Parcel reply = this.zza(19002, this.zza());
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final int sendRoomStatus(final GamesCallbacks.RoomStatusCallback roomStatusCallback, final byte[] array, final String s, final String s2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, roomStatusCallback);
        // The byte payload comes before the two strings, whereas sendRoomMessage puts the string
        // first.
        parcel.writeByteArray(array);
        parcel.writeString(s);
        parcel.writeString(s2);
        final Parcel reply = this.zza(5033, parcel);
        // The int result is copied out before the reply is recycled.
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }
    
    @Override
    public final void setClientFlag(final DefaultGamesCallbacks gamesCallBacks, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gamesCallBacks);
        // Same callback-plus-boolean layout as setSessionFlag, told apart only by code 6001.
        zzd.writeBoolean(parcel, b);
        this.zzb(6001, parcel);
    }
    
    @Override
    public final void loadQuest(final GamesCallbacks.QuestCallback questCallback, final String s) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, questCallback);
        // The quest callback is followed by one string; updateContact adds a second string under
        // 8011.
        parcel.writeString(s);
        this.zzb(8010, parcel);
    }
    
    @Override
    public final void joinRoom(final GameDataCallback gameDataCallback, final String s, final SnapshotMetadataChangeEntity changeEntity, final ObjectWrapper accessToken) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gameDataCallback);
        parcel.writeString(s);
        // The change entity and the ObjectWrapper follow the string in that order.
        zzd.zza(parcel, changeEntity);
        zzd.zza(parcel, accessToken);
        this.zzb(12007, parcel);
    }
    
    @Override
    public final DataHolder loadGameBuffer() {
        final Parcel reply = this.zza(5502, this.zza());
        // Same decode as loadRecentPlayers, under a different code.
        final DataHolder dataHolder = zzd.zza(reply, DataHolder.CREATOR);
        reply.recycle();
        return dataHolder;
    }
    
    @Override
    public final void registerConnection(final DataHolderCallback dataHolderCallback) {
        final Parcel parcel = this.zza();
        // The DataHolderCallback is the only argument.
        zzd.zza(parcel, dataHolderCallback);
        this.zzb(5026, parcel);
    }
    
    @Override
    public final int getRoomStatusCode() {
        final Parcel reply = this.zza(12036, this.zza());
        // Read the int before recycling, as in getStatusCode and getVersionCode.
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }
    
    @Override
    public final void setGameTitle(final String s, final int n) {
        final Parcel parcel = this.zza();
        // The string goes first, then the int, matching the declared order here.
        parcel.writeString(s);
        parcel.writeInt(n);
        this.zzb(12017, parcel);
    }
    
    @Override
    public final void setGameScore(final GamesCallbacks.GameCallback gameCallback, final int n) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gameCallback);
        parcel.writeInt(n);
        this.zzb(10016, parcel);
    }
    
    @Override
    public final void setTimestamp(final long n) {
        final Parcel parcel = this.zza();
        // setBatchTime, setResultTime and setDeadline share this single-long layout under codes
        // 5001, 5059 and 22027.
        parcel.writeLong(n);
        this.zzb(8013, parcel);
    }
    
    @Override
    public final void updateEventTime(final EventTimeCallback eventTimeCallback, final long n) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, eventTimeCallback);
        // Callback then a long, the shape also used by submitEventTime and setProfileTime.
        parcel.writeLong(n);
        this.zzb(22026, parcel);
    }
    
    @Override
    public final void addContact(final ErrorCallback errorCallback, final String s) {
        final Parcel parcel = this.zza();
        // The ErrorCallback is followed by one string.
        zzd.zza(parcel, errorCallback);
        parcel.writeString(s);
        this.zzb(8009, parcel);
    }
    
    @Override
    public final void updateContact(final GamesCallbacks.QuestCallback questCallback, final String s, final String s2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, questCallback);
        // Both strings follow the quest callback in declared order.
        parcel.writeString(s);
        parcel.writeString(s2);
        this.zzb(8011, parcel);
    }
    
    @Override
    public final void loadLeaderboardBundle(final GamesCallbacks.LeaderboardCallback leaderboardCallback, final Bundle bundle, final int n, final int n2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, leaderboardCallback);
        // The bundle sits right after the callback, ahead of the two ints.
        zzd.zza(parcel, bundle);
        parcel.writeInt(n);
        parcel.writeInt(n2);
        this.zzb(5021, parcel);
    }
    
    @Override
    public final void setPlayerFlags(final DefaultGamesCallbacks gamesCallBacks, final String s, final int n, final boolean b, final boolean b2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gamesCallBacks);
        parcel.writeString(s);
        // The int comes before both booleans, in declared order.
        parcel.writeInt(n);
        zzd.writeBoolean(parcel, b);
        zzd.writeBoolean(parcel, b2);
        this.zzb(9020, parcel);
    }
    
    @Override
    public final boolean isConnected() {
        final Parcel reply = this.zza(22030, this.zza());
        // The boolean is decoded from the reply and held in a local before the reply is recycled.
        final boolean result = zzd.zza(reply);
        reply.recycle();
        return result;
    }
    
    @Override
    public final void attachSession(final DefaultGamesCallbacks gamesCallBacks, final String s, final int n, final IBinder binder, final Bundle bundle) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gamesCallBacks);
        parcel.writeString(s);
        // reattachSession writes this same callback, string, int, binder, bundle layout under
        // 7003.
        parcel.writeInt(n);
        parcel.writeStrongBinder(binder);
        zzd.zza(parcel, bundle);
        this.zzb(5025, parcel);
    }
    
    @Override
    public final Intent getShareIntent(final String s, final String s2, final String s3) {
        final Parcel parcel = this.zza();
        // Three strings in declared order; the reply carries the Intent.
        parcel.writeString(s);
        parcel.writeString(s2);
        parcel.writeString(s3);
        final Parcel reply = this.zza(25016, parcel);
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void submitEventTime(final GamesCallbacks.EventCallback eventCallback, final long n) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, eventCallback);
        // The event time travels as a 64-bit long.
        parcel.writeLong(n);
        this.zzb(5058, parcel);
    }
    
    @Override
    public final void submitScores(final GamesCallbacks.ScoresCallback scoresCallback, final int n, final int[] array) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, scoresCallback);
        parcel.writeInt(n);
        // writeIntArray writes a -1 length for a null array, so the count n and the array stay in
        // separate slots.
        parcel.writeIntArray(array);
        this.zzb(10018, parcel);
    }
    
    @Override
    public final void setProfileTime(final GamesCallbacks.ProfileCallback profileCallback, final long n) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, profileCallback);
        parcel.writeLong(n);
        this.zzb(8012, parcel);
    }
    
    @Override
    public final void setDeviceFlags(final int n) {
        final Parcel parcel = this.zza();
        // A single int with no callback and no reply.
        parcel.writeInt(n);
        this.zzb(5036, parcel);
    }
    
    @Override
    public final void setAccessToken(final ObjectWrapper accessToken) {
        final Parcel parcel = this.zza();
        // The ObjectWrapper is the only argument.
        zzd.zza(parcel, accessToken);
        this.zzb(12019, parcel);
    }
    
    @Override
    public final void loadAchievementsPage(final AchievementPageCallback achievementPageCallback, final String s, final int n, final int n2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, achievementPageCallback);
        // A null string fills the first string slot ahead of s; removing it would shift s, n and
        // n2 into the wrong fields on the receiving side.
        parcel.writeString(null);
        parcel.writeString(s);
        parcel.writeInt(n);
        parcel.writeInt(n2);
        this.zzb(8001, parcel);
    }
    
    @Override
    public final void detachSession(final DefaultGamesCallbacks gamesCallBacks, final String s, final IBinder binder, final Bundle bundle) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gamesCallBacks);
        parcel.writeString(s);
        parcel.writeStrongBinder(binder);
        // The binder precedes the bundle, as in connectToSession.
        zzd.zza(parcel, bundle);
        this.zzb(5023, parcel);
    }
    
    @Override
    public final void setSessionOption(final DefaultGamesCallbacks gamesCallBacks, final String s, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gamesCallBacks);
        parcel.writeString(s);
        // String then boolean after the callback, in declared order.
        zzd.writeBoolean(parcel, b);
        this.zzb(13006, parcel);
    }
    
    @Override
    public final void reattachSession(final DefaultGamesCallbacks gamesCallBacks, final String s, final int n, final IBinder binder, final Bundle bundle) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, gamesCallBacks);
        parcel.writeString(s);
        parcel.writeInt(n);
        parcel.writeStrongBinder(binder);
        zzd.zza(parcel, bundle);
        this.zzb(7003, parcel);
    }
    
    @Override
    public final int sendBlob(final byte[] array, final String s, final String[] array2) {
        final Parcel parcel = this.zza();
        // Bytes, then the string, then the string array; the reply holds one int.
        parcel.writeByteArray(array);
        parcel.writeString(s);
        parcel.writeStringArray(array2);
        final Parcel reply = this.zza(5034, parcel);
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }
    
    @Override
    public final void setClientId(final int n, final String s) {
        final Parcel parcel = this.zza();
        // The string is written before the int, although n is declared first.
        parcel.writeString(s);
        parcel.writeInt(n);
        this.zzb(5028, parcel);
    }
    
    @Override
    public final void loadLeaderboardPage(final GamesCallbacks.LeaderboardCallback leaderboardCallback, final String s, final int n, final int n2, final int n3, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, leaderboardCallback);
        parcel.writeString(s);
        parcel.writeInt(n);
        parcel.writeInt(n2);
        parcel.writeInt(n3);
        zzd.writeBoolean(parcel, b);
        this.zzb(5020, parcel);
    }
    
    @Override
    public final void acceptInvitation(final GamesCallbacks.PlayerCallback playerCallback, final String s) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, playerCallback);
        parcel.writeString(s);
        this.zzb(8005, parcel);
    }
    
    @Override
    public final void sendRoomData(final GamesCallbacks.RoomCallback roomCallback, final String s, final byte[] array, final String s2, final PayloadEntity[] array2) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, roomCallback);
        parcel.writeString(s);
        // Like sendRoomMessage, but with an extra string between the bytes and the payload array,
        // and under 8007.
        parcel.writeByteArray(array);
        parcel.writeString(s2);
        parcel.writeTypedArray(array2, 0);
        this.zzb(8007, parcel);
    }
    
    @Override
    public final Bundle loadSettings() {
        final Parcel reply = this.zza(5004, this.zza());
        // The reply is decoded into a Bundle through Bundle.CREATOR.
        final Bundle bundle = zzd.zza(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }
    
    @Override
    public final Intent getRoomInboxIntent(final RoomEntity roomEntity, final int n) {
        final Parcel parcel = this.zza();
        // The room entity precedes the int.
        zzd.zza(parcel, roomEntity);
        parcel.writeInt(n);
        final Parcel reply = this.zza(9011, parcel);
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final void setBundleBinder(final Bundle bundle, final IBinder iBinder) {
        final Parcel parcel = this.zza();
        // The binder goes first although bundle is the first parameter; DisplayLocationTracker
        // passes its window token and window bundle here.
        parcel.writeStrongBinder(iBinder);
        zzd.zza(parcel, bundle);
        this.zzb(5005, parcel);
    }
    
    @Override
    public final void setMatchOption(final GamesCallbacks.MatchCallback matchCallback, final String s, final boolean b, final int n) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, matchCallback);
        parcel.writeString(s);
        // The boolean precedes the int, in declared order.
        zzd.writeBoolean(parcel, b);
        parcel.writeInt(n);
        this.zzb(15001, parcel);
    }
    
    @Override
    public final void setCacheName(final CacheNameCallback cacheNameCallback, final String s) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, cacheNameCallback);
        // Callback then a single string.
        parcel.writeString(s);
        this.zzb(8014, parcel);
    }
    
    @Override
    public final void setSnapshotOption(final GamesCallbacks.SnapshotCallback snapshotCallback, final String s, final boolean b) {
        final Parcel parcel = this.zza();
        zzd.zza(parcel, snapshotCallback);
        parcel.writeString(s);
        // The string precedes the boolean, in declared order.
        zzd.writeBoolean(parcel, b);
        this.zzb(6504, parcel);
    }
    
    @Override
    public final void setBatchTime(final long n) {
        final Parcel parcel = this.zza();
        parcel.writeLong(n);
        this.zzb(5001, parcel);
    }
    
    @Override
    public final void setResultTime(final long n) {
        final Parcel parcel = this.zza();
        parcel.writeLong(n);
        this.zzb(5059, parcel);
    }
    
    @Override
    public final Intent getProfileIntent() {
        // No arguments; the reply carries the Intent.
        final Parcel reply = this.zza(9003, this.zza());
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final Intent getRecentPlayersIntent() {
        // Same no-argument Intent decode under 9010.
        final Parcel reply = this.zza(9010, this.zza());
        final Intent intent = zzd.zza(reply, Intent.CREATOR);
        reply.recycle();
        return intent;
    }
    
    @Override
    public final int getStatusCode() {
        // Reads one int from the reply before recycling it.
        final Parcel reply = this.zza(8024, this.zza());
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }
    
    @Override
    public final int getVersionCode() {
        // Same single-int read as getStatusCode, under 12035.
        final Parcel reply = this.zza(12035, this.zza());
        final int result = reply.readInt();
        reply.recycle();
        return result;
    }
    
    @Override
    public final void setDeadline(final long n) {
        final Parcel parcel = this.zza();
        parcel.writeLong(n);
        this.zzb(22027, parcel);
    }
    
    @Override
    public final void setAccountName(final String s) {
        final Parcel parcel = this.zza();
        // Only the string is written, with no callback and no reply.
        parcel.writeString(s);
        this.zzb(8002, parcel);
    }
}
