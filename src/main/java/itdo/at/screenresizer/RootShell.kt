/*
 * Runs overscan changes through a root shell and can wrap a change in a timed confirmation.
 * setOverscan applies the new insets right away. When confirm is set, it then shows an Accept
 * dialog and schedules a one-shot timer for ten seconds. The dialog button and the timer share a
 * one-element flag: if Accept was not pressed when the timer fires, the dialog is dismissed and
 * overscan is reset. All shell work goes through runRootCommands; hideKeyboard is a separate
 * helper.
 */
package itdo.at.screenresizer

import android.app.Activity
import android.content.Context
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent

import java.io.DataOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

object RootShell {
    /**
     * Throws ResizeException when su cannot be started, in the same way runRootCommands does.
     */
    @Throws(ResizeException::class)
    fun resetOverscan() {
        RootShell.runRootCommands("wm overscan reset")
    }

    fun hideKeyboard(activity: Activity) {
        val inputManager = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // check if no view has focus:
        val currentFocusedView = activity.currentFocus ?: View(activity)
        inputManager
                .hideSoftInputFromWindow(currentFocusedView.windowToken, 0)

    }

    /**
     * The wm argument order is left,top,right,bottom, which differs from this method's parameter
     * order: left=10, right=20, top=30, bottom=40 gives "wm overscan 10,30,20,40". The change is
     * applied before any dialog exists, so a ResizeException escapes before the dialog is built.
     */
    @Throws(ResizeException::class)
    fun setOverscan(context: Context, left: Int, right: Int, top: Int, bottom: Int, confirm: Boolean) {
        val command = "wm overscan " + left + "," + top + "," + right + "," + bottom


        RootShell.runRootCommands(command)

        // A one-element array lets the button lambda set the flag and the timer task read it
        // later.
        val confirmed = BooleanArray(1)

        val builder = AlertDialog.Builder(context)

        builder.setTitle("Confirm change")
        builder.setMessage("The screen will be reset automatically in 10 Seconds if not accepted.")
        builder.setCancelable(true)
        builder.setPositiveButton("Accept") { dialog, which ->
            confirmed[0] = true
        }


        // Without confirm, the new overscan stays in place with no dialog and no automatic reset.
        if (confirm) {
            val dialog = builder.create()
            dialog.show()

            val timer = Timer()
            // The task runs on the Timer's own background thread, not on the UI thread.
            val timerTask = object : TimerTask() {
                override fun run() {
                    if (!confirmed[0]) {
                        Answers.getInstance().logCustom(
                                CustomEvent("ResizeNotConfirmed")
                                        .putCustomAttribute("command", command))
                        dialog.dismiss()
                        try {
                            RootShell.resetOverscan()
                        } catch (throwable: ResizeException) {
                            Answers.getInstance().logCustom(
                                    CustomEvent("failedToReset"))
                        }
                    } else {
                        Answers.getInstance().logCustom(
                                CustomEvent("ResizeConfirmed")
                                        .putCustomAttribute("command", command))
                    }
                    // Cancelling after the single run ends the Timer's thread.
                    timer.cancel()
                }
            }
            // 10 * 1000L is 10000 ms, the ten seconds named in the dialog message.
            timer.schedule(timerTask, 10 * 1000L)
        }
    }

    /**
     * Writes each command and then "exit" to su's input and waits for su to end, without reading
     * its output or exit code, so a failing wm command is not noticed here. Only an IOException
     * becomes ResizeException; other errors are wrapped in RuntimeException.
     */
    fun runRootCommands(vararg commands: String) {
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("su")
            val os = DataOutputStream(process.getOutputStream())
            for (command in commands) {
                os.writeBytes(command + "\n")
            }
            os.writeBytes("exit\n")
            os.flush()
            os.close()
            process.waitFor()
        } catch (e: IOException) {
            e.printStackTrace()
            System.err.println("No Root access ( Cannot execute su )")

            throw ResizeException("No root access")
        } catch (throwable: Throwable) {
            System.err.println("could not execute root command")
            throwable.printStackTrace()
            throw RuntimeException("Could not execute command", throwable)

        } finally {
            // Also closes the process's streams, the input one too if a write failed.
            process?.destroy()
        }

    }
}
