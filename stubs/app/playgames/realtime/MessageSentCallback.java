// Stand-in for Play Games' real-time message-sent callback (compile only).
package app.playgames.realtime;

public interface MessageSentCallback {
    void onMessageSent();
}
