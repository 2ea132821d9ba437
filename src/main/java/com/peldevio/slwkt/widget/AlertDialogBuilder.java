/*
 * Builds a two-button confirm dialog from the widget_alert_dialog layout. The constructor takes
 * the texts and a listener that must not be null, setAutoDismiss may change closing behaviour, and
 * each build call makes a new Dialog from the current values. Both buttons share one listener and
 * differ only in which method they call.
 */
package com.peldevio.slwkt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldevio.slwkt.R;

/**
 * Builds a confirm dialog with a message and a positive and a negative button.
 * By default a button dismisses the dialog before its callback runs; with auto-dismiss off the
 * dialog can only be closed by the callbacks themselves (it is not cancelable either).
 */
public class AlertDialogBuilder {
    private Context context;
    private String message;
    private String positiveText;
    private String negativeText;
    private OnDialogClickListener listener;
    private boolean autoDismiss = true;

    public AlertDialogBuilder(Context context, String message, String positiveText, String negativeText, OnDialogClickListener listener) {
        this.context = context;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    /**
     * Clicks read this field when they happen, but setCancelable reads it only in build; a change
     * after build alters the buttons while cancelability keeps its old value.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = View.inflate(context, R.layout.widget_alert_dialog, null);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        TextView positive = (TextView) view.findViewById(R.id.btn_positive);
        positive.setText(positiveText);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback gets an already dismissed dialog; with
                // autoDismiss false the callback must dismiss it, or the dialog stays open.
                if (autoDismiss) {
                    dialog.dismiss();
                }
                listener.onPositiveClick(dialog, v);
            }
        });
        TextView negative = (TextView) view.findViewById(R.id.btn_negative);
        negative.setText(negativeText);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoDismiss) {
                    dialog.dismiss();
                }
                listener.onNegativeClick(dialog, v);
            }
        });
        // Width comes from widget_dialog_width so the dialog does not take the window's width;
        // height follows the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.widget_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back key and outside touches close the dialog only when auto-dismiss is on.
        dialog.setCancelable(autoDismiss);
        return dialog;
    }

    /**
     * Both methods receive the dialog, so that with auto-dismiss off the callback decides whether
     * to close it.
     */
    public interface OnDialogClickListener {
        void onPositiveClick(Dialog dialog, View view);

        void onNegativeClick(Dialog dialog, View view);
    }
}
