// Stand-in for the jzxiang TimePickerDialog library (not served): a year-month-day dialog with the calls this app makes.
// The chosen date goes to the listener and, as text "yyyy-MM-dd", to the handler given by changedata().
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerDialog extends DialogFragment {
    private static Handler dateHandler;
    private OnDateSetListener callBack;

    public static void changedata(Handler handler) {
        dateHandler = handler;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, day);
            if (callBack != null) {
                callBack.onDateSet(this, chosen.getTimeInMillis());
            }
            if (dateHandler != null) {
                String text = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                dateHandler.obtainMessage(0, text).sendToTarget();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        /**
         * Ignores the type, so the dialog always picks year, month and day; the library also
         * offers other types.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        /**
         * Ignores the color, which the library applies to the selected wheel item.
         */
        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
