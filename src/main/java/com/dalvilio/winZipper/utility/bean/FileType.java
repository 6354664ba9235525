/*
 * Categories for empty or filled folders, archives, and unknown files.
 */
package com.dalvilio.winZipper.utility.bean;

public enum FileType {
    folderEmpty,
    folderFull,
    filearchive,
    fileunknown
}
