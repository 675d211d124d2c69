/*
 * Stand-in for the activity library's activity result: the result code and the returned intent.
 */
package androidx.activity.result;

import android.content.Intent;

public final class b_2 {
    public final int a;
    public final Intent b;

    public b_2(Intent intent, int resultCode) {
        this.a = resultCode;
        this.b = intent;
    }
}
