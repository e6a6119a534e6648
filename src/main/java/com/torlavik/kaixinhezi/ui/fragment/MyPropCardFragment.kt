/*
 * Shows a list of prop cards for one status string passed in the arguments, with an empty-state
 * view, pull-to-refresh and loading more rows while scrolling. startOperate reads the status,
 * builds the adapter and listeners, then asks for the first page; the statuses 未使用, 已使用 and 已过期
 * map to codes 0, 1 and 2 for the view model calls. The view model's card list LiveData feeds
 * observeViewModel, which switches between the list and the empty layout and passes new data to
 * updateCards. The isLoading flag is shared by the scroll listener and the observer, so no further
 * load-more call is made until a non-empty list arrives.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.CardBean
import com.torlavik.kaixinhezi.databinding.FragmentMyPropCardBinding
import com.torlavik.kaixinhezi.databinding.ItemCardBinding
import com.torlavik.kaixinhezi.ui.model.MyPropCardViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class MyPropCardFragment : BaseFragment<FragmentMyPropCardBinding, MyPropCardViewModel>() {
    /**
     * The adapter keeps the mutable list it is given and changes it in place; status is fixed when
     * the adapter is built, so every row gets the same button style.
     */
    class CardAdapter(
        private val cards: MutableList<CardBean>,
        private val onItemClick: (CardBean) -> Unit,
        private val status: String
    ) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val binding =
                ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CardViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            val card = cards[position]
            holder.bind(card)
        }

        override fun getItemCount(): Int = cards.size

        fun updateCards(newCards: List<CardBean>) {
            // CardDiffCallback holds a reference to cards itself, not a copy, so the diff must be
            // worked out before clear and addAll change that list, or the old side would already
            // hold the new rows.
            val diffResult = DiffUtil.calculateDiff(CardDiffCallback(cards, newCards))
            cards.clear()
            cards.addAll(newCards)
            diffResult.dispatchUpdatesTo(this)
        }

        inner class CardViewHolder(private val binding: ItemCardBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The listener is set once per holder and reads adapterPosition when the click
             * happens, because the holder may have been rebound to another row since it was
             * created; NO_POSITION clicks are ignored.
             */
            init {
                binding.textView30.setOnClickListener {
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick(cards[position])
                    }
                }
            }

            fun bind(card: CardBean) {
                if(card.cardType==0){
                    binding.textView28.text = "重抽卡"
                }
                binding.textView29.text = "可用于全部盲盒开盒"
                binding.tvExpirationDate.text = "有效期至:${card.expireTime}"
                Log.d("TAG", "bind: ${status}")
                // A status that matches none of the three cases leaves the button as it was.
                when (status) {
                    "未使用" -> {
                        binding.textView30.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.textView30.setBackgroundResource(R.drawable.bg_ljkh)
                        binding.textView30.text = "去使用"
                    }
                    "已过期" -> {
                        binding.textView30.setTextColor(Color.parseColor("#999999"))
                        binding.textView30.text = "已过期"
                    }
                    "已使用" -> {
                        binding.textView30.setTextColor(Color.parseColor("#999999"))
                        binding.textView30.setBackgroundResource(R.drawable.shape_bjxx)
                        binding.textView30.text = "已使用"
                    }
                }
            }
        }
    }

    /**
     * Rows count as the same card when cardSnowId matches, and as unchanged when CardBean equals
     * reports them equal.
     */
    class CardDiffCallback(
        private val oldList: List<CardBean>,
        private val newList: List<CardBean>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].cardSnowId == newList[newItemPosition].cardSnowId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldCard = oldList[oldItemPosition]
            val newCard = newList[newItemPosition]
            return oldCard == newCard
        }
    }

    companion object {
        private const val ARG_STATUS = "status"
        /**
         * Load-more starts when the last visible row is within this many rows of the end, e.g.
         * with 20 items and row 15 visible, 20 <= 15 + 5 triggers it.
         */
        private const val VISIBLE_THRESHOLD = 5

        /**
         * The status is stored under ARG_STATUS and read back in startOperate.
         */
        fun newInstance(status: String): MyPropCardFragment {
            val fragment = MyPropCardFragment()
            val args = Bundle()
            args.putString(ARG_STATUS, status)
            fragment.arguments = args
            return fragment
        }
    }


    private lateinit var adapter: CardAdapter
    private var status: String? = null
    private var isLoading = false

    override fun startOperate() {
        // The status must be read before setupRecyclerView, because the adapter copies it when it
        // is built; a missing status becomes "".
        arguments?.let {
            status = it.getString(ARG_STATUS)
        }
        setupRecyclerView()
        setupSwipeRefreshLayout()
        requestCards()

    }




    private fun setupRecyclerView() {
        // A click acts only for 未使用 cards: it posts to the jumpHome event bus and closes the host
        // activity.
        adapter = CardAdapter(mutableListOf(), {
            // 处理卡片点击事件
            if (status.equals("未使用")){
                LiveEventBus.get<Any>("jumpHome").post("")
                requireActivity().finish()
            }
        }, status?:"")
        mBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rcvList.adapter = adapter

        // 设置滚动监听器
        mBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every scroll event, so isLoading is what keeps repeated calls out while
            // a page is loading.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // 检查是否需要加载更多数据
                if (!isLoading && totalItemCount <= (lastVisibleItem + VISIBLE_THRESHOLD)) {
                    // 接近底部，加载更多数据
                    when (status) {
                        "未使用" -> viewModel.loadMoreCards(0)
                        "已使用" -> viewModel.loadMoreCards(1)
                        "已过期" -> viewModel.loadMoreCards(2)
                    }
                    isLoading = true
                }
            }
        })
    }

    private fun setupSwipeRefreshLayout() {
        // Refreshing does not reset isLoading.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            // 按状态刷新卡片列表
            when (status) {
                "未使用" -> viewModel.refreshCardList(0)
                "已使用" -> viewModel.refreshCardList(1)
                "已过期" -> viewModel.refreshCardList(2)
            }

        }
    }


    override fun observeViewModel() {
        viewModel.getCardListLiveData.observe(this) {
            Log.d("TAG", "observeViewModel: $it")
            // An empty result does not update the adapter or clear isLoading, so the old rows stay
            // in the adapter, hidden, and no further load-more is sent.
            if (it.isNotEmpty()) {
                mBinding.rcvList.visibility = View.VISIBLE
                mBinding.emptyStateLayout.visibility = View.GONE
                adapter.updateCards(it)
                isLoading = false
            } else {
                mBinding.rcvList.visibility = View.GONE
                mBinding.emptyStateLayout.visibility = View.VISIBLE
            }
            // 停止刷新动画
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }


    private fun requestCards() {
        // A null or unknown status sends no request, so the list is never filled.
        when(status){
            "未使用"->{
                viewModel.getCardList(0)
            }
            "已使用"->{
                viewModel.getCardList(1)
            }
            "已过期"->{
                viewModel.getCardList(2)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }


    override fun clickListener() {

    }

    override fun getViewModelClass() = MyPropCardViewModel::class.java

}
