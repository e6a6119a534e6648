/*
 * Binds each BoxGood into an item_commodity grid cell. It loads the picture from
 * HomeShopUtlis.matchFirst(mainPicture), prints price and name, and styles the tvBq label from the
 * item's level. Levels 0 to 4 each get a background drawable, a text colour and a fixed label
 * text.
 */
package com.torlavik.kaixinhezi.dialog

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.bean.BoxGood
import com.torlavik.kaixinhezi.utlis.HomeShopUtlis
import com.calvodor.live_library.ext.loadImage

/**
 * Holds no state of its own; the item list comes from BaseQuickAdapter, which AllConfirmDialog
 * fills through submitList.
 */
class AllBoxAdapter : BaseQuickAdapter<BoxGood,QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Every view type inflates the same item_commodity layout, so viewType is ignored.
        return  QuickViewHolder(R.layout.item_commodity,parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BoxGood?) {
        // A null item binds nothing, so the recycled cell keeps its previous content.
        item?.apply {
            holder.getView<ImageView>(R.id.imIcon).loadImage(
                HomeShopUtlis.matchFirst(mainPicture)
            )
            // The price is turned into text through a string template, so it shows exactly as the
            // value's toString prints it.
            holder.setText(R.id.tvMoney, "$price")
            holder.setText(R.id.tvName, name)
            val tvBq = holder.getView<TextView>(R.id.tvBq)
            // A level outside 0..4 matches no branch, so the label keeps whatever style and text
            // the recycled holder last had.
            when(level){
                0 ->{
                    tvBq.setBackgroundResource(R.drawable.bg_cg)
                    tvBq.setTextColor(Color.parseColor("#FF057873"))
                    tvBq.setText("常规")
                }
                1 ->{
                    tvBq.setBackgroundResource(R.drawable.bg_gj)
                    tvBq.setTextColor(Color.parseColor("#FF08689A"))
                    tvBq.setText("高级")
                }
                2 ->{
                    tvBq.setBackgroundResource(R.drawable.bg_xy)
                    tvBq.setTextColor(Color.parseColor("#FF966C00"))
                    tvBq.setText("稀有")
                }
                3 ->{
                    tvBq.setBackgroundResource(R.drawable.bg_ss)
                    tvBq.setTextColor(Color.parseColor("#FF5E00C8"))
                    tvBq.setText("史诗")
                }
                4 ->{
                    tvBq.setBackgroundResource(R.drawable.bg_cs)
                    tvBq.setTextColor(Color.parseColor("#FFAB4600"))
                    tvBq.setText("传说")
                }
            }
        }

    }
}
