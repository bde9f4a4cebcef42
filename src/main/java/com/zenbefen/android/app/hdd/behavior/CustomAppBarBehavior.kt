/*
 * Changes the AppBarLayout behavior so that after a nested scroll starts from a RecyclerView, the
 * app bar stops intercepting touch events and leaves them to the list. onStartNestedScroll records
 * whether the scroll target is a RecyclerView, and onInterceptTouchEvent reads that flag.
 * setRecyclerTarget lets callers set the flag directly.
 */
package com.zenbefen.android.app.hdd.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

class CustomAppBarBehavior(context: Context, attrs: AttributeSet) :
        AppBarLayout.Behavior(context, attrs) {

    private var recyclerTarget: Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        return if (recyclerTarget)
            false
        else
            super.onInterceptTouchEvent(parent, child, ev)
    }

    fun setRecyclerTarget(recyclerTarget: Boolean) {
        this.recyclerTarget = recyclerTarget
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {

        // The flag keeps its value after the scroll ends, until the next nested scroll start or a
        // setRecyclerTarget call.
        recyclerTarget = target is RecyclerView

        // Vertical nested scrolls are accepted subject to the parent behavior's checks.
        return super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }
}
