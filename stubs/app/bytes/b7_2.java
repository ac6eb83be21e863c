// Stand-in for the mobile ads SDK's adapter creator passed to the settings manager (not served by any registry).
package app.bytes;

public class b7_2 {}
