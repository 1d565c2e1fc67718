package com.bridador.base.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of an XTabView: its label, dark when selected and grey otherwise.
 */
public class XTabText extends TextView {

    public XTabText(Context context) {
        this(context, null);
    }

    public XTabText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? 0xFF333333 : 0xFF999999);
    }
}
