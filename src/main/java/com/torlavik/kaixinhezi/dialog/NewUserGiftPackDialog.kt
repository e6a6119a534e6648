/*
 * Shows the new-user voucher list in a dialog, totals the vouchers' face values, and lets the user
 * claim one voucher, claim every unclaimed one, or open a claimed one for use. onViewCreated gets
 * a MainViewModel, asks it for the list and observes three LiveData streams. List results refill
 * the adapter and the total. Single-claim and claim-all results both trigger a new list request,
 * so row states always come from a fresh list. Each claim or use tap first checks for a stored
 * access token and opens the login screen when it is empty.
 */
package com.torlavik.kaixinhezi.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.bean.NewUserRedBean
import com.torlavik.kaixinhezi.databinding.DialogNewUserGiftPackBinding
import com.torlavik.kaixinhezi.ui.activity.BlindBoxActivity
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.main.MainViewModel
import com.torlavik.kaixinhezi.utlis.HomeShopUtlis
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.calvodor.live_library.ext.setOnFastClickListener
import java.math.BigDecimal
import kotlin.text.take

class NewUserGiftPackDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: DialogNewUserGiftPackBinding
    /**
     * Null until onViewCreated sets it; the row buttons bound later by the adapter call it for
     * claims.
     */
    var viewModel: MainViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNewUserGiftPackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the model to this dialog fragment, so its LiveData is
        // separate from any MainViewModel held by the host activity.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // The request goes out before the observers are added. LiveData hands its latest value to
        // an observer when it becomes active, so a result that arrives first still reaches the
        // list observer.
        viewModel?.getNewUserRedList()
        binding.rcvList.adapter = newUserRedAdapter
        viewModel!!.getNewUserRedListLiveData.observe(this) {
            newUserRedAdapter.submitList(it)
            // BigDecimal keeps decimal face values exact. For example, "5.50" plus "4.5" gives
            // 10.00, which stripTrailingZeros turns into 1E+1 and toEngineeringString prints as
            // "10". A null list leaves the total at 0.
            var allMoney = BigDecimal("0")
            it?.forEach { item ->
                allMoney = allMoney.add(BigDecimal(item.faceValue))
            }
            binding.tvMoney.setText(allMoney.stripTrailingZeros().toEngineeringString())
        }
        // After one voucher is claimed the whole list is requested again, not just the one row.
        viewModel!!.getNewUserRedLiveData.observe(this) {
            viewModel?.getNewUserRedList()
        }
        // A successful claim-all shows a toast, then reloads the list so the rows change to their
        // claimed state.
        viewModel!!.getNewUserRedAllLiveData.observe(this) {
            ToastUtils.showToast("新人大礼包已全部领取，请前往使用。")
            viewModel?.getNewUserRedList()
        }
        binding.imClose.setOnFastClickListener {
            dismiss()
        }
        binding.tvAll.setOnFastClickListener {
            // A non-empty stored token counts as logged in; otherwise the login screen opens
            // instead.
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                // Collects only rows with receiveStatus 0, which are the rows showing a claim
                // button. Ids 3, 4, 5 with statuses 0, 1, 0 give [3, 5].
                var unclaimedIds = arrayListOf<Int>()
                // With an empty list the tap does nothing and shows no toast.
                if (newUserRedAdapter.itemCount > 0) {
                    for (value in newUserRedAdapter.items) {
                        if (value.receiveStatus == 0) {
                            unclaimedIds.add(value.id)
                        }
                    }
                    if (unclaimedIds.isEmpty()) {
                        ToastUtils.showToast("当前无代金券可领取")
                        return@setOnFastClickListener
                    }
                    viewModel?.getNewUserRedAll(unclaimedIds)
                }

            } else {
                startActivity(Intent(requireActivity(), LoginWechatActivity::class.java))
            }
        }
    }


    /**
     * Built when the fragment is constructed, before onViewCreated attaches it. As an anonymous
     * object it can reach viewModel, startActivity and dismiss of this dialog.
     */
    private val newUserRedAdapter = object :
        BaseQuickAdapter<NewUserRedBean, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: NewUserRedBean?
        ) {
            // A null item binds nothing.
            if (item != null) {
                // Copied to locals so the click lambdas below use this row's values.
                var id = item.id
                var boxIds = item.boxIds
                holder.setText(
                    R.id.tvMoney,
                    BigDecimal(item.faceValue).stripTrailingZeros().toPlainString()
                )

                // A threshold above zero shows a minimum-spend label; "20.00" becomes "20" inside
                // it. Zero or less shows the no-threshold label.
                var minUsePrice = BigDecimal(item.minUsePrice)
                if (minUsePrice.compareTo(BigDecimal("0")) > 0) {
                    holder.setText(
                        R.id.tvKy,
                        "满" + BigDecimal(item.minUsePrice).stripTrailingZeros()
                            .toPlainString() + "可用"
                    )
                } else {
                    holder.setText(R.id.tvKy, "无门槛")
                }
                holder.setText(R.id.tvName, item.rewardName.toString())
                // Cleared first so that a reused holder does not keep the previous row's dates
                // when the length check below fails.
                holder.setText(R.id.tvTime, "")
                try {
                    // Dates appear only when both strings are longer than 11 characters. The first
                    // ten characters of each are joined with a hyphen.
                    if (item.createTime.length > 11 && item.expireTime.length > 11) {
                        holder.setText(R.id.tvTime,"${item.createTime.take(10)}-${item.expireTime.take(10)}")
                    }
                } catch (e: Exception) {
                }

                holder.setText(R.id.tvContent, "适用于" + item.boxName)
                var tvBtn = holder.getView<TextView>(R.id.tvBtn)
                // Reset to white on each bind because the used branch turns it grey.
                tvBtn.setTextColor(Color.parseColor("#FFFFFF"))
                // The date range shows only for status 1. Other non-zero statuses still reach the
                // used or use branch, but with the dates hidden.
                holder.setVisible(R.id.tvTime, item.receiveStatus == 1)
                // Status 0 means unclaimed. The claim button sends a one-element id list, and the
                // result reloads the list through the observer in onViewCreated.
                if (item.receiveStatus == 0) {
                    tvBtn.setText("立即领取")
                    tvBtn.setBackgroundResource(R.drawable.bg_sign_ljqd)
                    tvBtn.setOnFastClickListener {
                        if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                            viewModel?.getNewUserRed(arrayListOf(id))
                        } else {
                            startActivity(Intent(requireActivity(), LoginWechatActivity::class.java))
                        }
                    }
                } else {
                    // A non-empty useTime marks the voucher as used: grey text, no background, no
                    // action.
                    if (!TextUtils.isEmpty(item.useTime)) {
                        tvBtn.setText("已使用")
                        tvBtn.setBackgroundResource(0)
                        tvBtn.setTextColor(Color.parseColor("#FF999999"))
                        tvBtn.setOnClickListener(null) // a reused holder keeps no claim or use tap
                    } else {
                        // A claimed but unused voucher opens BlindBoxActivity with a shopId taken
                        // from matchFirst over this row's boxIds, converted to Int, and then
                        // closes this dialog.
                        tvBtn.setText("去使用")
                        tvBtn.setBackgroundResource(R.drawable.bg_sign_ljqd)
                        tvBtn.setOnFastClickListener {
                            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                                var intent = Intent(
                                    requireActivity(),
                                    BlindBoxActivity::class.java
                                )
                                intent.putExtra(
                                    "shopId",
                                    HomeShopUtlis.matchFirst(boxIds).toInt()
                                )
                                startActivity(intent)
                                dismiss()
                            } else {
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        LoginWechatActivity::class.java
                                    )
                                )
                            }

                        }
                    }
                }

            }
        }

        // Every row inflates the same item layout; viewType is ignored.
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(
                R.layout.item_new_user_gift_pack, parent
            )
        }
    }

}
