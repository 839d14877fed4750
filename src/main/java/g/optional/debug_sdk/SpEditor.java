/*
 * Reads entry.value twice: at construction to fill in the text, and again in getValue to choose
 * how to parse it, so the type the value has at confirm time decides the result.
 */
package g.optional.debug_sdk;

import android.content.Context;
import android.widget.EditText;

/**
 * Edits an entry's value as text and gives it back as the value's own type.
 */
public class SpEditor extends EditText {

    private final SpEntry entry;

    public SpEditor(Context context, SpEntry entry, int inputType) {
        super(context);
        this.entry = entry;
        setInputType(inputType);
        // toString is called on the value, so a null entry value throws here.
        setText(entry.value.toString());
    }

    /**
     * Integer, Long and Float entries get trimmed, parsed text ("-7" on an Integer entry gives
     * -7), and text that doesn't parse throws NumberFormatException; any other type gets the raw
     * text, spaces included.
     */
    public Object getValue() {
        String text = getText().toString().trim();
        if (entry.value instanceof Integer) {
            return Integer.valueOf(text);
        } else if (entry.value instanceof Long) {
            return Long.valueOf(text);
        } else if (entry.value instanceof Float) {
            return Float.valueOf(text);
        }
        return getText().toString();
    }
}
