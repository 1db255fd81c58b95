/*
 * Exercises ScreenResizerActivity under Robolectric against a file named by WM_OVERSCAN_FILE,
 * which holds the display's overscan as "left,top,right,bottom". Each test builds the activity
 * through one controller, drives its loading, form, preview and done screens, and checks the
 * switcher's child, the system UI flags, toasts and "Answers" log lines. Helpers chain in order:
 * start seeds a nonzero overscan and awaits its reset, startForm waits out loading, apply previews
 * and applies four values, and accept confirms the dialog. The display is reset from a timer's
 * thread, so overscan is polled rather than read once.
 */
package itdo.at.screenresizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenResizerActivityTest {
    /**
     * Tests mask the decor flags with this value, so only these three bits matter and unrelated
     * flags can't fail an equality check.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /** The display's overscan as the wm stand-in records it. */
    private static final Path OVERSCAN = Paths.get(System.getenv("WM_OVERSCAN_FILE"));

    /**
     * JUnit makes a new instance per test, so each test gets a fresh controller, and
     * configurationChange acts on the activity that start built.
     */
    private final ActivityController<ScreenResizerActivity> controller =
            Robolectric.buildActivity(ScreenResizerActivity.class);

    private static ViewAnimator switcher(ScreenResizerActivity activity) {
        return activity.findViewById(R.id.loadingSwitcher);
    }

    private static int systemUi(ScreenResizerActivity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    private static void type(ScreenResizerActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Matches the whole message, which CustomEvent writes as "name {key=value}", so "adClosed {}"
     * only matches an event with no attributes.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.equals(event));
    }

    private static void setOverscan(String overscan) throws IOException {
        // The trailing newline is dropped again by the trim in awaitOverscan.
        Files.write(OVERSCAN, (overscan + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The unaccepted change is reset on a timer's thread, so the overscan is awaited. */
    private static void awaitOverscan(String expected) throws Exception {
        String actual = null;
        // Polls every 50 ms for up to 15 s, which covers the ten-second reset of an unaccepted
        // change.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            actual = new String(Files.readAllBytes(OVERSCAN), StandardCharsets.UTF_8).trim();
            if (actual.equals(expected)) {
                return;
            }
        }
        // Reached only on timeout; comparing the last read value makes the failure show what the
        // file actually held.
        assertEquals(expected, actual);
    }

    /** Starts the app as Android does and lets its reset reach the display. */
    private ScreenResizerActivity start() throws Exception {
        // Seeding a nonzero value means the wait below can only pass if startup itself wrote
        // zeros.
        setOverscan("1,2,3,4");
        ScreenResizerActivity activity = controller.setup().get();
        awaitOverscan("0,0,0,0");
        return activity;
    }

    /** Starts the app and waits out the loading screen. */
    private ScreenResizerActivity startForm() throws Exception {
        ScreenResizerActivity activity = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return activity;
    }

    /** Types the four values, previews and applies them: the done screen and the dialog show. */
    private static AlertDialog apply(ScreenResizerActivity activity) throws Exception {
        type(activity, R.id.leftInput, "10");
        type(activity, R.id.rightInput, "20");
        type(activity, R.id.topInput, "30");
        type(activity, R.id.bottomInput, "40");
        activity.findViewById(R.id.preview_button).performClick();
        activity.findViewById(R.id.applyResizeButton).performClick();
        // Runs the work the apply click posted to the main looper before the file and the dialog
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Left 10, right 20, top 30, bottom 40 appear as "10,30,20,40", so the file's order is
        // left, top, right, bottom.
        awaitOverscan("10,30,20,40");
        // Child 3 is the done screen.
        assertEquals(3, switcher(activity).getDisplayedChild());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Confirm change", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Accept", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    /** The click reaches the button's listener through the main looper. */
    private static void accept(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsLoadingResetsOverscanThenShowsForm() throws Exception {
        ScreenResizerActivity activity = start();

        assertEquals(0, switcher(activity).getDisplayedChild());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(IMMERSIVE, systemUi(activity) & IMMERSIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, switcher(activity).getDisplayedChild());
        // The form clears every system UI flag, not just the three immersive ones.
        assertEquals(0, systemUi(activity));
    }

    @Test
    public void previewMirrorsInputsAsMarginsAndHidesSystemBars() throws Exception {
        ScreenResizerActivity activity = startForm();
        // The real display is made 48 px taller than the metrics' height; that difference is
        // expected below as the usable area's bottom margin.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRealHeight(
                activity.getResources().getDisplayMetrics().heightPixels + 48);
        type(activity, R.id.leftInput, "10");
        type(activity, R.id.rightInput, "20");
        type(activity, R.id.topInput, "30");
        // An empty field counts as zero, giving a bottom margin of 0 and bottom=0 in the log.
        type(activity, R.id.bottomInput, "");

        activity.findViewById(R.id.preview_button).performClick();

        assertEquals(2, switcher(activity).getDisplayedChild());
        ViewGroup.MarginLayoutParams unusable = (ViewGroup.MarginLayoutParams)
                activity.findViewById(R.id.unusable_space_indicator).getLayoutParams();
        assertEquals(10, unusable.leftMargin);
        assertEquals(30, unusable.topMargin);
        assertEquals(20, unusable.rightMargin);
        assertEquals(0, unusable.bottomMargin);
        ViewGroup.MarginLayoutParams usable = (ViewGroup.MarginLayoutParams)
                activity.findViewById(R.id.usable_space_indicator).getLayoutParams();
        assertEquals(activity.getStatusBarHeight(), usable.topMargin);
        assertEquals(48, usable.bottomMargin);
        assertEquals(IMMERSIVE, systemUi(activity) & IMMERSIVE);
        assertTrue(logged("couldNotShowApp {}"));
        // Attributes print in the order they were put, since CustomEvent keeps them in a
        // LinkedHashMap.
        assertTrue(logged("preview {left=10, right=20, top=30, bottom=0}"));
    }

    @Test
    public void hardwareKeyboardChangeShowsToastWithoutRecreating() throws Exception {
        ScreenResizerActivity activity = startForm();
        Configuration config = new Configuration(activity.getResources().getConfiguration());

        config.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_YES;
        controller.configurationChange(config);
        // The same instance proves the activity handled the keyboard change itself instead of
        // being recreated.
        assertSame(activity, controller.get());
        assertEquals("keyboard hidden", ShadowToast.getTextOfLatestToast());

        config.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        controller.configurationChange(config);
        assertEquals("keyboard visible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adEventsAreLoggedAndClosingRestoresImmersiveMode() throws Exception {
        ScreenResizerActivity activity = startForm();
        // The InterstitialAd shown never calls its listener, so the private field is read by
        // reflection and each event is fired by hand.
        Field field = ScreenResizerActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        AdListener listener = ((InterstitialAd) field.get(activity)).getAdListener();
        assertNotNull(listener);

        listener.onAdLoaded();
        listener.onAdFailedToLoad(3);
        listener.onAdOpened();
        listener.onAdLeftApplication();
        listener.onAdClicked();
        // Before the close, the activity is still out of immersive mode.
        assertEquals(0, systemUi(activity));
        listener.onAdClosed();

        assertEquals(IMMERSIVE, systemUi(activity) & IMMERSIVE);
        // A failed load, error code 3, logs no attributes, but a load logs loadedInTime=true.
        assertTrue(logged("adLoaded {loadedInTime=true}"));
        for (String event : new String[] {"adFailedToLoad", "adOpened", "adLeftApp", "adClicked", "adClosed"}) {
            // The event name is the assertion message, so a failure names the missing log line.
            assertTrue(event, logged(event + " {}"));
        }
    }

    @Test
    public void applyNotAcceptedIsResetAfterTenSeconds() throws Exception {
        AlertDialog dialog = apply(startForm());

        // Without an accept, the change is reset to zeros within the ten seconds the polling
        // window covers.
        awaitOverscan("0,0,0,0");
        // Dismissing the dialog is posted to the main looper, so it is idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(logged("ResizeNotConfirmed {command=wm overscan 10,30,20,40}"));
    }

    @Test
    public void applyAcceptedIsKept() throws Exception {
        AlertDialog dialog = apply(startForm());

        accept(dialog);
        // Sleeping past ten seconds lets any pending reset run, so the overscan check after it
        // shows the accepted change survived.
        Thread.sleep(10_500);

        assertTrue(logged("ResizeConfirmed {command=wm overscan 10,30,20,40}"));
        awaitOverscan("10,30,20,40");
    }

    @Test
    public void backFromPreviewOrDoneResetsAndShowsForm() throws Exception {
        ScreenResizerActivity activity = startForm();
        // Back on the form leaves the form shown.
        activity.onBackPressed();
        assertEquals(1, switcher(activity).getDisplayedChild());

        accept(apply(activity));
        // Back from the done screen after an accept still resets the display and restores the form
        // with flags cleared.
        activity.onBackPressed();
        awaitOverscan("0,0,0,0");
        assertEquals(1, switcher(activity).getDisplayedChild());
        assertEquals(0, systemUi(activity));

        activity.findViewById(R.id.preview_button).performClick();
        // Reseeding after the preview means the next wait can only pass if back from the preview
        // writes zeros.
        setOverscan("1,2,3,4");
        activity.onBackPressed();
        awaitOverscan("0,0,0,0");
        assertEquals(1, switcher(activity).getDisplayedChild());
        assertEquals(0, systemUi(activity));
    }
}
