package com.talrilor.kivihealth.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.Series;
import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.host.Host;
import com.talrilor.kivihealth.host.SeededPatient;
import com.talrilor.kivihealth.host.StandInServer;
import com.talrilor.kivihealth.model.HealthParameter;
import com.talrilor.kivihealth.ui.healthtimeline.HealthParametersActivity;
import com.talrilor.kivihealth.ui.healthtimeline.chart.BottomAddChartValueDialogFragment;
import com.talrilor.kivihealth.ui.healthtimeline.chart.HealthChartDisplayActivity;
import com.talrilor.kivihealth.ui.healthtimeline.chart.HealthChartEditParameterValue;
import com.talrilor.kivihealth.ui.healthtimeline.parameters.AddParameterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** Health parameters: the list, adding a parameter, the chart and its values, deleting a parameter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthParametersTest {
    /**
     * The rule's server serves the seeded data for the test, and it closes every Host once the
     * test ends.
     */
    @Rule public final StandInServer server = new StandInServer();

    private final Host host = new Host();

    /** Signs in as the seeded patient and opens the health parameters from the account tab. */
    private void openHealthParameters() {
        SeededPatient.signIn(host);
        host.click("nav_account");
        host.click("Health Parameters");
        // The list loads from the server after the screen opens, so the test waits for a clinic
        // row instead of asserting at once.
        host.waitFor("the clinic's parameters", () -> host.describe().contains("Weight"), 10000);
    }

    /** Opens the add screen of a category from the menu, then submits name and unit. */
    private void addParameter(String category, String name, String unit) {
        FloatingActionMenu menu = (FloatingActionMenu) host.find("healthparametersfab");
        // Opens without animation (false), so the labelled buttons can be clicked straight away.
        menu.open(false);
        host.settle();
        // Buttons are matched by their label. There is no break, so every button with that label
        // is clicked.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && category.equals(((FloatingActionButton) child).getLabelText())) {
                child.performClick();
            }
        }
        host.settle();
        host.waitFor("add screen", () -> host.current() instanceof AddParameterActivity, 5000);
        host.type("etName", name);
        host.type("etUnit", unit);
        host.click("Submit");
    }

    /** Back on the list after an add: the texts of the screen with the list scrolled to its last row. */
    private String lastRow() {
        // The list starts with four rows, so a count of five means the reload after the add has
        // arrived. The new row is then at position 4.
        host.waitFor("the list with a fifth parameter", () -> host.current() instanceof HealthParametersActivity
                && ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount() == 5, 10000);
        ((RecyclerView) host.find("recyclerView")).scrollToPosition(4);
        host.settle();
        return host.describe();
    }

    /**
     * Counts the points of the chart's first series. A chart with no series yet counts as 0.
     */
    private int points() {
        GraphView graph = (GraphView) host.find("graph");
        if (graph.getSeries().isEmpty()) {
            return 0;
        }
        Series<?> series = graph.getSeries().get(0);
        int n = 0;
        // The infinite bounds take in every point, whatever its x.
        for (java.util.Iterator<?> it = series.getValues(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY); it.hasNext(); it.next()) {
            n++;
        }
        return n;
    }

    /** The readings of the chart's first series, as "date time=value". */
    private List<String> plotted() {
        // The same pattern the test types into the date and time fields, so expected readings read
        // like the input.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        List<String> readings = new ArrayList<>();
        Iterator<? extends DataPointInterface> it = ((GraphView) host.find("graph")).getSeries().get(0)
                .getValues(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
        while (it.hasNext()) {
            DataPointInterface point = it.next();
            // x holds the reading's time in epoch milliseconds.
            readings.add(format.format(new Date((long) point.getX())) + "=" + point.getY());
        }
        return readings;
    }

    @Test
    public void addedParameterShowsInItsCategoryAndItsChartAddsEditsAndDeletesValuesThenTheParameter() {
        openHealthParameters();
        assertTrue(host.describe().contains("Pulse"));
        addParameter("Body Measurement", "Waist", "cm");
        // describe() joins texts with " | ". The row shows the plural category name, while the
        // menu button uses the singular one.
        assertTrue(lastRow().contains("Waist | Body Measurements"));
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(com.talrilor.kivihealth.R.id.ivChart).performClick();
        host.waitFor("chart", () -> host.current() instanceof HealthChartDisplayActivity, 5000);
        assertEquals("Waist", host.text("chartTitleValue"));

        addValue("80", "01-03-2025", "08:00:00");
        addValue("78", "05-03-2025", "08:30:00");
        host.waitFor("both points", () -> points() == 2, 10000);
        // The header shows the reading with the latest date (78 from 05-03), not the one added
        // first.
        assertEquals("( 78.0 )", host.text("value").trim());

        host.click("editParameter");
        host.waitFor("values", () -> host.current() instanceof HealthChartEditParameterValue
                && host.describe().contains("05-03-2025"), 10000);
        // Clicks the first shown row, which holds 01-03, so its 80 becomes 81.
        host.click("editParameterValue");
        host.type("value", "81");
        host.click("Edit");
        host.back();
        host.waitFor("edited value in the list", () -> host.describe().contains("01-03-2025 | 81"), 10000);
        // Deletes the first shown row again, which leaves one of the two values.
        host.click("deleteParameterValue");
        host.click("YES");
        host.waitFor("one value left", () -> ((RecyclerView) host.find("healthParameterValue")).getAdapter().getItemCount() == 1, 10000);
        host.back();
        // Back on the chart, the points are reloaded and now count one.
        host.waitFor("chart follows", () -> host.current() instanceof HealthChartDisplayActivity && points() == 1, 10000);

        host.click("deleteParameter");
        host.click("YES");
        // Deleting the parameter returns to the list with its four starting rows.
        host.waitFor("list without it", () -> host.current() instanceof HealthParametersActivity
                && ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount() == 4, 10000);
        assertTrue(!host.describe().contains("Waist"));
    }

    private void addValue(String value, String date, String time) {
        host.click("addParameterValue");
        host.type("value", value);
        host.type("date", date);
        host.type("time", time);
        host.click("addHealthChartValue");
        host.settle();
    }

    @Test
    public void emptyNameIsRefusedAndClinicParametersCantBeDeleted() {
        openHealthParameters();
        // An empty name keeps the add screen open with a message, and no request is made.
        addParameter("Fitness", "", "km");
        assertTrue(host.current() instanceof AddParameterActivity);
        assertTrue(host.describe().contains("Please fill all fields."));
        host.back();
        host.waitFor("list", () -> host.current() instanceof HealthParametersActivity, 5000);
        ((RecyclerView) host.find("recyclerView")).getChildAt(0).findViewById(com.talrilor.kivihealth.R.id.ivChart).performClick();
        host.waitFor("chart", () -> host.current() instanceof HealthChartDisplayActivity, 5000);
        assertEquals("Weight", host.text("chartTitleValue"));
        assertNull(host.findOrNull("deleteParameter"));

        // Started from outside with no extras, the add screen still shows its title.
        host.start(new Intent(RuntimeEnvironment.getApplication(), AddParameterActivity.class));
        assertEquals("Add Parameter", host.text("tvTitle"));
    }

    @Test
    public void chartPlotsEachReadingAtItsTimeInDateOrder() {
        openHealthParameters();
        ((RecyclerView) host.find("recyclerView")).getChildAt(0).findViewById(com.talrilor.kivihealth.R.id.ivChart).performClick();
        host.waitFor("chart", () -> host.current() instanceof HealthChartDisplayActivity, 5000);
        // Both readings fall on the same day, so the time of day alone decides where each point
        // sits.
        addValue("78", "05-03-2025", "08:00:00");
        addValue("5", "05-03-2025", "12:30:00");
        host.waitFor("both points", () -> points() == 2, 10000);
        assertEquals(List.of("05-03-2025 08:00:00=78.0", "05-03-2025 12:30:00=5.0"), plotted());
        assertEquals("( 5.0 )", host.text("value").trim());
        // Once the add dialog is done, its static value field holds nothing.
        assertNull(BottomAddChartValueDialogFragment.Companion.getValueField());

        // a server may send the readings in another order
        HealthParameter unordered = new Gson().fromJson("{id:'9',title:'Waist',min:'0',max:'0',xunit:'Date',yunit:'cm',"
                + "data:[{id:'1',x:{date:'05-03-2025',time:'08:00:00'},y:'78'},{id:'2',x:{date:'01-03-2025',time:'08:00:00'},y:'80'}]}",
                HealthParameter.class);
        host.start(new Intent(RuntimeEnvironment.getApplication(), HealthChartDisplayActivity.class).putExtra("healthParameter", unordered));
        // The chart sorts by date and time, and the header takes the latest date (78), not the
        // last entry sent.
        assertEquals(List.of("01-03-2025 08:00:00=80.0", "05-03-2025 08:00:00=78.0"), plotted());
        assertEquals("( 78.0 )", host.text("value").trim());
    }

    @Test
    public void failedListLoadTakesTheSpinnerDownAndSaysWhy() {
        SeededPatient.signIn(host);
        // Set after sign-in, so only the calls that follow are refused.
        KiviHealthApp.getInstance().getDataManager().setAccessToken("expired");
        host.click("nav_account");
        host.click("Health Parameters");
        host.waitFor("message", () -> "Your session has expired. Please log in again.".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The latest dialog is the wait dialog, and it must be down once the call has failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
