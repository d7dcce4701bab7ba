/*
 * Shows two language lists driven by LearnViewModel: one of available languages and one of the
 * user's own languages, whose rows show delete buttons while the action button has them toggled
 * on. setupLanguageList rebuilds the user list and its empty state, and it runs again whenever
 * that list changes. While the fragment is started, download events from the event bus redraw
 * single rows, and each resume posts refreshTask after a short delay.
 */
package app.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import account.LearnViewModel
import adapter.LanguageAdapter
import adapter.LearningLangAdapter
import app.compat.MultiTaskRunnable
import app.databinding.FragmentListBinding
import app.util.ViewHelper as Translations
import app.event.DownloadEvent
import com.fendavo.fragment.`DashboardFragment$setAvailableLangAdapter$1$1` as AvailableLangLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DashboardFragment : BaseFragment() {
    var binding: FragmentListBinding? = null
    lateinit var mViewModel: LearnViewModel
    /**
     * True while the user rows show delete buttons; it is forced back to false when the list
     * becomes empty.
     */
    private var hasLanguages: Boolean = false
    val refreshTask = MultiTaskRunnable(19, this)

    override fun onPause() {
        super.onPause()
        binding!!.root.removeCallbacks(refreshTask)
    }

    override fun onResume() {
        super.onResume()//return to the app
        binding!!.root.apply {
            // Clearing any pending post first keeps repeated resumes from queueing refreshTask
            // twice; onPause clears it too, so it never fires while paused.
            removeCallbacks(refreshTask)
            postDelayed(refreshTask, 500)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration ends in onStop, before onDestroyView nulls binding, so events never arrive
        // without a view.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initViewModel() {
        // mViewModel is lateinit, so this has to run before onViewCreated; otherwise the first
        // access there throws.
        mViewModel = ViewModelProvider(this)[LearnViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLabels()
        binding!!.viewModel = mViewModel
        // Loaded before the adapter below is built, since that adapter receives availableLanguages
        // when it is constructed.
        mViewModel.loadAvailableLanguages()
        setupLanguageList()
        mViewModel.refreshEmptyState()
        binding!!.list.apply {
            layoutManager = AvailableLangLayoutManager(context, 4)
            val storeItemListener = LanguageClickListener(this@DashboardFragment, 1, this)
            adapter = LanguageAdapter(mViewModel.availableLanguages, storeItemListener, 0)
        }
        binding!!.actionButton.apply {
            setOnClickListener {
                // Edit shows the rows' delete buttons; Done (133) hides them again.
                hasLanguages = !hasLanguages
                (binding!!.secondaryList.adapter as LearningLangAdapter).showButtons = hasLanguages
                // The same adapter is redrawn in full so every row applies the new showButtons
                // value.
                binding!!.secondaryList.adapter?.notifyDataSetChanged()
                text = Translations.get(if (hasLanguages) 133 else 132)
            }
        }
        setupHeader(binding!!.emptyState)
    }

    override fun setLabels() {
        binding!!.countView.text = Translations.get(266)
        binding!!.actionButton.text = Translations.get(132)
        binding!!.titleView.text = Translations.get(265)
    }

    fun setupLanguageList() {
        binding!!.secondaryList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LearningLangAdapter(mViewModel.languages, ListHolder(this@DashboardFragment, this))
            // this list is set up again after every deletion, so the divider is added only once
            if (binding!!.secondaryList.itemDecorationCount == 0) {
                binding!!.secondaryList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            }
        }
        // A new adapter is built on every call, so showButtons is set on it in both branches. An
        // empty list also leaves the delete mode and restores the button's label from setLabels.
        val isEmptyState = mViewModel.languages.isEmpty()
        mViewModel.emptyState.set(isEmptyState)
        if (isEmptyState) {
            hasLanguages = false
            (binding!!.secondaryList.adapter as LearningLangAdapter).showButtons = hasLanguages
            binding!!.actionButton.text = Translations.get(132)
        } else {
            (binding!!.secondaryList.adapter as LearningLangAdapter).showButtons = hasLanguages
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadEvent?) {
        if (event != null) {
            // findLanguageIndex gives -1 when no row matches both lang and downloadId, and then
            // nothing is redrawn; otherwise only that row is refreshed.
            val position = mViewModel.findLanguageIndex(event.lang, event.downloadId)
            if (position != -1) {
                val adapter = binding!!.secondaryList.adapter as LearningLangAdapter
                adapter.notifyItemChanged(position)
            }
        }
    }

}

// UI texts by label number, as this screen reads them.
private fun Translations.Companion.get(id: Int): String = Translations.getLocalizedString(id)
