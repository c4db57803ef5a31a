// Stand-in for Firebase in-app messaging's campaign cache consumer.
package inappmessaging;

public class CacheAction {
    public CacheAction(Object owner, int kind) {
    }
}