/*
 * Adds nothing to XXIMListener, so subclasses must still implement onNewMessage.
 */
package com.zenbefen.android.factory.im;

public abstract class XXIMModule extends XXIMListener {
}
