/*
 * Drives the app under Robolectric on a machine without root. After the loading screen is idled
 * away, a preview and then an apply start the how-to-root activity instead of changing the
 * display. That activity is then built from the captured intent and checked for its clickable
 * link, its banner and its back button.
 */
package itdo.at.screenresizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdView;

import itdo.at.screenresizer.noroot.NoRootActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs with no su on the PATH (surefire's no-root execution), as on a device without root. */
@RunWith(RobolectricTestRunner.class)
public class NoRootTest {
    @Test
    public void applyWithoutRootOpensHowToRootScreen() {
        ScreenResizerActivity activity = Robolectric.buildActivity(ScreenResizerActivity.class).setup().get();
        // Four seconds of main-looper time pass the loading screen, so the form's buttons exist
        // and respond to clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity.findViewById(R.id.preview_button).performClick();
        activity.findViewById(R.id.applyResizeButton).performClick();

        // Robolectric records activities the app started instead of launching them, so the intent
        // is read back here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoRootActivity.class.getName(), intent.getComponent().getClassName());
        // Child 2, the preview, stays displayed because apply handed off to the other activity.
        assertEquals(2, ((ViewAnimator) activity.findViewById(R.id.loadingSwitcher)).getDisplayedChild());

        // Passing the captured intent builds the activity as Android would launch it from that
        // start.
        NoRootActivity noRoot = Robolectric.buildActivity(NoRootActivity.class, intent).setup().get();
        TextView howTo = noRoot.findViewById(R.id.HowToRootDesc);
        // LinkMovementMethod is what makes the URLSpan checked below respond to taps.
        assertTrue(howTo.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) howTo.getText();
        assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
        assertTrue(noRoot.findViewById(R.id.adViewBanner) instanceof AdView);
        // The back button must finish the activity, returning to the resizer's preview.
        noRoot.findViewById(R.id.backButton).performClick();
        assertTrue(noRoot.isFinishing());
    }
}
