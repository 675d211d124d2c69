/*
 * Holds the value that ResultContract.getSynchronousResult answers without a launch.
 */
package app.contract;

public final class SynchronousResult<T> {
    private final T value;

    public SynchronousResult(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
