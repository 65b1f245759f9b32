package initializer

import android.app.Application
import com.blankj.utilcode.util.Utils
import toast.ToastUtils

/**
 * Hands the application to the helper libraries that need it before any screen starts.
 */
object AppInitializer {
    fun init(app: Application) {
        Utils.init(app)
        ToastUtils.init(app)
    }
}
