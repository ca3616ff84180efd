/*
 * Places an OrderIdCardViewModelFactory into an OrderIdCardActivity's orderIdCardViewModelFactory
 * field by plain assignment, replacing any value already there.
 */
package com.synozo.dep.digitalengagementplatform.idcard.ui;

import com.synozo.dep.digitalengagementplatform.idcard.viewModels.OrderIdCardViewModelFactory;

public final class OrderIdCardActivity_MembersInjector {

    public static void injectOrderIdCardViewModelFactory(OrderIdCardActivity orderIdCardActivity, OrderIdCardViewModelFactory factory) {
        orderIdCardActivity.orderIdCardViewModelFactory = factory;
    }
}
