// Stand-in for the OneSignal push SDK's Continue helper, which turns a Java callback into the
// continuation that the SDK's asynchronous calls answer. Here the callback is the continuation.
package com.onesignal;

import java.util.function.Consumer;

public final class Continue {

    private Continue() {
    }

    public static <R> Consumer<ContinueResult<R>> with(Consumer<ContinueResult<R>> onFinished) {
        return onFinished;
    }
}
