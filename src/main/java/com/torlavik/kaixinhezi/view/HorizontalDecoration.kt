/*
 * Spaces a horizontal RecyclerView by rewriting item margins, leaving outRect at its default.
 * Inner edges get space on both sides. The first item's leading margin and the last item's
 * trailing margin get distance, which centres those end items once widths are known.
 */
package com.torlavik.kaixinhezi.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    private var distance = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val params = view.layoutParams as RecyclerView.LayoutParams
        // distance starts at 0, so early passes use zero end margins. The posted block runs after
        // layout, fixes the first child's margin and scrolls back to 0. If the child is at least
        // as wide as the parent, distance stays at or below 0 and a block is posted on every pass.
        if (distance <= 0) {
            view.post {
                distance = centerOffset(parent, view)
                val firstChild = parent.getChildAt(0)
                val firstParams = firstChild.layoutParams as RecyclerView.LayoutParams
                firstParams.setMargins(distance, 0, space, 0)
                firstChild.layoutParams = firstParams
                parent.scrollToPosition(0)
            }
        }
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        if (position == 0) {
            params.setMargins(distance, 0, space, 0)
        } else if (position == lastPosition) {
            params.setMargins(space, 0, distance, 0)
        } else {
            params.setMargins(space, 0, space, 0)
        }
        view.layoutParams = params
        super.getItemOffsets(outRect, view, parent, state)
    }

    private fun centerOffset(recyclerView: RecyclerView, childView: View): Int {
        val width = if (recyclerView.width != 0) {
            recyclerView.width
        } else {
            recyclerView.measuredWidth
        }
        // For a 1080 px parent and a 300 px child, this gives 540 - 150 = 390 px.
        return width / 2 - childView.width / 2
    }

}
