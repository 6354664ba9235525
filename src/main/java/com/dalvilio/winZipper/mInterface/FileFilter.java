package com.dalvilio.winZipper.mInterface;

import java.io.File;

/**
 * Decides whether a file takes part in a listing.
 */
public interface FileFilter {
    boolean accept(File file);
}
