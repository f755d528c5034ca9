/*
 * Routes lifecycle events from the owner to ModelLiveData's ON_CREATE and ON_DESTROY handlers. It
 * shares the package with ModelLiveData so it can call those package-private methods.
 */
package cn.alvezo.library.basic.model;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ModelLiveData_LifecycleAdapter implements GeneratedAdapter {
    final ModelLiveData target;

    ModelLiveData_LifecycleAdapter(ModelLiveData target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // ModelLiveData has no ON_ANY handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With no logger the handler always runs; otherwise it runs only when the logger
            // approves the call.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                target.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                target.onDestroy();
            }
            return;
        }
    }
}
