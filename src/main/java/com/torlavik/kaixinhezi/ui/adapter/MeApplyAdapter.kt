/*
 * Displays a fixed list of tool entries in a RecyclerView, each inflated from ItemToolBinding and
 * styled by its title. Call setOnItemClickListener before the RecyclerView creates any holder,
 * because onCreateViewHolder hands the stored callback to each new holder. Each holder keeps the
 * callback it was given, so a later replacement only reaches holders created afterwards. A click
 * maps the holder's current adapter position back into toolList.
 */
package com.torlavik.kaixinhezi.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.bean.ToolItem
import com.torlavik.kaixinhezi.databinding.ItemToolBinding

class MeApplyAdapter(private val context: Context, private val toolList: List<ToolItem>) :
    RecyclerView.Adapter<MeApplyAdapter.ToolViewHolder>() {

    /**
     * Null until setOnItemClickListener is called, and read only when a holder is created.
     */
    private var onItemClick: ((ToolItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (ToolItem) -> Unit) {
        onItemClick = listener
    }

    inner class ToolViewHolder(private val binding: ItemToolBinding,onItemClick: (ToolItem) ->Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION occurs while the holder is detached or its item is being removed,
                // and indexing toolList with it would fail.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(toolList[position])
                }
            }
        }
        @SuppressLint("SetTextI18n")
        fun bind(toolItem: ToolItem) {
            binding.ivLogo.setImageResource(toolItem.imageResId)
            // Picks the row style by exact title text. The coupon row appends couponNum, so 3
            // gives 优惠券(3). The messages row shows the dot only when unReadMessageNum is nonzero,
            // and every other row hides it.
            when (toolItem.title) {
                "优惠券" -> {
                    binding.tvTitle.text = "优惠券(${toolItem.couponNum})"
                    binding.ivCircular.visibility = View.GONE
                }
                "我的消息" -> {
                    Log.d("TAG", "bindunReadMessageNum: ${toolItem.unReadMessageNum}")

                    // Every branch sets ivCircular explicitly because a recycled holder keeps the
                    // visibility left by its previous item.
                    if (toolItem.unReadMessageNum==0){
                        binding.ivCircular.visibility = View.GONE
                    }else{
                        binding.ivCircular.visibility = View.VISIBLE
                    }
                    binding.tvTitle.text= toolItem.title
                }
                else -> {
                    binding.tvTitle.text= toolItem.title
                    binding.ivCircular.visibility = View.GONE

                }
            }


           Log.d("TAG", "bind: ${toolItem.title}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        val binding = ItemToolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ToolViewHolder(binding, onItemClick!!)
    }

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        holder.bind(toolList[position])
    }

    override fun getItemCount(): Int {
        return toolList.size
    }

}
