/*
 * Robolectric tests of the archive scan, the per-type file lists and the row actions. Each test
 * writes a zip, a tar.gz, a hidden 7z and a text file into Robolectric's external storage;
 * building MainActivity scans storage into the Singleton's file list, which FilesListViewActivity
 * then shows for the fileType extra. Rows are laid out by hand so their views exist, and their
 * options menu is driven by index: 0 opens, 1 deletes, 2 shares, 3 shows info and 4 renames. The
 * last tests check the helpers for archive names, entry paths, sizes, file names and picked image
 * paths.
 */
package com.dalvilio.winZipper

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalvilio.winZipper.activity.FilesListViewActivity
import com.dalvilio.winZipper.activity.MainActivity
import com.dalvilio.winZipper.activity.SettingActivity
import com.dalvilio.winZipper.model.ModelFile
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs
import com.dalvilio.winZipper.utility.CompressedHelper
import com.dalvilio.winZipper.utility.MainConstant
import com.dalvilio.winZipper.utility.Singleton
import com.dalvilio.winZipper.utility.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import zip.unzip.fileextractor.zipx.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FilesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefs(app)
    private val storage = Environment.getExternalStorageDirectory()
    private lateinit var zip: File
    private lateinit var tarGz: File
    private lateinit var hidden: File

    @Before
    fun createFiles() {
        // The Singleton outlives each test's application, so files from an earlier scan are
        // dropped first.
        Singleton.getInstance().clear()
        // FileProvider keeps the roots it resolved for the process; each test has its own storage.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        prefs.setPrivacyPolicyLinkChecked(true)
        // 2048 bytes, which the list shows as 2 KB.
        zip = File(storage, "Documents/report.zip").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        tarGz = File(storage, "backup.tar.gz").apply { writeText("tar") }
        // Inside a dot directory, so it is found only while hidden files are shown.
        hidden = File(storage, ".private/secret.7z").apply { parentFile!!.mkdirs(); writeText("7z") }
        // Not an archive, so no scan may find it.
        File(storage, "notes.txt").writeText("not an archive")
    }

    /**
     * Builds MainActivity and returns the paths the Singleton then holds, whatever the scan found.
     */
    private fun scannedPaths(): Set<String> {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return Singleton.getInstance().files.map { (it as ModelFile).filePath }.toSet()
    }

    private fun openList(type: Int): Pair<FilesListViewActivity, RecyclerView> {
        scannedPaths()
        // The type goes as a string, as the main screen sends it, e.g. "1" for RAR.
        val intent = Intent(app, FilesListViewActivity::class.java).putExtra("fileType", type.toString())
        val list = Robolectric.buildActivity(FilesListViewActivity::class.java, intent).setup().get()
        return list to list.findViewById(R.id.recycler_view)
    }

    /**
     * A RecyclerView makes no view holders until measured and laid out; without this the lookup
     * returns null.
     */
    private fun row(recycler: RecyclerView, position: Int): View {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Runs the work the click posted before the test looks at the result.
     */
    private fun clickButton(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the names straight from the adapter's item list, including rows not laid out.
     */
    private fun rowNames(recycler: RecyclerView) =
        (recycler.adapter as com.dalvilio.winZipper.adapter.RecyclerViewAdapter).mRecyclerViewItems.map { (it as ModelFile).fileName }

    /**
     * Opens the row's options dialog and picks the item at option.
     */
    private fun chooseOption(recycler: RecyclerView, position: Int, option: Int) {
        row(recycler, position).findViewById<View>(R.id.optionView).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
    }

    @Test
    fun scanFindsExactlyTheArchivesAndHiddenOnesOnlyWhenShown() {
        // Only the two visible archives: the text file and the hidden 7z are left out.
        assertEquals(setOf(zip.path, tarGz.path), scannedPaths())
        val found = Singleton.getInstance().files.map { it as ModelFile }.associateBy { it.fileName }
        assertEquals(MainConstant.TYPE_ZIP, found.getValue("report.zip").fileType)
        assertEquals(MainConstant.TYPE_COMPRESSED_TAR, found.getValue("backup.tar.gz").fileType)
        assertEquals("2 KB", found.getValue("report.zip").fileSize)
        // The row's date is formatted with the same Utility call from the file's modification
        // time.
        assertEquals(Utility.getFileDateTime(zip.lastModified()), found.getValue("report.zip").fileLastUpdateTime)

        // The setting makes the next scan include files under dot directories.
        prefs.setShowHiddenFiles(true)
        assertEquals(setOf(zip.path, tarGz.path, hidden.path), scannedPaths())
    }

    @Test
    fun mainScreenOpensTheListOfEachTypeAndSettings() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_rar).performClick()
        // The RAR button sends "1" and the all-files button "5", the TYPE_RAR and TYPE_ALL values.
        assertEquals("1", shadowOf(main).nextStartedActivity.getStringExtra("fileType"))
        main.findViewById<View>(R.id.btn_all_files).performClick()
        assertEquals("5", shadowOf(main).nextStartedActivity.getStringExtra("fileType"))
        main.findViewById<View>(R.id.btn_settings).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun listShowsTheFilesOfItsTypeOrAllOrSaysThereAreNone() {
        val (zips, zipRows) = openList(MainConstant.TYPE_ZIP)
        // The zip list is titled ZIP and shows only the zip.
        assertEquals("ZIP", zips.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(listOf("report.zip"), rowNames(zipRows))

        // TYPE_ALL lists every scanned archive.
        assertEquals(setOf("report.zip", "backup.tar.gz"), rowNames(openList(MainConstant.TYPE_ALL).second).toSet())

        val (rars, rarRows) = openList(MainConstant.TYPE_RAR)
        // With no RAR files the list gets no adapter, shows the toast text as written and hides
        // the progress bar.
        assertEquals(null, rarRows.adapter)
        assertEquals("No Files Fount", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, rars.findViewById<View>(R.id.progrssBar).visibility)
    }

    @Test
    fun searchNarrowsTheListAndClearingBringsAllBack() {
        val (list, recycler) = openList(MainConstant.TYPE_ALL)
        ShadowLooper.idleMainLooper()
        val search = list.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // setQuery with submit false filters as if typed; idleUntil waits until every row contains
        // the text, since the filter may finish later.
        fun typed(text: String): List<String> {
            search.setQuery(text, false)
            idleUntil { rowNames(recycler).all { it.contains(text, ignoreCase = true) } }
            return rowNames(recycler)
        }
        // Matching ignores case, so BACK finds backup.tar.gz.
        assertEquals(listOf("backup.tar.gz"), typed("BACK"))
        // An empty query brings every row back.
        assertEquals(setOf("report.zip", "backup.tar.gz"), typed("").toSet())
    }

    @Test
    fun tapAndReadOpenTheFileThroughTheFileProvider() {
        val (list, recycler) = openList(MainConstant.TYPE_ZIP)
        // Tapping a row opens the file for viewing with read permission on a content URI.
        row(recycler, 0).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The authority is the package name plus .provider, and the external root maps
        // Robolectric's storage directory to the external path segment.
        assertEquals(Uri.parse("content://zip.unzip.fileextractor.zipx.provider/external/Documents/report.zip"), opened.data)
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        chooseOption(recycler, 0, 0)
        // Option 0 opens the same URI as tapping the row.
        assertEquals(opened.data, shadowOf(list).nextStartedActivity.data)
    }

    @Test
    fun deleteAsksThenRemovesTheFileAndItsRow() {
        val (_, recycler) = openList(MainConstant.TYPE_ZIP)
        chooseOption(recycler, 0, 1)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you sure you want to delete report.zip ?", shadowOf(confirm).message)
        assertTrue(zip.exists())
        // The file is deleted only after the positive button is clicked.
        clickButton(confirm, DialogInterface.BUTTON_POSITIVE)
        assertFalse(zip.exists())
        assertEquals(emptyList<String>(), rowNames(recycler))
        // The row and the Singleton's entry both go, leaving only the tar.gz.
        assertEquals(listOf("backup.tar.gz"), Singleton.getInstance().files.map { (it as ModelFile).fileName })
    }

    @Test
    fun shareAndInfoShowTheFile() {
        val (list, recycler) = openList(MainConstant.TYPE_ZIP)
        chooseOption(recycler, 0, 2)
        val chooser = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The class-taking getParcelableExtra is the API 33 form.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream is the same FileProvider URI the app builds for the file.
        assertEquals(FileProvider.getUriForFile(app, app.packageName + ".provider", zip),
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        chooseOption(recycler, 0, 3)
        val info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        // The info dialog lists name, path, date and size, separated by blank lines.
        assertEquals("Name : report.zip\n\nPath : ${zip.path}\n\nLast Modification Date : " +
            Utility.getFileDateTime(zip.lastModified()) + "\n\nSize : 2 KB", info)
    }

    @Test
    fun renameKeepsAFavouriteAndRefusesAnEmptyName() {
        val (_, recycler) = openList(MainConstant.TYPE_ZIP)
        // The star adds the file's path to the saved favourites.
        row(recycler, 0).findViewById<View>(R.id.favoriteFile).performClick()
        assertEquals(setOf(zip.path), prefs.favoriteFiles)

        chooseOption(recycler, 0, 4)
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        val name = shadowOf(dialog).view as EditText
        // The rename field starts with the name without its extension.
        assertEquals("report", name.text.toString())
        // A name of only spaces counts as empty, so the file keeps its name.
        name.setText("  ")
        clickButton(dialog, AlertDialog.BUTTON_POSITIVE)
        assertEquals("File name should not be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(zip.exists())

        chooseOption(recycler, 0, 4)
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("summary")
        clickButton(dialog, AlertDialog.BUTTON_POSITIVE)
        val renamed = File(zip.parentFile, "summary.zip")
        // The extension is kept, so summary becomes summary.zip.
        assertTrue(renamed.exists() && !zip.exists())
        assertEquals(listOf("summary.zip"), rowNames(recycler))
        // Renaming moves the favourite to the new path.
        assertEquals(setOf(renamed.path), prefs.favoriteFiles)
    }

    @Test
    fun starTogglesAFavouriteThatOutlivesARestart() {
        val (_, recycler) = openList(MainConstant.TYPE_ALL)
        row(recycler, rowNames(recycler).indexOf("backup.tar.gz")).findViewById<View>(R.id.favoriteFile).performClick()
        assertEquals(setOf(tarGz.path), prefs.favoriteFiles)

        // Clears the list and scans again, so the favourite flag must come back from the saved
        // preferences.
        Singleton.getInstance().clear()
        scannedPaths()
        val favourites = Singleton.getInstance().files.map { it as ModelFile }.filter { it.isFavoriteFile }
        assertEquals(listOf("backup.tar.gz"), favourites.map { it.fileName })
    }

    @Test
    fun archiveRules() {
        // Each of these extensions counts as extractable, in any order, while a .txt does not.
        assertTrue(listOf("a.zip", "b.tar.gz", "c.tgz", "d.tar.bz2", "e.rar", "f.7z", "g.tar.xz")
            .all(CompressedHelper::isFileExtractable))
        assertFalse(CompressedHelper.isFileExtractable("notes.txt"))
        // getFileName strips the whole archive extension, .tar.gz included and in any case, and
        // keeps the base name's case.
        assertEquals(listOf("Backup", "backup", "backup", "report"),
            listOf("Backup.TAR.GZ", "backup.tgz", "backup.tar.bz2", "report.zip").map(CompressedHelper::getFileName))
        // A double dot inside a name is allowed; a path that climbs above its root through .. is
        // refused.
        assertEquals(listOf(true, false, false), listOf("docs/notes..txt", "../notes.txt", "docs/../../notes.txt")
            .map(CompressedHelper::isEntryPathValid))
    }

    @Test
    fun fileNameRules() {
        fun size(bytes: Int) = Utility.getFileSize(File(storage, "size.bin").apply { writeBytes(ByteArray(bytes)) })
        // Sizes switch unit only above 1024: 1024 bytes stays 1024 B and 1 MiB shows as 1024 KB,
        // while 1536 bytes is 1.5 KB.
        assertEquals(listOf("1024 B", "1.5 KB", "1024 KB", "1.5 MB"), listOf(1024, 1536, 1024 * 1024, 1536 * 1024).map(::size))
        assertTrue(Utility.isValidFilename("my archive.zip"))
        // Slashes, colons, question marks and the names . and .. are refused.
        assertFalse(listOf("a/b", "a:b", "a?", ".", "..").any(Utility::isValidFilename))
        // Only the last extension is cut, a name that starts with a dot is kept whole and a name
        // without a dot is unchanged.
        assertEquals(listOf("a.tar", ".nomedia", "plain"),
            listOf("a.tar.gz", ".nomedia", "plain").map(Utility::getFileNameWithoutExtension))
        // The value runs from after id= to the next ; or to the end of the text.
        assertEquals(listOf("42", "42"), listOf("a=1;id=42;b=2", "a=1;id=42").map { Utils.getParam(it, "id=", ";") })
    }

    @Test
    fun pickedImagePathComesFromMediaStore() {
        // The same provider serves both authorities and answers by authority.
        Robolectric.setupContentProvider(PickerProvider::class.java, "media")
        Robolectric.setupContentProvider(PickerProvider::class.java, "com.android.providers.media.documents")
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        // The document id image:7 leads to a MediaStore lookup of id 7, whose _data column gives
        // the path.
        assertEquals("/storage/Pictures/photo.jpg", Utils.getPathFromUri(picked, app))
    }

    /** A document picker's provider and MediaStore, each with the one picked image. */
    class PickerProvider : ContentProvider() {
        /**
         * The media authority returns the row only when the one selection argument is 7; any other
         * authority returns the document id image:7.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            if (uri.authority == "media") MatrixCursor(arrayOf("_id", "_data")).apply { if (args?.single() == "7") addRow(arrayOf("7", "/storage/Pictures/photo.jpg")) }
            else MatrixCursor(arrayOf("document_id")).apply { addRow(arrayOf("image:7")) }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
