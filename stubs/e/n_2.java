/*
 * Stand-in for the app-compat delegate's context-available listener. The delegate is not rebuilt,
 * so there is nothing to install when the context is available.
 */
package e;

import android.content.Context;

import androidx.activity.i_2;

public final class n_2 implements i_2.ContextAvailableListener {
    public n_2(o_2 activity) {}

    @Override
    public void onContextAvailable(Context context) {}
}
