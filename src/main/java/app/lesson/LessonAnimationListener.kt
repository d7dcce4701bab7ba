/*
 * Decides what happens after a lesson animation ends, based on mode. In mode 0 it reads a
 * per-lesson boolean preference and adds either the map fragment or the text fragment to the host
 * activity. In any other mode it clears the animation's fill at start, and at the end it puts the
 * comic_lesson_ drawable for the current lesson order into playButton at full-screen size.
 * Everything it reads comes from the LessonFragment passed in.
 */
package app.lesson

import android.os.Bundle
import android.view.animation.Animation
import android.widget.LinearLayout
import app.util.StringUtils as ResourceNameBuilder
import app.prefs.PreferenceStore
import com.fendavo.activity.MainActivity as BaseActivity
import app.lesson.LessonMapFragment as LessonDetailFragment

/**
 * 애니메이션 리스너
 */
class LessonAnimationListener(
    private val fragment: LessonFragment,
    private val mode: Int
) : Animation.AnimationListener {
    
    override fun onAnimationStart(animation: Animation?) {
        when (mode) {
            0 -> {}
            else -> {
                // Without fill, the translated image is not kept at its end position once the
                // animation finishes.
                animation?.fillAfter = false
                animation?.isFillEnabled = false
            }
        }
    }
    
    override fun onAnimationEnd(animation: Animation?) {
        when (mode) {
            0 -> {
                val prefs = PreferenceStore.getPreferences()
                // The key embeds the lesson id, so lesson id 12 reads lesson_intro_12; with no
                // lessonData the key ends in null, and the default false chooses the text branch.
                if (prefs.getBoolean("lesson_intro_${fragment.lessonData?.lessonId}", false)) {
                    // 레슨 상세 프래그먼트
                    val activity = fragment.activity as BaseActivity
                    val learningLang = fragment.learningLang
                    val lessonOrder = fragment.lessonData?.lessonOrder ?: "1"
                    val lessonId = fragment.lessonData?.lessonId ?: 1
                    val detailFragment = LessonDetailFragment()
                    val args = Bundle()
                    args.putString("learning_lang", learningLang)
                    args.putString("lesson_order", lessonOrder)
                    args.putInt("lesson_id", lessonId)
                    detailFragment.arguments = args
                    activity.addFragmentIfAbsent(detailFragment)
                } else {
                    // 레슨 텍스트 프래그먼트
                    val activity = fragment.activity as BaseActivity
                    val learningLang = fragment.learningLang
                    // Requires lessonData here; the !! throws if it is null.
                    val lessonData = fragment.lessonData!!
                    val textFragment = LessonTextFragment()
                    val args = Bundle()
                    args.putString("learning_lang", learningLang)
                    args.putParcelable("lesson_data", lessonData)
                    textFragment.arguments = args
                    activity.addFragmentIfAbsent(textFragment)
                }
            }
            else -> {
                val imgId = fragment.resources.getIdentifier(
                    ResourceNameBuilder.build("comic_lesson_", fragment.lessonData?.lessonOrder),
                    "drawable", fragment.requireContext().applicationInfo.packageName)
                fragment.binding.playButton.setImageResource(imgId)
                // Width is the shorter screen side and height the longer one, as set up in
                // LessonFragment.
                val params = LinearLayout.LayoutParams(fragment.screenWidth, fragment.screenHeight)
                fragment.binding.playButton.layoutParams = params
            }
        }
    }
    
    override fun onAnimationRepeat(animation: Animation?) {}
}
