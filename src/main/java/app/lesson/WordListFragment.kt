/*
 * Runs one word-list lesson screen. It loads the list's words for the learning language from the
 * database, shuffles them, and shows them in a pager. The pager's current page is the shared
 * cursor for every section: preview, picture quiz, write check and the listen button all read
 * wordPager.currentItem, and showItem and loadQuestion move the pager so later taps act on the
 * word just shown. Recording and playback share one progress bar and one ticker, and each one
 * stops the other before it starts. The view binding lives from onCreateView to onDestroyView,
 * which stops all audio before dropping it.
 */
package app.lesson

import android.Manifest
import android.content.ClipData
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.fendavo.R
import app.audio.AudioPlayer
import app.control.RecordController
import app.database.DatabaseHelper
import app.dispatch.CallbackDispatcher
import app.databinding.MainBindingBase as FragmentWordListBinding
import app.dialog.DoNotShowDialog
import app.pager.PageItemCallback
import app.prefs.mPrefs
import app.util.getLocalizedString
import app.util.minScreenSide
import app.util.startImageAnimation
import app.util.toResourceName
import adapter.MultiTypeAdapter
import adapter.SelectableTextAdapter as WLListAdapter
import com.fendavo.data.WLData
import kotlin.jvm.internal.Ref

/**
 * Needs the argument wl_no, read with !! in onViewCreated; wl_name and learning_lang are optional.
 * Every field below is rebuilt for each new view in onViewCreated.
 */
class WordListFragment : BillingFragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws when read outside that
     * window, which is why the ticker checks _binding and onDestroyView clears it last.
     */
    private var _binding: FragmentWordListBinding? = null
    val binding get() = _binding!!

    var wlNo: String? = null
    var wlName: String? = null
    lateinit var learningLang: String

    @JvmField var learningRecord: AudioPlayer? = null

    /**
     * Its order is the pager's page order, so a pager position indexes it directly in every
     * section.
     */
    @JvmField var wordList: ArrayList<WLData> = ArrayList()
    /**
     * Side in pixels of the record image and word: 53 percent of the shorter screen side, and -1
     * until onViewCreated computes it.
     */
    private var optionSize: Int = -1

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // record
    var audioFilePath: String? = null
    /**
     * The record button treats a non-null recorder as a recording in progress.
     */
    var recorder: MediaRecorder? = null

    // playback
    @JvmField var player: MediaPlayer? = null

    // progress
    @JvmField var progressDurationMs = 10_000  // 10 seconds
    /**
     * Milliseconds shown on the bar, shared by recording and playback; each tick adds
     * progressDurationMs / 100, so with 10_000 it grows by 100 every 100 ms and reaches 10_000
     * after 100 ticks.
     */
    @JvmField var progress = 0
    private val progressTicker = object : Runnable {
        override fun run() {
            // A tick that comes due after the view is gone ends the ticking.
            if (_binding == null) return
            progress += progressDurationMs / 100
            binding.progressBar.progress = progress
            // The tick reposts itself before the stop check, so the removeCallbacks in
            // stopRecording also cancels this fresh post.
            binding.progressBar.postDelayed(
                this,
                progressDurationMs / 100L
            )
            // A recording ends by itself once the bar is full (10 s), as DeferredAction mode 0 counts it.
            if (recorder != null && progress >= progressDurationMs) stopRecording()
        }
    }

    /**
     * Registered as a field initializer, as the API requires before the fragment starts. The
     * result callback is empty, so a grant starts nothing: the user taps record again, and the tap
     * now passes the permission check.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWordListBinding.inflate(inflater, container, false)
        // The arguments are read here, before onViewCreated, so wlName is already set when
        // setLabels puts it on screen.
        wlNo = arguments?.getString("wl_no")
        wlName = arguments?.getString("wl_name")
        // Falls back to English when the argument is missing; the value names the audio folder
        // under filesDir that every AudioPlayer.play call here uses.
        learningLang = arguments?.getString("learning_lang", "English") ?: "English"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLabels()

        learningRecord = AudioPlayer.getInstance()
        val db = DatabaseHelper(requireContext())
        wordList = db.getWLWords(wlNo!!, learningLang) as ArrayList<WLData>
        // The shuffle gives a different page order each time the view is created.
        wordList = wordList.shuffled() as ArrayList<WLData>
        optionSize = (minScreenSide * 0.53).toInt()

        val optionParams = FrameLayout.LayoutParams(
            optionSize,
            optionSize,
        )
        binding.recordImage.layoutParams = optionParams
        binding.recordWord.layoutParams = optionParams

        // The preview panel is 70 percent of the shorter screen side and stays hidden until the
        // preview button opens it.
        val previewSize = (minScreenSide * 0.7).toInt()
        binding.previewLayout.layoutParams = LinearLayout.LayoutParams(
            previewSize,
            previewSize,
        )
        binding.previewLayout.isGone = true

        // Shows the tab 6 intro dialog unconditionally, unlike maybeShowIntro, which honours the
        // do-not-show preference.
        binding.tabButton.setOnClickListener {
            showDialog(6, DoNotShowDialog(6))
        }

        // The pager starts at page 0, and each selected page is handed to a new CallbackDispatcher
        // for the word-list screen.
        binding.wordPager.adapter = MultiTypeAdapter(wordList, PageItemCallback(), 0)
        binding.wordPager.setCurrentItem(DEFAULT_INDEX)
        binding.wordPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                CallbackDispatcher(CallbackDispatcher.WORD_LIST, this@WordListFragment).onPageSelected(position)
            }
        })

        // previous
        binding.prevButton.setOnClickListener {
            // Moves without animation and does nothing on page 0; the next button below stops at
            // the last index in the same way.
            var curPos = binding.wordPager.currentItem - 1
            if (curPos >= 0) {
                binding.wordPager.setCurrentItem(curPos, false)
            }
        }

        // next
        binding.nextButton.setOnClickListener {
            var curPos = binding.wordPager.currentItem + 1
            if (curPos < wordList.size) {
                binding.wordPager.setCurrentItem(curPos, false)
            }
        }

        // test questions interactions
        val drag = View.OnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The clip carries the option's tag as plain text, or an empty string when the
                    // tag is not a String. The view itself travels as localState, so
                    // WordDragListener can fade and restore it.
                    val data = ClipData.newPlainText("", view.tag as? String ?: "")
                    val shadow = View.DragShadowBuilder(view)
                    // startDragAndDrop exists from API 24; older devices use the deprecated
                    // startDrag with the same arguments.
                    if (Build.VERSION.SDK_INT >= 24) {
                        view.startDragAndDrop(data, shadow, view, 0)
                    } else {
                        @Suppress("DEPRECATION")
                        view.startDrag(data, shadow, view, 0)
                    }
                    // Returning true consumes the down event, so this view keeps receiving the
                    // rest of the gesture.
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // performClick keeps click accessibility events working; returning false
                    // leaves the up event unconsumed.
                    view.performClick()
                    false
                }

                else -> false
            }
        }

        binding.dragOption1.setOnTouchListener(drag)
        binding.dragOption2.setOnTouchListener(drag)
        binding.dragOption3.setOnTouchListener(drag)
        binding.dragOption4.setOnTouchListener(drag)

        // Dragging Answer and option
        binding.dropTarget.setOnDragListener(app.lesson.WordDragListener(this))

        // recording section
        val activeFilter = RecordController()
        // One fixed file in app storage: each new recording overwrites it, and the play button
        // reads it back.
        audioFilePath = "${context?.filesDir?.path}/audiorecordtest.3gp"

        // word list
        binding.recordList.apply {
            layoutManager = LinearLayoutManager(context)
            // A row tap selects that word only when activeFilter allows it; the list shares
            // wordList, so the row position is a word index.
            adapter = WLListAdapter(wordList) { position ->
                if (activeFilter.canPerformAction()) {
                    selectItem(position)
                }
            }
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // record button
        binding.recordButton.setOnClickListener {
            // Each tap has three outcomes: stop a running recording, ask for the microphone
            // permission, or start a new recording.
            if (recorder != null) {
                stopRecording()
            } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            } else {
                // Playback stops first, so the shared bar and ticker serve only the recording.
                stopPlayback()
                // API 31 (S) takes a Context constructor; older APIs use the deprecated
                // no-argument one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    recorder = MediaRecorder(requireContext())
                } else {
                    @Suppress("DEPRECATION")
                    recorder = MediaRecorder()
                }
                try {
                    recorder?.apply {
                        // The setters follow MediaRecorder's required order: source, format,
                        // encoder, then output file, prepare and start. setMaxDuration also caps
                        // the recorder itself at progressDurationMs.
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        setMaxDuration(progressDurationMs)
                        setOutputFile(audioFilePath)
                        prepare()
                        start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Nothing is recorded: the recorder goes and the button and bar stay at rest.
                    recorder?.release()
                    recorder = null
                    return@setOnClickListener
                }
                // Reached only when start succeeded; the stop icon and the ticker then mark the
                // recording as live until stopRecording runs.
                binding.recordButton.setImageResource(R.drawable.ic_stop_mike)
                startProgressUpdates()
            }
        }

        // play button
        binding.playButton.setOnClickListener {
            if (player != null) {
                stopPlayback()
            } else {
                // A running recording is stopped first, which finishes its file before it is read
                // and frees the shared bar.
                stopRecording()
                // player is assigned only when the apply block completes. The early return inside
                // it skips the assignment, so player stays null after a failure.
                player = MediaPlayer().apply {
                    try {
                        setDataSource(audioFilePath)
                        prepare()
                        start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // No recording to play yet: the player goes and the button stays as it was.
                        release()
                        return@setOnClickListener
                    }
                    // When playback ends by itself, it resets the icon, the bar and the player,
                    // just as a stop tap would.
                    setOnCompletionListener {
                        stopPlayback()
                    }
                }
                binding.playButton.setImageResource(R.drawable.ic_stop_play)
                startProgressUpdates()
            }
        }

        // listen to the selected word
        binding.listenButton.setOnClickListener {
            // Plays the current page's word audio from filesDir/<learningLang>, after ending any
            // recording or playback so that the sounds do not overlap.
            if (activeFilter.canPerformAction()) {
                stopRecording()
                stopPlayback()
                AudioPlayer.play(
                    "${requireContext().filesDir.path}/$learningLang",
                    wordList[binding.wordPager.currentItem].wlSeqNo
                )
            }
        }

        // The quiz controls share this RecordController; the record list and the listen button use
        // activeFilter, and the preview uses its own previewFilter.
        val historyFilter = RecordController()

        // listen option size
        val historyIconSize = (minScreenSide * 0.32).toInt()
        binding.listenOption1.layoutParams.let {
            it.height = historyIconSize
            it.width = historyIconSize
            binding.listenOption1.layoutParams = it
        }

        binding.listenOption2.layoutParams.let {
            it.height = historyIconSize
            it.width = historyIconSize
            binding.listenOption2.layoutParams = it
        }

        binding.listenOption3.layoutParams.let {
            it.height = historyIconSize
            it.width = historyIconSize
            binding.listenOption3.layoutParams = it
        }

        binding.listenOption4.layoutParams.let {
            it.height = historyIconSize
            it.width = historyIconSize
            binding.listenOption4.layoutParams = it
        }

        // replay the question
        binding.replayButton.setOnClickListener {
            if (historyFilter.canPerformAction()) {
                // Replays the current word's audio and deals a fresh set of options.
                loadQuestion(binding.wordPager.currentItem)
            }
        }

        // Click listeners for listen options
        binding.listenOption1.setOnClickListener {
            if (historyFilter.canPerformAction()) {
                // The answer key is the current page's wlSeqNo, which toggleSelection compares
                // with the tag that loadQuestion put on this button.
                toggleSelection(it, wordList[binding.wordPager.currentItem].wlSeqNo)
            }
        }

        binding.listenOption2.setOnClickListener {
            if (historyFilter.canPerformAction()) {
                toggleSelection(it, wordList[binding.wordPager.currentItem].wlSeqNo)
            }
        }

        binding.listenOption3.setOnClickListener {
            if (historyFilter.canPerformAction()) {
                toggleSelection(it, wordList[binding.wordPager.currentItem].wlSeqNo)
            }
        }

        binding.listenOption4.setOnClickListener {
            if (historyFilter.canPerformAction()) {
                toggleSelection(it, wordList[binding.wordPager.currentItem].wlSeqNo)
            }
        }

        // previous question
        binding.listenPrevButton.setOnClickListener {
            if (historyFilter.canPerformAction()) {
                // Moves the pager back one word and loads that word's question; nothing happens on
                // the first word.
                var curPos = binding.wordPager.currentItem - 1
                if (curPos >= 0) {
                    binding.wordPager.setCurrentItem(curPos, false)
                    loadQuestion(curPos)
                }
            }
        }

        // next question
        binding.listenNextButton.setOnClickListener {
            if (historyFilter.canPerformAction()) {
                // Same as the previous-question button, but stops at the last index, wordList.size
                // - 1.
                var curPos = binding.wordPager.currentItem + 1
                if (curPos < wordList.size) {
                    binding.wordPager.setCurrentItem(curPos, false)
                    loadQuestion(curPos)
                }
            }
        }

        // preview section
        val previewFilter = RecordController()

        // The preview word and image are both squares at 70 percent of the shorter screen side,
        // the same size as the panel.
        val previewImageSize = (minScreenSide * 0.7).toInt()
        val previewParams = FrameLayout.LayoutParams(
            previewImageSize,
            previewImageSize
        )
        binding.previewWord.layoutParams = previewParams
        binding.previewImage.layoutParams = previewParams

        // previous preview
        binding.previewPrevButton.setOnClickListener {
            // Acts only while the preview is visible and not on the first word. showItem also
            // moves the pager, so currentItem is always the word being previewed.
            if (previewFilter.canPerformAction()
                && binding.previewLayout.visibility == View.VISIBLE
                && binding.wordPager.currentItem != 0
            ) {
                showItem(binding.wordPager.currentItem - 1)
            }
        }

        // next preview
        binding.previewNextButton.setOnClickListener {
            // Stops at the last index, wordList.size - 1.
            if (previewFilter.canPerformAction()
                && binding.previewLayout.visibility == View.VISIBLE
                && binding.wordPager.currentItem != wordList.size - 1
            ) {
                showItem(binding.wordPager.currentItem + 1)
            }
        }

        // play
        binding.previewPlayButton.setOnClickListener {
            // Plays the previewed word, which is the pager's current item, but only while the
            // panel is visible.
            if (previewFilter.canPerformAction() && binding.previewLayout.visibility == View.VISIBLE) {
                AudioPlayer.play(
                    "${requireContext().filesDir.path}/$learningLang",
                    wordList[binding.wordPager.currentItem].wlSeqNo
                )
            }
        }

        // close
        binding.previewCloseButton.setOnClickListener {
            if (previewFilter.canPerformAction()) {
                // Hiding the panel leaves the pager on the last word the preview showed.
                binding.previewLayout.isGone = true
            }
        }

        // Shows the tab 6 intro unless its do-not-show preference is set.
        maybeShowIntro(6)

        // option button clicks
        binding.optionA.setOnClickListener {
            // Each option button passes its own number, 1 to 4, to a new NoteButtonListener.
            NoteButtonListener(this@WordListFragment, 1).onClick(it)
        }

        binding.optionB.setOnClickListener {
            NoteButtonListener(this@WordListFragment, 2).onClick(it)
        }

        binding.optionC.setOnClickListener {
            NoteButtonListener(this@WordListFragment, 3).onClick(it)
        }

        binding.optionD.setOnClickListener {
            NoteButtonListener(this@WordListFragment, 4).onClick(it)
        }

        binding.nextStepButton.setOnClickListener {
            goToNextItem()
        }

        binding.previewButton.setOnClickListener {
            // Opens the preview on the current page's word.
            binding.previewLayout.isVisible = true
            showItem(binding.wordPager.currentItem)
        }

        binding.quizButton.setOnClickListener {
            // Starts the quiz on the current page's word.
            loadQuestion(binding.wordPager.currentItem)
        }

        // write: the keyboard's Done checks the typed word against the current page's word
        binding.answerText.setOnEditorActionListener { view, _, _ ->
            ItemClickListener(Ref.IntRef().apply { element = binding.wordPager.currentItem }, this, 10).onClick(view)
            // Returning true consumes the editor action; the IntRef holds the page index taken at
            // the moment Done is pressed.
            true
        }

        setupHeader(binding.header)
    }

    /**
     * Looks up word i's drawable by the name that wlSeqNo.toResourceName() gives; getIdentifier
     * returns 0 when no drawable has that name. The hint is hidden but keeps its space, the answer
     * field is cleared, and the navigation icons follow i.
     */
    fun showItem(i: Int) {
        val word = wordList[i]
        val imageId = resources.getIdentifier(
            word.wlSeqNo.toResourceName(),
            "drawable",
            requireContext().applicationInfo.packageName
        )
        binding.previewImage.setImageResource(imageId)
        binding.previewWord.text = word.learningLangWl
        binding.previewHint.visibility = View.INVISIBLE
        binding.previewAnswer.text = ""
        updateNavIcons(i)
        // The pager follows the preview, so its prev/next move on and the write check reads the word shown.
        binding.wordPager.setCurrentItem(i, false)
    }

    /**
     * Stops recording and playback so the newly picked word starts from rest, marks row i in the
     * record list, and shows that word's picture and its learningLangRegWl text.
     */
    fun selectItem(i: Int) {
        // stop all
        stopRecording()
        stopPlayback()

        // let adapter refresh the selection
        (binding.recordList.adapter as WLListAdapter).selectedPosition = i
        (binding.recordList.adapter as WLListAdapter).notifyDataSetChanged()

        val item = wordList[i]
        val imageId = resources.getIdentifier(
            item.wlSeqNo.toResourceName(), "drawable",
            requireContext().applicationInfo.packageName
        )

        binding.recordImage.setImageResource(imageId)
        binding.recordWord.text = item.learningLangRegWl
    }

    /**
     * Also runs when nothing is recording: the icon, ticker and bar still reset, and the null-safe
     * calls skip the recorder. If stop throws, the catch still releases the recorder and clears
     * it.
     */
    fun stopRecording() {
        binding.recordButton.setImageResource(R.drawable.ic_start_mike)
        binding.progressBar.removeCallbacks(progressTicker)
        progress = 0
        binding.progressBar.progress = progress

        try {
            recorder?.apply {
                stop()
                release()
            }
            recorder = null
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed stop still frees the recorder, so the next tap records again.
            recorder?.release()
            recorder = null
        }
    }

    /**
     * Also runs when nothing is playing: it resets the shared bar and the icon, and setting player
     * to null switches the play button back to start mode.
     */
    fun stopPlayback() {
        binding.playButton.setImageResource(R.drawable.ic_start_play)
        binding.progressBar.removeCallbacks(progressTicker)
        progress = 0
        binding.progressBar.progress = progress

        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Leaves progress as it is. Both callers run a stop method first, which zeroes progress and
     * removes any pending tick, so only one chain of ticks runs at a time.
     */
    fun startProgressUpdates() {
        binding.progressBar.progress = progress
        binding.progressBar.postDelayed(progressTicker,  progressDurationMs / 100L)
    }

    // four shuffled word indexes, one of them the question's
    fun buildOptions(questionIndex: Int): List<Int> {
        // Takes up to four distinct random indexes. If the question's index is not among them, the
        // first pick is dropped and the question's index is added, so with four or more words it
        // appears exactly once. Shorter lists are padded by repeating earlier entries: with 2
        // words and question 1, [0, 1] becomes [0, 1, 0, 1]; with 3 words, [2, 0, 1] becomes [2,
        // 0, 1, 2]. The final shuffle puts the answer on a random button.
        var options = (0 until wordList.size).shuffled().take(4)
        if (!options.contains(questionIndex)) {
            options = options - options[0] + questionIndex
        }
        if (options.size < 4) {
            options = options + options[0]
        }
        if (options.size < 4) {
            options = options + options[1]
        }
        return (if (options.size < 4) options + options[2] else options).shuffled()
    }

    /**
     * Greys out prev on the first word and next on the last, across the pager, quiz and preview
     * button sets; with a single word, both are greyed. Only the icons change, because each click
     * handler checks its own bounds.
     */
    fun updateNavIcons(i: Int) {
        if (i == 0) {
            binding.prevButton.setImageResource(R.drawable.ic_nav_prev_disabled)
            binding.listenPrevButton.setImageResource(R.drawable.ic_nav_prev_disabled)
        } else {
            binding.prevButton.setImageResource(R.drawable.ic_nav_prev)
            binding.listenPrevButton.setImageResource(R.drawable.ic_nav_prev)
        }
        binding.previewPrevButton.setImageResource(
            if (i == 0) R.drawable.ic_nav_prev_disabled
            else R.drawable.ic_nav_prev
        )
        if (i == wordList.size - 1) {
            binding.nextButton.setImageResource(R.drawable.ic_nav_next_disabled)
            binding.listenNextButton.setImageResource(R.drawable.ic_nav_next_disabled)
        } else {
            binding.nextButton.setImageResource(R.drawable.ic_nav_next)
            binding.listenNextButton.setImageResource(R.drawable.ic_nav_next)
        }
        binding.previewNextButton.setImageResource(
            if (i == wordList.size - 1) R.drawable.ic_nav_next_disabled
            else R.drawable.ic_nav_next
        )
    }

    /**
     * Plays word i's audio when an AudioPlayer instance was obtained, then fills the four quiz
     * buttons from buildOptions, giving each a word's picture and that word's wlSeqNo as its tag.
     */
    fun loadQuestion(i: Int) {
        val wordObj: WLData = wordList[i]

        val audioPath = "${requireContext().filesDir.path}/$learningLang"
        // Audio
        if (learningRecord != null) {
            AudioPlayer.play(audioPath, wordObj.wlSeqNo)
        }

        // The pager follows the question, so the heard word is the one the options are checked against.
        binding.wordPager.setCurrentItem(i, false)
        // The options are built after the pager moves, and they always include i.
        val options = buildOptions(i)

        // Button 1
        val option0Obj: WLData = wordList[options[0]]
        val option1ImageId = resources.getIdentifier(
            option0Obj.wlSeqNo.toResourceName(), "drawable",
            requireContext().applicationInfo.packageName
        )
        binding.listenOption1.setImageResource(option1ImageId)
        binding.listenOption1.tag = option0Obj.wlSeqNo

        // Button 2
        val option1Obj: WLData = wordList[options[1]]
        val option2ImageId = resources.getIdentifier(
            option1Obj.wlSeqNo.toResourceName(), "drawable",
            requireContext().applicationInfo.packageName
        )
        binding.listenOption2.setImageResource(option2ImageId)
        binding.listenOption2.tag = option1Obj.wlSeqNo

        // Button 3
        val option2Obj: WLData = wordList[options[2]]
        val option3ImageId = resources.getIdentifier(
            option2Obj.wlSeqNo.toResourceName(), "drawable",
            requireContext().applicationInfo.packageName
        )
        binding.listenOption3.setImageResource(option3ImageId)
        binding.listenOption3.tag = option2Obj.wlSeqNo

        // Button 4
        val option3Obj: WLData = wordList[options[3]]
        val option4ImageId = resources.getIdentifier(
            option3Obj.wlSeqNo.toResourceName(), "drawable",
            requireContext().applicationInfo.packageName
        )
        binding.listenOption4.setImageResource(option4ImageId)
        binding.listenOption4.tag = option3Obj.wlSeqNo

        // The animation starts only after all four pictures and tags are set.
        startImageAnimation(binding.listenOption1)
        startImageAnimation(binding.listenOption2)
        startImageAnimation(binding.listenOption3)
        startImageAnimation(binding.listenOption4)

        updateNavIcons(i)
    }

    /**
     * Hides the four panels and puts each option button's default top icon back.
     */
    fun resetOptionViews() {
        binding.dictSearch.isVisible = false
        binding.listener.isVisible = false
        binding.dictionary.isVisible = false
        binding.qaDict.isVisible = false

        binding.optionA.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_option_a, 0, 0)
        binding.optionB.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_option_b, 0, 0)
        binding.optionC.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_option_c, 0, 0)
        binding.optionD.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_option_d, 0, 0)
    }

    /**
     * Advances with the pager's default smooth scroll and stays put on the last word; it only
     * moves the page and does not deal a new quiz question.
     */
    fun goToNextItem() {
        var curPos = binding.wordPager.currentItem
        if (curPos < wordList.size - 1) {
            binding.wordPager.setCurrentItem(curPos + 1)
        }
    }

    /** The option menu of a word, as the item click listener names it. */
    fun showWordMenu(imageButton: View, option: String) = toggleSelection(imageButton, option)

    /**
     * Compares the tapped picture's tag with option. A right answer shows ic_correct for 1_000 ms,
     * then restores the picture and moves the pager to the next word; a wrong answer shows
     * ic_wrong for 500 ms, then restores the picture and stays on the word.
     */
    fun toggleSelection(imageButton: View, option: String) {
        val button = imageButton as ImageView
        val tag = button.tag as String

        if (tag == option) {
            button.setImageResource(R.drawable.ic_correct)
            button.postDelayed({
                button.setImageResource(
                    resources.getIdentifier(
                        tag.toResourceName(), "drawable",
                        requireContext().applicationInfo.packageName
                    )
                )
                goToNextItem()
            }, 1_000)
        } else {
            button.setImageResource(R.drawable.ic_wrong)
            button.postDelayed({
                button.setImageResource(
                    resources.getIdentifier(
                        tag.toResourceName(), "drawable",
                        requireContext().applicationInfo.packageName
                    )
                )
            }, 500L)
        }
    }

    /**
     * Every label text comes from getLocalizedString by number; the list name comes from the
     * wl_name argument.
     */
    override fun setLabels() {
        binding.tabButton.text = getLocalizedString(127)
        binding.optionA.text = getLocalizedString(350)
        binding.optionB.text = getLocalizedString(351)
        binding.optionC.text = getLocalizedString(353)
        binding.optionD.text = getLocalizedString(352)
        binding.nextStepButton.text = getLocalizedString(305)
        binding.wordListName.text = wlName
    }

    fun maybeShowIntro(tab: Int) {
        // The key is built from the tab, for example do_not_show_6 for tab 6; the dialog appears
        // while that key is missing or false.
        if (!mPrefs.getBoolean("do_not_show_$tab", false)) {
            showDialog(tab, DoNotShowDialog(tab))
        }
    }

    /**
     * The stop methods touch binding, so they run before _binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the shared AudioPlayer only when an instance was obtained in onViewCreated.
        if (learningRecord != null) {
            AudioPlayer.stop()
        }
        // A recording or playback still running ends with the view, freeing the microphone and the player.
        stopRecording()
        stopPlayback()
        _binding = null
    }

    /**
     * Fades the drop target and the dragged option during a drag and restores both to full alpha
     * when the drag leaves, drops or ends.
     */
    class WordDragListener(
        private val wordListFragment: WordListFragment
    ) : View.OnDragListener {
        override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
            // localState is the view that the touch listener passed to startDragAndDrop; it is
            // null when the state is not a View.
            val dragged = dragEvent.localState as? View
            when (dragEvent.action) {
                // Every view with a drag listener gets DRAG_STARTED, so the target dims as soon as
                // any drag begins; an alpha of 140 out of 255 is about 55 percent.
                DragEvent.ACTION_DRAG_STARTED -> {
                    // image translucent
                    view.background?.alpha = 140
                }

                DragEvent.ACTION_DRAG_ENTERED -> {
                    dragged?.background?.alpha = 140
                }

                DragEvent.ACTION_DRAG_EXITED -> {
                    dragged?.background?.alpha = 255
                    view.background?.alpha = 255
                }

                DragEvent.ACTION_DROP -> {
                    // regain image
                    dragged?.background?.alpha = 255
                    view.background?.alpha = 255
                }

                // DRAG_ENDED arrives whether or not the drop landed here, so both views always end
                // at full alpha.
                DragEvent.ACTION_DRAG_ENDED -> {
                    // regain image
                    view.background?.alpha = 255
                    dragged?.background?.alpha = 255
                }
            }
            // Returning true for DRAG_STARTED keeps this view receiving the rest of the drag's
            // events, and returning true for a drop reports it as accepted.
            return true
        }
    }
}
