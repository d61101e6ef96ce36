/*
 * Extracts a zip stream into a folder and builds zips from a map of entry names to files.
 * collectFiles walks a folder tree and gathers only the files whose plain names are in a sorted
 * name list. It keys them by relative path with '/' separators, so its map can go straight into
 * zip. unzip writes each entry under the target folder, refuses entries whose canonical path lies
 * outside it, and logs failures per entry rather than stopping.
 */
package com.fendedex.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ZipUtils
{
    private static final Logger logger;
    
    protected static void unzip(final File saveFolder, final InputStream fis) {
        try {
            final ZipInputStream zis = new ZipInputStream(fis);
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                FileOutputStream fos = null;
                // Each entry has its own try, so a failed entry is logged and the loop moves on to
                // the next one.
                try {
                    final File file = new File(saveFolder, ze.getName());
                    // Canonical paths resolve '..' and links, so a name like '../x' resolves
                    // outside the folder and this entry is rejected.
                    if (!isInsideFolder(saveFolder, file)) {
                        throw new IOException("zip entry outside target folder: " + ze.getName());
                    }
                    // A folder entry makes the folder; the files inside come as their own entries.
                    if (ze.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // An existing file is replaced, not appended to.
                    if (file.exists()) {
                        file.delete();
                    }
                    // Covers entries whose folders have no entry of their own in the archive.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    final byte[] buf = new byte[1024];
                    int len;
                    // read on a ZipInputStream returns -1 at the end of the current entry, so this
                    // copies one entry only.
                    while ((len = zis.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                    }
                    ZipUtils.logger.debug("write file:{} {}", saveFolder, ze.getName());
                }
                catch (final Exception e) {
                    ZipUtils.logger.warn("file restore fail:{} {}", saveFolder, ze.getName());
                    ZipUtils.logger.warn("Exception", e);
                }
                finally {
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        }
        catch (IOException e2) {
            ZipUtils.logger.warn("Exception", e2);
        }
    }
    
    private static boolean isInsideFolder(final File folder, final File file) throws IOException {
        final String folderPath = folder.getCanonicalPath();
        // The trailing separator stops a sibling such as /data/out2 from passing as inside
        // /data/out.
        final String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }
    
    // fileNames 必须已排序（使用二分查找）
    protected static void collectFiles(final String path, final File file, final Map<String, File> files, final String[] fileNames) {
        ZipUtils.logger.debug("file match:{}", file.getName());
        // Folders are always descended, whatever their name. For files, only the plain name is
        // matched against the list, so a listed name is collected at any depth.
        if (file.isDirectory()) {
            String parent_path;
            // A null path drops the starting folder's own name, so its files get keys like "a.txt"
            // and "sub/a.txt". Starting with "" keeps that name, giving "data/a.txt" for a folder
            // named data.
            if (path == null) {
                parent_path = "";
            }
            else if (path.equals("")) {
                parent_path = file.getName();
            }
            else {
                parent_path = path + "/" + file.getName();
            }
            final File[] subFiles = file.listFiles();
            for (final File subFile : subFiles) {
                collectFiles(parent_path, subFile, files, fileNames);
            }
        }
        else if (Arrays.binarySearch(fileNames, file.getName()) >= 0) {
            String filename;
            if (path == null || path.equals("")) {
                filename = file.getName();
            }
            else {
                filename = path + "/" + file.getName();
            }
            files.put(filename, file);
        }
        else {
            ZipUtils.logger.info("not save file:{}", file.getPath());
        }
    }
    
    protected static void zip(final Map<String, File> files, final OutputStream fos) throws IOException {
        final ZipOutputStream zipOutputStream = new ZipOutputStream(fos);
        final byte[] buffer = new byte[1024];
        for (final Map.Entry<String, File> entry : files.entrySet()) {
            // Entries are written in the map's iteration order, named by its keys.
            zipOutputStream.putNextEntry(new ZipEntry(entry.getKey()));
            final FileInputStream in = new FileInputStream(entry.getValue());
            int len;
            while ((len = in.read(buffer)) >= 0) {
                zipOutputStream.write(buffer, 0, len);
            }
            in.close();
            zipOutputStream.closeEntry();
        }
        // Closing the zip stream also closes fos.
        zipOutputStream.close();
    }
    
    static {
        logger = LoggerFactory.getLogger(ZipUtils.class);
    }
}
