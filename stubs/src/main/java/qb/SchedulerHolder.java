// Stand-in for Firebase in-app messaging's Schedulers holder: a the scheduler.
package qb;

public class SchedulerHolder {
    public zc.o_2 a;
}
