/*
 * Formats graph axis labels. X values are read as epoch milliseconds and shown in the device
 * locale's date format, while y values fall through to the default numeric formatting.
 */
package app.graph;

import android.content.Context;
import android.text.format.DateFormat;

import com.jjoe64.graphview.DefaultLabelFormatter;

import java.util.Calendar;

/**
 * A Class for the x-label as date
 */
public class DateLabelFormatter extends DefaultLabelFormatter {

    protected final java.text.DateFormat dateFormat;
    protected final Calendar calendar;

    public DateLabelFormatter(Context context) {
        dateFormat = DateFormat.getDateFormat(context);
        calendar = Calendar.getInstance();
    }

    @Override
    public String formatLabel(double value, boolean isValueX) {
        if (isValueX) {
            // The double is truncated to whole milliseconds before it is formatted.
            calendar.setTimeInMillis((long) value);
            return dateFormat.format(calendar.getTimeInMillis());
        } else {
            return super.formatLabel(value, isValueX);
        }
    }

}
