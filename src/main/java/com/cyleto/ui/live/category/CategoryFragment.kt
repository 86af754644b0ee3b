/*
 * Shows the live categories passed in as a JSON navigation argument as a grid, and opens the
 * channels screen either directly or after a sub-category is picked in a dialog. onCreate decodes
 * the argument into a Response and loads its categories and sub-categories into the shared view
 * model, then setup attaches the grid and starts collecting categories from it. A category click
 * stores the category in currentCategory, and the dialog's listener later reads that category's
 * download URL. Digit keys go to ExtraCategoryHelper when AppConstants.askForPermission is set,
 * and all other keys go to KeyEventHandler.
 */
package com.cyleto.ui.live.category

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.cyleto.domain.Response
import com.cyleto.domain.model.live.Category
import com.cyleto.domain.model.live.SubCategory
import com.cyleto.ui.base.utils.converter.NavigationTypeConverter
import com.cyleto.ui.base.utils.key_event.KeyEventHandler
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.live.category.sub_category.SubCategoryAdapter
import com.cyleto.ui.live.category.sub_category.SubCategoryDialog
import com.cyleto.ui.live.category.utils.GridCategoryLayoutManager
import com.cyleto.ui.live.databinding.FragmentCategoryBinding
import com.cyleto.ui.live.viewmodels.CategoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class CategoryFragment : BaseFragment<FragmentCategoryBinding, CategoryViewModel>() {
    /**
     * Value of Category.sub that means the category's sub-categories must be picked in the dialog
     * before navigating.
     */
    private val CATEGORY_HAS_SUB = 1

    companion object {
        /**
         * Sub-category id sent to the channels screen when no particular sub-category applies;
         * setSubCategoryId also returns this value, -1, for the "All" entry.
         */
        const val CATEGORY_DOES_NOT_HAVE_SUB = -1
    }

    /**
     * Column count passed to GridCategoryLayoutManager in setup.
     */
    private val CATEGORY_AND_SUBCAETGORY_SPAN_COUNT = 4
    /**
     * Only read in the category click listener, where it must be false for a category without
     * sub-categories to navigate.
     */
    private var isSubCategoryShown = false

    /**
     * Built in onCreate around the same adapter and view model; onKeyEvent passes digit labels to
     * it.
     */
    private lateinit var extraCategoryHelper: ExtraCategoryHelper

    private val args: CategoryFragmentArgs by navArgs()
    /**
     * Stays null if decoding yields null, in which case onCreate adds no categories.
     */
    private var response: Response? = null

    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var subCategoryDialog: SubCategoryDialog

    @Inject
    lateinit var glide: RequestManager

    private lateinit var subCategoryList: List<SubCategory>
    /**
     * Assigned on every category click before the dialog can be shown, so the sub-category
     * listener can read its download URL.
     */
    private lateinit var currentCategory: Category

    // Uses the shared view model.
    override var useSharedViewModel: Boolean = true


    // * region ->  Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is a JSON string, and both the categories and the sub-category list below
        // come from this one decoded payload.
        response = NavigationTypeConverter.jsonToResponse(args.response)
        response?.category?.let { viewModel.addCategories(it) }

        // The whole response is passed as is, even when null.
        viewModel.addSubCategoryList(response)

        // Created before any view exists so the helper can hold it; setup later attaches it to the
        // grid.
        categoryAdapter = CategoryAdapter(glide)
        extraCategoryHelper =
            ExtraCategoryHelper(categoryAdapter = categoryAdapter, viewModel = viewModel, lifecycleScope = lifecycleScope)
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategoryBinding
        get() = FragmentCategoryBinding::inflate

    override val viewModelClass: Class<CategoryViewModel>
        get() = CategoryViewModel::class.java

    override fun setup() {
        binding.categoriesList.apply {
            layoutManager = GridCategoryLayoutManager(requireContext(), CATEGORY_AND_SUBCAETGORY_SPAN_COUNT)
            adapter = categoryAdapter
            // Focus starts on the grid so key navigation begins there.
            requestFocus()
        }

        binding.categorySearch.setOnClickListener {
            findNavController().navigate(CategoryFragmentDirections.actionCategoryFragmentToCategorySearchFragment())
        }


        // * start getting data from the view model.
        getDataFromViewModel()
    }
    // * endregion


    // * region ->  Setup methods

    private fun getDataFromViewModel() {

        // Tied to the view's lifecycle, so collection ends when the view is destroyed; each
        // emission resubmits the whole list.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.categories.collect { list ->
                Timber.d("categorylist ${list.firstOrNull()?.name}")
                populateCategoryDataToUI(list)
            }
        }

        // Read once per call, and the dialog is built from this snapshot.
        subCategoryList = viewModel.subCategoryList
        populateSubCategoryDataToUI(subCategoryList)
    }


    internal fun populateCategoryDataToUI(categoryList: List<Category>) {
        binding.categoriesList

        categoryAdapter.submitList(categoryList)
        // The click listener is set again on every emission.
        setCategoryItemClickListener()
    }

    private fun populateSubCategoryDataToUI(subCategoryList: List<SubCategory>) {
        // The dialog receives the sub-categories as a JSON string rather than as objects.
        val subCategoryJson = NavigationTypeConverter.subCategoryListToJson(subCategoryList)
        subCategoryDialog = SubCategoryDialog.newInstance(
            subCategoryList = subCategoryJson,
            listener = getSubCategoryItemClickListener()
        )
    }

    /**
     * Each call returns a new listener instance.
     */
    private fun getSubCategoryItemClickListener() =
        object : SubCategoryAdapter.OnSubCategoryItemClickListener {
            override fun onSubCategoryItemClicked(subCategory: SubCategory) {

                // *---> We have received the details of the clicked sub-category, thus we can navigate.
                val categoryName = subCategory.languageName
                val url = currentCategory.download
                // For example, an entry named "All" yields -1, and an entry with id 7 yields 7.
                val subCategoryId = setSubCategoryId(subCategory)
                navigateToChannelsFragment(
                    categoryName = categoryName,
                    channelsUrl = url,
                    subCategoryId = subCategoryId
                )

                // *---> Dismissing the dialog, as the user has selected the sub-category.
                subCategoryDialog.dismiss()
            }
        }

    private fun setSubCategoryId(currentSubCategory: SubCategory): Int {
        // An exact, case-sensitive name match selects the catch-all id.
        return if (currentSubCategory.languageName == "All") {
            -1
        } else {
            currentSubCategory.id
        }
    }


    private fun setCategoryItemClickListener() {
        categoryAdapter.setCategoryItemClickedListener(object : CategoryAdapter.OnCategoryItemClickListener {
            override fun onCategoryItemClicked(category: Category) {
                // * first of all set the current category.
                currentCategory = category

                // * Now, since the category is selected we need to decide either to show dialog or
                // * navigate directly.
                if (currentCategory.sub == CATEGORY_HAS_SUB) {
                    // * --> the category has sub-categories, so show them in the dialog.
                    subCategoryDialog.showDialog(requireActivity().supportFragmentManager)
                } else if (!isSubCategoryShown) {
                    // * --> we have to simply get the details of the channels and navigate directly.
                    val categoryName = currentCategory.name
                    val url = currentCategory.download
                    navigateToChannelsFragment(categoryName = categoryName, channelsUrl = url, subCategoryId = CATEGORY_DOES_NOT_HAVE_SUB)
                }

            }
        })
    }

    // * endregion


    private fun navigateToChannelsFragment(categoryName: String, channelsUrl: String, subCategoryId: Int) {
        findNavController().navigate(
            CategoryFragmentDirections.actionCategoryFragmentToChannelsFragment(
                categoryName = categoryName,
                channelsUrl = channelsUrl,
                subCategoryId = subCategoryId
            )
        )
    }

    // ++ ---> Key Events.

    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        // Digit keys always return true whether or not the permission flag is set, so they never
        // reach the activity dispatcher.
        return when (event.keyCode) {
            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9,
            -> {
                // displayLabel is the character printed on the key, so KEYCODE_5 gives "5".
                if (AppConstants.askForPermission) extraCategoryHelper.checkNumberEntry(event.displayLabel.toString())
                true
            }
            else -> {
                KeyEventHandler.activityDispatchKeyEvent(activity, event)
            }
        }
    }
}
