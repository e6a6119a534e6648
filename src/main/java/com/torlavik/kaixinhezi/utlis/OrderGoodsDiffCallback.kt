/*
 * A DiffUtil callback for two snapshots of an order's goods list. Rows match by the good's id, and
 * a matched pair counts as unchanged when the two Good objects are equal.
 */
package com.torlavik.kaixinhezi.utlis

import androidx.recyclerview.widget.DiffUtil
import unnamed.OrderGeneralBean

class OrderGoodsDiffCallback(
    private val oldList: List<OrderGeneralBean.Good>,
    private val newList: List<OrderGeneralBean.Good>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Matching by id lets a good whose quantity or price changed stay in place and be reported
        // as a change, not a remove and an insert.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compared with Good's equals; when this returns false, the row is rebound with the new
        // item.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
