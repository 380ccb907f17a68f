/*
 * Several unrelated zero-argument callbacks share one Lambda class that picks its behavior from an
 * integer kind and casts the captured source to the type that kind expects. invoke handles kinds 0
 * to 5 itself, sends 6 and 8 to 12 to runAction, and sends 7 and every other kind to createItems.
 * A source of the wrong type for its kind fails with ClassCastException at the cast.
 */
package app.async

import ads.AdCallback
import app.ads2.AdRegistry as AdsManager
import app.ads2.RemoteConfigHelper
import android.content.Intent
import android.util.Size
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner as k0_2
import start.BaseStartActivity as TrackedActivity
import com.tools.control.center.simplecontrol.ios26.R
import com.tools.control.center.simplecontrol.ios26.screen.BackgroundActivity
import com.tools.control.center.simplecontrol.ios26.screen.ImageListActivity
import com.tools.control.center.simplecontrol.ios26.screen.LanguageSettingActivity
import com.tools.control.center.simplecontrol.ios26.screen.PositionActivity
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity
import com.tools.control.center.simplecontrol.ios26.screen.StartBackgroundActivity
import com.tools.control.center.simplecontrol.ios26.screen.StartedActivity
import holder.Holder
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import model.ItemData
import net.CertHolder
import reference.DatabaseReference
import storage.StoreConfig
import storage.StoreHelper
import topbar.TopBarHolder

/**
 * Arity is 0, so an instance can stand wherever a () -> Any? is expected, and kind stays fixed
 * from construction.
 */
internal class SwitchLambda(
    private val source: Any,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * The action kinds return Unit from runAction, while kind 13, kind 14 and any value outside 0
     * to 12 fall through to createItems.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val file = (source as FileStore<*>).produceFile()
                val absolutePath = file.absolutePath
                // Only one store may be active per file at a time.
                synchronized(FileStore.activeFilesLock) {
                    val activeFiles = FileStore.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            1 -> (source as k0_2).viewModelStore
            2 -> with(source as Holder) { create() }
            3 ->
                with(source as StoreConfig) {
                    val sqLiteOpenHelper =
                        if (this.name == null || !this.noBackup) {
                            StoreHelper(this.context, this.name, DatabaseReference(null, 23), this.callback, this.flag)
                        } else {
                            StoreHelper(
                                this.context,
                                File(this.context.noBackupFilesDir, this.name).absolutePath,
                                DatabaseReference(null, 23),
                                this.callback,
                                this.flag)
                        }
                    sqLiteOpenHelper.setWriteAheadLoggingEnabled(this.walEnabled)
                    sqLiteOpenHelper
                }
            4 -> with(source as PreferenceStore) { SettingsCache(this) }
            // The value read for splash_ads_type is narrowed with toInt, which keeps only the low
            // 32 bits when it exceeds the Int range.
            5 ->
                RemoteConfigHelper.getInstance()
                    .getLong(2, "splash_ads_type")
                    .toInt()
            6 -> runAction()
            7 -> createItems()
            8, 9, 10, 11, 12 -> runAction()
            else -> createItems()
        }

    /**
     * Kind 7 builds four ItemData pages, each with an image, a pixel size resolved from sdp
     * dimensions, a title and a description. Kind 14 returns the source list as it is. Any other
     * kind reads certificates from a CertHolder: a null provider throws NullPointerException, and
     * an element that is not an X509Certificate throws ClassCastException.
     */
    fun createItems(): List<*> =
        when (kind) {
            7 ->
                with(source as StartedActivity) {
                    listOf(
                        ItemData(
                            R.drawable.img_started1,
                            Size(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._248sdp),
                                resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._230sdp)),
                            getString(R.string.Set_Wallpaper_Title),
                            getString(R.string.Set_Walpaper_Des)),
                        ItemData(
                            R.drawable.img_started2,
                            Size(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._272sdp),
                                resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._240sdp)),
                            getString(R.string.Permit_Draws_Title),
                            getString(R.string.Permit_Draws_Des)),
                        ItemData(
                            R.drawable.img_started3,
                            Size(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._272sdp),
                                resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._240sdp)),
                            getString(R.string.Overlay_Widget_Title),
                            getString(R.string.Overlay_Widget_Des)),
                        ItemData(
                            R.drawable.img_started4,
                            Size(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._248sdp),
                                resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._230sdp)),
                            getString(R.string.Go_To_microChip_Title),
                            getString(R.string.Go_To_microChip_Des)))
                }
            14 -> source as List<*>
            else ->
                with(source as CertHolder) {
                    (certificateProvider!!.provide() as Iterable<*>)
                        .map { certificate ->
                            certificate as X509Certificate
                        }
                }
        }

    /**
     * The else branch runs only when this is called directly with a kind outside 6 and 8 to 12,
     * because invoke never routes other kinds here.
     */
    fun runAction() {
        when (kind) {
            6 -> {
                // The click is logged before the interstitial is requested, so the event is
                // recorded whether or not an ad is shown.
                val activity = source as TrackedActivity
                activity.logEvent("click", "btn_skip")
                AdsManager.getInstance().getLoadInterstitial().showInterWithCounter(activity, AdCallback(activity, 1))
            }
            8 -> (source as BackgroundActivity).finish()
            9 -> (source as ImageListActivity).finish()
            10 -> {
                val activity = source as LanguageSettingActivity
                val intent = Intent(activity, SettingActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK discards the existing back stack, unlike kind
                // 12, which pushes SettingActivity onto the current task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
            11 -> (source as PositionActivity).finish()
            12 -> {
                val activity = source as StartBackgroundActivity
                activity.startActivity(Intent(activity, SettingActivity::class.java))
                activity.finish()
            }
            else -> (source as TopBarHolder).topBarTitle.visibility = View.GONE
        }
    }
}
