// Stand-in for the ads SDK's javascript invoker (not served by any registry).
package ads;

public interface JavascriptInvoker {
    void invokeJavascript(Object engine);
}
