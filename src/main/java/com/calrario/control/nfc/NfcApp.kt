@file:JvmName("NfcApp")

package com.calrario.control.nfc

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.nfc.NfcAdapter

/** The package of the NFC key app. */
const val NFC_APP_PACKAGE = "com.calrario.nfckey"

/** The device has NFC. */
fun checkNfcAvailable(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null

/** NFC is switched on. */
fun checkNfcEnabled(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true

/** The installed NFC key app, or null. */
fun findNfcAppPackageInfo(context: Context): PackageInfo? = try {
    context.packageManager.getPackageInfo(NFC_APP_PACKAGE, 0)
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/** Opens the NFC key app. */
fun createNfcAppIntent(context: Context): Intent =
    context.packageManager.getLaunchIntentForPackage(NFC_APP_PACKAGE) ?: Intent(Intent.ACTION_MAIN).setPackage(NFC_APP_PACKAGE)

/** An installed app can be updated by a download unless it came with the system. */
fun isDownloadable(info: PackageInfo): Boolean = (info.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM == 0
