// Stand-in for the ads SDK's javascript engine (not served by any registry).
package ads;

public interface JavascriptEngine extends JavascriptMessenger {
}
