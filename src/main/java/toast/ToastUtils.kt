package toast

import android.app.Application
import android.widget.Toast
import com.example.util.UIHandler

/**
 * Short toasts from any thread, shown on the main thread with the application context given to
 * init.
 */
object ToastUtils {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun show(text: CharSequence) {
        UIHandler.get().runOnUiThread { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
    }
}
