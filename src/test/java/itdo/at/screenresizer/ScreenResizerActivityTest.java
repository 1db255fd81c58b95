package itdo.at.screenresizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenResizerActivityTest {
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final ActivityController<ScreenResizerActivity> controller =
            Robolectric.buildActivity(ScreenResizerActivity.class);

    /** Starts the app as Android does and waits out the loading screen. */
    private ScreenResizerActivity startForm() {
        ScreenResizerActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return activity;
    }

    private static ViewAnimator switcher(ScreenResizerActivity activity) {
        return activity.findViewById(R.id.loadingSwitcher);
    }

    private static int systemUi(ScreenResizerActivity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    private static void type(ScreenResizerActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.equals(event));
    }

    @Test
    public void startShowsLoadingThenFormAfterFourSeconds() {
        ScreenResizerActivity activity = controller.setup().get();

        assertEquals(0, switcher(activity).getDisplayedChild());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(IMMERSIVE, systemUi(activity) & IMMERSIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, switcher(activity).getDisplayedChild());
        assertEquals(0, systemUi(activity));
    }

    @Test
    public void previewMirrorsInputsAsMarginsAndHidesSystemBars() {
        ScreenResizerActivity activity = startForm();
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRealHeight(
                activity.getResources().getDisplayMetrics().heightPixels + 48);
        type(activity, R.id.leftInput, "10");
        type(activity, R.id.rightInput, "20");
        type(activity, R.id.topInput, "30");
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
        assertTrue(logged("preview {left=10, right=20, top=30, bottom=0}"));
    }

    @Test
    public void hardwareKeyboardChangeShowsToastWithoutRecreating() {
        ScreenResizerActivity activity = startForm();
        Configuration config = new Configuration(activity.getResources().getConfiguration());

        config.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_YES;
        controller.configurationChange(config);
        assertSame(activity, controller.get());
        assertEquals("keyboard hidden", ShadowToast.getTextOfLatestToast());

        config.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
        controller.configurationChange(config);
        assertEquals("keyboard visible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adEventsAreLoggedAndClosingRestoresImmersiveMode() throws Exception {
        ScreenResizerActivity activity = startForm();
        Field field = ScreenResizerActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        AdListener listener = ((InterstitialAd) field.get(activity)).getAdListener();
        assertNotNull(listener);

        listener.onAdLoaded();
        listener.onAdFailedToLoad(3);
        listener.onAdOpened();
        listener.onAdLeftApplication();
        listener.onAdClicked();
        assertEquals(0, systemUi(activity));
        listener.onAdClosed();

        assertEquals(IMMERSIVE, systemUi(activity) & IMMERSIVE);
        assertTrue(logged("adLoaded {loadedInTime=true}"));
        for (String event : new String[] {"adFailedToLoad", "adOpened", "adLeftApp", "adClicked", "adClosed"}) {
            assertTrue(event, logged(event + " {}"));
        }
    }
}
