// Stand-in for ExoPlayer's DeviceInfo.
package player;

public class DeviceDetails {
}