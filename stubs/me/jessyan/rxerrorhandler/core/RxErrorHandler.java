/* Stand-in for RxErrorHandler 2.x (me.jessyan.rxerrorhandler), not served by Maven Central: only the members this project calls. */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** Holds the context and the listener that subscribers hand their errors to. */
public final class RxErrorHandler {

    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Context context, ResponseErrorListener listener) {
        mContext = context;
        mListener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Passes the error to the listener with the handler's context. */
    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) {
                throw new IllegalStateException("context is required");
            }
            if (listener == null) {
                throw new IllegalStateException("responseErrorListener is required");
            }
            return new RxErrorHandler(context, listener);
        }
    }
}
