/*
 * An identity function: apply returns its argument unchanged, so the mapped stream emits the same
 * value.
 */
package callbacks;

/**
 * Hands on the Single of the channel index that a voice query matched on (ChannelMatchTask's result).
 */
public final class SearchResultAction implements ae.c_2 {
    public static final SearchResultAction INSTANCE = new SearchResultAction();

    @Override
    public Object apply(Object index) {
        return index;
    }
}
