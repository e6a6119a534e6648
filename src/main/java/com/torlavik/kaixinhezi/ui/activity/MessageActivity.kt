/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-on-scroll. Each resume
 * resets to page 1 through refreshItems, and reaching the bottom calls loadMoreItems. Both paths
 * request a page from the view model and then call theInformationHasBeenRead. The LiveData
 * observer handles each response. The page counter and the isLoading and isLastPage flags are
 * shared between the request side and the observer, which uses currentPage to decide whether to
 * replace the rows or append them.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.MessageBean
import com.torlavik.kaixinhezi.databinding.ActivityMessageBinding
import com.torlavik.kaixinhezi.databinding.ItemMessageBinding
import com.torlavik.kaixinhezi.ui.model.MssageViewModel

class MessageActivity : BaseMvvmActivity<ActivityMessageBinding, MssageViewModel>() {
    /**
     * Assigned in setupRecyclerView, which runs from onResume; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MessageAdapter
    /**
     * Set before each request and cleared by the observer, so the scroll listener starts no new
     * load while a response is pending.
     */
    private var isLoading = false
    /**
     * Becomes true when a page returns fewer than pageSize rows; refreshItems clears it again.
     */
    private var isLastPage = false
    /**
     * One-based page of the latest request; the observer reads it to choose between replacing and
     * appending rows.
     */
    private var currentPage = 1
    private val pageSize = 10

    override fun initView(savedInstanceState: Bundle?) {
        val statusBar: View = mBinding.statusBar
        setTitleHeight(statusBar)
        onClick()
    }

    private fun onClick() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = MessageAdapter(mutableListOf())
        mBinding.rcMessage.layoutManager = LinearLayoutManager(this)
        mBinding.rcMessage.adapter = adapter

        // 监听滚动事件，实现分页加载
        mBinding.rcMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last row is in view.
                if (!recyclerView.canScrollVertically(1) && !isLastPage && !isLoading) {
                    // 滚动到底部，加载下一页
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
        // Going back to page 1 makes the observer replace the list instead of appending to it.
        currentPage = 1
        isLastPage = false
        isLoading = true
        viewModel.getMessageList(currentPage, pageSize)
        viewModel.theInformationHasBeenRead()
    }

    private fun loadMoreItems() {
        isLoading = true
        // The counter advances before the request, so the observer sees the new number when the
        // reply comes; after page 1 it becomes 2 and the rows are appended.
        currentPage++
        viewModel.getMessageList(currentPage, pageSize)
        viewModel.theInformationHasBeenRead()
    }

    override fun observeViewModel() {
        viewModel.getMessageListLiveData.observe(this) { response ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
            response.data?.let { messages ->
                Log.d("TAG", "observeViewModel: $currentPage")
                if (currentPage == 1) {
                    if (messages.isEmpty()) {
                        mBinding.rcMessage.visibility = View.GONE
                        mBinding.emptyStateLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.rcMessage.visibility = View.VISIBLE
                        mBinding.emptyStateLayout.visibility = View.GONE
                        adapter.updateMessages(messages)
                    }
                } else {
                    adapter.addMessages(messages) // 添加更多数据到现有列表
                }
                // With pageSize 10, a reply of 7 rows marks the last page and stops further loads;
                // exactly 10 rows allows another request, which may come back empty.
                isLastPage = messages.size < pageSize // 判断是否为最后一页
            } ?: run {
                // When the first page has no data, the empty state is shown; on later pages the
                // rows already shown stay as they are.
                if (currentPage == 1) {
                    mBinding.rcMessage.visibility = View.GONE
                    mBinding.emptyStateLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getViewModelClass(): Class<MssageViewModel> {
        return MssageViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a new empty adapter is installed and filled again from page 1.
        setupRecyclerView()
        setupSwipeRefresh()
        refreshItems()
    }

    class MessageAdapter(
        private val messages: MutableList<MessageBean>
    ) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            val binding = ItemMessageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MessageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            val message = messages[position]
            holder.bind(message)
        }

        override fun getItemCount(): Int = messages.size

        fun updateMessages(newMessages: List<MessageBean>) {
            messages.clear()
            messages.addAll(newMessages)
            notifyDataSetChanged()
        }

        fun addMessages(newMessages: List<MessageBean>) {
            // notifyDataSetChanged rebinds every row, not only the appended ones.
            messages.addAll(newMessages)
            notifyDataSetChanged()
        }

        inner class MessageViewHolder(
            private val binding: ItemMessageBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(message: MessageBean) {
                binding.textView23.text = message.createTime
                binding.textView24.text = message.title
                binding.tvSubstance.text = message.content
            }
        }
    }
}
