/*
 * Relays a carrier token to UaidManager.setUaidToken, tagged with the "mobile" operator, so that
 * it can complete the manager's UAID request inputs.
 */
package com.ishumei.smantifraud.uaid.carrier;

final class MobileForwarder implements HttpUtil.TokenCallback {
    private UaidManager manager;

    private MobileForwarder(UaidManager uaidManager) {
        this.manager = uaidManager;
    }

    @Override
    public final void onToken(String str) {
        this.manager.setUaidToken(str, "mobile");
    }
}
