/*
 * Gives a do-nothing version of every callback it declares: each override here has an empty body,
 * so a reply routed to one of them is dropped unless a subclass overrides that method. The method
 * set matches GamesCallbacksInterface name for name, and classes such as ErrorCallback and
 * CaptureStateCallback in this package declare methods with the same names and parameters.
 */
package app.playgames.callbacks;

import android.os.Bundle;

import app.playgames.achievements.QuestInfo;
import app.playgames.realtime.RoomInfo;
import app.playgames.snapshot.SnapshotData;

import com.google.android.gms.common.data.DataHolder;

public class DefaultGamesCallbacks extends BaseGamesCallbacks {
    @Override
    public void onLeaderboardsLoaded(DataHolder data) {
    }

    /**
     * The only callback without parameters; SignOutCallback's same-named method delivers
     * StatusUtils.toStatus(0).
     */
    @Override
    public void onSignedOut() {
    }

    @Override
    public void onRoomConnected(RoomInfo room) {
    }

    @Override
    public void onAchievementsLoaded(DataHolder data) {
    }

    @Override
    public void onGamesLoaded(DataHolder data) {
    }

    @Override
    public void onPlayersLoaded(DataHolder data) {
    }

    @Override
    public void onAchievementUnlocked(int status) {
    }

    /**
     * Takes the widest argument list here, a DataHolder, a String and three SnapshotData values;
     * none of them is read.
     */
    @Override
    public void onSnapshotsLoaded(DataHolder data, String str, SnapshotData metadata, SnapshotData metadata2, SnapshotData metadata3) {
    }

    @Override
    public void onTurnBasedMatchesLoaded(DataHolder data) {
    }

    @Override
    public void onRoomsLoaded(DataHolder data, String[] ids) {
    }

    @Override
    public void onQuestAccepted(int status, QuestInfo Quest) {
    }

    @Override
    public void onScoresLoaded(DataHolder data) {
    }

    @Override
    public void onInvitationRemoved(int code, String invitationId) {
    }

    @Override
    public void onInvitationsLoaded(DataHolder invitations) {
    }

    @Override
    public void onEventsLoaded(DataHolder data) {
    }

    @Override
    public void onPlayerLoaded(DataHolder data) {
    }

    @Override
    public void onRequestsLoaded(DataHolder data, String[] requestIds) {
    }

    @Override
    public void onQuestsLoaded(DataHolder data) {
    }

    @Override
    public void onMatchesLoaded(DataHolder data) {
    }

    @Override
    public void onPlayerSearchLoaded(DataHolder data) {
    }

    @Override
    public void onSnapshotMetadataLoaded(DataHolder data) {
    }

    @Override
    public void onRoomStatusChanged(DataHolder room, String[] participantIds) {
    }

    @Override
    public void onLeaderboardMetadataLoaded(DataHolder data) {
    }

    @Override
    public void onGameLoaded(DataHolder data) {
    }

    /**
     * Receives three plain values, result, capabilities and room id, instead of a DataHolder; none
     * is read.
     */
    @Override
    public void onRoomConnectedResult(int result, int capabilities, String roomId) {
    }

    /**
     * ConsentCallback's same-named method wraps only the result code in a Status.
     */
    @Override
    public void onSignInResult(int result, boolean isAuthenticated) {
    }

    @Override
    public void onParticipantsChanged(DataHolder room, String[] participantIds) {
    }

    @Override
    public void onInvitationsChanged(DataHolder data) {
    }

    @Override
    public void onCaptureStarted(String metadata) {
    }

    /**
     * The second parameter is named DataHolder, like its type; inside this method the name would
     * resolve to the variable in expressions and to the type in declarations.
     */
    @Override
    public void onSnapshotConflict(DataHolder data, DataHolder DataHolder) {
    }

    @Override
    public void onSnapshotCommitted(DataHolder data, SnapshotData metadata) {
    }

    @Override
    public void onCaptureStopped(String uri) {
    }

    /**
     * TurnBasedCallback's same-named method turns the result code into an IntResult; here the code
     * and room id are dropped.
     */
    @Override
    public void onRoomLeft(int result, String betRoomId) {
    }

    @Override
    public void onResultBundle(int result, Bundle extras) {
    }

    @Override
    public void onContactsLoaded(DataHolder data) {
    }

    @Override
    public void onCategoriesLoaded(DataHolder data) {
    }

    /**
     * CaptureStateCallback's same-named method checks this Bundle; this version never reads it, so
     * a bundle with an out-of-range mode raises no exception here.
     */
    @Override
    public void onCaptureStateChanged(int status, Bundle state) {
    }

    @Override
    public void onAccountChanged(String s) {
    }

    @Override
    public void onMatchDataLoaded(DataHolder data) {
    }

    @Override
    public void onGameDataLoaded(DataHolder data) {
    }

    @Override
    public void onProfileLoaded(DataHolder data) {
    }

    @Override
    public void onRecallLoaded(DataHolder data) {
    }

    @Override
    public void onSessionChanged(String sessionId) {
    }

    @Override
    public void onNotificationLoaded(DataHolder data) {
    }

    @Override
    public void onFriendsLoaded(DataHolder data, String[] strArr) {
    }

    @Override
    public void onRoomDeclined(int result, String id) {
    }

    @Override
    public void onLeaderboardScoreLoaded(DataHolder bundleOrDataHolder) {
    }

    @Override
    public void onMembersLoaded(DataHolder room, String[] array) {
    }

    @Override
    public void onDataHolderReceived(DataHolder data) {
    }

    /**
     * ErrorCallback's same-named method maps statusCode through StatusUtils.toStatus; here both
     * code and message are discarded.
     */
    @Override
    public void onErrorReceived(int statusCode, String message) {
    }
}
