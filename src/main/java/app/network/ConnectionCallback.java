/*
 * Implementers get one call when the stream fails and one when it recovers.
 */
package app.network;

/**
 * Told by the player when its stream cannot be reached and when playing works again.
 */
public interface ConnectionCallback {
    void onBadConnection();

    void onConnectionRestored();
}
