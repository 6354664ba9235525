/*
 * Accepts only files that File.isHidden reports as not hidden, leaving out hidden ones.
 */
package com.dalvilio.winZipper.filePickerWork.filter;

import com.dalvilio.winZipper.mInterface.FileFilter;

import java.io.File;

public class HiddenFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return !file.isHidden();
    }

}
