/*
 * Stand-in for the app-compat library's base activity. Its delegate (themes, night mode, view
 * factory) is not rebuilt; the activity library's base does the work.
 */
package e;

import androidx.activity.i_2;

public class o_2 extends i_2 {}
