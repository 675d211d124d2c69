/*
 * Forwards each launcher result to its MainActivity by casting it to b_2 and calling
 * deliverFilePickerResult; an object of any other type fails the cast.
 */
package com.veldato.app;

import O.j_2;

import androidx.activity.result.b_2;
import androidx.activity.result.c_2;

public final class FilePickerResultListener implements j_2, c_2 {
    public final MainActivity activity;

    public FilePickerResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        activity.deliverFilePickerResult((b_2) obj);
    }
}
