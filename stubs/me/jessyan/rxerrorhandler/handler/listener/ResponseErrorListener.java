/* Stand-in for RxErrorHandler 2.x (me.jessyan.rxerrorhandler), not served by Maven Central: only the members this project calls. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Receives the errors that reach an ErrorHandleSubscriber's default onError. */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
