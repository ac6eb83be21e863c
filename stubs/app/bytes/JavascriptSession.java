// Stand-in for the mobile ads SDK's javascript session (not served by any registry).
package app.bytes;

public interface JavascriptSession {}
