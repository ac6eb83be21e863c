// Stand-in for the ads SDK's client info (not served by any registry).
package app.bytes;

public class ClientInfo {
}
