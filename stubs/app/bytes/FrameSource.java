// Stand-in for the ads SDK's frame producer (not served by any registry).
package app.bytes;

public class FrameSource {
    public Object receiver;
}
