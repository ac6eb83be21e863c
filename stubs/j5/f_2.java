// Stand-in for the mobile ads SDK's task (not served by any registry).
package j5;

public class f_2 {}
