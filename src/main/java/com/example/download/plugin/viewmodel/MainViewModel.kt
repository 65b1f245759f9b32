package com.example.download.plugin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.data.BannerData
import com.example.data.CateDataBean
import com.example.data.HistoryBean
import com.example.provider.ApiFactory

/**
 * The model of the main screen and its tabs: LoginViewModel's user, VIP and statistics calls, plus
 * the catalogue, link and history requests. Each request posts its result to its LiveData.
 */
class MainViewModel : LoginViewModel() {

    val bannerList = MutableLiveData<List<BannerData>?>()
    /** A resource opened by its id (deep link). */
    val downLinkBean = MutableLiveData<HistoryBean>()
    /** A resource found by a shared address. */
    val shareInfo = MutableLiveData<HistoryBean?>()
    val modBean = MutableLiveData<HistoryBean?>()
    val transferBean = MutableLiveData<List<HistoryBean>?>()
    val homeTab = MutableLiveData<List<CateDataBean>>()
    val businessCateList = MutableLiveData<List<HistoryBean>>()
    val historyBean = MutableLiveData<List<HistoryBean>>()
    val recommendList = MutableLiveData<List<HistoryBean>>()

    fun getTransfer() {
        launchFlow(
            api = { ApiFactory.api.getTransfer() },
            onSuccess = { list: List<HistoryBean>? -> transferBean.postValue(list) })
    }

    fun getSlideShow() {
        launchFlow(
            api = { ApiFactory.api.getSlideShow() },
            onSuccess = { list: List<BannerData>? -> bannerList.postValue(list) })
    }

    fun getModuleCategory(type: Int, isSafe: Boolean) {
        launchFlow(
            api = { ApiFactory.api.getModuleCategory(type, isSafe) },
            onSuccess = { list: List<CateDataBean>? -> if (list != null) homeTab.postValue(list) })
    }

    fun getBusinessCate() {
        launchFlow(
            api = { ApiFactory.api.getBusinessCate() },
            onSuccess = { list: List<HistoryBean>? -> if (list != null) businessCateList.postValue(list) })
    }

    fun getMod() {
        launchFlow(api = { ApiFactory.api.getMod() }, onSuccess = { bean: HistoryBean? -> modBean.postValue(bean) })
    }

    fun getRecommend(id: Int, name: String, type: String) {
        launchFlow(
            api = { ApiFactory.api.getRecommend(id, name, type) },
            onSuccess = { list: List<HistoryBean>? -> if (list != null) recommendList.postValue(list) })
    }

    fun getHistory(page: Int, limit: Int) {
        launchFlow(
            api = { ApiFactory.api.getHistory(page, limit) },
            onSuccess = { list: List<HistoryBean>? -> if (list != null) historyBean.postValue(list) })
    }

    /**
     * Looks a resource up by id (type "3") or by address (type "2"). A found resource goes to
     * downLinkBean or shareInfo; onSuccess gets the result either way (null when nothing matched).
     */
    fun getDownlink(
        type: String, address: String, name: String, logo: String, date: String, id: String,
        sourceId: String, onSuccess: (HistoryBean?) -> Unit, onFailure: (Any?) -> Unit
    ) {
        launchFlow(
            onFailure = { onFailure(it) },
            api = { ApiFactory.api.getDownlink(type, address, name, logo, date, id, sourceId) },
            onSuccess = { bean: HistoryBean? ->
                if (bean != null) {
                    if (type == "3") downLinkBean.postValue(bean) else shareInfo.postValue(bean)
                }
                onSuccess(bean)
            })
    }

    /** Records a download's state in the user's history, then calls onDone. */
    fun saveDownInfo(id: Int, state: Int, onDone: () -> Unit) {
        launchFlow(api = { ApiFactory.api.saveDownInfo(id, state) }, onSuccess = { onDone() })
    }
}
