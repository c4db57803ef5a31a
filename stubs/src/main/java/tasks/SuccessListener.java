// Stand-in for Play services' OnSuccessListener as TaskDispatcher names it.
package tasks;

public interface SuccessListener {
    void logClickEvent(Object obj);
}