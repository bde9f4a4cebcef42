package com.selrovel.core.load;

/**
 * Told when LoadingIndicatorDialog closes after showing a result.
 */
public interface OnLoadingDialogDismissListener {

    void onDismiss();
}
