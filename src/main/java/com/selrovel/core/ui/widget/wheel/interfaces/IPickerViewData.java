package com.selrovel.core.ui.widget.wheel.interfaces;

/**
 * An item that gives the text a WheelView shows for it.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
