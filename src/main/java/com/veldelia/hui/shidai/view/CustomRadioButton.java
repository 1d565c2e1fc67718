/*
 * RadioButton subclass that tells an optional listener about every click once the click has been
 * handled, so tapping an already checked button still reports, which a checked-change listener
 * would not do.
 */
package com.veldelia.hui.shidai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A RadioButton that also tells a listener each time it is clicked (after it is checked).
 */
public class CustomRadioButton extends RadioButton {
    private OnRadioButtonClickListener listener;

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRadioButtonClickListener(OnRadioButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The superclass checks the button and runs its click listener first, so the callback sees
        // the new checked state.
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onRadioButtonClick();
        }
        // The superclass's result is passed back unchanged.
        return handled;
    }

    public interface OnRadioButtonClickListener {
        void onRadioButtonClick();
    }
}
