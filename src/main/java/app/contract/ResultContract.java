/*
 * Defines a contract for launching another activity with typed input and reading back typed
 * output. createIntent builds the intent to launch, and parseResult turns the returned intent and
 * result code into output. getSynchronousResult lets a subclass answer some inputs with no launch
 * at all; its default of null leaves every input to the launch and parseResult path.
 */
package app.contract;

import android.content.Intent;

import androidx.activity.i_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts a caller's input into an intent to launch, and the launched activity's result
 * back into output.
 *
 * @param <I> the type of input supplied by the caller.
 * @param <O> the type of parsed result returned to the caller.
 */
public abstract class ResultContract<I, O> {

    /**
     * Create the intent to launch for the given input.
     *
     * @param context running context.
     * @param input input from caller.
     * @return intent that will be launched.
     */
    public abstract Intent createIntent(i_2 context, I input);

    /**
     * Returns a result that is available without launching anything. The default
     * implementation returns `null`, meaning the result comes from the launched activity.
     *
     * @param context running context.
     * @param input input from caller.
     * @return an immediate result, or `null`.
     */
    public SynchronousResult<O> getSynchronousResult(i_2 context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    /**
     * Convert an activity result into output.
     *
     * @param intent data returned by the launched activity.
     * @param resultCode the integer result code from the activity result.
     * @return output that will be received by caller.
     */
    public abstract O parseResult(Intent intent, int resultCode);
}
