// Stand-in for QMUI's QMUIDialog (com.qmuiteam.qmui.widget.dialog), written from the app's callers.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog made by one of the nested builders. */
public class QMUIDialog extends Dialog {

    /**
     * Builds a plain Dialog with the platform's default theme, whereas QMUI's one-argument
     * constructor applies its own QMUI dialog style.
     */
    public QMUIDialog(Context context) {
        super(context);
    }

    /** A dialog showing a message. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {

        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            TextView messageView = new TextView(mContext);
            messageView.setText(message);
            parent.addView(messageView);
        }
    }

    /** A dialog with one text input, read through {@link #getEditText()}. */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {

        private final EditText editText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            editText = new EditText(context);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            editText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            editText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            parent.addView(editText);
        }
    }
}
