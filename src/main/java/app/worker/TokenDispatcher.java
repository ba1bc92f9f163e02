/*
 * Callback that sends a notification for a Token, along with an int kind.
 */
package app.worker;

/** Sends notifications for tokens. */
public interface TokenDispatcher {
    void sendNotification(Token token, int kind);
}
