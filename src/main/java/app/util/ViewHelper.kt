/*
 * Declares the callbacks that a drag gesture reports to, for subclasses to implement; the open
 * hooks do nothing and the drag ranges default to 0. The companion adds static helpers for sizes,
 * animation and strings. The screen-size helpers share screenWidthPx and screenHeightPx, which
 * start at -1 and are filled from the system display metrics by whichever of getMaxScreenSide or
 * getMinScreenSide runs first. The top-level functions at the end forward to the companion.
 */
package app.util

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import app.audio.AppStrings
import app.databinding.LessonDetailHeader
import com.fendavo.HHApplication
import com.fendavo.R
import kotlin.math.roundToInt

/**
 * Helper class for View manipulation.
 */
abstract class ViewHelper {
    abstract fun tryCaptureView(child: View?, pointerId: Int): Boolean

    open fun onViewCaptured(capturedChild: View?, activePointerId: Int) {
    }

    abstract fun onViewPositionChanged(changedView: View?, left: Int, top: Int)

    open fun getViewHorizontalDragRange(child: View?): Int {
        return 0
    }

    open fun getDefaultDragRange(): Int {
        return 0
    }

    abstract fun clampViewPositionHorizontal(child: View?, left: Int): Int

    abstract fun clampViewPositionVertical(child: View?, top: Int): Int

    open fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
    }

    abstract fun onViewReleased(releasedChild: View?, xvel: Float, yvel: Float)

    abstract fun onDragStateChanged(state: Int)

    open fun onDragIdle() {}

    abstract fun onDragResult(result: LessonDetailHeader?)

    abstract fun onDragError(error: Throwable?)

    companion object {


        var initialized = false
        // -1 means not yet measured. Both sides are written together, and once set they are not
        // read from the display again.
        var screenWidthPx = -1
        var screenHeightPx = -1
        @JvmField
        var densityWidth = -1
        @JvmField
        var densityHeight = -1


        @JvmStatic
        fun dpToPx(value: Int): Int {
            // Uses the system display metrics rather than a view's context; with density 1.5, 3 dp
            // gives 4.5, which rounds to 5 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).roundToInt()
        }

        @JvmStatic
        fun startImageAnimation(view: ImageView) {
            // A fresh animator is inflated on each call, so repeated calls start separate bounces
            // on the same view, each lasting 500 ms whatever the resource sets.
            val ani = AnimatorInflater.loadAnimator(view.context, R.animator.bounce) as ObjectAnimator
            ani.target = view
            ani.duration = 500
            ani.start()
        }

        @JvmStatic
        fun toResourceName(name: String): String {
            // Traced for "Good Morning-2.0+": spaces, dashes and dots become underscores and the
            // plus is dropped, then lowercasing gives "good_morning_2_0".
            var value = name
            value = value.replace(" ", "_")
            value = value.replace("-", "_")
            value = value.replace(".", "_")
            value = value.replace("+", "")
            return value.lowercase()
        }

        @JvmStatic
        fun getLocalizedString(id: Int): String {
            val strings = HHApplication.instance.contentList
            // loaded strings first, then the built-in list
            if (strings != null && strings.size > id) {
                return strings[id]!!
            }
            val list = AppStrings.labels
            // For example, with 10 loaded strings and 20 labels, id 12 returns labels[12] after an
            // error log, while id 25 logs and returns an empty string.
            if (list.size <= id) {
                val e = "getLocalizeString index " + id + " return empty"
                Log.e("LocalizeString", e)
                return ""
            }
            Log.e("LocalizeString", "getLocalizeString constant list used")
            return list[id]
        }

        @JvmStatic
        fun getMaxScreenSide(): Int {
            if (screenWidthPx == -1 || screenHeightPx == -1) {
                val rect = Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.heightPixels)
                screenWidthPx = rect.width()
                screenHeightPx = rect.height()
            }
            // Picks the longer side, so a 1080 by 2340 screen gives 2340 here and 1080 from
            // getMinScreenSide in either orientation.
            return if (screenWidthPx < screenHeightPx) screenHeightPx else screenWidthPx
        }

        @JvmStatic
        fun getMinScreenSide(): Int {
            if (screenWidthPx == -1 || screenHeightPx == -1) {
                val rect = Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.heightPixels)
                screenWidthPx = rect.width()
                screenHeightPx = rect.height()
            }
            return if (screenWidthPx < screenHeightPx) screenWidthPx else screenHeightPx
        }
    }
}

// Kotlin callers also reach the companion's helpers as top-level functions of this package.
val minScreenSide: Int get() = ViewHelper.getMinScreenSide()
fun getLocalizedString(id: Int): String = ViewHelper.getLocalizedString(id)
fun startImageAnimation(view: ImageView) = ViewHelper.startImageAnimation(view)
fun String.toResourceName(): String = ViewHelper.toResourceName(this)
