// Stand-in for ExoPlayer's Metadata.
package metadata;

public class TimedMetadata {
}