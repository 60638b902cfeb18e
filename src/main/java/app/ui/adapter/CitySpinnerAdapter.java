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
 * Spinner adapter that shows the names of cities.
 *
 */
public class CitySpinnerAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    private ArrayList<AllCitiesResponseCities> mCities;

    /**
     * Constructor
     *
     * @param context   BaseActivity
     * @param resource  layout
     * @param mCities list of cities
     */
    public CitySpinnerAdapter(BaseActivity context, int resource, ArrayList mCities) {
        // The list is not passed to the base ArrayAdapter, so the base holds no items. The count
        // and the row text both come from mCities.
        super(context, resource);
        this.mCities = mCities;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns number of items in spinner
     *
     * @return size of mCities
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no rows and createView is never asked
        // for one.
        return mCities == null ? 0 : mCities.size();
    }

    /**
     * Get spinner drop down item
     *
     * @param position item position
     * @return View
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Get spinner view item
     *
     * @param position item position
     * @return View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Create spinner item view
     *
     * @param position item position
     * @return View
     */
    private View createView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row. The drop-down and the closed
        // spinner share this layout.
        View v = inflater.inflate(LayoutRes.custom_spinner, parent, false);
        TextView text = v.findViewById(IdRes.spinnerName);
        // position must be below getCount(), which is mCities' size.
        text.setText(mCities.get(position).getName());
        return v;
    }
}
