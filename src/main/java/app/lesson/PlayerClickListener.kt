/*
 * Handles two controls of a lesson text page, chosen by the action number. Action 0 is play, and
 * any other value toggles sentence highlighting in the owner's view model. On position 0, play
 * asks the parent PageListener for full-screen video. On positions 1 and 2 it hides the thumbnail,
 * drives the owner's player on its surface and posts the subtitle runnable. On any other position,
 * play does nothing.
 */
package app.lesson

import adapter.HighlightAdapter as LessonTextAdapter
import android.view.View
import app.util.ViewHelper
import app.databinding.VideoPlayerBindingBase

class PlayerClickListener(
    private val owner: LessonTextFragment2,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Play / pause
            0 -> {
                if (owner.position == 0) {
                    (owner.parentFragment as PageListener).openFullScreenVideo()
                } else if (owner.position == 1 || owner.position == 2) {
                    // The thumbnail is hidden so the video surface underneath shows.
                    owner.binding!!.thumbnail.visibility = View.GONE
                    if (owner.videoPlayer != null) {
                        owner.videoPlayer!!.release()
                    }
                    if (owner.videoPlayer != null) {
                        owner.videoPlayer!!.setSurface(owner.binding!!.surfaceView)
                    }
                    if (owner.videoPlayer != null) {
                        owner.videoPlayer!!.play()
                    }
                    // The sentence under the video follows the video's position (MultiTaskRunnable 22).
                    owner.removeHideCallbacks()
                    owner.binding!!.subtitleText.post(owner.hideRunnable)
                    if (owner.videoPlayer != null) {
                        if (owner.videoPlayer!!.controls != null) {
                            owner.videoPlayer!!.controls!!.playButton?.performClick()
                        }
                    }
                }
            }

            // Toggle text mode
            else -> {
                // The mode is flipped first, and the branch below reads the new value.
                owner.mViewModel.highlightSentence.set(!owner.mViewModel.highlightSentence.get())

                val titleId: Int
                if (owner.mViewModel.highlightSentence.get()) {
                    titleId = 98
                } else {
                    // Disable selection mode
                    if (owner.binding!!.playlist.adapter is LessonTextAdapter) {
                        val previousSelectedPosition =
                            (owner.binding!!.playlist.adapter as LessonTextAdapter).selectedPosition
                        // A value of -1 means no row is selected. For example, a selected row 3 is
                        // cleared and only row 3 is redrawn through notifyItemChanged.
                        if (previousSelectedPosition != -1) {
                            (owner.binding!!.playlist.adapter as LessonTextAdapter).selectedPosition =
                                -1
                            (owner.binding!!.playlist.adapter as LessonTextAdapter).notifyItemChanged(
                                previousSelectedPosition
                            )
                        }
                    }
                    titleId = 99
                }

                // The title follows the new mode through a localized string chosen by id.
                owner.binding!!.titleText.text = ViewHelper.getLocalizedString(titleId)
            }
        }
    }

}

// The video surface under the name this listener uses.
private val VideoPlayerBindingBase.surfaceView get() = surface
