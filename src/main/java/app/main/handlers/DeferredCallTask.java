/*
 * Runs one of two deferred actions, chosen by which constructor built it. Kind 0 stores a position
 * on the channels view model and starts a category search. Kind 1 passes a request to a repository
 * by one of two paths, chosen by whether the device has a connected network, catches v4.a_2
 * failures, and runs a completion callback in every case.
 */
package app.main.handlers;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A Runnable with captured arguments: it selects a category on the view model (kind 0) or sends a
 * transport context, with a new attempt on error (kind 1).
 */
public final class DeferredCallTask implements Runnable {

    public final int kind;
    /**
     * Both kinds share these fields: number is the position or the attempt count, and first and
     * second hold the category id and name or the request and the callback.
     */
    public final Object target;
    public final int number;
    public final Object first;
    public final Object second;

    public DeferredCallTask(ChannelsViewModel viewModel, int position, String categoryId, String categoryName) {
        this.kind = 0;
        this.target = viewModel;
        this.number = position;
        this.first = categoryId;
        this.second = categoryName;
    }

    public DeferredCallTask(t4.g_2 repository, n4.q_2 epgRequest, int attempts, Runnable onComplete) {
        this.kind = 1;
        this.target = repository;
        this.first = epgRequest;
        this.number = attempts;
        this.second = onComplete;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ChannelsViewModel viewModel = (ChannelsViewModel) target;
                // The position is stored before searchChannels runs, so it is already in place
                // during the search.
                viewModel.pendingCategoryPosition = number;

                viewModel.searchChannels((String) first, (String) second);
                break;
            default:
                final t4.g_2 repository = (t4.g_2) target;
                final n4.q_2 epgRequest = (n4.q_2) first;
                final int retryCount = number;
                final Runnable onComplete = (Runnable) second;

                try {
                    repository.f.e(new c1.u_2(repository.c, 18));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) repository.a.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    // No active network, or one that is not connected, counts as offline.
                    boolean isDeviceOnline = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    if (!isDeviceOnline) {
                        repository.f.e(new v1.d(repository, epgRequest, retryCount));
                    } else {
                        repository.a(epgRequest, retryCount);
                    }
                } catch (v4.a_2 e) {
                    // a new attempt is scheduled with the count incremented
                    repository.d.a(epgRequest, retryCount + 1);
                } finally {
                    // Runs after success, after a caught failure, and also when any other
                    // exception escapes.
                    onComplete.run();
                }
                break;
        }
    }
}
