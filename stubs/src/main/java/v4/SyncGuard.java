// Stand-in for datatransport's SynchronizationGuard and its CriticalSection.
package v4;

public interface SyncGuard {
    interface CriticalSection {
        Object reportInvalidPayloads();
    }
}