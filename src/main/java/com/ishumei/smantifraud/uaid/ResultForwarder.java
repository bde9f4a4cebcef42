/*
 * Adapts result callbacks into calls on a UaidRouter. Both the typed forwardResult and the generic
 * onResult pass the FraudResult to UaidRouter.deliverResult together with the stored owner.
 */
package com.ishumei.smantifraud.uaid;

import com.ishumei.smantifraud.core.callback.Callbacks;
import com.ishumei.smantifraud.result.FraudResult;

final class ResultForwarder implements Callbacks.ResultListener {
    private UaidRouter owner;

    private ResultForwarder(UaidRouter router) {
        this.owner = router;
    }

    public final void forwardResult(FraudResult fraudResult) {
        UaidRouter.deliverResult(this.owner, fraudResult);
    }

    @Override
    public final void onResult(Object obj) {
        // Anything other than a FraudResult throws ClassCastException here, while null passes the
        // cast.
        FraudResult fraudResult = (FraudResult) obj;
        UaidRouter.deliverResult(this.owner, fraudResult);
    }
}
