/*
 * Spinner adapter over a list of strings that draws the closed spinner and each drop-down entry
 * the same way, using the custom_spinner layout and its spinnerName TextView.
 */
package app.ui.adapter;

import app.resources.IdRes;
import app.resources.LayoutRes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter {
    private Context context;
    private ArrayList<String> values;

    public CustomSpinnerAdapter(Context context, int resource, ArrayList values) {
        // The list is also handed to ArrayAdapter, whose own count comes from it, so no getCount
        // override is needed here.
        super(context, resource, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Inflates a new view on every call rather than reusing convertView, and shows the string at
     * position unchanged.
     */
    private View createView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view;
        view = layoutInflater.inflate(LayoutRes.custom_spinner, parent, false);
        TextView text = view.findViewById(IdRes.spinnerName);
        text.setText(values.get(position));

        return view;
    }

}
