// Stand-in for ExoPlayer's FlagSet.
package playerutil;

public class Flags {
}