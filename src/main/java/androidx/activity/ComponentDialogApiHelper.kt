/*
 * Groups JVM-static wrappers that each make one platform call: building a notification channel,
 * job work item, shortcut builder or inspection exception, setting a configuration's color mode,
 * or reading a dialog's back dispatcher. They keep no state and need no call order, and one method
 * has an empty body.
 */
package androidx.activity

import android.app.NotificationChannel
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedDispatcher

/**
 * Thin static wrappers around platform API calls.
 */
object ComponentDialogApiHelper {
    @JvmStatic
    fun newNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun newJobWorkItem(intent: Intent): JobWorkItem {
        return JobWorkItem(intent)
    }

    @JvmStatic
    fun newShortcutInfoBuilder(context: Context, id: String): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, id)
    }

    @JvmStatic
    fun doNothing() {
    }

    @JvmStatic
    fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Writes into the passed object, so the caller's own configuration changes in place.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher {
        return dialog.onBackInvokedDispatcher
    }
}
