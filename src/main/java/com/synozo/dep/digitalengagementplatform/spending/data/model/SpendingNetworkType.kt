/*
 * Lists the two network categories: in network and out of network.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

enum class SpendingNetworkType {
    IN_NETWORK,
    OUT_OF_NETWORK
}
