/*
 * A Dialog with two helpers: attachView makes one view the whole content, and dismissDialog closes
 * the dialog; the constructors only pass their arguments on to Dialog.
 */
package com.bytedance.ttgame.module.debug.impl.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LifecycleDialog extends Dialog {

    public LifecycleDialog(@NonNull Context context) {
        super(context);
    }

    public LifecycleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LifecycleDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Replaces any content view set earlier with the given one.
     */
    public void attachView(View view) {
        setContentView(view);
    }

    public void dismissDialog() {
        // Checking isShowing first makes a call on a hidden or already closed dialog do nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
