/*
 * Spinner adapter that shows each Slot's getSlot text, inflating spinnerlist_item for both the
 * closed spinner and its drop-down list.
 */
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
import com.talrilor.kivihealth.model.Slot;

import java.util.ArrayList;

public class SlotSpinnerAdapter extends ArrayAdapter {

    private ArrayList<Slot> mList;
    private LayoutInflater inflater;

    /**
     * The list is kept here and not passed to ArrayAdapter, so getCount has to be overridden to
     * report its size.
     */
    public SlotSpinnerAdapter(BaseActivity context, int resource, ArrayList mList) {
        super(context, resource);
        this.mList = mList;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return mList.size();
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
     * Inflates a fresh row on every call, ignoring convertView. Position indexes mList directly,
     * so with three slots the positions run from 0 to 2.
     */
    private View createView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(LayoutRes.spinnerlist_item, parent, false);
        TextView item = row.findViewById(IdRes.item);
        item.setText(mList.get(position).getSlot());

        return row;
    }
}
