/*
 * Reduces TextWatcher to a single abstract callback that gets the current text and a flag for each
 * change; the before and after hooks do nothing.
 */
package dk.brarono.dorviren.ui;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        // The flag reflects the edit, not the whole text: deleting one character from "abc" leaves
        // "ab" with lengthAfter 0, so withText is false.
        boolean withText = lengthAfter != 0;
        onTextChanged(charSequence.toString(), withText);
    }

    protected abstract void onTextChanged(String text, boolean withText);

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
