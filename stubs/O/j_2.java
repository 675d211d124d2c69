/*
 * Stand-in for a support-library interface that FilePickerResultListener implements; nothing calls
 * through it.
 */
package O;

public interface j_2 {}
