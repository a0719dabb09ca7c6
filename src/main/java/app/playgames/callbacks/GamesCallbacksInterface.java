/*
 * Declares the full set of Play Games reply callbacks as an android.os.IInterface, so an
 * implementation must also provide asBinder(). Most replies carry a DataHolder, some add a String
 * array of ids, and the rest pass status codes, strings, Bundles, app model objects or nothing.
 */
package app.playgames.callbacks;

import android.os.Bundle;
import android.os.IInterface;

import app.playgames.achievements.QuestInfo;
import app.playgames.realtime.RoomInfo;
import app.playgames.snapshot.SnapshotData;

import com.google.android.gms.common.data.DataHolder;

public interface GamesCallbacksInterface extends IInterface {
    void onAccountChanged(String requestId);

    void onAchievementUnlocked(int statusCode);

    void onAchievementsLoaded(DataHolder data);

    void onCaptureStarted(String s);

    /**
     * CaptureStateCallback's same-named method reads "IsCapturing", "CaptureMode" and
     * "CaptureQuality" from this Bundle and throws on a mode outside -1 to 1 or a quality outside
     * -1 to 3.
     */
    void onCaptureStateChanged(int statusCode, Bundle bundle);

    void onCaptureStopped(String s);

    void onCategoriesLoaded(DataHolder data);

    void onContactsLoaded(DataHolder data);

    void onDataHolderReceived(DataHolder data);

    /**
     * The String is named invitationId here, operation in ErrorCallback and message in
     * DefaultGamesCallbacks; the position is the same in each.
     */
    void onErrorReceived(int statusCode, String invitationId);

    void onEventsLoaded(DataHolder data);

    void onFriendsLoaded(DataHolder data, String[] strArr);

    void onGameDataLoaded(DataHolder data);

    void onGameLoaded(DataHolder data);

    void onGamesLoaded(DataHolder data);

    void onInvitationRemoved(int statusCode, String invitationId);

    void onInvitationsChanged(DataHolder data);

    void onInvitationsLoaded(DataHolder invitations);

    void onLeaderboardMetadataLoaded(DataHolder data);

    void onLeaderboardScoreLoaded(DataHolder bundleOrDataHolder);

    void onLeaderboardsLoaded(DataHolder data);

    void onMatchDataLoaded(DataHolder data);

    void onMatchesLoaded(DataHolder data);

    void onMembersLoaded(DataHolder room, String[] participantIds);

    void onNotificationLoaded(DataHolder data);

    void onParticipantsChanged(DataHolder room, String[] participantIds);

    void onPlayerLoaded(DataHolder data);

    void onPlayerSearchLoaded(DataHolder data);

    void onPlayersLoaded(DataHolder data);

    void onProfileLoaded(DataHolder data);

    /**
     * SignInErrorCallback's same-named method answers with a StatusOnlyResult built from
     * statusCode alone.
     */
    void onQuestAccepted(int statusCode, QuestInfo quest);

    void onQuestsLoaded(DataHolder data);

    void onRecallLoaded(DataHolder bundleOrDataHolder);

    void onRequestsLoaded(DataHolder data, String[] requestIds);

    void onResultBundle(int statusCode, Bundle bundle);

    void onRoomConnected(RoomInfo room);

    void onRoomConnectedResult(int statusCode, int capabilities, String roomId);

    void onRoomDeclined(int statusCode, String roomId);

    /**
     * TurnBasedCallback's same-named method delivers the statusCode as an IntResult.
     */
    void onRoomLeft(int statusCode, String roomId);

    void onRoomStatusChanged(DataHolder room, String[] participantIds);

    void onRoomsLoaded(DataHolder data, String[] ids);

    void onScoresLoaded(DataHolder data);

    void onSessionChanged(String sessionId);

    /**
     * ConsentCallback's same-named method delivers a SignInResult built from statusCode.
     */
    void onSignInResult(int statusCode, boolean isAuthenticated);

    /**
     * Carries no data; SignOutCallback's same-named method delivers StatusUtils.toStatus(0) as its
     * result.
     */
    void onSignedOut();

    void onSnapshotCommitted(DataHolder data, SnapshotData snapshotMetadata);

    void onSnapshotConflict(DataHolder data, DataHolder DataHolder);

    void onSnapshotMetadataLoaded(DataHolder dataHolder);

    void onSnapshotsLoaded(DataHolder data, String str, SnapshotData snapshotMetadata, SnapshotData snapshotMetadata2, SnapshotData snapshotMetadata3);

    void onTurnBasedMatchesLoaded(DataHolder data);
}
