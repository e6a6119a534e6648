/*
 * Shows a paged list of backpack goods requested with status "0" and lets the user tick rows, then
 * either send them to order confirmation or exchange them for coins. startOperate wires the list,
 * pull-to-refresh and two event-bus listeners, then asks for page 1. observeViewModel takes each
 * response and either replaces or appends the adapter data, depending on currentPage. Selection
 * lives in the adapter as a set of row positions, and the fragment keeps its select-all flag and
 * icon in step after each tap. The exchange flow stores the coin total in money and calls
 * expressCoin; its observer then opens a success dialog that reloads page 1.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.common.action.AnimAction
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.PacksackBean
import com.torlavik.kaixinhezi.databinding.FragmentToPickedUpBinding
import com.torlavik.kaixinhezi.databinding.ItemToPickedUpBinding
import com.torlavik.kaixinhezi.ui.activity.ConfirmOrderActivity
import com.torlavik.kaixinhezi.ui.model.PacksackViewModel
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener
import java.math.BigDecimal

class ToPickedUpFragment : BaseFragment<FragmentToPickedUpBinding, PacksackViewModel>() {

    override fun getViewModelClass() = PacksackViewModel::class.java
    /**
     * Mirrors the select-all icon; it is reset when a non-empty first page arrives and after a
     * successful exchange.
     */
    private var isSelect = false
    /**
     * Coin total offered by the last replacePopUp, read back by replaceSuccessPopUp once
     * expressCoinLiveData fires.
     */
    private var money : BigDecimal = BigDecimal.ZERO
    /**
     * Stops the scroll listener from starting another request until the observer clears it.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Page numbers start at 1, and the observer uses this value to choose between replacing and
     * appending, so it must be set before each request.
     */
    private var currentPage = 1
    private val pageSize = 10
    private lateinit var adapter: ToPickedUpAdapter
    /**
     * Buffer of snowId values reused for each exchange; the dialog's OK button reads this same
     * instance when pressed.
     */
    private val snowIdList = mutableListOf<Long>()

    override fun startOperate() {
        setupRecyclerView()
        setupSwipeRefresh()
        // Every request in this class passes the same status string "0" and pageSize 10.
        viewModel.getShopGoodList("0", currentPage, pageSize)
        // Any post on "killKnapsack" closes the hosting activity; observing with this binds the
        // subscription to the fragment's lifecycle.
        LiveEventBus.get<Any>("killKnapsack").observe(this){
            requireActivity().finish()
        }
        // Lets other screens force a reload from page 1, as a pull-to-refresh would.
        LiveEventBus.get<Any>("refreshForPickup").observe(this, {
            refreshItems()
        })
    }

    private fun setupRecyclerView() {
        adapter = ToPickedUpAdapter(mutableListOf())
        mBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rcvList.adapter = adapter

        mBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the last row is reached; the next page
                // loads only if nothing is in flight and the last response was a full page.
                if (!recyclerView.canScrollVertically(1) &&
                    !isLastPage && !isLoading) {
                    loadMoreItems()
                }
            }
        })
    }

    private fun setupSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshItems()
        }
    }

    private fun refreshItems() {
        // Going back to page 1 makes the observer replace the adapter contents, which also clears
        // the selection.
        currentPage = 1
        isLoading = true
        isLastPage = false
        viewModel.getShopGoodList("0", currentPage, pageSize)
    }

    private fun loadMoreItems() {
        // Raised before the request so the observer treats the response as an append.
        currentPage++
        isLoading = true
        viewModel.getShopGoodList("0", currentPage, pageSize)
    }

    override fun clickListener() {
        // Flips isSelect, swaps the icon and either selects every loaded row or clears the
        // selection.
        mBinding.payXiyiSelect.setOnFastClickListener {
            if (isSelect) {
                isSelect = false
                mBinding.ivSelect?.setImageResource(R.drawable.icon_weixuanzhong)
                adapter.deselectAllItems()
            } else {
                isSelect = true
                mBinding.ivSelect?.setImageResource(R.drawable.icon_xuanzhong)
                adapter.selectAllItems()
            }
        }

        mBinding.tvDelivery.setOnFastClickListener {
            val selectedItems = adapter.getSelectedItems()
            Log.d("TAG", "clickListener: $selectedItems")
            if (selectedItems.isNotEmpty()) {
                val intent = Intent(mContext, ConfirmOrderActivity::class.java)
                // putParcelableArrayListExtra takes an ArrayList of Parcelable, so PacksackBean
                // must be Parcelable; ConfirmOrderActivity reads it under "selectedItems".
                intent.putParcelableArrayListExtra("selectedItems", ArrayList(selectedItems))
                startActivity(intent)
            } else {
                Log.d("ToPickedUpFragment", "No item selected")
                ToastUtils.showToast("请选择商品")
            }
        }

        // Toggles the tapped row, then recomputes select-all; with 3 rows and 2 already selected,
        // selecting the third gives 3 == itemCount and turns the icon on.
        adapter.setOnItemClickListener { position ->
            if (adapter.isSelected(position)) {
                adapter.deselectItem(position)
            } else {
                adapter.selectItem(position)
            }
            if (adapter.isAllSelected()) {
                isSelect = true
                mBinding.ivSelect?.setImageResource(R.drawable.icon_xuanzhong)
            } else {
                isSelect = false
                mBinding.ivSelect?.setImageResource(R.drawable.icon_weixuanzhong)
            }
        }

        mBinding.tvReplacement.setOnFastClickListener {
            val selectedItems = adapter.getSelectedItems()
            Log.d("TAG", "Selected items: $selectedItems")
            if (selectedItems.isNotEmpty()) {
                // 计算总价
                val totalPrice = selectedItems.fold(BigDecimal.ZERO) { acc, good -> acc + good.price }

                // Sums coin over the selected beans from zero, so coins 2.5 and 3 give 5.5.
                val totalCoins = selectedItems.fold(BigDecimal.ZERO) { acc, good -> acc + good.coin }
                // Cleared first so ids from an earlier exchange are not sent again.
                snowIdList.clear()
                selectedItems.forEach { packsackBean ->
                    snowIdList.add(packsackBean.snowId)
                    Log.d("TAG", "clickListener: ${packsackBean.snowId}")
                }
                // 将盒子数量和总金币传递给 replacePopUp
                val boxCount = selectedItems.size
                replacePopUp(boxCount, totalCoins,snowIdList)
            } else {
                Log.d("ToPickedUpFragment", "No item selected")
                ToastUtils.showToast("请选择商品")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        viewModel.getShopGoodLiveData.observe(this) { result ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
            result.data?.let { newGoods ->
                Log.d("TAG", "observeViewModel: $newGoods")
                // For page 1, an empty result shows the empty layout and hides both the list and
                // constraintLayout.
                if (currentPage == 1) {
                    if (newGoods.isEmpty()) {
                        mBinding.rcvList.visibility = View.GONE
                        mBinding.emptyStateLayout.visibility = View.VISIBLE
                        mBinding.constraintLayout.visibility = View.GONE
                    } else {
                        mBinding.rcvList.visibility = View.VISIBLE
                        mBinding.emptyStateLayout.visibility = View.GONE
                        mBinding.constraintLayout.visibility = View.VISIBLE
                        adapter.updateToPickedUps(newGoods)
                        // The new list starts with nothing selected, so select-all shows off too.
                        isSelect = false
                        mBinding.ivSelect?.setImageResource(R.drawable.icon_weixuanzhong)
                    }
                } else {
                    // Rows are only appended at the end, so positions already in the selection
                    // still point at the same beans.
                    adapter.addToPickedUps(newGoods)
                }
                // For example, page 3 returning 7 rows sets isLastPage, and the scroll listener
                // stops requesting.
                isLastPage = newGoods.size < pageSize // Assume pageSize items mean there are more pages
            } ?: run {
                // On a later page the page number steps back, so the next scroll asks for it again.
                if (currentPage == 1) {
                    mBinding.rcvList.visibility = View.GONE
                    mBinding.emptyStateLayout.visibility = View.VISIBLE
                    mBinding.constraintLayout.visibility = View.GONE
                } else {
                    currentPage--
                }
            }
        }
        // The emitted value is not read; any emission opens the success dialog.
        viewModel.expressCoinLiveData.observe(this){
            replaceSuccessPopUp()
        }
    }



    @SuppressLint("SetTextI18n")
    private fun replacePopUp(boxCount: Int, totalCoins: BigDecimal,snowIdList:List<Long>) {
        // Kept so the success dialog, opened later from the observer, can show the same amount.
        money = totalCoins
        // Both cancel paths are turned off, so the dialog closes only through its buttons.
        BaseDialog.Builder(mContext)
            .setContentView(R.layout.rep_dialog)
            .setText(R.id.tvMoney, totalCoins.removeDecimalPlaces().toEngineeringString())
            .setText(R.id.tvMiscellaneousProducts, "置换${boxCount}件商品")
            .setAnimStyle(AnimAction.ANIM_SCALE)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setOnClickListener(R.id.btn_dialog_custom_ok, object : BaseDialog.OnClickListener<TextView> {
                override fun onClick(dialog: BaseDialog?, view: TextView) {
                    // The result arrives through expressCoinLiveData, which opens the success
                    // dialog.
                    viewModel.expressCoin(snowIdList)
                    dialog?.dismiss()
                }
            })
            .setOnClickListener(R.id.btn_dialog_custom_no_ok, object : BaseDialog.OnClickListener<TextView> {
                override fun onClick(dialog: BaseDialog?, view: TextView) {
                    dialog?.dismiss()
                }
            })
            .show()
    }
    private fun replaceSuccessPopUp() {
        // Shows the total that replacePopUp stored in money.
        BaseDialog.Builder(mContext)
            .setContentView(R.layout.replace_success_dialog)
            .setText(R.id.tvMoney, money.removeDecimalPlaces().toEngineeringString())
            .setAnimStyle(AnimAction.ANIM_SCALE)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setOnClickListener(R.id.btn_dialog_custom_ok, object : BaseDialog.OnClickListener<TextView> {
                override fun onClick(dialog: BaseDialog?, view: TextView) {
                    // Reloads page 1, clears the select-all state and posts "1" on
                    // "refreshTheRedemption" for other listeners.
                    refreshItems()
                    isSelect = false
                    mBinding.ivSelect?.setImageResource(R.drawable.icon_weixuanzhong)
                    LiveEventBus.get<String>("refreshTheRedemption").post("1")
                    dialog?.dismiss()
                }
            })
            .show()
    }
    /**
     * Holds the goods list and a set of selected row positions; because selection indexes into
     * goods, it has to be reset whenever goods is replaced.
     */
    class ToPickedUpAdapter(private val goods: MutableList<PacksackBean>) :
        RecyclerView.Adapter<ToPickedUpAdapter.ToPickedUpViewHolder>() {

        /**
         * Stores positions rather than beans; being a set, adding a position twice has no effect.
         */
        private val selectedItems = mutableSetOf<Int>()
        private var onItemClickListener: ((Int) -> Unit)? = null

        inner class ToPickedUpViewHolder(private val binding: ItemToPickedUpBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setOnClickListener {
                    // adapterPosition is NO_POSITION while the holder is pending layout after a
                    // data change, and taps in that state are ignored.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener?.invoke(position)
                    }
                }
            }

            @SuppressLint("ResourceAsColor")
            fun bind(good: PacksackBean, isSelected: Boolean) {
                binding.textView25.text = good.goodName
                binding.tvGold.text = good.coin.removeDecimalPlaces().toEngineeringString()
                binding.tvValue.text = "价值:￥${good.price}"
                binding.ivCommodity.loadImage(good.picture)
                binding.imageView9.setImageResource(if (isSelected) R.mipmap.icon_select_yxz else R.mipmap.icon_select_wxz)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToPickedUpViewHolder {
            val binding = ItemToPickedUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ToPickedUpViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ToPickedUpViewHolder, position: Int) {
            // Selection is read on every bind, so notifyItemChanged is enough to refresh a row's
            // icon.
            holder.bind(goods[position], selectedItems.contains(position))
        }

        override fun getItemCount() = goods.size

        fun updateToPickedUps(newToPickedUps: List<PacksackBean>) {
            goods.clear()
            goods.addAll(newToPickedUps)
            // Old positions would point at different beans in the new list.
            selectedItems.clear() // 清除所有选中项
            notifyDataSetChanged()
        }

        fun addToPickedUps(newToPickedUps: List<PacksackBean>) {
            goods.addAll(newToPickedUps)
            // Leaves the selection as it is.
            notifyDataSetChanged()
        }

        fun selectAllItems() {
            selectedItems.clear()
            // Covers only the rows loaded so far; rows appended by later pages start unselected.
            selectedItems.addAll(goods.indices)
            notifyDataSetChanged()
        }

        fun deselectAllItems() {
            selectedItems.clear()
            notifyDataSetChanged()
        }

        fun getSelectedItems(): List<PacksackBean> {
            // Maps positions to beans in the set's order; mutableSetOf keeps insertion order.
            return selectedItems.map { goods[it] }
        }

        fun setOnItemClickListener(listener: (Int) -> Unit) {
            onItemClickListener = listener
        }

        fun isSelected(position: Int): Boolean {
            return selectedItems.contains(position)
        }

        fun selectItem(position: Int) {
            selectedItems.add(position)
            notifyItemChanged(position)
        }

        fun deselectItem(position: Int) {
            selectedItems.remove(position)
            notifyItemChanged(position)
        }

        fun isAllSelected(): Boolean {
            // Compares counts only; with no rows and nothing selected, 0 == 0 returns true.
            return selectedItems.size == itemCount
        }
    }

    /**
     * Built on first read as an empty ArrayList; the declared List type offers no mutators.
     */
    val list : List<String> by lazy {
        ArrayList<String>()
    }

}
