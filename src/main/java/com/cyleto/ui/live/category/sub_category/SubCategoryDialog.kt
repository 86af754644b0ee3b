/*
 * Shows a grid of sub-categories, three per row, inside an AlertDialog, and hands a tap on any of
 * them to the listener given to newInstance. The list travels as a string in the fragment
 * arguments and is parsed in onCreate. onCreateDialog then builds the adapter and grid over the
 * binding inflated there. The listener is not kept in the arguments but in a companion field, so
 * every instance shares it, and a later newInstance call replaces it for all of them.
 */
package com.cyleto.ui.live.category.sub_category

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.live.SubCategory
import com.cyleto.ui.base.utils.converter.NavigationTypeConverter
import com.cyleto.ui.live.databinding.DialogSubCategoryBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubCategoryDialog : DialogFragment() {

    companion object {
        /**
         * Outlives any one dialog instance; it is null until newInstance first runs in this
         * process.
         */
        private var listener: SubCategoryAdapter.OnSubCategoryItemClickListener? = null
        private const val SUB_CATEGORY_ARG = "sub_category"
        private const val SUB_CATEGORY_SPAN_COUNT = 3

        fun newInstance(
            subCategoryList: String,
            listener: SubCategoryAdapter.OnSubCategoryItemClickListener
        ): SubCategoryDialog {
            val dialog = SubCategoryDialog()
            Companion.listener = listener
            dialog.arguments = Bundle().apply {
                putString(SUB_CATEGORY_ARG, subCategoryList)
            }
            return dialog
        }
    }

    @Inject
    lateinit var glide: RequestManager

    private lateinit var binding: DialogSubCategoryBinding
    private var subCategoryList: List<SubCategory> = emptyList()
    private lateinit var subCategoryAdapter: SubCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSubCategoryBinding.inflate(LayoutInflater.from(requireContext()))
        // The !! throws if the converter returns null, so the string given to newInstance must be
        // one that jsonToSubCategoryList can turn back into a list.
        subCategoryList = NavigationTypeConverter.jsonToSubCategoryList(arguments?.getString(SUB_CATEGORY_ARG))!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a listener (the process was restarted with the picker open) no tap could go
        // anywhere, so the picker closes.
        subCategoryAdapter = SubCategoryAdapter(glide).apply {
            submitList(subCategoryList)
            listener?.let {
                setSubCategoryItemClickedListener(it)
            } ?: dismiss()
        }

        binding.subCategoryRecyclerView.apply {
            adapter = subCategoryAdapter
            // With three spans, seven items fill two full rows and a third row holding one item.
            layoutManager = GridLayoutManager(
                requireContext(),
                SUB_CATEGORY_SPAN_COUNT
            )
        }

        // No title or buttons are set, so the grid is the dialog's whole content.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }
}
