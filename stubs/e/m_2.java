/*
 * Stand-in for the app-compat delegate's saved-state provider. The delegate is not rebuilt, so it
 * has nothing to keep and saves an empty Bundle.
 */
package e;

import android.os.Bundle;

import androidx.activity.i_2;

public final class m_2 implements i_2.SavedStateProvider {
    public m_2(o_2 activity) {}

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
