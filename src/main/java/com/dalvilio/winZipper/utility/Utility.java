/*
 * Static helpers for an Android app cover toasts, debug logging, date strings, slide animations,
 * file-name and size formatting, and creating or clearing storage folders. Folder clearing goes
 * through the recursive deleteDir, which getTempFile and deleteTemp share. getTempFile wipes the
 * whole internal files directory, including the folder that getAppPrivateFolder returns, so
 * calling it after that folder is created removes its contents.
 */
package com.dalvilio.winZipper.utility;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

import zip.unzip.fileextractor.zipx.R;

public class Utility {
    private static String TAG = "currencyConverter";
    /**
     * Any one match anywhere rejects a name: backslash, slash, colon, asterisk, question mark,
     * double quote, angle brackets, pipe, or control characters 0x01 to 0x1F and 0x7F.
     */
    private static final Pattern FILENAME_REGEX = Pattern.compile("[\\\\\\/:\\*\\?\"<>\\|\\x01-\\x1F\\x7F]", Pattern.CASE_INSENSITIVE);

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void logCatMsg(String msg) {
        Log.d(TAG, msg);
    }

    public static String getCurrentDateTime() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
        String currentDateandTime = sdf.format(new Date());

        return currentDateandTime;

    }

    /**
     * Returns a query-string fragment "date=<seven days ago>&endDate=<today>", both formatted
     * yyyy-MM-dd in the default locale; the calendar subtraction crosses month and year boundaries
     * correctly.
     */
    public static String getCurrentAndLastWeekDateTime() {
        SimpleDateFormat dateFormat_past = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        String currentDate_date = dateFormat_past.format(currentDate);
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(currentDate);
        // minus 7 days from current date
        cal.add(Calendar.DATE, -7);
        String lastWeekdate_date = dateFormat_past.format(cal.getTime());


        String currentAndLastWeekDateTime = "date=" + lastWeekdate_date + "&" + "endDate=" + currentDate_date;

        return currentAndLastWeekDateTime;
    }


    private static String getDate(Calendar cal) {
        // Calendar.MONTH is zero-based, hence the +1; nothing is zero-padded, so day 5 of month
        // index 0 gives "5-1-" followed by the year.
        return cal.get(Calendar.DATE) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.YEAR);
    }

    /**
     * Prints the range instead of returning it.
     */
    public void getCurrentWeekDate(int days) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // sets calendar to current week's Monday
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // The offset is applied after snapping to Monday, so the start is Monday only when days is
        // 0; days = 7 prints next week's Monday and the Sunday after it.
        calendar.add(Calendar.DAY_OF_WEEK, days);
        Date monday = calendar.getTime();

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String monDate = dateFormat.format(monday);

        // add 6 days to calendar to get Sunday
        calendar.add(Calendar.DATE, 6);
        Date sunday = calendar.getTime();

        String sunDate = dateFormat.format(sunday);

        System.out.println("Start Date = " + monDate);
        System.out.println("End Date = " + sunDate);
    }


    public static void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // Starts one view-height below its place and moves up; a view not yet laid out has height
        // 0, so it appears without motion.
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

// slide the view from its current position to below itself
    public static void slideDown(View view) {
        // Visibility is left unchanged, and setFillAfter keeps the view drawn at the lowered
        // position.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }


    public static String getFileNameWithoutExtension(String fileName) {
        int lastDot = fileName.lastIndexOf(".");
        // Requiring index 1 or more keeps names like ".nomedia" whole; "a.tar.gz" becomes "a.tar".
        if (lastDot >= 1) {
            return fileName.substring(0, lastDot);
        }

        return fileName;
    }

    public static String getFileDateTime(Long date) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
        String currentDateandTime = sdf.format(new Date(date));

        return currentDateandTime;
    }

    public static String getFileDateTimeInOtherFormat(Long date) {

        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd | hh:mm a", Locale.US);
        String currentDateandTime = sdf.format(new Date(date));

        return currentDateandTime;
    }

    public static String getFileSize(File file) {
        double kb;
        DecimalFormat df = new DecimalFormat("#.##");
        file.isFile();
        long size = file.length();
        kb = (double) size;
        // Thresholds are strict, so exactly 1024 bytes prints "1024 B", while 1536 bytes prints
        // "1.5 KB"; "#.##" keeps at most two decimals and drops trailing zeros.
        if ((kb / (1024 * 1024)) > 1) {
            return df.format((kb / (1024.0 * 1024))) + " MB";
        } else if ((kb / (1024)) > 1) {
            return df.format((kb / 1024.0)) + " KB";
        } else
            return df.format((kb)) + " B";
    }

    public static boolean isEmpty(String s) {
        if (s.isEmpty())
            return true;
        else return false;

    }

    public static String getExtension(String path) {
        // Uses the first dot, so "a.tar.gz" gives "tar.gz"; with no dot, -1 + 1 = 0 and the whole
        // path is returned lowercased.
        return path.substring((path.indexOf('.') + 1), path.length()).toLowerCase();
    }

    public static boolean isValidFilename(String path) {

        // Dots pass the pattern, so "." and ".." are rejected separately.
        return !FILENAME_REGEX.matcher(path).find() && !".".equals(path) && !"..".equals(path);
    }

    public static File getTempFile(Context context) {
        File file = context.getFilesDir();

        // Everything under getFilesDir() is removed first; mkdir then recreates the directory
        // empty only if the delete removed it.
        deleteDir(file);

        if (!file.exists())
            file.mkdir();

        return file;
    }

    public static File getAppPrivateFolder(Context context) {
        File private_folder = new File(context.getFilesDir(), "WinZip");
        if (!private_folder.exists()) {
            private_folder.mkdirs();
        }
        logCatMsg("utility... : " + private_folder.getPath());
        return private_folder;
    }

    /**
     * Deletes depth-first. It stops at the first failed child, or at a listing that cannot be
     * read, and leaves the remaining entries in place.
     */
    static boolean deleteDir(File dir) {
        // Files and missing paths skip the listing and go straight to delete(); list() returns
        // null when the directory cannot be read.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A directory delete succeeds only once it is empty, which is why the children are removed
        // first.
        return dir.delete();
    }


    public static void deleteTemp(Context context) {
        String folder_main = context.getResources().getString(R.string.temp_zip_file_folder);

        // The target lies on shared external storage, named by a string resource.
        File f = new File(Environment.getExternalStorageDirectory().toString() + "/" + folder_main);
        deleteDir(f);
    }


}
