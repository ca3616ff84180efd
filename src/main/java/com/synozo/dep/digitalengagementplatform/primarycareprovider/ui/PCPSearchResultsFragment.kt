/*
 * Shows paged primary care provider search results from a view model shared with the host
 * activity. The fragment starts a search when its view is created, then redraws whenever
 * `searchState` changes: `render` hides every panel and shows the ones for the current state.
 * Next, previous, the page picker and the retry buttons all work the same way: set a page index on
 * the view model, call `loadSearch`, and wait for the observer to deliver the result. The progress
 * dialog is made in `onViewCreated` and must exist before the first state is rendered.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentPcpSearchResultsBinding
import com.synozo.dep.digitalengagementplatform.primarycareprovider.adapters.PCPSearchResultsAdapter
import com.synozo.dep.digitalengagementplatform.primarycareprovider.model.Meta
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import javax.inject.Inject

class PCPSearchResultsFragment : DepFragment() {

    @Inject
    lateinit var pcpViewModelFactory: PCPViewModelFactory

    private lateinit var progressDialog: AlertDialog
    private lateinit var resultsAdapter: PCPSearchResultsAdapter
    private var binding: FragmentPcpSearchResultsBinding? = null

    private val viewModel: PCPViewModel by activityViewModels {
        pcpViewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before `viewModel` is first read below, because the `activityViewModels`
        // delegate reads the lateinit factory at that point.
        depApplicationComponent.inject(this)
        binding = FragmentPcpSearchResultsBinding.inflate(inflater, container, false)
        // The search starts before any observer exists; the observer added in `onViewCreated`
        // receives the current state once it subscribes.
        viewModel.loadSearch()
        return binding?.root
    }

    override fun onDestroyView() {
        // Clears the results held by the activity-scoped view model, so they don't persist after
        // this view is gone.
        viewModel.clearCachedResults()
        // Dismissed here so the dialog does not stay on screen after the view it covers is
        // destroyed.
        progressDialog.dismiss()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comes before `setupObservers` because `render` calls `show` and `dismiss` on the
        // lateinit dialog as soon as a state arrives.
        setupProgressDialog()
        setupRecyclerView()
        setupObservers()
        binding?.pcpMgSearchErrorView?.retryButton?.setOnClickListener { retrySearch(it) }
    }

    private fun setupProgressDialog() {
        val labels = viewModel.labels
        // Sets the title and hides the info action on the host activity's toolbar, not on this
        // fragment's layout.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.apply {
            setTitle(labels.searchLabelToolbar)
            menu?.findItem(R.id.pcp_info_button)?.isVisible = false
        }
        val progressBuilder = AlertDialog.Builder(requireContext(), R.style.WrapContentDialog)
        progressBuilder.setView(R.layout.progress_dialog)
        progressDialog = progressBuilder.create()
        // The user cannot close the dialog; only `render` closes it, once a state other than
        // Loading arrives.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
    }

    private fun setupRecyclerView() {
        // Read once when the adapter is built, so a later change to the filter reaches the adapter
        // only when the view is recreated.
        val allowEmptyIcon = viewModel.hasSearchFilter()
        resultsAdapter = PCPSearchResultsAdapter(allowEmptyIcon)
        binding?.pcpResultsRv?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = resultsAdapter
        }
    }

    private fun setupObservers() {
        viewModel.searchState.observe(viewLifecycleOwner) { state ->
            render(state)
        }
    }

    private fun render(state: PCPViewModel.ViewState) {
        val labels = viewModel.labels
        // Skips drawing when no view is attached.
        val binding = this.binding ?: return
        binding.apply {
            pcpMgSearchErrorView.errorLayout.visibility = View.GONE
            pageErrorView.layout.visibility = View.GONE
            noSearchResultsView.contentLayout.visibility = View.GONE
            resultsGroup.visibility = View.GONE
        }
        // Dismissed for every state, so only the Loading branch brings the dialog back.
        progressDialog.dismiss()

        when (state) {
            PCPViewModel.ViewState.Loading -> progressDialog.show()

            is PCPViewModel.ViewState.SearchSuccess -> {
                val results = state.data?.providers
                // Null data, null providers and an empty list all lead to the no-results panel.
                if (results.isNullOrEmpty()) {
                    binding.apply {
                        noSearchResultsView.contentLayout.visibility = View.VISIBLE
                        noSearchResultsView.headerText.text = getString(labels.headerNoResultsFound)
                        noSearchResultsView.actionButton.setOnClickListener { navigateBack(it) }
                    }
                } else {
                    binding.apply {
                        resultsGroup.visibility = View.VISIBLE
                        // The total can be null when `meta` or `counts` is missing; it is passed
                        // to the format string as it is.
                        totalResultsTv.text = getString(
                            R.string.pcp_search_total_results,
                            state.data.meta?.counts?.total
                        )
                    }
                    resultsAdapter.submitList(results)
                    state.data.meta?.let { renderPagination(it) }
                }
            }

            is PCPViewModel.ViewState.Error -> {
                binding.pcpMgSearchErrorView.apply {
                    errorLayout.visibility = View.VISIBLE
                    retryButton.visibility = View.VISIBLE
                }
            }

            is PCPViewModel.ViewState.PageError -> {
                binding.apply {
                    // The error panel sits over the results group and pagination, which stay
                    // visible; the adapter keeps the list it last received.
                    pageErrorView.layout.visibility = View.VISIBLE
                    resultsGroup.visibility = View.VISIBLE
                    paginationContainer.visibility = View.VISIBLE
                    pageErrorView.messageBody.text = getString(
                        R.string.pcp_search_results_page_error_body
                    )
                    pageErrorView.cancelButton.text = getString(R.string.label_dismiss)
                    pageErrorView.tryAgainButton.setOnClickListener {
                        // The listener captures this PageError state, and its `data` becomes the
                        // page to load again.
                        retryAfterPageError(state, it)
                    }
                    pageErrorView.cancelButton.setOnClickListener {
                        hideErrorView(this, it)
                    }
                }
            }
            else -> {}
        }
    }

    private fun retrySearch(@Suppress("UNUSED_PARAMETER") view: View?) {
        viewModel.loadSearch()
    }

    private fun navigateBack(@Suppress("UNUSED_PARAMETER") view: View?) {
        getNavController()?.navigateUp()
    }

    private fun retryAfterPageError(state: PCPViewModel.ViewState, @Suppress("UNUSED_PARAMETER") view: View?) {
        // The cast holds because this method is only wired from the PageError branch of `render`.
        viewModel.setSearchIndex((state as PCPViewModel.ViewState.PageError).data)
        viewModel.loadSearch()
    }

    private fun hideErrorView(binding: FragmentPcpSearchResultsBinding, @Suppress("UNUSED_PARAMETER") view: View?) {
        binding.pageErrorView.layout.visibility = View.GONE
    }

    private fun renderPagination(meta: Meta) {
        // Example: with 3 pages in total, the picker options become "1", "2", "3".
        val totalPages = meta.pages.total.toInt()
        val currentPage = meta.pages.current.toInt()
        val selectPageOptions = (1..totalPages).map { it.toString() }
        binding?.apply {
            if (totalPages > 1) {
                paginationContainer.visibility = View.VISIBLE
                // INVISIBLE keeps the button's space in the layout. On page 1 of 3 only Next
                // shows; on page 3 of 3 only Previous shows.
                previousPag.visibility = if (currentPage == 1) View.INVISIBLE else View.VISIBLE
                nextPag.visibility = if (currentPage == totalPages) View.INVISIBLE else View.VISIBLE

                previousPag.setOnClickListener { goToPreviousPage(currentPage, it) }
                nextPag.setOnClickListener { goToNextPage(currentPage, it) }
                selectPag.setOnClickListener { showPageSelectDialog(selectPageOptions, currentPage, it) }
            } else {
                paginationContainer.visibility = View.GONE
            }
            // The label uses the view model's current page rather than `meta.pages.current`, and
            // it is set even when the pagination container is hidden.
            selectPag.text = getString(R.string.selected_page_index, viewModel.getCurrentPage(), totalPages)
        }
    }

    private fun goToPreviousPage(currentPage: Int, @Suppress("UNUSED_PARAMETER") view: View?) {
        // Page 1 never goes lower, because Previous is invisible there.
        viewModel.setSearchIndex(currentPage.dec())
        viewModel.loadSearch()
        Analytics.reportActionEvent(Analytics.Action.TOUCH, "Previous Search Results Page")
    }

    private fun goToNextPage(currentPage: Int, @Suppress("UNUSED_PARAMETER") view: View?) {
        viewModel.setSearchIndex(currentPage.inc())
        viewModel.loadSearch()
        Analytics.reportActionEvent(Analytics.Action.TOUCH, "Next Search Results Page")
    }

    private fun showPageSelectDialog(
        selectPageOptions: List<String>,
        currentPage: Int,
        @Suppress("UNUSED_PARAMETER") view: View?
    ) {
        // Starts at the current page, so pressing OK without picking reloads that same page.
        var selectedItem = currentPage
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.select_page)
            // Pages count from 1 but list positions from 0, so page 2 is preselected at position
            // 1.
            setSingleChoiceItems(
                selectPageOptions.toTypedArray(),
                currentPage - 1
            ) { _, which ->
                // list positions are zero-based, pages start at 1
                selectedItem = which + 1
            }
            // Reloads even when the chosen page equals the current one.
            setPositiveButton(R.string.ok) { dialog, _ ->
                viewModel.setSearchIndex(selectedItem)
                viewModel.loadSearch()
                dialog.dismiss()
                Analytics.reportActionEvent(Analytics.Action.TOUCH, "Search Results Number Navigation")
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }
}
