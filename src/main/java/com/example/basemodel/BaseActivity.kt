/*
 * Base activity that finds a title bar in the content view, wires its clicks to this activity, and
 * applies an immersive status bar setup built once and cached. onCreate runs an AutoSizeHelper
 * check before super, then registers with the default EventBus; onDestroy unregisters. Subclasses
 * receive events by overriding handleEvent. Because onStart looks up the title bar, subclasses
 * must set their layout before it. getResources returns pluginResources when set, else the
 * activity's own, and runs density adaptation on that object at every call.
 */
package com.example.basemodel

import action.ActivityAction
import action.ViewAction
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.example.util.AutoSizeHelper
import com.example.util.UIHandler
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.umeng.analytics.MobclickAgent
import event.EventBean
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import titlebar.TitleBarAction

open class BaseActivity : AppCompatActivity(), TitleBarAction, ActivityAction, ViewAction {

    /**
     * Lazily resolves to the runtime subclass's simple name, so each subclass logs under its own
     * tag.
     */
    val TAG by lazy {
        javaClass.simpleName
    }

    /**
     * Filled by getTitleBar. A null lookup isn't stored, so each later call searches the content
     * view again until a bar is found.
     */
    private var titleBar: TitleBar? = null
    private var immersionBar: ImmersionBar? = null
    /**
     * 插件Resources
     */
    var pluginResources: Resources? = null
        set(value) {
            // Once non-null, getResources returns this object instead of the activity's own
            // resources. Setting null restores the default.
            Log.e("BaseActivity", "pluginResources SET: $value, 类: ${javaClass.simpleName}")
            field = value
        }

    override fun setTitle(@StringRes resId: Int) {
        setTitle(getString(resId))
    }

    override fun setTitle(title: CharSequence?) {
        getTitleBar()?.setTitle(title)
    }

    /**
     * 状态栏沉浸配置
     */
    open fun createStatusBarConfig(): ImmersionBar {
        // Font darkness comes from isStatusBarDarkFont, so subclasses can change it without
        // overriding this method.
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont())
            .autoDarkModeEnable(true, 0.2f)
    }

    override fun getContentView(): ViewGroup? {
        // The framework's content frame is the group that obtainTitleBar searches.
        return findViewById(Window.ID_ANDROID_CONTENT)
    }

    override fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        return super.obtainTitleBar(group)
    }

    override fun getTitleBar(): TitleBar? {
        if (titleBar == null) {
            titleBar = obtainTitleBar(getContentView())
        }
        return titleBar
    }

    override fun getLeftIcon(): Drawable? {
        return super.getLeftIcon()
    }
    override fun setLeftIcon(@DrawableRes id: Int) {
        super.setLeftIcon(id)
    }
    override fun setLeftIcon(drawable: Drawable?) {
        super.setLeftIcon(drawable)
    }
    override fun getLeftTitle(): CharSequence? {
        return super.getLeftTitle()
    }
    override fun setLeftTitle(@StringRes id: Int) {
        super.setLeftTitle(id)
    }
    override fun setLeftTitle(text: CharSequence?) {
        super.setLeftTitle(text)
    }
    override fun getRightIcon(): Drawable? {
        return super.getRightIcon()
    }
    override fun setRightIcon(@DrawableRes id: Int) {
        super.setRightIcon(id)
    }
    override fun setRightIcon(drawable: Drawable?) {
        super.setRightIcon(drawable)
    }
    override fun getRightTitle(): CharSequence? {
        return super.getRightTitle()
    }
    override fun setRightTitle(@StringRes id: Int) {
        super.setRightTitle(id)
    }
    override fun setRightTitle(text: CharSequence?) {
        super.setRightTitle(text)
    }

    /**
     * 标题栏点击事件
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        super.onLeftClick(titleBar)
        // The interface's default handling runs first, and then the left button acts as back.
        onBackPressed()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
    }

    override fun onTitleClick(titleBar: TitleBar?) {
        super.onTitleClick(titleBar)
    }

    open fun isStatusBarEnabled(): Boolean {
        return true
    }

    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    open fun getStatusBarConfig(): ImmersionBar {
        // Built only on the first call; onStart calls init on the same cached instance at each
        // start.
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check runs before super.onCreate, ahead of any view setup done by subclasses.
        AutoSizeHelper.check(this)
        super.onCreate(savedInstanceState)
        // Matched by unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    open fun handleEvent(eventBean: EventBean<Any>){}

    override fun onStart() {
        super.onStart()
        // The listener and the status bar setup are applied on every start, not only the first.
        val titleBar = getTitleBar()
        titleBar?.setOnTitleBarListener(this)
        if (isStatusBarEnabled()) {
            //初始化沉浸式状态栏
            if (titleBar != null) { //解决状态栏和布局重叠问题
                ImmersionBar.setTitleBar(this, titleBar)
            }
            getStatusBarConfig().init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls return the newest intent instead of the one that first launched
        // the activity.
        setIntent(intent)
    }

    override fun finish() {
        super.finish()
        // The soft keyboard is hidden after super.finish has run.
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with MobclickAgent.onResume in onResume for Umeng page statistics.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        Log.d("SampleDev", "onResume: ${this.javaClass.canonicalName}")

    }

    override fun getResources(): Resources {
        // With no plugin resources, falls back to the activity's own.
        val res = pluginResources ?: super.getResources()
        //AutoSizeCompat强制适配
        AutoSizeHelper.adapterDensity(this, res)
        // The per-activity adaptation above runs on the calling thread, while the global density
        // conversion is handed to UIHandler.runOnUiThread.
        UIHandler.get().runOnUiThread {
            AutoSizeCompat.autoConvertDensityOfGlobal(res)
        }
        return res
    }
}
