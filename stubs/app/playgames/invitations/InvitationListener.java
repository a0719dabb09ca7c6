// Stand-in for Play Games' invitation listener (compile only).
package app.playgames.invitations;

public interface InvitationListener {
    void onInvitationRemoved();
}
