/*
 * When called, runs the repository's saveServiceList for one path and then returns that same path,
 * so whoever schedules the task gets the path back as its result.
 */
package app.network;

import java.util.concurrent.Callable;

/**
 * Saves the service list that the TV input's setup handed back.
 */
public final class SaveChannelsTask implements Callable<Object> {
    public final ChannelRepository repository;
    public final String path;

    public SaveChannelsTask(ChannelRepository repository, String path) {
        this.repository = repository;
        this.path = path;
    }

    @Override
    public Object call() {
        repository.saveServiceList(path);
        return path;
    }
}
