package com.melvitix.powerenter.listener;

/**
 * Events of a secure keyboard: shown, hidden (reason code and cipher length), cipher length and mask text changes.
 */
public interface PEKeyboardState {
    void onKeyboardShowed();

    void onKeyboardHided(int reason, int cipherLength);

    void onTextChanged(int length);

    void onTextDataChanged(String maskText);
}
