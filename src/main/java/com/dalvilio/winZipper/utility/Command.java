/*
 * Builds 7z command lines with each argument inside single quotes. escapeQuoted turns every quote
 * into '\'' so that a name such as a'b stays one argument. Extraction overwrites existing files
 * (-aoa).
 */
package com.dalvilio.winZipper.utility;

public class Command {
    public static String getExtractCmd(String filepath, String destPath) {
        return String.format("7z x '%s' '-o%s' -aoa", escapeQuoted(filepath), escapeQuoted(destPath));
    }
    public static String getCompressCmd(String filepath, String destPath,String ext) {
        return String.format("7z a -t%s '%s' '%s'",escapeQuoted(ext),escapeQuoted(destPath), escapeQuoted(filepath));
    }

    private static String escapeQuoted(String value) {
        return value == null ? null : value.replace("'", "'\\''");
    }
}
