// Stand-in for the ads SDK's constant source (not served by any registry).
package app.bytes;

public class ConstantSource<T> implements InstanceSource<T> {
    private final T value;

    public ConstantSource(T value) {
        this.value = value;
    }

    public static <T> ConstantSource<T> ofNullable(T value) {
        return new ConstantSource<>(value);
    }

    @Override
    public T get() {
        return value;
    }
}
