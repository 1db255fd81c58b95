/*
 * Drives a screen-resize flow through a view switcher whose children are a startup view, a form
 * with four inset inputs, a preview and a done view. At startup, overscan is reset and the form is
 * shown after four seconds. Preview draws the typed insets on two indicator views in full screen.
 * Apply sends them to RootShell.setOverscan with confirmation, and falls back to NoRootLauncher
 * when su is missing. Back from preview or done resets overscan and returns to the form, while ads
 * load and analytics events are logged along the way.
 */
package itdo.at.screenresizer

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatButton
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

import io.fabric.sdk.android.Fabric

import itdo.at.screenresizer.noroot.NoRootLauncher

import kotlinx.android.synthetic.main.activity_screen_resizer.*

class ScreenResizerActivity : AppCompatActivity() {

    // Assigned in onCreate; onPostCreate and the preview click read it, so they depend on the
    // lifecycle calling onCreate first.
    private lateinit var interstitialAd: InterstitialAd
    // Created during construction on the main thread, so the delayed switch posted in onPostCreate
    // runs on the UI thread.
    private val handler = Handler()
    // Set true on the first preview click and never cleared; onAdLoaded reports its negation as
    // loadedInTime.
    private var previewing: Boolean = false

    // Copies the indicator's existing constraint params so its constraints survive, and only swaps
    // in the status bar height as the top margin and the navigation bar height as the bottom
    // margin.
    private fun updateUsableSpace() {
        val statusBarHeight = getStatusBarHeight()
        val navBarHeight = getNavigationBarHeight()

        val layoutParams = ConstraintLayout.LayoutParams(usable_space_indicator.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusBarHeight
            bottomMargin = navBarHeight
        }
        usable_space_indicator.layoutParams = layoutParams
        usable_space_indicator.invalidate()
        usable_space_indicator.rootView.invalidate()
    }

    // Builds fresh match-parent params whose four margins are the typed insets, so the indicator
    // fills its parent minus those insets; a left value of 50 leaves a 50-pixel gap on the left.
    private fun updateUnusableSpace() {
        val leftMargin = parseLeftInput()
        val topMargin = parseTopInput()
        val rightMargin = parseRightInput()
        val bottomMargin = parseBottomInput()

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        layoutParams.leftMargin = leftMargin
        layoutParams.topMargin = topMargin
        layoutParams.rightMargin = rightMargin
        layoutParams.bottomMargin = bottomMargin

        unusable_space_indicator.layoutParams = layoutParams
        unusable_space_indicator.invalidate()
        unusable_space_indicator.rootView.invalidate()
    }

    // Each parse helper turns empty, non-numeric or out-of-range text into 0: "", "12a" and
    // "99999999999" all give 0. A leading minus still parses, so "-5" gives -5.
    private fun parseRightInput(): Int {
        return rightInput.text.toString().toIntOrNull() ?: 0
    }

    private fun parseBottomInput(): Int {
        return bottomInput.text.toString().toIntOrNull() ?: 0
    }

    private fun parseTopInput(): Int {
        return topInput.text.toString().toIntOrNull() ?: 0
    }

    private fun parseLeftInput(): Int {
        return leftInput.text.toString().toIntOrNull() ?: 0
    }

    // Only logs the event; the UI is left as it is.
    private fun handleNoRoot(throwable: ResizeException) {
        Log.e("Technical", "Root not available", throwable)

        Answers.getInstance().logCustom(
                CustomEvent("NoRoot"))
    }

    // Applied at creation, again after preview, and again when an interstitial closes.
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Set the sticky immersive flag.
        // Lay the content out as if the navigation bar were hidden so that it
        // doesn't resize when the system bars hide and show.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun showSystemUi() {
        // Shows the system bars by clearing all flags.
        window.decorView.visibility = View.VISIBLE
        window.decorView.systemUiVisibility = 0
    }

    // The result is the real display height minus the window height, e.g. 1920 - 1794 = 126.
    // It is 0 when the two are equal, as when the bar sits at the side.
    private fun getNavigationBarHeight(): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        // getRealMetrics overwrites the same object, so usableHeight has to be read before this
        // call.
        windowManager.defaultDisplay.getRealMetrics(metrics)

        val totalHeight = metrics.heightPixels


        if(totalHeight > usableHeight) {
            return totalHeight - usableHeight
        }

        return 0
    }

    // The top of the visible display frame equals the status bar height only while that bar is
    // shown.
    fun getStatusBarHeight(): Int {
        val r = Rect()
        val decorView = window.decorView
        decorView.getWindowVisibleDisplayFrame(r)
        return r.top
    }

    // Child 2 is reached by the preview button and child 3 by apply. Both undo the overscan and
    // return to the form at index 1, with child 3 jumping back two. On the startup or form child
    // the press is consumed without calling super, so back does not close the activity there.
    override fun onBackPressed() {
        when (loadingSwitcher.displayedChild) {
            2 -> {
                resetScreen()
                Answers.getInstance().logCustom(
                        CustomEvent("backFromPreview"))
                loadingSwitcher.showPrevious()
                showSystemUi()
            }
            3 -> {
                resetScreen()
                Answers.getInstance().logCustom(
                        CustomEvent("backFromDone"))
                loadingSwitcher.displayedChild = loadingSwitcher.displayedChild - 2
                showSystemUi()
            }
            else -> return
        }
    }

    // Shows a toast only for the YES and NO states; any other hard-keyboard state shows nothing.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Toast.makeText(this, "keyboard hidden", Toast.LENGTH_SHORT).show()
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Toast.makeText(this, "keyboard visible", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fabric is started here, before the first Answers call in onPostCreate's resetScreen.
        Fabric.with(this, Crashlytics())
        setContentView(R.layout.activity_screen_resizer)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.hide()

        // Bars stay hidden during the startup child; the four-second callback in onPostCreate
        // shows them again.
        hideSystemUi()


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        val bannerAdView = findViewById<AdView>(R.id.adViewBannerResizeByValue)
        bannerAdView.loadAd(AdRequest.Builder().build())


        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = "YOUR_AD_UNIT_ID"
        // The interstitial is loaded only here, once, with the keywords from buildAdRequest.
        interstitialAd.loadAd(buildAdRequest())
    }

    private fun buildAdRequest(): AdRequest {
        return AdRequest.Builder().run {
                addKeyword("root")
                addKeyword("tinkerer")
                addKeyword("android")
                addKeyword("gaming")
                addKeyword("games")
                addKeyword("game")
                addKeyword("mobile legends")
                build()
        }
    }

    // Clears any overscan at startup, then after 4000 ms moves from the startup child to the form
    // and shows the bars.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        resetScreen()
        handler.postDelayed({
            loadingSwitcher.showNext()
            showSystemUi()
        }, 4000)

        interstitialAd.adListener = createAdListener()

        val previewButton = findViewById<AppCompatButton>(R.id.preview_button)
        previewButton.setOnClickListener {
            previewing = true


            // If the ad is not ready, the preview still goes ahead; only the logged event differs.
            if (interstitialAd.isLoaded) {
                interstitialAd.show()
                Answers.getInstance().logCustom(
                        CustomEvent("adShown"))
            } else {
                Log.d("ADSERVICE", "The interstitial wasn't loaded yet.")

                Answers.getInstance().logCustom(
                        CustomEvent("couldNotShowApp"))
            }

            Answers.getInstance().logCustom(
                    CustomEvent("preview")
                            .putCustomAttribute("left", parseLeftInput())
                            .putCustomAttribute("right", parseRightInput())
                            .putCustomAttribute("top", parseTopInput())
                            .putCustomAttribute("bottom", parseBottomInput()))


            RootShell.hideKeyboard(this)

            loadingSwitcher.showNext()
            // The indicators are laid out from the current inputs, and updateUsableSpace measures
            // the bars before hideSystemUi hides them.
            updateUnusableSpace()
            updateUsableSpace()
            hideSystemUi()
        }

        val applyResizeButton = findViewById<AppCompatButton>(R.id.applyResizeButton)

        // showNext and showSystemUi run only if applyOverscan returns normally. A ResizeException
        // from missing su skips both, leaves the preview shown and opens NoRootLauncher. Other
        // shell failures arrive as RuntimeException, which this handler does not catch.
        applyResizeButton.setOnClickListener {
            Answers.getInstance().logCustom(
                    CustomEvent("apply"))
            try {
                applyOverscan(parseLeftInput(), parseRightInput(), parseTopInput(), parseBottomInput())
                loadingSwitcher.showNext()
                showSystemUi()
            } catch (throwable: ResizeException) {
                Answers.getInstance().logCustom(
                        CustomEvent("ShowNoRootActivity"))
                NoRootLauncher.launch(this)
            }
        }
    }

    private fun createAdListener(): AdListener {
        return object : AdListener() {
            override fun onAdLoaded() {
                // loadedInTime is "true" only when the ad finished loading before the first
                // preview click.
                Answers.getInstance().logCustom(
                        CustomEvent("adLoaded")
                                .putCustomAttribute("loadedInTime", (!previewing).toString()))

            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Answers.getInstance().logCustom(
                        CustomEvent("adFailedToLoad"))
            }

            override fun onAdOpened() {
                Answers.getInstance().logCustom(
                        CustomEvent("adOpened"))
            }

            override fun onAdLeftApplication() {
                Answers.getInstance().logCustom(
                        CustomEvent("adLeftApp"))
            }

            /**
             * The ad covers the preview, so the bars are hidden again once it closes.
             */
            override fun onAdClosed() {
                Answers.getInstance().logCustom(
                        CustomEvent("adClosed"))
                hideSystemUi()
            }

            override fun onAdClicked() {
                Answers.getInstance().logCustom(
                        CustomEvent("adClicked"))
            }
        }
    }

    // Calls setOverscan with confirm set to true, so the dialog and the ten-second automatic reset
    // apply. The resize event is logged only when no ResizeException is thrown, and before the
    // user has answered the dialog.
    private fun applyOverscan(left: Int, right: Int, top: Int, bottom: Int) {
        RootShell.setOverscan(this, left, right, top, bottom, true)

        Answers.getInstance().logCustom(
                CustomEvent("resize")
                .putCustomAttribute("left", left)
                .putCustomAttribute("right", right)
                .putCustomAttribute("top", top)
                .putCustomAttribute("bottom", bottom))
    }

    // Logs autoResetScreen with success 0 before the shell call and with 2 after it returns, so a
    // run with only the first event did not complete the call. A ResizeException goes to
    // handleNoRoot, and any other error is printed and sent to Crashlytics, so nothing from the
    // shell call escapes to the caller.
    private fun resetScreen() {
        try {
            Answers.getInstance().logCustom(
                    CustomEvent("autoResetScreen")
                            .putCustomAttribute("success", 0))
            RootShell.resetOverscan()
            Answers.getInstance().logCustom(
                    CustomEvent("autoResetScreen")
                            .putCustomAttribute("success", 2))
        } catch (throwable: ResizeException) {
            handleNoRoot(throwable)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Crashlytics.logException(throwable)
        }
    }
}
