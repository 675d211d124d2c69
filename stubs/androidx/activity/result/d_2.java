/*
 * Stand-in for the activity library's result launcher. a(input) hands a synchronous result to the
 * callback at once; otherwise it launches the contract's intent from its activity under the
 * launcher's own request code, and deliver brings the answer back through the contract.
 */
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.i_2;

import app.contract.ResultContract;
import app.contract.SynchronousResult;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 {
    /** The permission-request action and the two extras that MultiplePermissionsContract uses. */
    public static final String ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    private final i_2 activity;
    private final int requestCode;
    private final ResultContract contract;
    private final c_2 callback;

    public d_2(i_2 activity, int requestCode, ResultContract contract, c_2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void a(Object input) {
        SynchronousResult result = contract.getSynchronousResult(activity, input);
        if (result != null) {
            callback.a(result.getValue());
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        if (ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS), requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Hands the launched activity's answer, parsed by the contract, to the callback. */
    public void deliver(Intent data, int resultCode) {
        callback.a(contract.parseResult(data, resultCode));
    }
}
