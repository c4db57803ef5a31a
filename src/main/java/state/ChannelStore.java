/*
 * A lazily built singleton whose getInstance is synchronized, so only one instance is made. Its
 * raw public list is read and changed directly by every holder.
 */
package state;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of channels the player steps through, shared between the main screen and the player.
 */
public class ChannelStore {
    public static ChannelStore instance;

    public List channels = new ArrayList<>();

    public static synchronized ChannelStore getInstance() {
        if (instance == null) {
            instance = new ChannelStore();
        }
        return instance;
    }
}
