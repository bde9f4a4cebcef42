// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR that no registry serves): the advertising
// id comes from the device maker's service, which is not here, so no id is ever supplied.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
