// Stand-in for the Shumei anti-fraud SDK's result router (com.ishumei.smantifraud.uaid, not in the tree;
// the SDK is a vendor AAR that no registry serves): it keeps the last result delivered to it.
package com.ishumei.smantifraud.uaid;

import com.ishumei.smantifraud.result.FraudResult;

final class UaidRouter {

    private FraudResult lastResult;

    static void deliverResult(UaidRouter router, FraudResult result) {
        if (router != null) {
            router.lastResult = result;
        }
    }
}
