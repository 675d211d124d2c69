/*
 * Maps an array of permission names to one Boolean per name. createIntent packs the names into a
 * single extra. getSynchronousResult answers without a launch only when no name needs one.
 * parseResult reads that same names extra back, together with a parallel array of grant codes, and
 * pairs the two by position.
 */
package app.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.i_2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiplePermissionsContract extends ResultContract<String[], Map<String, Boolean>> {
    @Override
    public Intent createIntent(i_2 context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(i_2 context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Map<String, Boolean> map = null;
        if (input.length != 0) {
            int i = 0;
            // Stops at the first name that checkSelfPermission does not report granted, which leaves
            // map null, so the method returns null and the whole array goes through a launch. For
            // {A, B} with B not granted, the scan ends at i = 1.
            while (true) {
                if (i >= input.length) {
                    int capacity = MapsKt.mapCapacity(input.length);
                    // Built only after every name passed: each name maps to TRUE in input order, a
                    // repeated name keeps one key, and the capacity never drops below 16.
                    map = new LinkedHashMap<String, Boolean>(capacity < 16 ? 16 : capacity);
                    for (String str : input) {
                        map.put(str, Boolean.TRUE);
                    }
                    break;
                } else if (ContextCompat.checkSelfPermission(context, input[i]) != PackageManager.PERMISSION_GRANTED) {
                    break;
                } else {
                    i++;
                }
            }
            if (map == null) {
                return null;
            }
            return new SynchronousResult<Map<String, Boolean>>(map);
        }
        // Reached only for an empty array, which is answered at once with an empty map.
        return new SynchronousResult<Map<String, Boolean>>(MapsKt.emptyMap());
    }

    @Override
    public Map<String, Boolean> parseResult(Intent intent, int resultCode) {
        // Any result code other than RESULT_OK, or a missing intent, yields an empty map.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return MapsKt.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return MapsKt.emptyMap();
        }
        ArrayList<Boolean> grantedList = new ArrayList<>(grantResults.length);
        for (int result : grantResults) {
            // Only PERMISSION_GRANTED becomes true; every other code becomes false.
            grantedList.add(Boolean.valueOf(result == PackageManager.PERMISSION_GRANTED));
        }
        ArrayList<String> permissionList = new ArrayList<>();
        for (String str : permissions) {
            if (str != null) {
                permissionList.add(str);
            }
        }
        Iterator<String> permissionIterator = permissionList.iterator();
        Iterator<Boolean> grantedIterator = grantedList.iterator();
        // Pairing stops at the shorter list, and null names were already dropped, so names {A,
        // null, C} with codes {0, -1, 0} give A true and C false.
        int size = Math.min(permissionList.size(), grantedList.size());
        ArrayList<Pair<String, Boolean>> pairs = new ArrayList<>(size);
        for (int index = 0; index < size && permissionIterator.hasNext() && grantedIterator.hasNext(); index++) {
            pairs.add(new Pair<>(permissionIterator.next(), grantedIterator.next()));
        }
        return MapsKt.toMap(pairs);
    }
}
