package com.talrilor.kivihealth.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the Android host's part for the app under Robolectric: it starts the activities the app
 * asks for, keeps the back stack, hands results back, and lets a user type, click and go back. It
 * creates none of the app's classes itself: every activity comes from an intent the app (or the
 * launcher entry of the manifest) names.
 */
public class Host {

    /** One activity on the back stack, with the intent and request code it was started with. */
    private static final class Entry {
        /**
         * The controller drives the activity's lifecycle. The intent and request code are needed
         * to hand a result back when it finishes.
         */
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** The hosts of the running test; StandInServer closes them when the test ends. */
    private static final List<Host> OPEN = new ArrayList<>();

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final List<Intent> external = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();
    /**
     * Only one outside request is awaited at a time. A later one replaces the earlier one.
     */
    private Entry awaitingExternal;
    private Intent awaitingIntent;
    private File shotDir;
    private boolean echo;

    /** Prints each new screen and saves a PNG of it into the given folder. */
    public Host record(File dir) {
        shotDir = dir;
        echo = true;
        dir.mkdirs();
        return this;
    }

    /** Starts the launcher activity the manifest names, as the home screen would. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return start(intent);
    }

    /** Starts an activity from an intent handed in from outside the app (a notification, a link). */
    public Activity start(Intent intent) {
        // -1 marks a start that expects no result.
        push(intent, -1);
        settle();
        return current();
    }

    public Activity current() {
        // The deque's head is the top of the stack.
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Intents the app sent out of the app (camera, gallery, dialer, mail, browser...). */
    public List<Intent> externalIntents() {
        return external;
    }

    /** The screens shown so far, each as its description. */
    public List<String> screens() {
        return screens;
    }

    /**
     * Runs the main thread until the app is quiet: no queued work, no activity to start or finish,
     * for quietMs in a row (background calls to the server get that long to answer).
     */
    public void settle(long quietMs, long maxMs) {
        // The deadline is the only exit when the app never goes quiet. Reaching it returns without
        // an error.
        long end = System.currentTimeMillis() + maxMs;
        long quietSince = System.currentTimeMillis();
        long clock = quietSince;
        while (System.currentTimeMillis() < end) {
            // Checked before idle(), so work run in this pass still counts as busy.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= handleStarts();
            busy |= handleFinishes();
            // The app shows its wait dialog while a call to the server is on its way.
            busy |= shownDialog() instanceof ui.dialog.WaitDialog;
            // The app's clock runs with real time, so delayed work (postDelayed, delays) falls due;
            // work that only falls due with time (an animation's next frame) keeps nobody busy.
            long now = System.currentTimeMillis();
            // Moves the looper clock by the real time passed since the last pass, e.g. about 20 ms
            // after one sleep, so postDelayed work falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            // Any busy pass restarts the quiet period and records the screen in the middle of the
            // flow.
            if (busy) {
                quietSince = System.currentTimeMillis();
                show();
            } else if (System.currentTimeMillis() - quietSince >= quietMs) {
                break;
            }
            // Gives background threads time to answer before the next pass.
            sleep(20);
        }
        show();
    }

    public void settle() {
        // 700 ms of quiet, at most 20 s.
        settle(700, 20000);
    }

    /** Runs the app until the condition holds; fails after maxMs. */
    public void waitFor(String what, BooleanSupplier condition, long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        // Short settles (100 ms quiet, 500 ms max) keep the condition checked often. A full settle
        // follows once it holds.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen: " + describe());
            }
            settle(100, 500);
        }
        settle();
    }

    public void type(String idName, String text) {
        View view = find(idName);
        ((EditText) view).setText(text);
        settle();
    }

    /** Clicks the view with that id name, or else the shown view with that text. */
    public void click(String target) {
        // An id name wins over a label with the same words.
        View view = findOrNull(target);
        if (view == null) {
            view = findByText(target);
        }
        if (view == null) {
            throw new AssertionError("nothing to click named or labelled '" + target + "' on " + describe());
        }
        View clickable = view;
        // Labels inside rows are often not clickable, so the nearest clickable ancestor takes the
        // click. If there is none, the view itself is clicked.
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        (clickable.isClickable() ? clickable : view).performClick();
        settle();
    }

    /** Picks the item at that position of a spinner or list. */
    public void select(String idName, int position) {
        AdapterView<?> view = (AdapterView<?>) find(idName);
        // A spinner reports its choice through its selection listener. A list gets an item click
        // with a row view freshly made by the adapter.
        if (view instanceof android.widget.AbsSpinner) {
            view.setSelection(position);
        } else {
            view.performItemClick(view.getAdapter().getView(position, null, view), position,
                    view.getAdapter().getItemId(position));
        }
        settle();
    }

    /** Pulls a swipe-to-refresh list down, as a finger does: it shows refreshing and asks for new data. */
    public void pull(String idName) {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout =
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) find(idName);
        // setRefreshing(true) does not call the listener. The listener is read from the layout's
        // private field mListener and called as a finger pull would.
        layout.setRefreshing(true);
        try {
            java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** The Back key: a shown dialog first, else the current activity. */
    public void back() {
        // A shown dialog takes the Back key before the activity does.
        Dialog dialog = shownDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /** Hands back the result of the outside activity the app is waiting for (camera, picker, permission prompt...). */
    public void result(int resultCode, Intent data) {
        if (awaitingExternal == null) {
            throw new AssertionError("the app waits for no result from outside");
        }
        Activity activity = awaitingExternal.controller.get();
        // Cleared before the result is delivered, so a new request made while handling it can be
        // recorded.
        awaitingExternal = null;
        // The action the platform uses for runtime permission requests.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(awaitingIntent.getAction())) {
            // The system's permission prompt: ok is the user allowing, cancel denying.
            String[] names = awaitingIntent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            // A new int[] is all 0, which is PERMISSION_GRANTED, so only a denial needs filling.
            int[] results = new int[names.length];
            if (resultCode == Activity.RESULT_OK) {
                shadowOf(app).grantPermissions(names);
            } else {
                shadowOf(app).denyPermissions(names);
                java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
            }
            // Handed back as the system's answer, which also ends the activity's open request.
            shadowOf(activity).receiveResult(awaitingIntent, resultCode, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        } else {
            shadowOf(activity).receiveResult(awaitingIntent, resultCode, data);
        }
        settle();
    }

    /**
     * Closes every host the running test made (StandInServer does it after each test), and ends
     * the app's process as Android would: the view-model factory that lifecycle keeps for the
     * process, holding its Application, goes too.
     */
    public static void closeAll() {
        for (Host host : OPEN) {
            host.close();
        }
        OPEN.clear();
        try {
            // Clears the static sInstance field, so the next test's Application is not served by
            // the old factory.
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public Host() {
        // Every host registers itself so that closeAll can end it.
        OPEN.add(this);
    }

    /**
     * Ends every activity of the back stack, as leaving the app for good does, so that no screen
     * stays registered (EventBus, sockets) into the next test.
     */
    public void close() {
        while (!stack.isEmpty()) {
            // Destroys from the top of the stack down.
            destroy(stack.pop());
        }
    }

    public View find(String idName) {
        View view = findOrNull(idName);
        if (view == null) {
            throw new AssertionError("no shown view '" + idName + "' on " + describe());
        }
        return view;
    }

    public View findOrNull(String idName) {
        // The id name is looked up in the app's package first, then in android's. An unknown name
        // gives null, not an error.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        if (id == 0) {
            return null;
        }
        // The dialog's root comes first, so a view in a shown dialog wins over one behind it.
        for (View root : roots()) {
            View view = findShown(root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** The shown texts of the current screen (dialog first), with the activity's name. */
    public String describe() {
        Activity activity = current();
        StringBuilder out = new StringBuilder(activity == null ? "(no activity)" : activity.getClass().getSimpleName());
        for (View root : roots()) {
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            // Only the first root is a dialog, and only while one is shown.
            out.append(root == roots().get(0) && shownDialog() != null ? "\n  dialog: " : "\n  screen: ")
                    .append(String.join(" | ", texts));
        }
        // This is the latest toast of the test, which may be older than the screen.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("\n  toast: ").append(toast);
        }
        return out.toString();
    }

    /** Saves what the current screen shows (activity and any dialog over it) as a PNG. */
    public void screenshot(File file) {
        Activity activity = current();
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // At least 1 px, since a bitmap cannot have a zero size before the first layout.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // Dims the activity behind the dialog, then centres the dialog on it.
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate(Math.max(0, (width - dialogView.getWidth()) / 2f), Math.max(0, (height - dialogView.getHeight()) / 2f));
            dialogView.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---------------------------------------------------------------------------------------

    private void show() {
        String screen = describe();
        // A screen that is the same as the last one recorded is not recorded again.
        if (!screens.isEmpty() && screens.get(screens.size() - 1).equals(screen)) {
            return;
        }
        screens.add(screen);
        if (echo) {
            System.out.println("== " + screen + "\n");
            shoot("");
        }
    }

    /** Saves a PNG of the current screen into the record folder, named by the screen's number and activity. */
    public void shoot(String suffix) {
        if (shotDir != null && current() != null) {
            // The number is the count of screens so far, for example "03-MainActivity.png", or
            // "03-MainActivity-wait.png" with the suffix.
            screenshot(new File(shotDir, String.format("%02d-%s%s.png", screens.size(), current().getClass().getSimpleName(), suffix)));
        }
    }

    private boolean handleStarts() {
        boolean any = false;
        ShadowActivity.IntentForResult started;
        // Drains every activity the app started since the last pass, in order.
        while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
            any = true;
            push(started.intent, started.requestCode);
        }
        return any;
    }

    private void push(Intent intent, int requestCode) {
        Class<? extends Activity> type = resolve(intent);
        // Not an activity of this app, so it is recorded as leaving the app.
        if (type == null) {
            external.add(intent);
            if (echo) {
                System.out.println("-- leaves the app: " + intent + (requestCode >= 0 ? " (waits for a result)" : ""));
            }
            // A result is awaited only for a start with a request code made while an activity is
            // there to receive it.
            if (requestCode >= 0 && !stack.isEmpty()) {
                awaitingExternal = stack.peek();
                awaitingIntent = intent;
            }
            return;
        }
        // FLAG_ACTIVITY_CLEAR_TASK ends every activity before the new one starts.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.pop());
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && clearTop(type, intent)) {
            return;
        }
        if (!stack.isEmpty()) {
            Activity top = stack.peek().controller.get();
            // A top that is already finishing is left for handleFinishes and not paused again.
            if (!top.isFinishing()) {
                stack.peek().controller.pause().stop();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Entry(controller, intent, requestCode));
        // setup() takes the new activity through create, start and resume and makes it visible.
        controller.setup();
        show();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP: an activity of that type on the stack comes back to the top (those above
     * it finish); with FLAG_ACTIVITY_SINGLE_TOP it gets the intent through onNewIntent, else it is
     * recreated. False when there is none (then it starts as usual).
     */
    private boolean clearTop(Class<? extends Activity> type, Intent intent) {
        Entry existing = null;
        // Iterates from the top, so the nearest activity of that type is chosen.
        for (Entry entry : stack) {
            if (entry.controller.get().getClass() == type && !entry.controller.get().isFinishing()) {
                existing = entry;
                break;
            }
        }
        if (existing == null) {
            return false;
        }
        boolean wasTop = stack.peek() == existing;
        while (stack.peek() != existing) {
            destroy(stack.pop());
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
            // Without FLAG_ACTIVITY_SINGLE_TOP the existing one ends too. false then lets push
            // start a fresh one.
            destroy(stack.pop());
            return false;
        }
        existing.controller.newIntent(intent);
        if (!wasTop) {
            // An activity that was under others was stopped, so it comes back through restart and
            // resume.
            existing.controller.restart().resume();
        }
        show();
        return true;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // An implicit intent resolved to another package, or to nothing, leaves the app.
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!app.getPackageName().equals(component.getPackageName())) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app starts " + component.getClassName() + ", which does not exist");
        }
    }

    private boolean handleFinishes() {
        boolean any = false;
        // Works on a copy, since entries are removed from the stack inside the loop.
        List<Entry> entries = new ArrayList<>(stack);
        for (Entry entry : entries) {
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            any = true;
            boolean wasTop = stack.peek() == entry;
            stack.remove(entry);
            destroy(entry);
            if (wasTop && !stack.isEmpty()) {
                Entry below = stack.peek();
                // Only an activity started for a result hands its result code and data to the one
                // below.
                if (entry.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(activity);
                    shadowOf(below.controller.get()).receiveResult(entry.intent, finished.getResultCode(), finished.getResultIntent());
                }
                if (!below.controller.get().isFinishing()) {
                    below.controller.restart().resume();
                }
            }
        }
        return any;
    }

    private void destroy(Entry entry) {
        try {
            // If a lifecycle step throws, for example because the activity is already paused or
            // stopped, it is destroyed directly.
            entry.controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            entry.controller.destroy();
        }
    }

    private Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The last dialog in the list that is still showing counts as the one on top.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    private static View findShown(View view, int id) {
        // A hidden view hides its whole subtree, so only shown views are found.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View findByText(String text) {
        for (View root : roots()) {
            View found = findText(root, text, false);
            if (found != null) {
                return found;
            }
        }
        // else a view without text (an icon button) by its content description
        for (View root : roots()) {
            View found = findText(root, text, true);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text, boolean byDescription) {
        if (!view.isShown()) {
            return null;
        }
        // Matches the whole trimmed text, ignoring case. Buttons are TextViews, so their labels
        // match too.
        if (!byDescription && view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (byDescription && view.getContentDescription() != null
                && text.equalsIgnoreCase(view.getContentDescription().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, byDescription);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            // An empty field shows its hint in brackets.
            if (text.isEmpty() && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (view instanceof CompoundButton) {
                // A checkable view shows its state as [x] or [ ].
                text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
            }
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
