/*
 * Shows the coupons for one status, passed in through the fragment arguments. It makes an initial
 * request on start, asks for more when scrolling nears the end, and asks for a fresh list on
 * pull-to-refresh. Each request first turns the status string into a numeric code for the view
 * model. Results come back through one LiveData observer, which either swaps the list into the
 * DiffUtil-backed adapter or shows the empty state. The status also sets how every row is styled,
 * and whether a row's button posts jumpHome and closes the activity; isLoading is shared between
 * the scroll listener and the observer.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.CouponBean
import com.torlavik.kaixinhezi.databinding.FragmentMyCouponsBinding
import com.torlavik.kaixinhezi.databinding.ItemCouponBinding
import com.torlavik.kaixinhezi.ui.model.MyCouponsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class MyDiscountCouponFragment : BaseFragment<FragmentMyCouponsBinding, MyCouponsViewModel>() {
    /**
     * Assigned in setupRecyclerView; the observer calls updateCoupons on it, so it must be set
     * before the first list arrives.
     */
    private lateinit var adapter: CouponsAdapter

    /**
     * Pull-to-refresh never touches this flag, and an empty result leaves it true, so after an
     * empty emission scrolling requests nothing more.
     */
    private var isLoading = false


    val list: List<String> by lazy {
        ArrayList()
    }

    /**
     * Stays null without arguments; a null or unmatched value makes every request branch do
     * nothing and leaves rows with the layout's default styling.
     */
    private var status: String? = null

    companion object {
        private const val VISIBLE_THRESHOLD = 5

        private const val ARG_STATUS = "status"
        /**
         * The status is stored in the arguments Bundle rather than a field, so the Android
         * framework restores it when it recreates the fragment.
         */
        fun newInstance(status: String): MyDiscountCouponFragment {
            val fragment = MyDiscountCouponFragment()
            val args = Bundle()
            args.putString(ARG_STATUS, status)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModelClass(): Class<MyCouponsViewModel> {
        return MyCouponsViewModel::class.java
    }

    /**
     * The status must be read first, because the adapter copies it when built and every request
     * branches on it.
     */
    override fun startOperate() {
        arguments?.let { args ->
            status = args.getString(ARG_STATUS)
        }
        setupRecyclerView()
        setupSwipeRefreshLayout()
        requestCoupons()
    }


    private fun setupRecyclerView() {
        // Only the 未使用 tab reacts to taps: it posts an empty string on the jumpHome channel, then
        // finishes the host activity. The adapter takes a non-null status, so a missing one
        // becomes "".
        adapter = CouponsAdapter(mutableListOf(), { coupon ->
            if (status.equals("未使用")) {
                // 销毁跳转到首页
                LiveEventBus.get<Any>("jumpHome").post("")
                requireActivity().finish()
            }
        },status ?: "")

        mBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rcvList.adapter = adapter

        // 监听滚动加载更多
        mBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on the LinearLayoutManager set on rcvList in this method.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Loads more once itemCount is within VISIBLE_THRESHOLD of the last visible
                // position; with 20 items, position 15 triggers it (20 <= 15 + 5). isLoading is set
                // here and cleared only when a non-empty list arrives, so one page is asked for at
                // a time.
                if ( !isLoading&&itemCount <= (lastVisibleItem + VISIBLE_THRESHOLD)) {
                    // Set before the when, so an unmatched status leaves the flag true with no
                    // request sent, and load-more stays off for this fragment.
                    isLoading = true
                    // 调用加载更多数据方法
                    when (status) {
                        "未使用" -> viewModel.loadMoreCoupons(0)
                        "已过期" -> viewModel.loadMoreCoupons(2)
                        "已使用" -> viewModel.loadMoreCoupons(1)
                    }
                }
            }

        })

    }

    override fun observeViewModel() {

        // A non-empty emission replaces the adapter's whole contents, not appends to it. The rows
        // shown are exactly the emitted list, so a load-more result has to carry the earlier items
        // too if they are to stay visible.
        viewModel.getCoupunListLiveData.observe(this, Observer { coupons ->
            Log.d("TAG", "observeViewModel: $coupons")
            if (coupons.isNotEmpty()) {
                mBinding.rcvList.visibility = View.VISIBLE
                mBinding.emptyStateLayout.visibility = View.GONE
                adapter.updateCoupons(coupons)
                isLoading = false
            } else {
                mBinding.rcvList.visibility = View.GONE
                mBinding.emptyStateLayout.visibility = View.VISIBLE
            }
            // Runs for empty and non-empty results alike, so the refresh spinner stops whatever
            // comes back.
            mBinding.swipeRefreshLayout.isRefreshing = false

        })

    }

    /**
     * The mapping is 未使用 → 0, 已使用 → 1, 已过期 → 2, and it is repeated in the scroll listener and the
     * refresh listener.
     */
    private fun requestCoupons() {
        when (status) {
            "未使用" -> viewModel.getCouponList(0)
            "已过期" -> viewModel.getCouponList(2)
            "已使用" -> viewModel.getCouponList(1)
        }

    }
    /**
     * Only asks the view model for a new list; the spinner is cleared later by the observer.
     */
    private fun setupSwipeRefreshLayout() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            when (status) {
                "未使用" -> viewModel.refreshCouponList(0)
                "已过期" -> viewModel.refreshCouponList(2)
                "已使用" -> viewModel.refreshCouponList(1)
            }
        }
    }

    override fun clickListener() {


    }

    override fun onResume() {
        super.onResume()

    }


    /**
     * Holds its own mutable list, which updateCoupons rewrites in place. The status is fixed for
     * the adapter's life, so every row takes the same styling branch.
     */
    class CouponsAdapter(
        private val coupons: MutableList<CouponBean>,
        private val onItemClick: (CouponBean) -> Unit,
        private val status: String
    ) : RecyclerView.Adapter<CouponsAdapter.ToPickedUpViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToPickedUpViewHolder {
            val binding =
                ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ToPickedUpViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ToPickedUpViewHolder, position: Int) {
            val coupon = coupons[position]
            holder.bind(coupon)
        }

        override fun getItemCount(): Int = coupons.size

        // 使用 DiffUtil 来更新 RecyclerView 的数据
        fun updateCoupons(newCoupons: List<CouponBean>) {
            // The diff must be calculated before coupons is cleared, because the callback reads
            // coupons itself as its old list; clearing first would make the old and new lists the
            // same.
            val diffCallback = CardDiffCallback(coupons, newCoupons)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            coupons.clear()
            coupons.addAll(newCoupons)
            diffResult.dispatchUpdatesTo(this)
        }

        inner class ToPickedUpViewHolder(private val binding: ItemCouponBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // 点击 tvViewUse 时触发回调
                binding.tvViewUse.setOnClickListener {
                    // adapterPosition is NO_POSITION while the item is being removed or the layout
                    // is pending; the check keeps the list lookup in range.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick(coupons[position]) // 触发回调并将当前item的CouponBean传入
                    }

                }
            }

            @SuppressLint("SetTextI18n")
            fun bind(coupon: CouponBean) {

                binding.tvName.text = coupon.couponName
                binding.tvContent.text = "适用于-"+coupon.boxName

                // Both dates must match the full pattern; a string that does not match makes parse
                // throw ParseException. Only the day part is shown, as send day, then 至, then
                // expiry day.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val sdfDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.parse(coupon.expireTime)
                val sendDate = sdf.parse(coupon.sendTime)
                val formattedExpireTime = sdfDay.format(date)
                val formattedSendDate = sdfDay.format(sendDate)
                binding.tvTime.text =formattedSendDate+  "至"+formattedExpireTime
                // For a BigDecimal, "%.0f" rounds half up to a whole number, so 9.50 is shown as
                // 10.
                binding.tvFaceValue.text =  String.format("%.0f", BigDecimal(coupon.faceValue))
                // compareTo ignores scale, so "0.00" also counts as no threshold;
                // BigDecimal.equals would treat 0.00 and 0 as different.
                if (BigDecimal(coupon.minUsePrice).compareTo(BigDecimal.ZERO) == 0) {
                    binding.tvMinUsePrice.text =  "无门槛"
                } else {
                    binding.tvMinUsePrice.text = "满" +  String.format("%.0f",BigDecimal(coupon.minUsePrice))+"可用"
                }

                // Colors and backgrounds are only ever set here, never reset. A recycled view
                // stays consistent because all rows in one adapter share the same status.
                when(status) {

                    "未使用"->
                    {
                        binding.tvViewUse.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tvViewUse.setBackgroundResource(R.drawable.bg_ljkh)

                    }
                    "已过期"-> {
                        binding.tvFaceValue.setTextColor(Color.parseColor("#999999"))
                        binding.tvDl.setTextColor(Color.parseColor("#999999"))
                         binding.tvViewUse.setTextColor(Color.parseColor("#999999"))
                        binding.tvMinUsePrice.setTextColor(Color.parseColor("#999999"))
                        binding.calLet.setBackgroundResource(R.drawable.bg_vouchers_no_let)
                         // Expired rows replace the button text; unused rows keep the text from
                         // the item layout.
                         binding.tvViewUse.text="已过期"
                    }
                    "已使用"->
                    {
                        binding.tvViewUse.setTextColor(Color.parseColor("#999999"))
                        binding.tvViewUse.setBackgroundResource(R.drawable.shape_bjxx)
                        binding.tvViewUse.text="已使用"

                    }

                }



            }
        }
    }

    /**
     * Decides which rows DiffUtil moves, changes, inserts or removes when updateCoupons swaps
     * lists.
     */
    class CardDiffCallback(
        private val oldList: List<CouponBean>,
        private val newList: List<CouponBean>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows with the same couponSnowId are treated as one item, so a changed coupon is
            // rebound in place rather than removed and inserted.
            return oldList[oldItemPosition].couponSnowId == newList[newItemPosition].couponSnowId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 这里可以根据需要判断内容是否发生变化
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

}
