/*
 * Lists main categories from the local database in a three-column image grid (historyView) and a
 * text list (playlistView). Picking one loads its sub categories into the grid and into a second
 * list (queueView). The view model holds the category list, the selected index and an expanded
 * flag. loadSubCategories sets the index, and clearSelection and handleBack clear it.
 * onViewCreated replays a stored index, so a recreated view returns to the same sub categories. A
 * purchase bar stays visible until the app reports a purchase, and it is refreshed by
 * PurchaseChangedEvent received over EventBus between onStart and onStop.
 */
package app.lesson

import account.CategoryViewModel
import adapter.CategoryImageAdapter
import adapter.CategoryTextAdapter as CategoryListAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.DatabaseHelper
import app.databinding.FragmentPlayerBinding
import app.databinding.FragmentPlayerBindingBase
import app.event.PurchaseChangedEvent
import com.fendavo.HHApplication
import app.list.CategoryTextListener
import app.util.Logger
import app.prefs.PreferenceStore
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.activity.MainActivity
import com.fendavo.activity.MainActivity as BaseActivity
import com.fendavo.data.CategoryData
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment showing the main categories and the sub categories of the selected one.
 */
class MainCategoryFragment : BaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! outside that window throws,
     * including coroutine completions in CategoryCallbacks.
     */
    @JvmField internal var binding : FragmentPlayerBindingBase? = null
    /**
     * Must be assigned by initViewModel before onViewCreated or any click handler reads it.
     */
    internal lateinit var viewModel: CategoryViewModel
    /**
     * Read from the arguments with English as default and forwarded to the word list fragments as
     * learning_lang.
     */
    internal lateinit var learningLang: String
    // ──────────────────────── LIFECYCLE ────────────────────────
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onStart() {
        super.onStart()
        // Registration covers only the started state, so events posted while stopped are not
        // received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLabels()

        // The cast requires the inflated binding to be a FragmentPlayerBinding at runtime,
        // otherwise it throws ClassCastException.
        val viewBinding = binding!! as FragmentPlayerBinding
        viewBinding.setViewModel(viewModel)
        // May call connectBilling with a kind-0 CategoryCallbacks, whose start later writes the
        // price into durationView.
        updateAdBanner()
        val dbHelper = DatabaseHelper(requireContext())
        // The language name is used as a column name, so each language is a column of
        // Main_Category_Name holding the localized names.
        val lang = DatabaseHelper.getLearningLanguage()

        val result = ArrayList<CategoryData>()
        val query = "Select Cat_Id, $lang, Cat_Image_name from Main_Category_Name order by Cat_Id"
        Log.d("DBHelper", "query is : $query")

        try {
            dbHelper.openDatabase()
            val cursor = dbHelper.database?.rawQuery(query, null)

            cursor?.run {
                val count = this.count
                // Rows are read by count, not by checking moveToNext; with zero rows the loop body
                // never runs and result stays empty.
                moveToFirst()

                for (i in 0 until count) {
                    val id = getString(0)
                    val name = getString(1)
                    val image = getString(2)
                    // true marks main categories; CategoryCallbacks checks isMainCategory to
                    // choose between expanding and opening.
                    result.add(CategoryData(id, name, image, true))
                    moveToNext()
                }
                close()
            }

        } catch (e: Exception) {
            // Rows read before a failure stay in result, so the grid shows a partial or empty list
            // instead of crashing.
            Log.e("DBHelper", e.message.toString())
            e.printStackTrace()
        } finally {
            dbHelper.close()
        }

        // Must be set before setupRecyclerViews, which builds or resets the adapters from
        // viewModel.categories.
        viewModel.categories = result
        setupRecyclerViews()

        // Has to follow setupRecyclerViews because loadSubCategories casts both the playlistView
        // and historyView adapters; e.g. a stored index 2 reloads the third main category's sub
        // categories.
        viewModel.selectedIndex?.let {
            loadSubCategories(it)
        }

        binding!!.elapsedView.setOnClickListener(CategoryClickListener(this, 0))
        binding!!.thumbImage.setOnClickListener(CategoryClickListener(this, 1))
        binding!!.coverImage.setOnClickListener(CategoryClickListener(this, 2))

        updatePracticeColors()

        binding!!.titleView.setOnClickListener(CategoryClickListener(this, 3))
        binding!!.subtitleView.setOnClickListener(CategoryClickListener(this, 4))

        val headerBinding = binding!!.progressBar
        setupHeader(headerBinding)
    }

    override fun setLabels() {
        binding!!.elapsedView.text = ViewHelper.getLocalizedString(127)
        binding!!.genreView.text = ViewHelper.getLocalizedString(296)
        binding!!.artistView.text = ViewHelper.getLocalizedString(296)
        binding!!.albumView.text = ViewHelper.getLocalizedString(297)
        binding!!.titleView.text = ViewHelper.getLocalizedString(324)
        binding!!.subtitleView.text = ViewHelper.getLocalizedString(323)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(
            CategoryViewModel::class.java
        )
    }

    /**
     * true tells the caller the back press was consumed by leaving the sub category view; with no
     * selection the caller handles back itself.
     */
    override fun handleBack(): Boolean {
        if (viewModel.selectedIndex != null) {
            clearSelection()
            return true
        }
        return false
    }

    companion object {
        /**
         * Passed as the index argument to the CategoryTextListener of the sub category list.
         */
        const val firstIndex = 0
        /** Stability marker of this class (0: stable), read by its Java listeners. */
        const val STABILITY = 0
        /**
         * Opening is allowed only when the selected main category is at index 0 or the purchase
         * flag is set; e.g. selectedIndex 3 without a purchase shows dialog 13 with
         * ItemActionListener instead.
         */
        fun openSubCategory(fragment: MainCategoryFragment, data: CategoryData) {
            if ((fragment.viewModel.selectedIndex != null && fragment.viewModel.selectedIndex == 0)
                || HHApplication.instance.hasPurchased
            ) {
                // practice_on chooses WordListFragment over WlDetailFragment; both get the same
                // three arguments: word list number, name and learning language.
                if (PreferenceStore.getPreferences().getBoolean("practice_on", false)) {
                    val wlno = data.catIdOrWlNum
                    val name = data.catName
                    val wordListDetailFrag = WordListFragment()
                    val args = Bundle()
                    args.putString("wl_no", wlno)
                    args.putString("wl_name", name)
                    args.putString("learning_lang", fragment.learningLang)
                    wordListDetailFrag.arguments = args
                    (fragment.activity as BaseActivity as MainActivity).addFragmentIfAbsent(wordListDetailFrag)
                } else {
                    val wlno = data.catIdOrWlNum
                    val name = data.catName
                    val wlDetailFrag = WlDetailFragment()
                    val args = Bundle()
                    args.putString("wl_no", wlno)
                    args.putString("wl_name", name)
                    args.putString("learning_lang", fragment.learningLang)
                    wlDetailFrag.arguments = args
                    (fragment.activity as BaseActivity as MainActivity).addFragmentIfAbsent(wlDetailFrag)
                }
            } else fragment.showDialog(
                13,
                ItemActionListener(1, fragment)
            )
        }
    }

    /**
     * position indexes viewModel.categories, the main categories, not the sub category list; an
     * index outside that list throws before any view changes.
     */
    fun loadSubCategories(position: Int) {
        viewModel.selectedIndex = position
        val data = viewModel.categories[position]
        (binding!!.playlistView.adapter as CategoryListAdapter).selectedPosition = position
        (binding!!.playlistView.adapter as CategoryListAdapter).notifyDataSetChanged()
        // Main category rows hold the Cat_Id here, which filters SubCategory2; sub category rows
        // hold the WLNO instead.
        val categoryId = data.catIdOrWlNum

        val dbHelper = DatabaseHelper(requireContext())
        val lang = DatabaseHelper.getLearningLanguage()

        // The English column doubles as the image name of each sub category.
        val result = ArrayList<CategoryData>()
        val query =
            "SELECT WLNO, $lang, English as ImageName FROM SubCategory2 where CatId = $categoryId order by Ref_Id"
        Log.d("DBHelper", "query is : $query")

        try {
            dbHelper.openDatabase()
            val cursor = dbHelper.database?.rawQuery(query, null)

            cursor?.run {
                val count = this.count
                moveToFirst()

                for (i in 0 until count) {
                    val catIdOrWlNum = getString(0)
                    val catName = getString(1)
                    val imageName = getString(2)
                    result.add(CategoryData(catIdOrWlNum, catName, imageName, false))
                    moveToNext()
                }
                close()
            }

        } catch (e: Exception) {
            Log.e("DBHelper", e.message.toString())
            e.printStackTrace()
        } finally {
            dbHelper.close()
        }

        // The queueView adapter is created on the first selection only; later selections replace
        // its values and refresh it.
        if (binding!!.queueView.adapter == null) {
            with(binding!!.queueView) {
                layoutManager = LinearLayoutManager(context)
                adapter = CategoryListAdapter(
                    result,
                    CategoryTextListener(result, firstIndex, this@MainCategoryFragment)
                )
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        } else {
            (binding!!.queueView.adapter as CategoryListAdapter).values = result
            binding!!.queueView.adapter?.notifyDataSetChanged()
        }
        (binding!!.historyView.adapter as CategoryImageAdapter).values = result
        // After this, grid clicks reach CategoryCallbacks kind 0 with positions into the sub
        // category list.
        binding!!.historyView.adapter?.notifyDataSetChanged()

        // When expanded, the heading shows the chosen category's name and elapsedView is shown
        // again, undoing the tablet hiding in setupRecyclerViews.
        if (viewModel.expanded.get()) {
            binding!!.elapsedView.setVisibility(View.VISIBLE)
            binding!!.genreView.text = data.catName
        } else {
            binding!!.genreView.text = ViewHelper.getLocalizedString(327)
        }
    }

    fun setupRecyclerViews() {
        // On tablets elapsedView starts hidden until loadSubCategories runs with expanded set.
        if (Logger.isTablet()) {
            binding!!.elapsedView.setVisibility(View.GONE)
        }

        // Adapters are built once per view; later calls, e.g. from clearSelection, put the main
        // categories back into the existing grid.
        if (binding!!.historyView.adapter == null) {
            with(binding!!.historyView) {
                // Three columns, with a transparent divider drawable in both directions.
                layoutManager = GridLayoutManager(context, 3)
                adapter = CategoryImageAdapter(
                    viewModel.categories, CategoryCallbacks(
                        this@MainCategoryFragment,
                        0
                    )
                )
                val dividerDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                dividerDecoration.setDrawable(resources.getDrawable(R.drawable.divider_transparent))
                addItemDecoration(dividerDecoration)

                val dividerDecoration2 = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
                dividerDecoration2.setDrawable(resources.getDrawable(R.drawable.divider_transparent))
                addItemDecoration(dividerDecoration2)
            }
        } else {
            (binding!!.historyView.adapter as CategoryImageAdapter).values = viewModel.categories
            binding!!.historyView.adapter?.notifyDataSetChanged()
        }
        // playlistView always keeps viewModel.categories, so only a refresh is needed later; the
        // grid is the only view switched between levels.
        if (binding!!.playlistView.adapter == null) {
            with(binding!!.playlistView) {
                layoutManager = LinearLayoutManager(context)
                adapter = CategoryListAdapter(
                    viewModel.categories,
                    CategoryCallbacks(this@MainCategoryFragment, 1)
                )
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        } else {
            binding!!.playlistView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * practice_on true gives the title base_100 and the subtitle roseOpacity50; false gives the
     * reverse.
     */
    fun updatePracticeColors() {
        val titleColor : Int
        val subtitleColor : Int

        if (PreferenceStore.getPreferences().getBoolean("practice_on", false)) {
            titleColor = ContextCompat.getColor(requireContext(), R.color.base_100)
            binding!!.titleView.setTextColor(titleColor)
            subtitleColor = ContextCompat.getColor(requireContext(), R.color.roseOpacity50)
        } else {
            titleColor = ContextCompat.getColor(requireContext(), R.color.roseOpacity50)
            binding!!.titleView.setTextColor(titleColor)
            subtitleColor = ContextCompat.getColor(requireContext(), R.color.base_100)
        }
        binding!!.subtitleView.setTextColor(subtitleColor)
    }

    /**
     * Setting expanded to true before setupRecyclerViews means the next loadSubCategories shows
     * the category name as heading.
     */
    fun clearSelection() {
        viewModel.selectedIndex = null
        viewModel.expanded.set(true)
        binding!!.genreView.text = ViewHelper.getLocalizedString(296)
        setupRecyclerViews()
    }

    /**
     * Runs from onViewCreated and on each PurchaseChangedEvent; while unpurchased, each run
     * connects billing with a new kind-0 callbacks.
     */
    fun updateAdBanner() {
        if (!HHApplication.instance.hasPurchased) {
            val callbacks = CategoryCallbacks(this, 0)
            connectBilling(callbacks)
            binding!!.controlsLayout.setVisibility(View.VISIBLE)
            binding!!.durationView.text = ViewHelper.getLocalizedString(291)
            binding!!.closeButton.setOnClickListener(CategoryClickListener(this, 5))
        } else {
            binding!!.controlsLayout.setVisibility(View.GONE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PurchaseChangedEvent?) {
        // ThreadMode.MAIN lets updateAdBanner touch views, and binding is set because onStart to
        // onStop lies within the view's lifetime.
        if (event != null) updateAdBanner()
    }

    // ──────────────────────── UI SETUP ────────────────────────
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val viewBinding = FragmentPlayerBindingBase.inflate(
            inflater,
            container,
            false
        )
        binding = viewBinding
        // The trailing ?: covers a fragment created without arguments, where arguments?. yields
        // null.
        learningLang = arguments?.getString(
            "learning_lang",
            "English"
        ) ?: "English"
        return viewBinding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later binding!! calls throw instead of using the destroyed view tree.
        binding = null
    }
}
