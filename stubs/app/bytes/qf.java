// Stand-in for the mobile ads SDK's javascript-session release callback (not served by any registry).
package app.bytes;

public interface qf {
    void h(Object instance);
}
