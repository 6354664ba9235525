package com.dalvilio.winZipper.utility;

/**
 * The archive kinds that CompressedHelper tells apart, numbered from 0, and 5 for all files.
 */
public class MainConstant {
    public static final int TYPE_ZIP = 0;
    public static final int TYPE_RAR = 1;
    public static final int TYPE_7ZIP = 2;
    public static final int TYPE_TAR = 3;
    public static final int TYPE_COMPRESSED_TAR = 4;
    public static final int TYPE_ALL = 5;

    private static final String[] TYPE_NAMES = {"Zip", "Rar", "7z", "Tar", "Compressed tar", "All files"};

    public static String getFileTypeName(int type) {
        return TYPE_NAMES[type];
    }

    /**
     * The kind of an extractable file, from its extension as CompressedHelper reads it.
     */
    public static int getFileType(String fileName) {
        String ext = CompressedHelper.getExtension(fileName);
        if (CompressedHelper.isGzippedTar(ext) || CompressedHelper.isBzippedTar(ext)
                || CompressedHelper.isXzippedTar(ext) || CompressedHelper.isLzippedTar(ext)) {
            return TYPE_COMPRESSED_TAR;
        } else if (CompressedHelper.isTar(ext)) {
            return TYPE_TAR;
        } else if (CompressedHelper.isRar(ext)) {
            return TYPE_RAR;
        } else if (CompressedHelper.is7zip(ext)) {
            return TYPE_7ZIP;
        }
        return TYPE_ZIP;
    }
}
