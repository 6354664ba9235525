/*
 * Shows a one-time dialog that asks the user to allow full-screen intents, then opens the matching
 * system settings screen. The caller goes through tryShow, which checks a per-process flag, the
 * Android version and NotificationManager.canUseFullScreenIntent before it builds the dialog. The
 * dialog gets a confirm callback that launches settings, falling back to the app notification
 * settings if no screen handles that. Each button runs its callback and then dismisses the dialog,
 * and any dismissal runs the optional onDismiss callback.
 */
package com.dalvilio.winZipper.dialog

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import zip.unzip.fileextractor.zipx.R

/**
 * All three callbacks are optional; a null callback means that event does nothing beyond the
 * dialog's own dismissal.
 */
class FullScreenDialog(
    private val onBtnConfirm: (() -> Unit)? = null,
    private val onBtnClose: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null,
) : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fullscreen_intent, container, false)
        dialog?.run {
            // The title bar is removed here, before the returned view becomes the dialog's
            // content, because window features cannot be requested once content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        dialog?.run {
            window?.run {
                // A color of 0 is fully transparent, so only the layout's own background is
                // visible around the content.
                setBackgroundDrawable(ColorDrawable(0))
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs before dismiss(), so it fires while the dialog is still showing;
        // dismiss() then reaches onDismiss below, so the caller's onDismiss also fires after
        // either button.
        view.findViewById<View>(R.id.iv_close_fsi).setOnClickListener {
            onBtnClose?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            onBtnConfirm?.invoke()
            dismiss()
        }
    }

    /**
     * Every way of closing the dialog ends here, so the caller's onDismiss runs once per dismissal
     * whatever closed it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    companion object {
        private const val TAG = "FullScreenDialog"
        /**
         * Held in the companion object, so it lasts only as long as the process and is false again
         * after the app restarts.
         */
        private var isShowedInThisSession = false

        /**
         * Returns true only when the dialog was actually shown. A prior request this session, an
         * SDK below 34 or an already granted permission each return false without showing
         * anything.
         */
        fun tryShow(
            activity: Activity,
            fragmentManager: FragmentManager,
            onDismiss: (() -> Unit)? = null
        ): Boolean {
            if (isShowedInThisSession) {
                Log.d(TAG, "Full screen intent already requested during this session, restart app to see request again")
                return false
            }
            // canUseFullScreenIntent and the full-screen-intent settings action exist only from
            // API 34, so older devices stop here.
            if (Build.VERSION.SDK_INT < 34) {
                Log.d(TAG, "Android version is too low, full screen intent skipped")
                return false
            }
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.canUseFullScreenIntent()) {
                Log.d(TAG, "Full screen intent already granted")
                return false
            }

            val onConfirm = {
                Log.d(TAG, "Confirm clicked")
                val intent =
                    Intent(
                        Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                        Uri.parse("package:${activity.packageName}")
                    )
                try {
                    // Opens the system page for this package.
                    activity.startActivity(intent)
                } catch (noActivity: ActivityNotFoundException) {
                    // Reuses the same intent, without the package URI, with the app notification
                    // settings action for devices that lack the full-screen-intent screen.
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.data = null
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    activity.startActivity(intent)
                }
            }


            FullScreenDialog(
                onBtnConfirm = onConfirm,
                onBtnClose = { Log.d(TAG, "Cancel clicked") },
                onDismiss = onDismiss,
            ).show(fragmentManager, "")
            // Set as soon as show() is called, before the user responds, so closing the dialog
            // without granting still blocks another request until restart.
            isShowedInThisSession = true
            Log.d(TAG, "Full screen intent requested")
            return true
        }
    }
}
