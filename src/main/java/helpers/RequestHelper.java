/*
 * Subscribes the request by calling g with the success consumer and a MainResultConsumer built
 * from the view model and kind. What g returns is passed to disposables.a, so it is disposed
 * together with that group.
 */
package helpers;

import app.main.handlers.ChannelsViewModel;
import app.main.handlers.MainResultConsumer;

/**
 * Subscribes a main-screen request: its result goes to the given consumer, its error to the view
 * model's error handling (MainResultConsumer of the same kind), and the subscription is kept.
 */
public class RequestHelper {

    public static <T> void load(ChannelsViewModel viewModel, int kind, xd.n_2<T> request, ae.b_2<? super T> consumer,
            yd.b_2 disposables) {
        disposables.a(request.g(consumer, new MainResultConsumer(viewModel, kind)));
    }
}
