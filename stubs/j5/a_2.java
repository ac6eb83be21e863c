// Stand-in for the mobile ads SDK's task continuation (not served by any registry).
package j5;

public interface a_2 {
    Object b(f_2 task);
}
