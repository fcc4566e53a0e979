// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary): an EditText of fixed length (the layout's
// android:maxLength, else 6) that reports each change of its text and whether all places are filled.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Reports text changes in a plain EditText limited to maxLength; unlike the library, it draws no
 * boxes or cover dots and ignores the library's custom attributes.
 */
public class MNPasswordEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int maxLength;
    private OnTextChangeListener onTextChangeListener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLength = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(s.toString(), s.length() == maxLength);
                }
            }
        });
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }
}
