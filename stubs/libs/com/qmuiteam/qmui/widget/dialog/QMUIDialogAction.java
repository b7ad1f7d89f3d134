// Stand-in for QMUI's QMUIDialogAction (com.qmuiteam.qmui.widget.dialog), written from the app's callers.
package com.qmuiteam.qmui.widget.dialog;

import android.widget.Button;

/** A dialog button: its text and what a click on it does. */
public class QMUIDialogAction {

    public interface ActionListener {

        /** Called with the dialog and the action's index among its actions. */
        void onClick(QMUIDialog dialog, int index);
    }

    private final CharSequence text;
    private final ActionListener listener;

    public QMUIDialogAction(CharSequence text, ActionListener listener) {
        this.text = text;
        this.listener = listener;
    }

    Button buildActionView(QMUIDialog dialog, int index) {
        Button button = new Button(dialog.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, index);
            }
        });
        return button;
    }
}
