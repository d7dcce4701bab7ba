/*
 * Shows the lesson list screen: a tab row, an episode list and a sliding chapter drawer, all fed
 * from one shared lessons list, with a course promo shown until the course is bought. The view is
 * built in onCreateView and onViewCreated, and every view access goes through binding, so it works
 * only while the view exists. EventBus messages and purchase events redraw the episode list and
 * recompute the promo visibility. startPageAnimation slides the selected lesson's page image into
 * place and hands its end to LessonAnimationListener in mode 1.
 */
package app.lesson

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.StringUtils as ResourceNameBuilder
import app.database.LessonProgress
import app.databinding.MainDrawerBinding
import app.event.MessageEvent
import app.event.PurchaseChangedEvent
import com.fendavo.HHApplication
import app.util.ViewHelper
import com.fendavo.R
import adapter.LessonAdapter2 as LessonImageAdapter
import adapter.LessonAdapter as SliderLessonNameAdapter
import com.fendavo.data.LessonData
import app.lesson.FragmentHolder as LessonSelectListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LessonFragment : BillingFragment() {
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if read outside the
     * view's lifetime, for example from a late animation or a posted event.
     */
    private var _binding: MainDrawerBinding? = null
    val binding: MainDrawerBinding
        get() = _binding!!
    /**
     * SupervisorJob lets one failed child coroutine end without cancelling the others, and the
     * work runs on the main thread.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    /**
     * The shorter and longer screen sides, so the pair describes a portrait screen whatever the
     * current orientation.
     */
    val screenWidth: Int = ViewHelper.getMinScreenSide()
    @JvmField val screenHeight: Int = ViewHelper.getMaxScreenSide()
    lateinit var learningLang: String
    /**
     * The selected lesson; null means no lesson is open, which handleBack relies on and which
     * onViewCreated resets.
     */
    @JvmField var lessonData: LessonData? = null
    @JvmField var lessons: ArrayList<LessonData> = ArrayList()
    
    companion object {
        /** Kind of page this screen lists: the course lessons. */
        const val LESSON_TYPE = 0

        // 페이지 이미지를 표시하고 fromY 위치에서 가운데로 이동시킴
        @JvmStatic
        fun startPageAnimation(fragment: LessonFragment, fromY: Int) {
            val width = fragment.screenWidth
            val widthD = width.toDouble()
            // Centres an image whose height is width × 1.777; for example, width 1080 and height
            // 2340 give 1919, then (2340 − 1919) / 2 = 210 with integer division.
            val toY = (fragment.screenHeight - (widthD * 1.777).toInt()) / 2
            // With width 1080 the image box is 0.616 × 1080 = 665 pixels high.
            val params = LinearLayout.LayoutParams(width, (0.616 * widthD).toInt())
            fragment.binding.playButton.layoutParams = params
            val imgId = fragment.resources.getIdentifier(
                ResourceNameBuilder.build("page", fragment.lessonData?.lessonOrder),
                "drawable", fragment.requireContext().applicationInfo.packageName)
            fragment.binding.playButton.setImageResource(imgId)
            val anim: Animation = TranslateAnimation(0f, 0f, fromY.toFloat(), toY.toFloat())
            anim.duration = 1000L
            anim.fillAfter = false
            // Mode 1 makes the listener clear the fill at start and, at the end, swap this page
            // for the comic image at full-screen size.
            anim.setAnimationListener(LessonAnimationListener(fragment, 1))
            fragment.binding.playButton.startAnimation(anim)
            fragment.binding.controlsLayout.visibility = View.VISIBLE
            fragment.binding.playButton.setOnClickListener(LevelSelectClickListener(fragment, 5))
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so the handlers below run only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }
    
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // 목차 다시 로드
        event?.let {
            val adapter = binding.episodesList.adapter
            adapter?.notifyDataSetChanged()
            updateCourseVisibility()
        }
    }

    /**
     * A purchase was stored (HHApplication.markPurchased): the cards and the promo are shown
     * again the way the purchase state now says.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseChanged(event: PurchaseChangedEvent?) {
        // A null event stays null and is ignored downstream; a real purchase event becomes a plain
        // MessageEvent, so both paths share one refresh.
        onMessageEvent(event?.let { MessageEvent() })
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MainDrawerBinding.inflate(inflater, container, false)
        // Falls back to English both when there are no arguments and when the key is absent.
        learningLang = arguments?.getString("learning_lang", "English") ?: "English"
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLabels()
        lessonData = null
        updateCourseVisibility()
        val paddingPx = ViewHelper.dpToPx(1)
        val shareIconHeight = ViewHelper.dpToPx(32)
        
        val countParams = binding.avatarImage.layoutParams
        countParams.height = shareIconHeight
        binding.avatarImage.layoutParams = countParams
        
        val drawerParams = binding.slidingDrawer.layoutParams
        // Makes the drawer tall enough for the 32dp header plus ten rows, each ITEM_HEIGHT plus
        // 1dp of padding.
        drawerParams.height = shareIconHeight + ((paddingPx + SliderLessonNameAdapter.ITEM_HEIGHT) * 10)
        binding.slidingDrawer.layoutParams = drawerParams

        binding.loadingIndicator.setIndicatorColor(R.color.mainGreenColor)
        // Progress is the number of completed lessons summed over courses "1" to "30" on a scale
        // of 240; for example, 12 done in course 1 and 8 in course 2 give 20 of 240.
        binding.loadingIndicator.setMaxProgress(240)

        var i = 1
        LessonProgress.defaultConfig.getCourseProgressStore()
        var progress = 0
        while (i < 31) {
            progress += LessonProgress.countCompletedLessons(learningLang, i.toString())
            i++
        }
        binding.loadingIndicator.setProgress(progress)
        // The three tabs and the share button use one listener class, told apart by modes 0 to 3.
        binding.durationText.setOnClickListener(LevelSelectClickListener(this, 0))
        binding.authorText.setOnClickListener(LevelSelectClickListener(this, 1))
        binding.timeText.setOnClickListener(LevelSelectClickListener(this, 2))
        binding.shareImage.setOnClickListener(LevelSelectClickListener(this, 3))
        setupDrawer(binding.drawerLayout, binding.rootLayout, binding.headerBinding, learningLang)
        // Simulates a tap, so the mode-0 tab handler runs once as the initial selection.
        binding.durationText.performClick()
    }

    override fun setLabels() {
        // Labels come from numeric string keys; only the count label gets a trailing colon.
        var label: String? = ViewHelper.getLocalizedString(150) + ":"
        binding.countText.text = label
        label = ViewHelper.getLocalizedString(57)
        binding.durationText.text = label
        label = ViewHelper.getLocalizedString(58)
        binding.authorText.text = label
        label = ViewHelper.getLocalizedString(59)
        binding.timeText.text = label
    }
    
    // 선택된 레슨이 있으면 닫고 true 반환
    override fun handleBack(): Boolean {
        // Consumes back only while a lesson is selected: it clears the selection and hides the
        // controls; otherwise false leaves the back press to the caller.
        if (lessonData != null) {
            lessonData = null
            binding.controlsLayout.visibility = View.GONE
            return true
        }
        return false
    }
    
    // 탭 텍스트 색상과 배경 초기화
    fun applyTextColors() {
        // All three tabs get the same text and background colours, so after this call every tab
        // looks alike.
        binding.durationText.setTextColor(ContextCompat.getColor(requireContext(), 2131099762))
        binding.durationText.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100426))
        binding.authorText.setTextColor(ContextCompat.getColor(requireContext(), 2131099762))
        binding.authorText.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100426))
        binding.timeText.setTextColor(ContextCompat.getColor(requireContext(), 2131099762))
        binding.timeText.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100426))
    }
    
    fun updateAdapters() {
        // The first call builds both lists and adds the divider once; later calls only hand the
        // current lessons list to the existing adapters and redraw, so dividers do not pile up.
        if (binding.episodesList.adapter == null) {
            val episodesList = binding.episodesList
            episodesList.layoutManager = LinearLayoutManager(episodesList.context)
            // Both adapters receive the same lessons list instance.
            episodesList.adapter = LessonImageAdapter(learningLang, lessons, LessonSelectListener(this))
            val chaptersList = binding.chaptersList
            chaptersList.layoutManager = LinearLayoutManager(chaptersList.context)
            chaptersList.adapter = SliderLessonNameAdapter(lessons, ItemActionListener(2, this))
            chaptersList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        } else {
            (binding.episodesList.adapter as LessonImageAdapter).items = lessons
            binding.episodesList.adapter?.notifyDataSetChanged()
            (binding.chaptersList.adapter as SliderLessonNameAdapter).lessons = lessons
            binding.chaptersList.adapter?.notifyDataSetChanged()
        }
    }
    
    private fun updateCourseVisibility() {
        // If purchased, hides the promo views and sets up the drawer again; otherwise connects
        // billing and shows the promo, whose cover image opens mode 4 of the click listener.
        if (HHApplication.instance.hasPurchased) {
            binding.coverImage.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.statusText.visibility = View.GONE
            setupDrawer(binding.drawerLayout, binding.rootLayout, binding.headerBinding, learningLang)
        } else {
            connectBilling(PurchaseCallback(this, 0))
            binding.coverImage.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.statusText.visibility = View.VISIBLE
            binding.coverImage.setOnClickListener(LevelSelectClickListener(this, 4))
            binding.titleText.text = ViewHelper.getLocalizedString(61)
            binding.subtitleText.text = ViewHelper.getLocalizedString(62)
        }
    }
    
    suspend fun purchaseCourse() {
        // Must be called from a coroutine, such as coroutineScope; when the product query returns
        // null, only an error is logged and no purchase starts.
        val productData = queryProduct()
        if (productData != null)
            startPurchase(productData)
        else
            Log.e("In-App-Purchase", "purchaseCourse product not found")
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no views after they are destroyed.
        _binding = null
    }
}
