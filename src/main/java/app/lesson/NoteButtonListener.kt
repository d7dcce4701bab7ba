/*
 * Runs every button action on a word-list screen, with one listener per button and the action
 * fixed by the integer given when the listener is built. Actions 1 to 4 switch which of the
 * fragment's four panels is shown, and the others navigate back, flip a card, open other
 * fragments, page through words, record or play audio. Recording and playback share the fragment's
 * recorder and player fields and its audioFilePath. A tap that would start one does nothing while
 * the other is active, so the file is never recorded and played at the same time.
 */
package app.lesson

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.firebase.FirebaseHelper
import com.fendavo.activity.MainActivity
import adapter.CompletionListener
import java.io.IOException

class NoteButtonListener(
    val mFragment: WordListFragment,
    val mAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mAction) {
            0 -> {
                mFragment.activity?.onBackPressed()
            }

            1 -> {
                // Only a tap that switches panels does anything, so tapping the option already
                // shown does not rerun the intro or reset the current item to the first one.
                if (mFragment.binding!!.dictSearch.visibility != View.VISIBLE) {
                    mFragment.maybeShowIntro(6)
                    // Runs before this panel is made visible and its icon is set, so those two
                    // later steps are the last word on this option.
                    mFragment.resetOptionViews()
                    mFragment.binding!!.dictSearch.visibility = View.VISIBLE
                    mFragment.binding!!.optionA.setCompoundDrawablesWithIntrinsicBounds(0, 2131231159, 0, 0)
                    mFragment.binding!!.wordPager.currentItem = 0
                }
            }

            2 -> {
                if (mFragment.binding!!.listener.visibility != View.VISIBLE) {
                    mFragment.maybeShowIntro(7)
                    mFragment.resetOptionViews()
                    mFragment.binding!!.listener.visibility = View.VISIBLE
                    mFragment.binding!!.optionB.setCompoundDrawablesWithIntrinsicBounds(0, 2131231161, 0, 0)
                    mFragment.selectItem(0)
                }
            }

            3 -> {
                if (mFragment.binding!!.dictionary.visibility != View.VISIBLE) {
                    mFragment.maybeShowIntro(8)
                    mFragment.resetOptionViews()
                    mFragment.binding!!.dictionary.visibility = View.VISIBLE
                    mFragment.binding!!.optionC.setCompoundDrawablesWithIntrinsicBounds(0, 2131231157, 0, 0)
                    mFragment.loadQuestion(0)
                }
            }

            4 -> {
                if (mFragment.binding!!.qaDict.visibility != View.VISIBLE) {
                    mFragment.maybeShowIntro(9)
                    mFragment.resetOptionViews()
                    mFragment.binding!!.qaDict.visibility = View.VISIBLE
                    mFragment.binding!!.optionD.setCompoundDrawablesWithIntrinsicBounds(0, 2131231163, 0, 0)
                    mFragment.showItem(0)
                }
            }

            5 -> {
                mFragment.binding!!.filpView.flipTheView()
            }

            6 -> {
                // The cast throws if the fragment is hosted by any other activity, and wlNo or
                // wlName being null throws before anything is added.
                val mw = mFragment.activity as MainActivity
                val package_ = WlDetailFragment()
                val args = Bundle()
                args.putString("wl_no", mFragment.wlNo!!)
                args.putString("wl_name", mFragment.wlName!!)
                args.putString("learning_lang", mFragment.learningLang)
                package_.setArguments(args)
                mw.addFragmentIfAbsent(package_)
            }

            7 -> {
                val activity = mFragment.activity
                (activity as MainActivity).addFragmentIfAbsent(FirebaseHelper.newLanguageFragment(mFragment.learningLang))
            }

            8 -> {
                val currentPage = mFragment.binding!!.wordPager.currentItem
                // Backward paging stops at page 0; forward paging is left to goToNextItem.
                if (currentPage > 0) mFragment.binding!!.wordPager.currentItem = currentPage - 1
            }

            9 -> mFragment.goToNextItem()
            10 -> {
                // A tap during playback is ignored; a running recorder is stopped; otherwise a new
                // recording starts only if the microphone permission is already held, and a
                // missing permission only launches the request, so that tap records nothing.
                if (mFragment.player == null) {
                    if (mFragment.recorder != null) {
                        mFragment.stopRecording()
                    } else {
                        val isRecordAudioPermissionGranted =
                            ContextCompat.checkSelfPermission(mFragment.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                        if (!isRecordAudioPermissionGranted) {
                            mFragment.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        } else {
                            mFragment.binding!!.recordButton.setImageResource(2131231212)
                            mFragment.startProgressUpdates()
                            // The progress bar for a recording runs against a fixed 10000 ms.
                            mFragment.progressDurationMs = 10000
                            mFragment.recorder = MediaRecorder()
                            // MediaRecorder needs its source set before the output format, and the
                            // output file and encoder after the format and before prepare, or it
                            // throws IllegalStateException.
                            mFragment.recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                            mFragment.recorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                            mFragment.recorder?.setOutputFile(mFragment.audioFilePath)
                            mFragment.recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                            try {
                                mFragment.recorder?.prepare()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                // Nothing can be recorded: the recorder goes (start below is skipped) and the button resets.
                                mFragment.recorder?.release()
                                mFragment.recorder = null
                                mFragment.stopRecording()
                            }
                            mFragment.recorder?.start()
                        }
                    }
                }
            }

            else -> if (mFragment.recorder == null) {
                // Playback is ignored while recording; a second tap during playback stops it.
                if (mFragment.player == null) {
                    mFragment.binding!!.playButton.setImageResource(2131231212)
                    mFragment.player = MediaPlayer()
                    // The end of the clip is handed to CompletionListener together with the
                    // fragment.
                    mFragment.player?.setOnCompletionListener(CompletionListener(2, mFragment))
                    try {
                        mFragment.player?.setDataSource(mFragment.audioFilePath)
                        mFragment.player?.prepare()
                        // After a successful prepare the player is non-null, so the bar uses the
                        // clip's real length, e.g. 4200 for a 4.2 s recording.
                        mFragment.progressDurationMs = if (mFragment.player != null) mFragment.player!!.getDuration() else 10000
                        mFragment.player?.start()
                        // Progress updates begin only after start, so the bar and the audio begin
                        // together.
                        mFragment.startProgressUpdates()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // No recording to play: the player goes and the button and bar reset.
                        mFragment.player?.release()
                        mFragment.player = null
                        mFragment.stopPlayback()
                    }
                } else {
                    mFragment.stopPlayback()
                }
            }
        }
    }

}
