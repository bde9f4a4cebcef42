/*
 * Declares an empty final class with no fields or methods.
 */
package com.selrovel.daily.search.home.activity;

public final class SearchActivityPlaceholder {
}
