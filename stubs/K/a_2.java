/*
 * Stand-in for the language runtime's null checks and map sizing that the first commit calls.
 */
package K;

public final class a_2 {
    private a_2() {}

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void j(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws a NullPointerException naming the expression when value is null. */
    public static void i(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** A hash-map capacity that holds n entries at the default load factor without growing. */
    public static int L(int n) {
        return (int) Math.ceil(n / 0.75);
    }
}
