// Stand-in for the analytics SDK's client settings type (not served by any registry).
package app.bytes;

public interface ClientSettings {
}
