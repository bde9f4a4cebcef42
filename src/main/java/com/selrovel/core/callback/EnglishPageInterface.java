package com.selrovel.core.callback;

/**
 * Marks a page that shows English content.
 */
public interface EnglishPageInterface {
}
