/*
 * Stand-in for the activity library's result callback.
 */
package androidx.activity.result;

public interface c_2 {
    void a(Object result);
}
