package com.core.network.api;

/**
 * A callback that does not carry the result type itself names the class that does and the
 * generic interface to resolve it from.
 */
public interface ApiGenericCarrier {

    Class getGenericCarrierClass();

    Class getGenericInterface();
}
