// Stand-in for the result consumer TaskDispatcher's PIN-saved branch implements (onPinSaved = accept).
package results;

public interface ResultHandler {
    void onPinSaved(Object obj);
}