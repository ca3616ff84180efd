/*
 * Binds a fixed list of provider wrappers into rows, one row per wrapper. The list is passed to
 * the constructor, and no method here replaces it, so showing different providers means creating a
 * new adapter.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synozo.dep.digitalengagementplatform.databinding.EmergencyCareListItemBinding
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.ProviderWrapper

/**
 * Lists the care locations found near the member: name, type, address, distance and phone.
 */
class EmergencyCareAdapter(private val providers: List<ProviderWrapper>) :
    RecyclerView.Adapter<EmergencyCareAdapter.ViewHolder>() {

    class ViewHolder(val binding: EmergencyCareListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(EmergencyCareListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = providers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The wrapper may hold no provider. Every field below then resolves to null, and the row's
        // text stays empty.
        val provider = providers[position].findCareNowProvider
        with(holder.binding) {
            // The location name wins, and the provider name is used only when the location name is
            // null.
            findCareNowEmergencyCareLocationName.text = provider?.locationName ?: provider?.providerName
            findCareNowEmergencyHeaderWithDollars.text = provider?.providerType
            // Example: "1 Main St", null, "Austin", "TX", "78701" gives "1 Main St Austin, TX
            // 78701". When city and state are both null, the inner join yields "", and the blank
            // filter drops it along with any blank address line.
            findCareEmergencyAddress.text = listOfNotNull(
                provider?.addrLine1, provider?.addrLine2,
                listOfNotNull(provider?.city, provider?.state).joinToString(", "), provider?.zipCode
            ).filter { it.isNotBlank() }.joinToString(" ")
            // Uses one decimal in the default locale, so a distance of 2.36 gives "2.4 mi". With
            // no distance, the text is empty.
            findCareNowEmergencyLocationDistance.text = provider?.distance?.let { String.format("%.1f mi", it) }
            findCareNowEmergencyLocationPhoneNumber.text = provider?.phone
        }
    }
}
