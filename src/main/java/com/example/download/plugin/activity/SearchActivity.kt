/*
 * Searches on the IO dispatcher: it fetches the category list, then each category's hot list in
 * turn, and keeps the matches by id in first-seen order. search checks the keyword first. Only
 * after a successful fetch does it replace both the results and the stored keyword, so the adapter
 * highlights each row with the keyword that found it. highlight escapes every piece of the name
 * for HTML and wraps each case-insensitive match in a font tag, which the row turns back into
 * styled text.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.extension.showToast
import com.example.data.HistoryBean
import com.example.download.plugin.databinding.ActivitySearchBinding
import com.example.download.plugin.databinding.ItemSearchHtmlBinding
import com.example.download.plugin.util.DeviceChecker
import com.example.download.plugin.viewmodel.MainViewModel
import com.example.provider.ApiFactory
import com.example.util.GlideUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Searches the catalogue by name: every category's resources whose name holds the keyword, each
 * listed once, with the keyword marked up in the name. A tap opens the detail.
 */
class SearchActivity : BaseMVVMActivity<MainViewModel, ActivitySearchBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }

        /** The name with each case-insensitive match of [keyword] coloured, as HTML. */
        fun highlight(name: String, keyword: String): String {
            val escaped = StringBuilder()
            var i = 0
            // Match positions come from the lowercased copies but are cut from the original name,
            // so the coloured text keeps its own case.
            val lower = name.lowercase(Locale.ROOT)
            val key = keyword.lowercase(Locale.ROOT)
            while (i < name.length) {
                // An empty keyword never matches. This prevents an endless loop, because indexOf
                // with an empty key returns i and i would never advance, and it leaves the whole
                // name plain.
                val hit = if (key.isEmpty()) -1 else lower.indexOf(key, i)
                val end = if (hit < 0) name.length else hit
                escaped.append(TextUtils.htmlEncode(name.substring(i, end)))
                if (hit < 0) break
                escaped.append("<font color='#2F6FED'>")
                    .append(TextUtils.htmlEncode(name.substring(hit, hit + key.length)))
                    .append("</font>")
                // Example: name "Abcab" with keyword "ab" gives "Ab" coloured, "c" plain, then
                // "ab" coloured; i ends at 5 and the loop stops.
                i = hit + key.length
            }
            return escaped.toString()
        }
    }

    private val results = ArrayList<HistoryBean>()
    private var keyword = ""

    override fun getViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    override fun doInit() {
        binding.titleBar.title = "搜索"
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = ResultAdapter()
    }

    override fun doListener() {
        binding.tvSearch.setOnClickListener { search() }
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun search() {
        // The keyword is trimmed, so input made only of whitespace counts as empty.
        val key = binding.edtSearch.text?.toString()?.trim().orEmpty()
        if (key.isEmpty()) {
            showToast("请输入搜索内容")
            return
        }
        lifecycleScope.launch {
            // Any exception from find becomes null and is reported as a failure toast; the
            // previous results stay on screen.
            val found = withContext(Dispatchers.IO) { runCatching { find(key) }.getOrNull() }
            if (found == null) {
                showToast("搜索失败，请稍后再试")
                return@launch
            }
            // The keyword and the results change together, only on success.
            keyword = key
            results.clear()
            results.addAll(found)
            binding.rvSearch.adapter?.notifyDataSetChanged()
            if (found.isEmpty()) showToast("没有找到相关资源")
        }
    }

    private suspend fun find(key: String): List<HistoryBean> {
        val api = ApiFactory.api
        // A null data field gives no categories, and so an empty result.
        val cates = api.getModuleCategory(1, DeviceChecker.isSafeDevice()).data.orEmpty()
        val found = LinkedHashMap<Int, HistoryBean>()
        for (cate in cates) {
            // One request per category, made in sequence. An item listed in several categories
            // keeps its first copy because putIfAbsent ignores later entries with the same id.
            api.getCateHot(cate.cate_id).data.orEmpty().filterNotNull()
                .filter { it.name.contains(key, ignoreCase = true) }
                .forEach { found.putIfAbsent(it.id, it) }
        }
        // LinkedHashMap keeps the items in first-seen order.
        return found.values.toList()
    }

    private class ResultHolder(val binding: ItemSearchHtmlBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ResultAdapter : RecyclerView.Adapter<ResultHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ResultHolder(ItemSearchHtmlBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = results.size

        override fun onBindViewHolder(holder: ResultHolder, position: Int) {
            val bean = results[position]
            // Html.fromHtml turns the escaped markup back into text carrying the coloured spans.
            holder.binding.tvName.text = Html.fromHtml(highlight(bean.name, keyword), Html.FROM_HTML_MODE_LEGACY)
            GlideUtil.load(this@SearchActivity, bean.logo, holder.binding.ivIcon)
            // The listener captures this row's bean, and each bind replaces it.
            holder.itemView.setOnClickListener { LinkDetailActivity.start(this@SearchActivity, bean, 0) }
        }
    }
}
