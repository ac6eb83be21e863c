// Stand-in for the analytics SDK's device utilities (not served by any registry).
package app.bytes;

public class DeviceUtil {
}
