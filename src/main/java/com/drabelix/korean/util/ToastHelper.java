/*
 * Holds small helpers: a short toast, and zip extraction that reports failure through that same
 * toast and a false result.
 */
package com.drabelix.korean.util;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ToastHelper {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Extracts every entry of the zip into targetDir; when that fails, toasts errorMessage and
     * returns false.
     */
    public static boolean unzip(Context context, String zipPath, String targetDir, String errorMessage) {
        // Try-with-resources closes the zip on success and on failure; any IOException from
        // opening, reading or writing ends the whole extraction at once.
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(targetDir, entry.getName());
                // Directory entries only create their folder; file entries also create their
                // parent folders, because an archive need not list a directory before its files.
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry);
                     OutputStream out = new FileOutputStream(file)) {
                    // Copies in 8 KB chunks; read may return fewer bytes than the buffer holds,
                    // and it returns -1 at the end of the entry.
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            // Files written before the failure stay in targetDir.
            show(context, errorMessage);
            return false;
        }
        return true;
    }
}
