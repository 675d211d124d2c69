/*
 * Stand-in for the activity library's base activity: a saved-state registry, listeners run when
 * the context is available, and result launchers, each with a request code of its own.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.c_2;
import androidx.activity.result.d_2;

import app.contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class i_2 extends Activity {
    private final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    private final List<ContextAvailableListener> contextAvailableListeners = new ArrayList<>();
    private final Map<Integer, d_2> launchers = new HashMap<>();
    /** Above the 16-bit codes that an activity picks by hand, such as MainActivity's 101. */
    private int nextRequestCode = 0x10000;

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public void addOnContextAvailableListener(ContextAvailableListener listener) {
        contextAvailableListeners.add(listener);
    }

    public d_2 registerForActivityResult(ResultContract<?, ?> contract, c_2 callback) {
        // Codes count up from 0x10000 here, so tests see them in registration order; the library
        // instead picks a random code of at least 0x10000.
        int requestCode = nextRequestCode++;
        d_2 launcher = new d_2(this, requestCode, contract, callback);
        launchers.put(requestCode, launcher);
        return launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (ContextAvailableListener listener : contextAvailableListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each provider's Bundle goes directly into outState under its own key, whereas the
        // library nests them all in one Bundle and restores them on create, which this stub never
        // does.
        for (Map.Entry<String, SavedStateProvider> entry : savedStateRegistry.providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        d_2 launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(data, resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        d_2 launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(new Intent()
                    .putExtra(d_2.EXTRA_PERMISSIONS, permissions)
                    .putExtra(d_2.EXTRA_PERMISSION_GRANT_RESULTS, grantResults), RESULT_OK);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public interface ContextAvailableListener {
        void onContextAvailable(Context context);
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }

    /** Providers by key; each one's Bundle is written into the saved state under its key. */
    public static final class SavedStateRegistry {
        private final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();

        public void c(String key, SavedStateProvider provider) {
            providers.put(key, provider);
        }
    }
}
