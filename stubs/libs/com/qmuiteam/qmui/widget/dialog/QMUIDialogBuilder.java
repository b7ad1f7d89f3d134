// Stand-in for QMUI's QMUIDialogBuilder (com.qmuiteam.qmui.widget.dialog), written from the app's callers.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Builds a {@link QMUIDialog}: a title, the subclass's content, then a row of action buttons. */
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    protected final Context mContext;
    private String title;
    private final List<QMUIDialogAction> actions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        actions.add(new QMUIDialogAction(text, listener));
        return (T) this;
    }

    /** Adds the dialog's content below the title. */
    protected abstract void onCreateContent(QMUIDialog dialog, LinearLayout parent);

    /** Builds the dialog and shows it. */
    public QMUIDialog show() {
        QMUIDialog dialog = new QMUIDialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // Here a title that is set but empty still adds an empty TextView, whereas QMUI adds the
        // title only when it is non-empty.
        if (title != null) {
            TextView titleView = new TextView(mContext);
            titleView.setText(title);
            root.addView(titleView);
        }
        onCreateContent(dialog, root);
        LinearLayout actionRow = new LinearLayout(mContext);
        for (int i = 0; i < actions.size(); i++) {
            actionRow.addView(actions.get(i).buildActionView(dialog, i),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(actionRow);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
