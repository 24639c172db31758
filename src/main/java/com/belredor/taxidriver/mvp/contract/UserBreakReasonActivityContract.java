/*
 * Empty View and Model pair that only ties this screen into the framework's MVP types.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface UserBreakReasonActivityContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
