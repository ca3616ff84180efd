/*
 * A Dagger module that adds no bindings of its own and only includes ViewModelFactoryModule.
 */
package com.synozo.dep.digitalengagementplatform.injection

import dagger.Module

@Module(includes = [ViewModelFactoryModule::class])
abstract class ViewModelModule {

}
