/*
 * Launches the caller's own intent unchanged and hands back the returned intent, possibly null,
 * with its result code in a new b_2.
 */
package app.contract;

import android.content.Intent;

import androidx.activity.i_2;
import androidx.activity.result.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughContract extends ResultContract<Intent, b_2> {
    @Override
    public Intent createIntent(i_2 context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public b_2 parseResult(Intent intent, int resultCode) {
        return new b_2(intent, resultCode);
    }
}
