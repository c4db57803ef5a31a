// Stand-in for Firebase in-app messaging's ImpressionStorageClient (minified qb.v): a its storage.
package qb;

public class v {
    public ProtoStorageClient a;
}