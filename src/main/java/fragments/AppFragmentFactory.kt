package fragments

import androidx.fragment.app.FragmentFactory

/**
 * The fragment factory MainActivity installs before its state is restored; fragments are created by
 * their no-argument constructors.
 */
class AppFragmentFactory : FragmentFactory()
