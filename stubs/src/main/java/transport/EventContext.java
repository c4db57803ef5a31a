// Stand-in for datatransport's TransportContext.
package transport;

public class EventContext {
}