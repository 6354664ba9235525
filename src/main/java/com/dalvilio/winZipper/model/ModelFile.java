/*
 * Holds one archive entry for the list. Date and size arrive as ready-made texts, while name, path
 * and favourite can change after creation.
 */
package com.dalvilio.winZipper.model;

/**
 * One archive of the files list: its name, path, last-change and size texts, its MainConstant
 * type and whether it is a favourite.
 */
public class ModelFile {
    private String fileName;
    private String filePath;
    /**
     * Stored as the text it was given, so any ordering by this field is by string.
     */
    private final String fileLastUpdateTime;
    private final String fileSize;
    /**
     * Fixed at creation; MainActivity derives it from the file name.
     */
    private final int fileType;
    /**
     * Starts as whether the path was in the favourites list at scan time; setFavoriteFile changes
     * only this object.
     */
    private boolean favoriteFile;

    public ModelFile(String fileName, String filePath, String fileLastUpdateTime, String fileSize, int fileType, boolean favoriteFile) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileLastUpdateTime = fileLastUpdateTime;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.favoriteFile = favoriteFile;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileLastUpdateTime() {
        return fileLastUpdateTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public boolean isFavoriteFile() {
        return favoriteFile;
    }

    public void setFavoriteFile(boolean favoriteFile) {
        this.favoriteFile = favoriteFile;
    }
}
