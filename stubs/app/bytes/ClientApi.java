// Stand-in for the mobile ads SDK's client API (not served by any registry).
package app.bytes;

public class ClientApi {}
