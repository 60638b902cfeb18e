package app.ui.adapter;

import app.resources.IdRes;
import app.resources.LayoutRes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.model.response.AllCitiesResponseCities;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the names of areas.
 *
 */
public class AreaSpinnerAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    private ArrayList<AllCitiesResponseCities> mArea;

    /**
     * Constructor
     * @param context BaseActivity
     * @param resource layout
     * @param areas list of areas
     */
    public AreaSpinnerAdapter(BaseActivity context, int resource, ArrayList areas) {
        // The list is not passed to the base ArrayAdapter, so the base holds no items. The count
        // and the row text both come from mArea.
        super(context, resource);
        this.mArea = areas;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns number of items in spinner
     * @return size of mArea
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no rows and createView is never asked
        // for one.
        return mArea == null ? 0 : mArea.size();
    }

    /**
     * Get spinner drop down item
     * @param position item position
     * @return View
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Get spinner view item
     * @param position item position
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Create spinner item view
     * @param position item position
     * @return View
     */
    private View createView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row. The drop-down and the closed
        // spinner share this layout.
        View v = inflater.inflate(LayoutRes.custom_spinner, parent, false);
        TextView text = v.findViewById(IdRes.spinnerName);
        // position must be below getCount(), which is mArea's size.
        text.setText(mArea.get(position).getName());
        return v;
    }
}
