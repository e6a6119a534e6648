/*
 * Shows all box goods as a bottom sheet, with a two-column grid and a row of five level tabs. Each
 * tab shows its level's summed chance as a percentage. Tapping a tab scrolls the grid to the start
 * of that level's block, with the list taken as ordered from level 4 down to 0. Scrolling the grid
 * calls showIndex, which highlights the tab of the item near the top of the view. The open button
 * runs the callback and then dismisses, and tapping a good opens ShopInfoDialog with its detail
 * picture.
 */
package com.torlavik.kaixinhezi.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.bean.BoxGood
import com.torlavik.kaixinhezi.databinding.DialogAllCommodityBinding
import com.calvodor.live_library.ext.setOnFastClickListener
import java.math.BigDecimal

/**
 * boxGoodList is both the adapter's data and the source of every tab index and percentage, so
 * positions in the grid map one-to-one onto it.
 */
class AllConfirmDialog (val boxGoodList: List<BoxGood> = emptyList(),   val callback: () -> Unit = {}): BaseDialogFragment()  {
    private lateinit var binding: DialogAllCommodityBinding
    private val allBoxAdapter = AllBoxAdapter()
    // Time of the last accepted showIndex call, used to drop calls that come within 100 ms of it.
    private var lastCallTime: Long = 0L
    // Filled in onCreateView in level order 0..4, so an element's index equals the level it stands
    // for; showIndex relies on this.
    var describeViewList: MutableList<TextView> = mutableListOf()
    var nameViewList: MutableList<TextView> = mutableListOf()
    private var visibleCount =0
    // Window attributes are set here because the dialog's window exists by onStart; this makes it
    // full width, wrap height and bottom aligned, with a transparent background.
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window->
            window.attributes.windowAnimations = R.style.DialogAnimation
            window.attributes.gravity = Gravity.BOTTOM
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = DialogAllCommodityBinding.inflate(LayoutInflater.from(requireContext()),null,false)
        binding.llOpen.setOnFastClickListener {
            callback.invoke()
            dismiss()
        }
        binding.tvMsg.setText("共${boxGoodList.size}款")
        // Two columns, so each row of the grid shows two goods.
        val gridLayoutManager = GridLayoutManager(requireActivity(),2)
                binding.rcvList.layoutManager = gridLayoutManager
        binding.rcvList.adapter = allBoxAdapter
        allBoxAdapter.submitList(boxGoodList)
        // Order matters: index 0 is the level-0 view up to index 4 for level 4, matching the level
        // checks in showIndex.
        describeViewList.add(binding.tvCgDescribe)
        describeViewList.add(binding.tvGjDescribe)
        describeViewList.add(binding.tvXyDescribe)
        describeViewList.add(binding.tvSsDescribe)
        describeViewList.add(binding.tvCsDescribe)

        nameViewList.add(binding.tvCg)
        nameViewList.add(binding.tvGj)
        nameViewList.add(binding.tvXy)
        nameViewList.add(binding.tvSs)
        nameViewList.add(binding.tvCs)
        // position indexes boxGoodList directly, which is valid because that same list was
        // submitted to the adapter.
        allBoxAdapter.setOnItemClickListener { _, _, position ->
                val shopInfoDialog = ShopInfoDialog(  boxGoodList[position].detailPicture)
                shopInfoDialog.show(requireActivity().supportFragmentManager,"ShopInfoDialog")
        }

        binding.rcvList.addOnScrollListener(object: RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast succeeds because GridLayoutManager extends LinearLayoutManager.
                val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
                if(layoutManager!=null){
                    Log.e("home","position "+visibleCount )
                    // Number of visible positions minus one; it is only logged on the next scroll.
                    visibleCount = layoutManager.findLastVisibleItemPosition()-
                            layoutManager.findFirstVisibleItemPosition()
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    Log.e("home","position "+firstVisiblePosition )
                    // Highlights the tab for the item one position past the first visible one;
                    // showIndex ignores positions past the end of the list.
                    showIndex(firstVisiblePosition+1)
                }
            }
        })
        allBoxAdapter.addOnViewAttachStateChangeListener(object : BaseQuickAdapter.OnViewAttachStateChangeListener {
            override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

            }

            override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

            }
        })
        binding.imGb.setOnFastClickListener {
            dismiss()
        }

        // Each tab shows the sum of its level's chances, e.g. level-0 chances 0.02 and 0.03 give
        // 0.05 and the text "5%". A level with no goods sums to zero.
        binding.tvCgDescribe.setText(toPercentText(boxGoodList.filter { it.level == 0 }.sumByBigDecimal { BigDecimal(it.chance)}.toString()))
        binding.tvGjDescribe.setText(toPercentText(boxGoodList.filter { it.level == 1 }.sumByBigDecimal { BigDecimal(it.chance)}.toString()))
        binding.tvXyDescribe.setText(toPercentText(boxGoodList.filter { it.level == 2 }.sumByBigDecimal { BigDecimal(it.chance)}.toString()))
        binding.tvSsDescribe.setText(toPercentText(boxGoodList.filter { it.level == 3 }.sumByBigDecimal { BigDecimal(it.chance)}.toString()))
        binding.tvCsDescribe.setText(toPercentText(boxGoodList.filter { it.level == 4 }.sumByBigDecimal { BigDecimal(it.chance)}.toString()))
        // the list is grouped by level, highest level first
        binding.clickCs.setOnFastClickListener{
            binding.rcvList.scrollToPosition(0)
        }
        binding.clickSs.setOnFastClickListener{
            // Level-4 goods come first, so their count is the position of the first level-3 good.
            // For example, with 3 level-4 goods the grid scrolls to position 3.
            val index = boxGoodList.filter { it.level == 4 }.size  //传说
            gridLayoutManager.scrollToPositionWithOffset(index, 0)
            Log.e("home",index.toString())
        }
        binding.clickXy.setOnFastClickListener{
            // Skips the level-4 and level-3 blocks. With 3 and 5 goods in them, the first level-2
            // good sits at position 8.
            val index = boxGoodList.filter { it.level == 4 }.size + boxGoodList.filter { it.level == 3 }.size
            gridLayoutManager.scrollToPositionWithOffset(index, 0)
        }
        binding.clickGj.setOnFastClickListener{
            // Start of the level-1 block, after the goods of levels 4, 3 and 2.
            val index = boxGoodList.filter { it.level == 4 }.size + boxGoodList.filter { it.level == 3 }.size + boxGoodList.filter { it.level == 2 }.size
            gridLayoutManager.scrollToPositionWithOffset(index, 0)
        }
        binding.clickCg.setOnFastClickListener{
            // Start of the level-0 block, after the goods of every higher level.
            val index =  boxGoodList.filter { it.level == 4 }.size +  boxGoodList.filter { it.level == 3 }.size+
                    boxGoodList.filter { it.level == 2 }.size+boxGoodList.filter { it.level == 1 }.size
            gridLayoutManager.scrollToPositionWithOffset(index, 0)
        }
        return binding.root
    }


    // Updates the tab highlight for the good at the given position. It returns early when called
    // within 100 ms of the last accepted call, which limits work during fast scrolling.
    fun showIndex( absoluteAdapterPosition:Int){
        val callTime = System.currentTimeMillis()
        if (callTime - lastCallTime < 100) {
            return
        }
        lastCallTime = callTime
        // Positions outside the list only log and leave the tabs unchanged.
        if( absoluteAdapterPosition >=0 &&   absoluteAdapterPosition < boxGoodList.size  ){
            val item = boxGoodList[ absoluteAdapterPosition ]
            // Captured by upDateView, so each branch below must set bg before calling it.
            var bg =0
            // The tab whose index equals level gets background bg and dark text, and all others
            // get background 0 and grey text.
            fun upDateView(level :Int){
                nameViewList.forEachIndexed { index, textView ->
                    textView.setBackgroundResource(if(index == level) bg else 0)
                }
                describeViewList.forEachIndexed { index, textView ->
                    textView.setTextColor(if(index == level) Color.parseColor("#FF333333") else   Color.parseColor("#FF999999"))

                }
            }

            // Each level picks its own highlight drawable; any other level changes nothing.
            when(item.level){
                0 ->{
                    bg = R.drawable.bg_cg_all
                    upDateView(item.level)
                }
                1 ->{
                    bg = R.drawable.bg_gj_all
                    upDateView(item.level)
                }
                2 ->{
                    bg = R.drawable.bg_xy_all
                    upDateView(item.level)
                }
                3 ->{
                    bg = R.drawable.bg_ss_all
                    upDateView(item.level)
                }
                4 ->{
                    bg = R.drawable.bg_cs_all
                    upDateView(item.level)
                }
                else ->{}
            }

        }else{
            Log.e("AllConfirmDialog","666666666666666666666666666666666666666: ${absoluteAdapterPosition}")
        }

    }

    // Adds selector results starting from BigDecimal.ZERO, so an empty iterable gives 0 and no
    // precision is lost along the way.
    inline fun <T> Iterable<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
        var sum = BigDecimal.ZERO
        for (element in this) {
            sum = sum.add(selector(element))
        }
        return sum
    }

    // converts a fraction such as "0.05" to a percentage text such as "5%"
    fun toPercentText(fraction: String): String {
        // Multiplies by 100 and drops trailing zeros, so "0.125" becomes 12.500, then 12.5, then
        // "12.5%". For "1", stripping gives 1E+2, and toEngineeringString prints it as "100", so
        // the text is "100%".
        return BigDecimal(fraction).multiply(BigDecimal("100")).stripTrailingZeros().toEngineeringString() + "%"
    }
}
