/*
 * Classifies each edit of a text field and publishes it to its Observers as an InputEvent that
 * carries the uptime, the source and label given at construction, and a type code. Only
 * onTextChanged does any work; the other two TextWatcher callbacks are empty. A multi-character
 * insert is compared with the first clipboard item to tell a matching paste from other bulk input,
 * and a masked field always reports type 0. Every exception is swallowed, so a failure here never
 * interrupts editing.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

class TextChangeObserver extends Observable implements TextWatcher {

    private int lastLength = 0;
    /**
     * When true, every event reports type 0 whatever the edit was.
     */
    private boolean masked;
    private final String label;
    private final Context context;
    private final int source;
    private boolean pasteDetected = false;
    private boolean pasteMismatch = false;

    TextChangeObserver(Context context, int source, String label, boolean textMasked) {
        this.context = context;
        this.source = source;
        this.label = label;
        this.masked = textMasked;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Reset on every call so that flags from an earlier edit never affect this
            // classification.
            pasteDetected = false;
            pasteMismatch = false;
            String addedText = "";
            // Extracts only the inserted part, with the end clamped to the text length; for
            // example, start 3 and count 5 on a 6-character text take characters 3 to 5.
            if (count > 0 && start >= 0) {
                try {
                    if (start < s.length()) {
                        addedText = s.subSequence(
                                start, Math.min(start + count, s.length())).toString();
                    }
                } catch (Exception ignored) {
                }
            }
            // 1: matches clipboard, 2: multi-character insert not from clipboard,
            // 3: space, 4: characters replaced, 5: uppercase letter, 0: other
            int type;
            if (count > 1) {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(
                        ComponentHolder.decode(""));
                String clipText = null;
                if (clip != null && clip.hasPrimaryClip()) {
                    ClipData clipData = clip.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        CharSequence cs = clipData.getItemAt(0).getText();
                        if (cs != null) clipText = cs.toString();
                    }
                }
                if (clipText != null && addedText.equals(clipText)) {
                    pasteDetected = true;
                } else {
                    pasteMismatch = true;
                }
                // Placeholder only; with count above 1 exactly one of the paste flags is set, and
                // it turns this into 1 or 2 below.
                type = -1;
            } else if (count == 1 && " ".equals(addedText)) {
                type = 3;
            } else if (before >= 1) {
                type = 4;
            } else if (count == 1 && addedText.length() > 0
                    && Character.isUpperCase(addedText.charAt(0))) {
                type = 5;
            } else {
                type = 0;
            }
            if (pasteDetected) {
                type = 1;
            } else if (pasteMismatch) {
                type = 2;
            }
            if (masked) {
                type = 0;
            }
            // Observable notifies nobody unless setChanged was called first.
            setChanged();
            // Only the classification and metadata are sent; the inserted text itself is not part
            // of the event.
            notifyObservers(new InputEvent(SystemClock.uptimeMillis(), "", source, label, type));
            lastLength = s.length();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
