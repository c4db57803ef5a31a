// Stand-in for RxJava 2's Scheduler under its minified name: hands its workers on to a real scheduler.
package xd;

import io.reactivex.Scheduler;

public class m extends Scheduler {
    public final Scheduler scheduler;

    public m(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
