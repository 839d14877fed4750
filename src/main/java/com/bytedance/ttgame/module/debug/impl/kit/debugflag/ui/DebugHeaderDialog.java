/*
 * Builds a confirmation dialog from an inflated layout and keeps that layout's input field in a
 * static, so other code can later read the typed header text through getHeaderText. Until
 * showHeaderDialog has run, getHeaderText returns "prod". Each new dialog replaces the stored
 * field, so the text always comes from the most recently shown dialog. On confirm, the dialog is
 * dismissed before the listener runs.
 */
package com.bytedance.ttgame.module.debug.impl.kit.debugflag.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.ttgame.module.debug.impl.R;
import com.bytedance.ttgame.module.debug.impl.ui.widget.LifecycleDialog;

public class DebugHeaderDialog extends LifecycleDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Shared by every instance and set on each showHeaderDialog call. It is never cleared here, so
     * it still points at the last dialog's input after that dialog is dismissed.
     */
    public static EditText headerInput;

    /**
     * Trims the input and falls back to "prod" when no dialog has been shown or the text is blank.
     * For example, "  dev " gives "dev" and "   " gives "prod".
     */
    public static String getHeaderText() {
        if (headerInput != null) {
            return TextUtils.isEmpty(headerInput.getText().toString().trim())
                   ? "prod"
                   : headerInput.getText().toString().trim();
        }
        return "prod";
    }

    public DebugHeaderDialog(@NonNull Context context) {
        super(context);
    }

    public DebugHeaderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DebugHeaderDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static DebugHeaderDialog showHeaderDialog(Context context, String content, OnConfirmListener onConfirmListener) {
        final DebugHeaderDialog dialog = new DebugHeaderDialog(context, R.style.lifecycle_dialog);
        View alertDialogView = LayoutInflater.from(context).inflate(R.layout.gsdk_dialog_remind_tip, null);
        Button confirmButton = alertDialogView.findViewById(R.id.btn_enter);
        confirmButton.setText("确认");
        headerInput = alertDialogView.findViewById(R.id.tv_header);

        TextView contentTv = alertDialogView.findViewById(R.id.tv_tip);
        contentTv.setText(content);

        // A null listener leaves the button with no click handler, so the button then neither
        // dismisses nor confirms.
        if (onConfirmListener != null) {
            confirmButton.setOnClickListener(v -> {
                dialog.dismissDialog();
                onConfirmListener.onConfirm();
            });
        }

        dialog.attachView(alertDialogView);

        dialog.setContentView(alertDialogView);
        return dialog;
    }
}
