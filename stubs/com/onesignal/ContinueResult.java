// Stand-in for the OneSignal push SDK's ContinueResult: the answer an asynchronous SDK call hands
// to its Continue callback. The app reads nothing of it, so it carries only its type.
package com.onesignal;

public class ContinueResult<R> {
}
