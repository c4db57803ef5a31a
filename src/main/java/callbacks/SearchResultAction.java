package callbacks;

/**
 * Hands the index of the channel a voice query matched on, as a Single of its own.
 */
public final class SearchResultAction implements ae.c_2 {
    public static final SearchResultAction INSTANCE = new SearchResultAction();

    @Override
    public Object apply(Object index) {
        return new ke.f_2<>(index);
    }
}
