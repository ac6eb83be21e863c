// Stand-in for the mobile ads SDK's javascript session engine (not served by any registry).
package app.bytes;

public class JavascriptEngineSession implements JavascriptSession {
    public void end() {}
}
