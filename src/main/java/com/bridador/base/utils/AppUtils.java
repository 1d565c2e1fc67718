package com.bridador.base.utils;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class AppUtils {

    /**
     * A Chinese mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * A date picker that reports the chosen date to the listener. startDate and endDate are not
     * applied.
     */
    public static TimePickerView getTimePicker(Context context, Calendar startDate, Calendar endDate,
                                               OnTimeSelectListener listener) {
        return new TimePickerView(context, listener);
    }
}
