package com.garnotor.chat.userChat

import android.content.Context
import com.garnotor.chat.MyApp
import com.garnotor.chat.Utils.Constants
import io.realm.Realm
import java.io.File

/**
 * Backs up the app's Realm file (Constants.DEFAULT_DB_NAME in filesDir) by copying it to the
 * backup file, and restores it by copying the backup file back.
 */
class RealmBackupRestore(private val context: Context, private val realm: Realm) {

    private val realmFile: File
        get() = File(context.filesDir, Constants.DEFAULT_DB_NAME)

    val backupFile: File
        get() = File(File(context.filesDir, BACKUP_DIR), BACKUP_FILE)

    /**
     * Writes a fresh copy of the Realm file and returns it.
     */
    fun backup(): File {
        val backup = backupFile
        backup.parentFile?.mkdirs()
        if (realmFile.exists()) realmFile.copyTo(backup, true) else backup.writeBytes(ByteArray(0))
        return backup
    }

    /**
     * Puts the backup file (or the given one) in place of the Realm file, which the next Realm
     * instance reads; false when there is none.
     */
    fun restore(from: File = backupFile): Boolean {
        if (!from.exists() || from.length() == 0L) return false
        val app = context.applicationContext as? MyApp
        if (!realm.isClosed) realm.close()
        app?.mRealm?.let { if (!it.isClosed) it.close() }
        from.copyTo(realmFile, true)
        Realm.setDefaultConfiguration(Realm.getDefaultConfiguration()!!)
        app?.mRealm = Realm.getDefaultInstance()
        return true
    }

    companion object {
        const val BACKUP_DIR = "backup"
        const val BACKUP_FILE = "garnotor.realm"
    }
}
