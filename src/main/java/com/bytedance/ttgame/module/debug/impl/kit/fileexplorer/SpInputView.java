/*
 * Displays one preference entry as either a switch (Boolean values) or clickable text (String,
 * Integer, Long or Float values). Edits are written straight into the entry's value field, and
 * then a change listener is notified. bindItem picks the widget from the runtime class of the
 * current value and must run before refresh has any effect. Text values are edited in a popup
 * editor whose keyboard input type depends on the value's type. Confirming the popup stores the
 * returned object into the entry.
 */
package com.bytedance.ttgame.module.debug.impl.kit.fileexplorer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bytedance.ttgame.module.debug.impl.R;

import g.optional.debug_sdk.EditPopup;
import g.optional.debug_sdk.SpEditor;
import g.optional.debug_sdk.SpEntry;

public class SpInputView extends FrameLayout {

    public interface ValueChangeListener {
        void onValueChanged();
    }

    private ValueChangeListener changeListener;

    private SpEntry spItem;

    private Switch boolSwitch;
    private TextView valueText;

    private static final int stringInputType = InputType.TYPE_CLASS_TEXT;
    /**
     * Used for Integer and Long values: the signed number keyboard accepts a minus sign but no
     * decimal point.
     */
    private static final int integerInputType = InputType.TYPE_CLASS_NUMBER
                                                | InputType.TYPE_NUMBER_FLAG_SIGNED;
    private static final int floatInputType = InputType.TYPE_CLASS_NUMBER
                                              | InputType.TYPE_NUMBER_FLAG_SIGNED
                                              | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    public SpInputView(Context context) {
        this(context, null);
    }

    public SpInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View container = LayoutInflater.from(getContext()).inflate(
                R.layout.kd_item_sp_input, this, true);
        boolSwitch = container.findViewById(R.id.switch_btn);
        valueText = container.findViewById(R.id.tv_sp_value);
    }

    public void bindItem(final SpEntry item, final ValueChangeListener listener) {
        this.spItem = item;
        this.changeListener = listener;
        // Dispatches on the simple class name of the value, so item.value must be non-null. Any
        // type without a case falls to default, which binds no widget or listener.
        switch (item.value.getClass().getSimpleName()) {
            case "Boolean":
                boolSwitch.setChecked((Boolean) item.value);
                boolSwitch.setVisibility(VISIBLE);
                // Writes the new Boolean back into the entry and calls the listener passed to
                // bindItem without a null check, so this path needs a non-null listener.
                boolSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        item.value = isChecked;
                        listener.onValueChanged();
                    }
                });
                valueText.setVisibility(GONE);
                break;
            case "String":
                bindTextValue(item, stringInputType);
                break;
            case "Integer":
            case "Long":
                bindTextValue(item, integerInputType);
                break;
            // The signed number keyboard with the decimal flag accepts a minus sign and a decimal
            // point.
            case "Float":
                bindTextValue(item, floatInputType);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the text and hides the switch. A click opens an editor anchored to the clicked view,
     * using the input type chosen in bindItem.
     */
    private void bindTextValue(final SpEntry item, final int inputType) {
        valueText.setVisibility(VISIBLE);
        boolSwitch.setVisibility(GONE);
        valueText.setText(item.value.toString());
        valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor(v, item, inputType);
            }
        });
    }

    /**
     * Re-reads spItem.value into the text view after an edit. For a Boolean entry only the hidden
     * text changes; the switch keeps its state.
     */
    public void refresh() {
        if (spItem != null) {
            valueText.setText(spItem.value.toString());
        }
    }

    /**
     * Creates a new popup and editor on every click. On confirm the popup's object is stored as
     * is, and the listener is skipped when null. Cancel leaves the entry untouched. The text view
     * is not updated here, so refresh must be called to show the new value.
     */
    private void openEditor(View textView, final SpEntry item, int inputType) {
        EditPopup popup = new EditPopup(getContext());
        SpEditor editor = new SpEditor(getContext(), item, inputType);

        popup.setEditor(editor).showAt(textView).setCallback(new EditPopup.Callback() {
            @Override
            public void onConfirm(Object value) {
                item.value = value;
                if (changeListener != null) {
                    changeListener.onValueChanged();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
