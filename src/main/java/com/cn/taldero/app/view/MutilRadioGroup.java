package com.cn.taldero.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup whose RadioButtons may sit inside nested layouts (e.g. rows of buttons). Checking
 * any of them unchecks all the others, as in a plain RadioGroup.
 */
public class MutilRadioGroup extends RadioGroup {

    private final List<RadioButton> radioButtons = new ArrayList<>();

    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                return;
            }
            for (RadioButton radioButton : radioButtons) {
                if (radioButton != buttonView) {
                    radioButton.setChecked(false);
                }
            }
        }
    };

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // While inflating, a nested layout is added with its buttons already inside it.
        findRadioButtons(child);
    }

    private void findRadioButtons(View view) {
        if (view instanceof RadioButton) {
            radioButtons.add((RadioButton) view);
            ((RadioButton) view).setOnCheckedChangeListener(checkedChangeListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findRadioButtons(group.getChildAt(i));
            }
        }
    }
}
