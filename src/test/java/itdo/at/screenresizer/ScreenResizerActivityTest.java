package itdo.at.screenresizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ViewAnimator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenResizerActivityTest {
    @Test
    public void startShowsLoadingThenFormAfterFourSeconds() {
        ScreenResizerActivity activity = Robolectric.setupActivity(ScreenResizerActivity.class);
        ViewAnimator switcher = activity.findViewById(R.id.loadingSwitcher);

        assertEquals(0, switcher.getDisplayedChild());
        assertFalse(activity.getSupportActionBar().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, switcher.getDisplayedChild());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
