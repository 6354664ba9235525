/*
 * Sends process lifecycle events to MaxAppOpenManager. Only ON_START reaches its onStart, and when
 * a MethodCallsLogger is given it must approve the call first, which keeps onStart to one run for
 * each dispatch.
 */
package com.dalvilio.winZipper.ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MaxAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final MaxAppOpenManager mReceiver;

  MaxAppOpenManager_LifecycleAdapter(MaxAppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                          MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The ON_ANY pass returns at once because the receiver has no handler for it.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
  }
}
