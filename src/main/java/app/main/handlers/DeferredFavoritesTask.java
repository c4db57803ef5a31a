/*
 * A Runnable whose int type picks one of two actions on a ChannelsViewModel when it runs later.
 */
package app.main.handlers;

import java.util.ArrayList;

public final class DeferredFavoritesTask implements Runnable {
    public final int type;
    public final ChannelsViewModel owner;

    public DeferredFavoritesTask(ChannelsViewModel cvm, int i) {
        this.type = i;
        this.owner = cvm;
    }

    @Override
    public final void run() {
        // Type 0 reloads category movies; every other type republishes the channels cached for the
        // selected category and then sets contentState to 2.
        switch (this.type) {
            case 0:
                this.owner.loadCategoryMovies();
                return;
            default:
                ChannelsViewModel favoritesVm = this.owner;
                // A new ArrayList copy is posted, so observers never receive the cached list
                // itself.
                favoritesVm.channelsEvent.setValue(new ArrayList<>(favoritesVm.channelsByCategory.get(favoritesVm.selectedCategory.id)));
                favoritesVm.contentState.f(2);
                return;
        }
    }
}
