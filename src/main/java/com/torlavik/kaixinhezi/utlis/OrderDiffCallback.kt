/*
 * A DiffUtil callback for two snapshots of an order list. Rows match by orderId, and a matched
 * pair counts as unchanged when the two beans are equal.
 */
package com.torlavik.kaixinhezi.utlis

import androidx.recyclerview.widget.DiffUtil
import unnamed.OrderGeneralBean

class OrderDiffCallback(
    private val oldList: List<OrderGeneralBean>,
    private val newList: List<OrderGeneralBean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity rests on orderId alone, so an order whose other fields changed keeps its row
        // and is reported as changed, not removed and reinserted.
        return oldList[oldItemPosition].orderId == newList[newItemPosition].orderId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses OrderGeneralBean's equals; a pair that is not equal here makes DiffUtil report a
        // change for that row.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
