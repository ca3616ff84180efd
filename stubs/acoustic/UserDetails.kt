// Stand-in for the push SDK's registration details (the SDK is not served): the user and channel
// identifiers the SDK assigns to this installation once it has registered.
package acoustic

data class UserDetails(val userId: String, val channelIdentifier: String)
