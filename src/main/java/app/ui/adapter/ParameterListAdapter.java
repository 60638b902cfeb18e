/*
 * Backs a RecyclerView of health parameters. Each row is inflated from one layout, and its views
 * are looked up once in ParameterViewHolder. bind then fills in the title, the category label and
 * icon, and the latest value. It also wires a chart button that starts HealthChartDisplayActivity
 * with the parameter as an Intent extra, and the activity passed in is used only to launch that
 * screen.
 */
package app.ui.adapter;

import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.model.HealthParameter;
import com.talrilor.kivihealth.ui.healthtimeline.chart.HealthChartDisplayActivity;

import java.util.List;

public class ParameterListAdapter extends RecyclerView.Adapter {
    private final List<HealthParameter> mList;
    private BaseActivity activity;

    public ParameterListAdapter(BaseActivity activity, List<HealthParameter> myDataset) {
        this.activity = activity;
        mList = myDataset;
    }

    @Override
    public ParameterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.health_parameters_list, parent, false);
        return new ParameterViewHolder(v);

    }

    /**
     * The parameter travels under the "healthParameter" key, so the receiving activity must read
     * that same key.
     */
    private void openChart(HealthParameter healthParameter, View v) {
        Intent intent = new Intent(activity, HealthChartDisplayActivity.class);
        intent.putExtra("healthParameter", healthParameter);
        activity.startActivity(intent);
    }

    public void bind(ParameterViewHolder holder, int position) {
        HealthParameter member = mList.get(position);
        holder.title.setText(member.getTitle());
        // Category codes "1" to "4" each map to a fixed label and icon. Any other code sets
        // neither, so the label and icon keep whatever the layout or a previously bound row left
        // there.
        switch (member.getParametercategory()) {
            case "1":
                holder.categoryIcon.setImageResource(DrawableRes.weightscale);
                holder.category.setText("Body Measurements");
                break;
            case "2":
                holder.category.setText("Fitness");
                holder.categoryIcon.setImageResource(DrawableRes.fitness);
                break;
            case "3":
                holder.category.setText("Lab Results");
                holder.categoryIcon.setImageResource(DrawableRes.labreport);
                break;
            case "4":
                holder.category.setText("Vitals");
                holder.categoryIcon.setImageResource(DrawableRes.pulse);
                break;
        }
        // Cleared first so a recycled row never keeps the previous parameter's value when this one
        // has no readings or reading it throws.
        holder.value.setText("");
        try {
            // The last entry is taken as the current value. For three readings, the third's Y is
            // shown followed by the Y unit. No readings, or any exception, which is printed,
            // leave the value text empty.
            if (member.getData().size() > 0) {
                int pos = member.getData().size();
                holder.value.setText(member.getData().get(pos - 1).getY() + " " + member.getYUnit());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every bind so a recycled row's button opens the parameter now shown there, which
        // is captured as member.
        holder.chartButton.setOnClickListener(v -> openChart(member, v));

    }



    @Override
    public int getItemCount() {
        // A null data set shows an empty list instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns ParameterViewHolder.
        bind((ParameterViewHolder) holder, position);

    }


    public class ParameterViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView category;
        TextView value;
        ImageView categoryIcon;
        ImageView chartButton;

        /**
         * Looks up the five views once per inflated row, so bind does no repeated findViewById
         * calls.
         */
        public ParameterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(IdRes.parameterName);
            category = itemView.findViewById(IdRes.parameterCategory);
            value = itemView.findViewById(IdRes.value);
            categoryIcon = itemView.findViewById(IdRes.ivCategory);
            chartButton = itemView.findViewById(IdRes.ivChart);

        }
    }

}
