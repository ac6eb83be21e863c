// Stand-in for the ads SDK's object pool (not served by any registry).
package mediation;

public class ObjectPool {
    final Object[] items;
    int count;

    public ObjectPool(int capacity, int count) {
        this.items = new Object[capacity];
        this.count = count;
    }
}
