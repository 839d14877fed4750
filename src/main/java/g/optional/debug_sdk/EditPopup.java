/*
 * Builds a focusable popup whose content is a vertical, white LinearLayout. setEditor adds the
 * editor as child 0, then a confirm button as child 1 and a cancel button as child 2, and showAt
 * drops the popup below an anchor view. Each button first dismisses the popup and then calls the
 * callback only if setCallback has set one, so setCallback must run before a click for anything to
 * happen beyond closing.
 */
package g.optional.debug_sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup under the tapped view with an editor and confirm and cancel buttons; both close it.
 */
public class EditPopup extends PopupWindow {

    public interface Callback {
        void onConfirm(Object value);

        void onCancel();
    }

    private final LinearLayout content;
    private Callback callback;

    /**
     * The last argument true makes the popup focusable, so the editor can take keyboard input; the
     * LinearLayout built here becomes content.
     */
    public EditPopup(Context context) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content = (LinearLayout) getContentView();
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
    }

    public EditPopup setEditor(SpEditor editor) {
        content.addView(editor);
        // The editor's value is read at click time, not when setEditor runs, so confirm passes
        // whatever text is typed at that moment.
        addButton("确认", v -> callback.onConfirm(editor.getValue()));
        addButton("取消", v -> callback.onCancel());
        return this;
    }

    private void addButton(String text, View.OnClickListener action) {
        Button button = new Button(content.getContext());
        button.setText(text);
        // dismiss runs before the null check, so a click closes the popup even when no callback is
        // set.
        button.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                action.onClick(v);
            }
        });
        content.addView(button);
    }

    public EditPopup showAt(View anchor) {
        showAsDropDown(anchor);
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
