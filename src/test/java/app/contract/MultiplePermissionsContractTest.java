/*
 * Exercises MultiplePermissionsContract through the launcher registered on a real MainActivity.
 * Names that are all granted are answered synchronously. Otherwise a permission request goes out
 * under the launcher's own code, and the answer comes back through i_2.onRequestPermissionsResult,
 * d_2.deliver and the contract's parseResult. Every callback value is appended to results, so the
 * tests can see whether answers arrived and in what order.
 */
package app.contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.d_2;

import com.veldato.app.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MultiplePermissionsContractTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private MainActivity activity;
    private final List<Object> results = new ArrayList<>();
    private d_2 launcher;

    @Before
    public void setUp() {
        // Notifications are granted before the activity is built so that MainActivity makes no
        // startup request of its own; otherwise getLastRequestedPermission would not be null in
        // the first test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(NOTIFICATIONS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        launcher = activity.registerForActivityResult(new MultiplePermissionsContract(), results::add);
    }

    /**
     * Builds a map from alternating name and Boolean arguments; an odd count fails on the missing
     * value.
     */
    private static Map<String, Boolean> map(Object... entries) {
        Map<String, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], (Boolean) entries[i + 1]);
        }
        return map;
    }

    @Test
    public void grantedNamesAreAnsweredAtOnce() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        launcher.a(new String[]{CAMERA, NOTIFICATIONS});
        // An empty array also gets a synchronous answer, an empty map, so the two launches give
        // two entries and no request.
        launcher.a(new String[0]);
        assertEquals(List.of(map(CAMERA, true, NOTIFICATIONS, true), map()), results);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingNameIsRequestedAndAnswerComesBackThroughParseResult() {
        String[] names = {NOTIFICATIONS, CAMERA};
        launcher.a(names);
        assertEquals(0, results.size());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(names, request.requestedPermissions);
        // The request carries the launcher's code, counted from 0x10000 in the stub, not the 101
        // that MainActivity uses for its own request.
        assertNotEquals(101, request.requestCode);

        // Codes 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED, paired with the names by
        // position.
        activity.onRequestPermissionsResult(request.requestCode, names, new int[]{0, -1});
        assertEquals(List.of(map(NOTIFICATIONS, true, CAMERA, false)), results);
    }

    @Test
    public void parseResultRules() {
        MultiplePermissionsContract contract = new MultiplePermissionsContract();
        Intent answer = new Intent()
                .putExtra(d_2.EXTRA_PERMISSIONS, new String[]{"A", null, "C", "D"})
                .putExtra(d_2.EXTRA_PERMISSION_GRANT_RESULTS, new int[]{0, -1});
        // A result code other than RESULT_OK, a null intent and a missing names extra each give an
        // empty map.
        assertEquals(map(), contract.parseResult(answer, Activity.RESULT_CANCELED));
        assertEquals(map(), contract.parseResult(null, Activity.RESULT_OK));
        Intent noNames = new Intent().putExtra(d_2.EXTRA_PERMISSION_GRANT_RESULTS, new int[]{0});
        assertEquals(map(), contract.parseResult(noNames, Activity.RESULT_OK));
        // The null name is dropped before pairing, and D has no code left to pair with.
        assertEquals(map("A", true, "C", false), contract.parseResult(answer, Activity.RESULT_OK));
    }
}
