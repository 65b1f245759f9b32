package manager

import android.app.Application

/**
 * The app-wide manager BaseApplication sets up once; it keeps the application. Nothing in the app
 * reads more from it.
 */
class AppManager private constructor() {
    private var application: Application? = null

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }

    /** The mode argument selects nothing yet. */
    fun init(app: Application, mode: Int) {
        application = app
    }
}
