/*
 * Runs the app interactively under Robolectric from a plain main method: run starts the local
 * backend, launches the first screen, then loops every 50 ms, advancing the main looper by the
 * real time elapsed and passing each standard-input line to input. The screen stack lives in
 * screens plus a set of stopped controllers, and services in a map keyed by class name; pump, open
 * and closeFinished move controllers through their lifecycles in Android's order. Commands find
 * views by id name on the showing popup and the top screen, and every change is printed as a
 * prefixed line on standard output.
 */
package com.ixvafen.duodadasj;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ixvafen.duodadasj.ui.activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host: starts the backend stand-in, points the app at it through the proxy
 * setting and opens the app from FlashActivity under Robolectric, on a phone-sized screen. It does
 * Android's part (runs the app's clock with the real time, keeps the open screens and services as
 * Android does, delivers what a person types on standard input), the push service's (`push`) and
 * the passengers' (`order`, `pay`), and prints each screen, popup, toast, spoken line and Intent to
 * another app that it sees. It quits on "quit" or after host.seconds (300) without input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppHost {

    /**
     * The Robolectric application, whose shadow records the activities and services the app
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Open screens in start order, the last entry on top; each controller drives its activity's
     * lifecycle.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Screens below the top that were stopped: they need restart before resume, and close must not
     * pause and stop them again.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /**
     * Running services keyed by full class name, in start order; a repeated start of the same name
     * reuses the controller.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private BackendServer backend;
    /**
     * Last popup printed, compared by identity so each dialog prints once, when first seen
     * showing.
     */
    private Object lastDialog;
    /**
     * Last toast printed; a different instance means a new toast.
     */
    private Toast lastToast;
    /**
     * Speech engine being watched; spoken counts how many of its lines have been printed and goes
     * back to zero for a new engine.
     */
    private TextToSpeech voice;
    private int spoken;
    /**
     * Gives each pushed broadcast its own notification id, counting up from 1.
     */
    private int notificationId;
    /** Real time (not the app's clock, which this host runs) of the last pump. */
    private long clock = realTime();

    /**
     * Runs this class as a JUnit test so the Robolectric runner sets up the Android environment,
     * exiting with 0 only if the test passed.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Wall-clock milliseconds, the time pump advances the app's clock towards.
     */
    private static long realTime() {
        return java.time.Instant.now().toEpochMilli();
    }

    @Test
    public void run() throws Exception {
        backend = AppTestBase.startBackendForApp();
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // Idle limit from the host.seconds system property, 300 s by default; each accepted line
        // pushes the deadline out again.
        long end = realTime() + Long.getLong("host.seconds", 300) * 1000;
        while (realTime() < end) {
            try {
                pump();
                // ready() lets the loop keep pumping while nobody types, so the app's timers go on
                // running between commands.
                if (in.ready()) {
                    String line = in.readLine();
                    // End of input or the word quit ends the session, after which the backend is
                    // stopped.
                    if (line == null || line.trim().equals("quit")) {
                        break;
                    }
                    input(line.trim());
                    end = realTime() + Long.getLong("host.seconds", 300) * 1000;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions from the app or a command are printed and the loop goes on; a
                // checked exception still ends the run.
                System.out.println("crash: " + e);
            }
            // Output therefore appears within roughly 50 ms of the app producing it.
            Thread.sleep(50);
        }
        backend.stop();
    }

    /** Runs the app's clock up to now, then opens and closes what the app asked for and prints what it shows. */
    private void pump() throws Exception {
        long now = realTime();
        // Advances the main looper by the real time since the last pump, so posted delays and
        // timers fire as on a device; Math.max ignores a clock that steps backwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
        clock = now;
        Intent intent;
        // Drains every activity start since the last pump: intents without a component or aimed at
        // another package are only printed, and this app's own open as screens.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("intent: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getDataString()));
            } else {
                open(intent);
            }
        }
        // A service is created on its first start only; every start, first or repeated, then
        // delivers its intent through startCommand with start id 1.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                System.out.println("service: " + intent.getComponent().getShortClassName());
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, 1);
        }
        // Services the app stopped through stopService are destroyed here.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            stopService(intent.getComponent().getClassName());
        }
        // Iterates over a copy of the names because stopService removes map entries; this catches
        // services that stopped themselves.
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                stopService(name);
            }
        }
        // Finished screens close before popups and toasts are checked, so a screen that returns to
        // the top prints before them.
        closeFinished();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog prints only when first seen showing; one created and dismissed between two
        // pumps is never printed.
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            System.out.println("popup: " + texts(dialog.getWindow().getDecorView()));
        }
        Toast toast = ShadowToast.getLatestToast();
        // Compared by identity, so a repeated text prints again, while only the latest toast of
        // each pump is seen.
        if (toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A new speech engine restarts the count, so its lines print from the first.
        if (tts != voice) {
            voice = tts;
            spoken = 0;
        }
        if (tts != null) {
            List<String> said = shadowOf(tts).getSpokenTextList();
            // spoken is the index of the next unprinted line, so only lines added since the last
            // pump print.
            while (spoken < said.size()) {
                System.out.println("spoken: " + said.get(spoken++));
            }
        }
    }

    private void stopService(String name) {
        // Removing before destroying means a second stop of the same name finds nothing and prints
        // nothing.
        ServiceController<? extends Service> service = services.remove(name);
        if (service != null) {
            service.destroy();
            System.out.println("service stopped: " + name.substring(name.lastIndexOf('.') + 1));
        }
    }

    /** Opens a screen of the app on top of the open ones (closing them all first for FLAG_ACTIVITY_CLEAR_TASK). */
    private void open(Intent intent) throws ClassNotFoundException {
        // With CLEAR_TASK every open screen is finished and destroyed before the new one opens, as
        // launch relies on.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAll();
        }
        // Follows the device order: the old top pauses, setup creates, starts and resumes the new
        // screen, and only then does the old top stop.
        ActivityController<? extends Activity> below = top();
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screens.add(screen);
        if (below != null) {
            below.stop();
            // Marked as stopped so that returning to it calls restart before resume.
            stopped.add(below);
        }
        print(screen.get());
    }

    /** Destroys the screens that have finished; the one that comes back on top is restarted. */
    private void closeFinished() {
        boolean topClosed = false;
        // Walks from the top down so removals never shift indexes still to visit.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                // Compared with the current size, so after the top is removed the next one down
                // counts as top; with three screens where only the middle one finishes, topClosed
                // stays false and nothing is reprinted.
                topClosed |= i == screens.size() - 1;
                close(screens.remove(i));
            }
        }
        ActivityController<? extends Activity> top = top();
        if (topClosed && top != null) {
            // remove both tests and clears the stopped mark; a screen that was only paused goes
            // straight to resume.
            if (stopped.remove(top)) {
                top.restart();
            }
            top.resume();
            print(top.get());
        } else if (topClosed) {
            // No screens remain: the app stays closed until a launch command.
            System.out.println("app closed (type launch to open it again)");
        }
    }

    private void close(ActivityController<? extends Activity> screen) {
        // A stopped screen is already paused and stopped, so only the others go through pause and
        // stop before destroy.
        if (!stopped.remove(screen)) {
            screen.pause().stop();
        }
        screen.destroy();
    }

    private void closeAll() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            // finish comes first so each activity reports isFinishing during its own teardown.
            screens.get(i).get().finish();
            close(screens.remove(i));
        }
    }

    /** Opens the app as its launcher icon does, with the app's stored data. */
    private void launch() throws ClassNotFoundException {
        // Closes whatever is open, then starts FlashActivity with the launcher's action, category
        // and new-task flag.
        closeAll();
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, FlashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static void print(Activity screen) {
        // One line per screen: its class name, then each visible text in brackets.
        System.out.println("screen: " + screen.getClass().getSimpleName() + " " + texts(screen.getWindow().getDecorView()));
    }

    /** The screen on top, or null when none is open. */
    private ActivityController<? extends Activity> top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    private Activity screen() {
        return top() == null ? null : top().get();
    }

    /** The showing popup's views (it takes the touches), then the screen's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Only the most recent dialog is searched; an older one still showing beneath it is not.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (screen() != null) {
            roots.add(screen().getWindow().getDecorView());
        }
        return roots;
    }

    /** The views on show with the given id, popup first, each in layout order. */
    private List<View> find(String name) {
        // An unknown name gives id 0, which skips the search, so the match-anything meaning of 0
        // in collect never applies here.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : id == 0 ? new ArrayList<View>() : roots()) {
            collect(root, id, View.class, found);
        }
        if (found.isEmpty()) {
            System.out.println("no view " + name);
        }
        return found;
    }

    private static <T> void collect(View view, int id, Class<T> type, List<T> out) {
        // A hidden view and its whole subtree are skipped, as a finger cannot reach them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // id 0 matches any view, letting callers gather every visible view of a type.
        if ((id == 0 || view.getId() == id) && type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, type, out);
            }
        }
    }

    private View view(String name, String index) {
        List<View> found = find(name);
        // The index counts matches in popup-then-screen layout order; a non-numeric index throws,
        // and run prints it as a crash.
        int n = Integer.parseInt(index);
        if (n >= found.size()) {
            // When nothing matched, find has already reported it, so only a short list is reported
            // here.
            if (!found.isEmpty()) {
                System.out.println("only " + found.size() + " of " + name);
            }
            return null;
        }
        return found.get(n);
    }

    private void input(String line) throws Exception {
        // Splits into at most three words, so the last argument of type, push and order keeps its
        // spaces: type name a b sets the text to a b.
        String[] words = line.split(" +", 3);
        switch (words[0]) {
            case "back":
                if (screen() != null) {
                    screen().onBackPressed();
                }
                break;
            case "launch":
                launch();
                break;
            case "show":
                show();
                break;
            case "tap":
                // Without an index the first matching view is tapped.
                tap(view(words[1], words.length > 2 ? words[2] : "0"));
                break;
            case "type":
                // Sets the text directly, without key events; a missing text clears the field, and
                // a view that is not a TextView throws, which run prints.
                View field = view(words[1], "0");
                if (field != null) {
                    ((TextView) field).setText(words.length > 2 ? words[2] : "");
                }
                break;
            case "row":
                // A missing or non-numeric position throws, and run prints it as a crash.
                row(words[1], Integer.parseInt(words[2]));
                break;
            case "link":
                link(words[1], Integer.parseInt(words[2]));
                break;
            case "pick":
                // Everything after the word pick and its space, split into one value per wheel.
                pick(line.substring(5).trim().split(" +"));
                break;
            case "scroll":
                View scrolled = view(words[1], "0");
                if (scrolled instanceof RecyclerView) {
                    RecyclerView list = (RecyclerView) scrolled;
                    // Jumps to the last row; Math.max keeps an empty list at position 0.
                    list.scrollToPosition(Math.max(0, list.getAdapter().getItemCount() - 1));
                }
                break;
            case "pull":
                View pulled = view(words[1], "0");
                if (pulled != null) {
                    // a finger first brings the content back to its top
                    List<RecyclerView> lists = new ArrayList<>();
                    // id 0 gathers every visible RecyclerView inside the pulled view.
                    collect(pulled, 0, RecyclerView.class, lists);
                    for (RecyclerView list : lists) {
                        list.scrollToPosition(0);
                    }
                    // Lays the view out again so the scrolled rows are in place before
                    // OrderHistoryTest.pull is applied.
                    layout(pulled);
                    OrderHistoryTest.pull(pulled);
                }
                break;
            case "push":
                // A name with no dot gets the cn.jpush.android.intent. prefix, one with a dot is
                // used whole, and the JSON defaults to {}.
                String action = words[1].contains(".") ? words[1] : "cn.jpush.android.intent." + words[1];
                // Sent only to this package, carrying the JSON and a fresh notification id each
                // time.
                app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                        .putExtra("cn.jpush.android.EXTRA", words.length > 2 ? words[2] : "{}")
                        .putExtra("cn.jpush.android.NOTIFICATION_ID", ++notificationId));
                break;
            case "order":
                // The order JSON is everything after the word order and its space; the backend's
                // answer is printed.
                System.out.println("order: " + backend.addOrder(line.substring(6).trim()));
                break;
            case "pay":
                // Prints whether the backend accepted payment for that order id.
                System.out.println(backend.pay(words[1]) ? "paid: " + words[1] : "order " + words[1] + " does not wait for payment");
                break;
            case "move":
                // Only stores the coordinates as the amap.location.lat and lng system properties;
                // nothing is printed.
                System.setProperty("amap.location.lat", words[1]);
                System.setProperty("amap.location.lng", words[2]);
                break;
            default:
                // Any unknown word, an empty line included, prints the command list.
                System.out.println("commands: tap ID [N], type ID TEXT, row LIST_ID N, link ID N, pick V1 V2 ..., scroll LIST_ID, "
                        + "pull ID, back, show, launch, push ACTION JSON, order JSON, pay ORDER_ID, move LAT LNG, quit");
        }
    }

    /** A finger's tap: it reaches the view or the nearest parent that takes clicks; a disabled one ignores it. */
    private static void tap(View view) {
        // Climbs the parents until one is clickable, so a tap on a label inside a clickable row
        // clicks the row; a disabled target takes the tap without passing it further up.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                if (v.isEnabled()) {
                    v.performClick();
                }
                return;
            }
        }
    }

    private void row(String list, int n) {
        View found = view(list, "0");
        if (found == null) {
            return;
        }
        // A view that is not a RecyclerView, or a position at or past the adapter's count, prints
        // a message instead of tapping.
        if (!(found instanceof RecyclerView) || n >= ((RecyclerView) found).getAdapter().getItemCount()) {
            System.out.println("no row " + n + " in " + list);
            return;
        }
        RecyclerView rows = (RecyclerView) found;
        // Scrolling and laying out first give the row a view holder; an off-screen row would
        // otherwise have none to tap.
        rows.scrollToPosition(n);
        layout(rows);
        tap(rows.findViewHolderForAdapterPosition(n).itemView);
    }

    /** Lays the view out again in its place, as the next frame would. */
    private static void layout(View view) {
        // Measures at the current size exactly and lays out at the current bounds, so only the
        // contents move.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private void link(String name, int n) {
        View found = view(name, "0");
        CharSequence text = found instanceof TextView ? ((TextView) found).getText() : "";
        // Final so the comparator can read it; plain text yields no links.
        final Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
        ClickableSpan[] links = spanned == null ? new ClickableSpan[0] : spanned.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start offset makes n count links in reading order, so link name 0 is the
        // first in the text.
        Arrays.sort(links, new Comparator<ClickableSpan>() {
            @Override
            public int compare(ClickableSpan a, ClickableSpan b) {
                return spanned.getSpanStart(a) - spanned.getSpanStart(b);
            }
        });
        if (n < links.length) {
            // Clicks the span as a tap on it would, passing the text view.
            links[n].onClick(found);
        } else {
            System.out.println("no link " + n + " in " + name);
        }
    }

    /** Turns the wheels of the open picker, left to right, to the given values and confirms. */
    private void pick(String[] values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Only a showing AlertDialog counts as a picker.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), 0, NumberPicker.class, wheels);
        }
        if (wheels.isEmpty()) {
            System.out.println("no picker open");
            return;
        }
        for (int i = 0; i < values.length && i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            // With labels, the value is the label's index plus the minimum: labels a|b|c with
            // minimum 1 turn b into 2; an unknown label gives minimum − 1, which the range check
            // rejects. Without labels, the text is parsed as a number.
            int value = shown == null ? Integer.parseInt(values[i]) : wheel.getMinValue() + Arrays.asList(shown).indexOf(values[i]);
            // Stops at the first bad value, leaving earlier wheels turned and the dialog open.
            if (value < wheel.getMinValue() || value > wheel.getMaxValue()) {
                System.out.println("no " + values[i] + " on wheel " + (i + 1));
                return;
            }
            // as a turned wheel does, tell the picker (the next wheels may follow this one)
            ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                    ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Prints the screen again: its texts with the rows on show, a web page's text, a map's markers, an open popup. */
    private void show() {
        if (screen() == null) {
            System.out.println("app closed (type launch to open it again)");
            return;
        }
        print(screen());
        View root = screen().getWindow().getDecorView();
        List<WebView> pages = new ArrayList<>();
        collect(root, 0, WebView.class, pages);
        for (WebView page : pages) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf(page).getLastLoadDataWithBaseURL();
            // HTML loaded as data prints its text with tags turned into spaces and runs of
            // whitespace collapsed; otherwise the last loaded URL is printed, null when nothing
            // loaded.
            System.out.println("page: " + (data != null ? data.data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()
                    : shadowOf(page).getLastLoadedUrl()));
        }
        List<MapView> maps = new ArrayList<>();
        collect(root, 0, MapView.class, maps);
        for (MapView map : maps) {
            StringBuilder markers = new StringBuilder("map markers:");
            // Each marker on the map's screen prints as a latitude, longitude pair.
            for (Marker marker : map.getMap().getMapScreenMarkers()) {
                markers.append(" (").append(marker.getPosition().latitude).append(", ").append(marker.getPosition().longitude).append(')');
            }
            System.out.println(markers);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("popup: " + texts(dialog.getWindow().getDecorView()));
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    /** The texts on show; a picker's wheel as its choices and the one it stands on. */
    private static void texts(View view, StringBuilder out) {
        // A hidden view prints nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] shown = wheel.getDisplayedValues();
            // A wheel prints its range or labels and the current choice, as in [1-12: 5] or [a|b:
            // b]; returning here keeps its inner views from printing as well.
            out.append('[').append(shown == null ? wheel.getMinValue() + "-" + wheel.getMaxValue() + ": " + wheel.getValue()
                    : String.join("|", shown) + ": " + shown[wheel.getValue() - wheel.getMinValue()]).append(']');
            return;
        }
        // Empty texts are left out, so blank fields add no brackets; children are visited either
        // way.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
