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

/**
 * Spinner adapter that shows a list of strings.
 *
 */
public class BloodGroupSpinnerAdapter extends ArrayAdapter {
    private Context context;
    private ArrayList<String> values;


    /**
     * Constructor
     *
     * @param context  The current context. This value must not be null.
     * @param resource The resource ID for a layout file containing a TextView to use when
     *                 instantiating views.
     * @param values   List of strings to show
     */
    public BloodGroupSpinnerAdapter(Context context, int resource, ArrayList values) {
        // The list also goes to the base ArrayAdapter, so the base count comes from the same list
        // that createView reads.
        super(context, resource, values);
        this.context = context;
        this.values = values;
    }

    /**
     * Get spinner drop down item
     *
     * @param position    item position
     * @return View
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Get spinner view item
     *
     * @param position    item position
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Create spinner item view
     *
     * @param position    item position
     * @return View
     */
    public View createView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the context on every call, not kept in a field.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view;
        // convertView is ignored, so every call inflates a new row. The drop-down and the closed
        // spinner share this layout.
        view = layoutInflater.inflate(LayoutRes.custom_spinner, parent, false);
        TextView text = view.findViewById(IdRes.spinnerName);
        // position must be below the base count, which is the size of values.
        text.setText(values.get(position));
        return view;
    }

}
