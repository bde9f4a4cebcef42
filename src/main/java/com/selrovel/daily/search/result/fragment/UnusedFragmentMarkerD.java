/*
 * Declares an empty final class with no members or behavior.
 */
package com.selrovel.daily.search.result.fragment;

public final class UnusedFragmentMarkerD {
}
