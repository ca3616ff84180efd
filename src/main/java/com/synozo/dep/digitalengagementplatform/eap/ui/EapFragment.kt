/*
 * Shows a header and a resource list driven by the state LiveData of EapViewModel. onCreateView
 * injects the factory and inflates the binding, then onViewCreated subscribes to the state and
 * asks the view model to load. Loading shows the spinner, Error swaps the header and list for the
 * error view, and Success parses the HTML content into header text and fills the RecyclerView. The
 * binding exists only between onCreateView and onDestroyView, and boundBinding throws outside that
 * window.
 */
package com.synozo.dep.digitalengagementplatform.eap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentEmployeeAssistanceBinding
import com.synozo.dep.digitalengagementplatform.eap.adapters.EapAdapter
import com.synozo.dep.digitalengagementplatform.eap.model.EapResources
import org.jsoup.Jsoup
import javax.inject.Inject

class EapFragment : DepFragment() {

    @Inject
    lateinit var eapViewModelFactory: EapViewModelFactory
    /**
     * The viewModels delegate is lazy, so the factory must be injected before viewModel is first
     * read, which happens in onViewCreated.
     */
    private val viewModel: EapViewModel by viewModels { eapViewModelFactory }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val boundBinding: FragmentEmployeeAssistanceBinding
        get() = binding!!

    private var binding: FragmentEmployeeAssistanceBinding? = null

    private fun showError() = with(boundBinding) {
        eapProgressSpinner.root.visibility = View.GONE
        eapErrorView.visibility = View.VISIBLE
        headerLayout.visibility = View.GONE
        resourceRv.visibility = View.GONE
    }

    /**
     * Only turns the spinner on; every other view keeps the visibility the previous state left it
     * with.
     */
    private fun showLoading() = with(boundBinding) {
        eapProgressSpinner.root.visibility = View.VISIBLE
    }

    private fun setUpRecycler(resources: EapResources) = with(boundBinding) {
        // Each Success binding builds a new adapter and replaces the one already on the list.
        val adapter = EapAdapter()
        adapter.submitList(resources.resources)
        resourceRv.adapter = adapter

        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            com.synozo.android.providerfinderil.R.drawable.divider_grey_1dp
        )
        // If the drawable lookup returns null, the divider keeps the default drawable it took from
        // the theme.
        drawable?.let { divider.setDrawable(it) }
        // A cached state followed by a reload binds twice; the divider is added only once.
        if (resourceRv.itemDecorationCount == 0) resourceRv.addItemDecoration(divider)
    }

    private fun bindResources(resources: EapResources) = with(boundBinding) {
        eapProgressSpinner.root.visibility = View.GONE
        headerTitle.setText(resources.title)
        // The content is HTML: the first paragraph is the body, the list items are the bullet points
        val doc = Jsoup.parse(resources.content)
        val headerContent = doc.selectFirst("p")
        val listOfItems = doc.select("li")
        // An absent p element gives null, which leaves the body empty.
        headerBody.setText(headerContent?.text())
        // A missing li element leaves its bullet point empty. Items after the
        // second are not shown.
        headerBulletPoint1.setText(listOfItems.getOrNull(0)?.text())
        headerBulletPoint2.setText(listOfItems.getOrNull(1)?.text())
        setUpRecycler(resources)
    }

    private fun observeViewState() {
        viewModel.data.observe(viewLifecycleOwner) { state ->
            when (state) {
                EapViewModel.EAPViewState.Error -> showError()
                EapViewModel.EAPViewState.Loading -> showLoading()
                is EapViewModel.EAPViewState.Success -> bindResources(state.eapData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs here, before onViewCreated reads viewModel and so before the factory is
        // needed.
        depApplication.depApplicationComponent.inject(this)
        binding = FragmentEmployeeAssistanceBinding.inflate(inflater, container, false)
        // Back navigation finishes the whole hosting activity instead of popping the fragment.
        boundBinding.eapToolbar.setNavigationOnClickListener {
            requireActivity().finishAfterTransition()
        }
        return boundBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold destroyed views while it stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is recreated, LiveData redelivers the last state at once, and getData then
        // reloads, so Success can be bound twice.
        observeViewState()
        viewModel.getData()
    }
}
