/*
 * Shows one word list: onViewCreated reads the words for the wl_no argument and the learning
 * language from the database, then binds that single list to a three-column grid, a paged view and
 * a plain list. setCurrentIndex keeps all three in step. It stores the index, marks the list row,
 * moves the page, swaps the arrow images, shows the item's image and texts, and plays its audio.
 * onCreateView must run first, since it creates the binding and reads the arguments that
 * onViewCreated and setLabels use. onDestroyView stops audio and drops the binding.
 */
package app.lesson

import adapter.MultiTypeAdapter
import adapter.SelectableTextAdapter as WLListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.AudioPlayer
import app.database.DatabaseHelper
import com.fendavo.HHApplication
import app.util.StringUtils
import app.util.Logger
import app.util.ViewHelper
import com.fendavo.R
import app.databinding.PracticeBinding
import app.dispatch.CallbackDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.fendavo.data.WLData

class WlDetailFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below depends on that.
     */
    var binding: PracticeBinding? = null
    var wlNo: String? = null
    var wlName: String? = null
    /**
     * Set in onCreateView, which must run before setLabels reads it.
     */
    lateinit var learningLang: String
    /**
     * Only its nullness is checked here: both playing and stopping go through AudioPlayer's own
     * calls.
     */
    var audioCache: AudioPlayer? = null
    /**
     * Used as an index into wlList, so it must stay between 0 and size - 1.
     */
    var selectedIndex = DEFAULT_TAB
    var wlList = ArrayList<WLData>()
    private var itemSize = -1
    /**
     * Chooses whether C shows the learning-language text or the native text.
     */
    var showLearningText = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLabels()
        audioCache = AudioPlayer.getInstance()
        val db = DatabaseHelper(requireContext())
        // wlNo!! throws if the wl_no argument was missing.
        wlList = db.getWLWords(wlNo!!, learningLang) as ArrayList<WLData>
        // A square 53% of the shorter screen side: on a 1080 px side, 1080 * 0.53 = 572.4, which
        // truncates to 572.
        itemSize = (ViewHelper.getMinScreenSide() * 0.53).toInt()
        binding!!.w.layoutParams = LinearLayout.LayoutParams(itemSize, itemSize)
        binding!!.z.layoutManager = GridLayoutManager(requireContext(), 3)
        // The second PositionCallback argument tells the three views apart: 0 for this grid, 1 for
        // q, 2 for A.
        binding!!.z.adapter = MultiTypeAdapter(wlList, PositionCallback(this, 0), 2)
        // Adding both a vertical and a horizontal divider with the same drawable draws lines
        // between grid cells in both directions.
        binding!!.z.addItemDecoration(
            DividerItemDecoration(
                binding!!.z.context,
                DividerItemDecoration.VERTICAL
            ).apply { setDrawable(binding!!.z.resources.getDrawable(R.drawable.divider)) })
        binding!!.z.addItemDecoration(
            DividerItemDecoration(
                binding!!.z.context,
                DividerItemDecoration.HORIZONTAL
            ).apply { setDrawable(binding!!.z.resources.getDrawable(R.drawable.divider)) })
        binding!!.q.adapter =
            MultiTypeAdapter(wlList, PositionCallback(this, 1), 1)
        binding!!.A.layoutManager = LinearLayoutManager(binding!!.A.context)
        binding!!.A.adapter =
            WLListAdapter(wlList, PositionCallback(this, 2))
        binding!!.A.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        // This has to come after all adapters are set, because it casts A's adapter and moves q;
        // with an empty word list, wlList[0] throws.
        setCurrentIndex(DEFAULT_TAB)
        binding!!.B.setOnClickListener(PracticeClickListener(this, 0))
        binding!!.F.setOnClickListener(PracticeClickListener(this, 2))
        binding!!.D.setOnClickListener(PracticeClickListener(this, 3))
        binding!!.E.setOnClickListener(PracticeClickListener(this, 4))
        binding!!.p.setOnClickListener(PracticeClickListener(this, 5))
        binding!!.o.setOnClickListener(PracticeClickListener(this, 6))
        binding!!.q.registerOnPageChangeCallback(
            CallbackDispatcher(
                2,
                this
            )
        )
        binding!!.w.setOnClickListener(PracticeClickListener(this, 7))
        binding!!.v.setOnClickListener(PracticeClickListener(this, 8))
        binding!!.t.setOnClickListener(PracticeClickListener(this, 9))
        binding!!.u.setOnClickListener(PracticeClickListener(this, 10))
        binding!!.s.setOnClickListener(PracticeClickListener(this, 1))
        setupHeader(binding!!.r)
    }

    override fun setLabels() {
        binding!!.B.text = ViewHelper.getLocalizedString(127)
        binding!!.F.text = ViewHelper.getLocalizedString(300)
        binding!!.D.text = ViewHelper.getLocalizedString(299)
        binding!!.E.text = ViewHelper.getLocalizedString(298)
        var lang = HHApplication.instance.nativeLanguage
        // Falls back to English when no native language is stored.
        if (lang == null) lang = "English"
        binding!!.p.text = Logger.languageName(lang)
        binding!!.o.text = Logger.languageName(learningLang)
        binding!!.G.text = wlName
    }

    fun setCurrentIndex(index: Int) {
        selectedIndex = index
        (binding!!.A.adapter as WLListAdapter).selectedPosition = index
        (binding!!.A.adapter as WLListAdapter).notifyDataSetChanged()
        binding!!.q.setCurrentItem(index)
        // In a one-word list, index 0 is both first and last, so both arrows get the unclickable
        // image.
        if (selectedIndex == 0) {
            binding!!.v.setImageResource(R.drawable.ic_nav_left_unclickable)
        } else {
            binding!!.v.setImageResource(R.drawable.ic_nav_left)
        }
        if (selectedIndex == wlList.size - 1) {
            binding!!.t.setImageResource(R.drawable.ic_nav_right_unclickable)
        } else {
            binding!!.t.setImageResource(R.drawable.ic_nav_right)
        }
        val item = wlList[index]
        // getIdentifier returns 0 when no drawable has the derived name.
        val imageId = resources.getIdentifier(
            ViewHelper.toResourceName(item.wlSeqNo),
            "drawable",
            requireContext().applicationInfo.packageName
        )
        binding!!.w.setImageResource(imageId)
        binding!!.H.text = item.learningLangRegWl
        updateWordText(showLearningText)
        // Audio is looked up under filesDir/learningLang, for example filesDir/French.
        val langDir: String =
            StringUtils.join(requireContext().filesDir.path, "/", learningLang)
        if (audioCache != null) {
            AudioPlayer.play(langDir, item.wlSeqNo)
        }
    }

    fun updateWordText(showLearningText: Boolean) {
        // Reads selectedIndex, which setCurrentIndex sets before it calls this.
        val item = wlList[selectedIndex]
        binding!!.C.text = if (showLearningText) item.learningLangRegWl else item.nativeLangWl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PracticeBinding.inflate(inflater, container, false)
        wlNo = arguments?.getString("wl_no")
        wlName = arguments?.getString("wl_name")
        // Falls back to English both when the key is absent and when there are no arguments at
        // all.
        learningLang = arguments?.getString("learning_lang", "English") ?: "English"
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (audioCache != null) {
            // Audio is stopped before the binding is released.
            AudioPlayer.stop()
        }
        binding = null
    }

    companion object {
        /**
         * Used both as the starting selectedIndex and as the first item shown.
         */
        private const val DEFAULT_TAB = 0
    }
}
