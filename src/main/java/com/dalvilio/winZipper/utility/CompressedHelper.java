/*
 * Recognises archive types by the ending of a file name and strips those endings to get a base
 * name. getExtension takes everything after the first dot, and isFileExtractable tests that text
 * with the is… checks, which only look at endings. getFileName cuts single-part extensions at the
 * last dot and two-part tar extensions at the second-to-last dot, which it finds with
 * nthToLastCharIndex.
 */
package com.dalvilio.winZipper.utility;

import java.util.Arrays;

public abstract class CompressedHelper {
    public static final String fileExtensionZip = "zip";
    public static final String fileExtensionJar = "jar";
    public static final String fileExtensionApk = "apk";
    public static final String fileExtensionTar = "tar";
    public static final String fileExtensionGzipTarShort = "tgz";
    public static final String fileExtensionGzipTarLong = "tar.gz";
    public static final String fileExtensionBzip2TarShort = "tbz";
    public static final String fileExtensionBzip2TarLong = "tar.bz2";
    public static final String fileExtensionRar = "rar";
    public static final String fileExtension7zip = "7z";
    public static final String fileExtensionXz = "tar.xz";
    public static final String fileExtensionLzma = "tar.lzma";

    public static final char SEPARATOR_CHAR = '/';
    /**
     * The same interned string serves every use of the separator.
     */
    public static final String SEPARATOR = String.valueOf(SEPARATOR_CHAR).intern();

    public static boolean isFileExtractable(String fileName) {
        String ext = getExtension(fileName);
        // Example: "Report.v2.TAR.GZ" gives "v2.tar.gz", which isGzippedTar accepts.
        return isZip(ext)|| isTar(ext)|| isRar(ext)|| isGzippedTar(ext)||is7zip(ext)|| isBzippedTar(ext)||isXzippedTar(ext)||isLzippedTar(ext);
    }

    public static String getFileName(String fileName) {
        // Checks use a lowercase copy, but the result is cut from the original, so the name keeps
        // its case.
        String _fileName = fileName.toLowerCase();
        // tgz and tbz are cut at the last dot here, before the tar-style checks, since
        // isGzippedTar and isBzippedTar would also accept them.
        if (isZip(_fileName)|| isTar(_fileName)|| isRar(_fileName)||is7zip(_fileName)|| _fileName.endsWith(fileExtensionGzipTarShort)|| _fileName.endsWith(fileExtensionBzip2TarShort)) {
            return fileName.substring(0, _fileName.lastIndexOf("."));
        } else if (isGzippedTar(_fileName)||isXzippedTar(_fileName)||isLzippedTar(_fileName)||isBzippedTar(_fileName)) {
            // Example: "a.tar.gz" has dots at 1 and 5; the second from the end is at 1, giving
            // "a".
            int i = nthToLastCharIndex(2, _fileName, '.');
            return fileName.substring(0, i);
        } else {
            return fileName;
        }
    }

    public static final boolean isEntryPathValid(String name) {
        // Rejects any name with a .. segment between / or \ separators; "a/../b" gives false while
        // "a..b" gives true.
        return !Arrays.asList(name.split("[/\\\\]")).contains("..");
    }

    public static boolean isZip(String filename) {
        // Matches on the ending alone, so both "zip" and "x.zip" pass.
        return filename.endsWith(fileExtensionZip) || filename.endsWith(fileExtensionJar) || filename.endsWith(fileExtensionApk);
    }

    public static boolean isTar(String filename) {
        return filename.endsWith(fileExtensionTar);
    }

    public static boolean isGzippedTar(String filename) {
        return filename.endsWith(fileExtensionGzipTarLong) || filename.endsWith(fileExtensionGzipTarShort);
    }

    public static boolean isBzippedTar(String filename) {
        return filename.endsWith(fileExtensionBzip2TarLong) || filename.endsWith(fileExtensionBzip2TarShort);
    }

    public static boolean isRar(String filename) {
        return filename.endsWith(fileExtensionRar);
    }
    public static boolean is7zip(String filename) {
        return filename.endsWith(fileExtension7zip);
    }
    public static boolean isXzippedTar(String filename) {
        return filename.endsWith(fileExtensionXz);
    }
    public static boolean isLzippedTar(String filename) {
        return filename.endsWith(fileExtensionLzma);
    }



    public static String getExtension(String fileName) {
        return fileName.substring(fileName.indexOf('.') + 1, fileName.length()).toLowerCase();
    }

    /**
     * Scans from the end, counting matches of c; returns -1 when there are fewer than nth and
     * throws for nth below 1.
     */
    public static int nthToLastCharIndex(int nth, String text, char c) {
        if (nth <= 0) throw new IllegalArgumentException();
        int count = 0;
        for (int i = text.length() - 1; i >= 0; i--)
            if (text.charAt(i) == c && ++count == nth) return i;
        return -1;
    }
}
