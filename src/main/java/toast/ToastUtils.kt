package toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts from any thread, shown on the main thread with the application context given to
 * init.
 */
object ToastUtils {
    private lateinit var app: Application
    private val handler = Handler(Looper.getMainLooper())

    fun init(application: Application) {
        app = application
    }

    fun show(text: CharSequence) {
        val show = Runnable { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else handler.post(show)
    }
}
