/*
 * Shows the sub-categories of a parent category as a three-column grid inside an alert dialog, and
 * passes the tapped one to onCategorySelected. The binding is inflated once in onCreate.
 * onCreateDialog builds the adapter and attaches it to the list. onCreateView starts collecting
 * the view model's state, so each emission replaces the adapter's list. showForCategory sends the
 * parent category to the view model and then shows the fragment.
 */
package app.subcategory

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.live.category.CategoryAction
import app.model.Category
import app.model.SubCategory
import app.ui.binding.ListLayoutBinding
import com.bumptech.glide.RequestManager
import com.istar.onlinetv.R
import com.cyleto.ui.live.category.CategoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InjectableFragment constructor(
    private val categoryViewModel: CategoryViewModel,
    private val onCategorySelected: (SubCategory) -> Unit,
) : BaseSubCategoryFragment() {

    lateinit var binding: ListLayoutBinding

    @Inject
    lateinit var glide: RequestManager

    lateinit var subCategoryAdapter: SubCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the same root can be both the view returned from
        // onCreateView and the dialog's content view.
        binding = ListLayoutBinding.bind(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.dialog_sub_category, null, false
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The collector reads subCategoryAdapter, which only onCreateDialog assigns, and
        // collection suspends whenever the view drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            categoryViewModel.state.collect(SubCategoryCollector(this@InjectableFragment))
        }
        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        subCategoryAdapter = SubCategoryAdapter(
            glide,
            onCategorySelected
        )
        binding.list.adapter = subCategoryAdapter
        binding.list.layoutManager = GridLayoutManager(requireContext(), 3)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    fun showForCategory(fragmentManager: FragmentManager, parentCategory: Category) {
        categoryViewModel.handleEvent(CategoryAction.SetParentCategory(parentCategory))
        this.showSafely(fragmentManager)
    }
}
