/*
 * Static helpers for web urls, file urls, content uris and files. They parse names and extensions
 * out of urls, check that a file or uri can be opened, and resolve MIME types. They also copy or
 * Base64-encode uri content, delete file trees, save a bitmap to the shared Pictures collection
 * and unzip archives. Extension lookup tries getMimeTypeFromUri, then getExtensionFromMime, then
 * the extension of getDisplayName, with "jpg" as the final fallback. Uri reads go through the
 * Context's ContentResolver, and every byte transfer uses the private copy loop. Most methods
 * report failure by returning null or false instead of throwing.
 */
package com.selrovel.core.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File, url and content-uri helpers.
 */
public final class FileUtils {

    /**
     * Image-service parameter that turns a downloaded picture upright by its EXIF orientation.
     */
    private static final String AUTO_ORIENT = "x-oss-process=image/auto-orient,1";

    private FileUtils() {
    }

    /**
     * Http(s) urls that already carry an x-oss-process parameter come back unchanged, so a second
     * call adds nothing; other urls come back unchanged too.
     */
    public static String addAutoOrientParam(String url) {
        if (!isHttpUrl(url) || url.contains("x-oss-process")) {
            return url;
        }
        int hash = url.indexOf('#');
        String base = hash < 0 ? url : url.substring(0, hash);
        String fragment = hash < 0 ? "" : url.substring(hash);
        return base + (base.contains("?") ? "&" : "?") + AUTO_ORIENT + fragment;
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * "photo.JPG?x=1" and "https://a/b/photo.JPG#f" give "JPG"; no extension gives "".
     */
    public static String getFileExtension(String url) {
        String name = getFileNameFromUrl(url);
        // The last dot wins, so "a.tar.gz" gives "gz"; a trailing dot gives "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The last path segment, without query or fragment; "" for null.
     */
    public static String getFileNameFromUrl(@Nullable String url) {
        if (url == null) {
            return "";
        }
        // end is cut to whichever of '?' and '#' comes first. In "a/b#x?y" the '#' at index 3
        // precedes the '?' at 5, so the path is "a/b" and the result is "b".
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) end = query;
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) end = fragment;
        String path = url.substring(0, end);
        // With no '/', lastIndexOf gives -1 and the start is 0, so "photo.jpg" is returned whole.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A file:// url (or file path url) of an existing file, else null.
     */
    @Nullable
    public static File fileUrlToFile(String url) {
        if (url == null || !url.startsWith("file:")) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.exists() ? file : null;
    }

    /**
     * A content:// uri that the resolver can open, else null.
     */
    @Nullable
    public static Uri getContentUriIfValid(Context context, String value) {
        if (value == null || !value.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
            return null;
        }
        Uri uri = Uri.parse(value);
        return isUriExists(context, uri) ? uri : null;
    }

    public static boolean isUriExists(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        // A uri with no scheme is treated like a file uri and checked as a plain path, without the
        // resolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        // For other schemes the test is whether the resolver opens a stream. The stream is closed
        // at once, and any exception counts as not existing.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The resolver's display name, or the last path segment.
     */
    public static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Falls back to the last path segment when the cursor is null, has no row or holds a
            // null name; query exceptions lead to the same fallback.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    @Nullable
    public static String getMimeTypeFromUri(Context context, Uri uri) {
        // Only content uris ask the resolver. When it knows no type, or for other schemes, the
        // type is guessed from the lowercased url extension, so "photo.JPG" looks up "jpg". The
        // result is null when neither source knows.
        String type = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? context.getContentResolver().getType(uri) : null;
        if (type == null) {
            String ext = getFileExtension(uri.toString()).toLowerCase();
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type;
    }

    /**
     * "image/png" gives "png"; an unknown or null type gives "jpg".
     */
    public static String getExtensionFromMime(@Nullable String mimeType) {
        String ext = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return TextUtils.isEmpty(ext) ? "jpg" : ext;
    }

    /**
     * The name's extension is tried only when no MIME type is known. A known type that MimeTypeMap
     * cannot map still yields "jpg" without consulting the name.
     */
    public static String getExtensionFromUri(Context context, Uri uri) {
        String mime = getMimeTypeFromUri(context, uri);
        if (mime != null) {
            return getExtensionFromMime(mime);
        }
        String ext = getFileExtension(getDisplayName(context, uri));
        return TextUtils.isEmpty(ext) ? "jpg" : ext;
    }

    /**
     * A content uri for a file of this app, through the app's file provider.
     */
    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus ".fileProvider" and must equal the provider
        // authority the app declares. FileProvider throws IllegalArgumentException for a file
        // outside its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    /**
     * Copies the uri's bytes to path; returns path, or null on failure.
     */
    @Nullable
    public static String copyUriToPath(Context context, Uri uri, String path) {
        File target = new File(path);
        File parent = target.getParentFile();
        // Missing parent folders are created first; if that fails, opening the output raises
        // IOException and null is returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return path;
        } catch (IOException e) {
            // A partly written target is removed so no truncated copy stays at path.
            target.delete();
            return null;
        }
    }

    /**
     * Copies to a new file under the app's external "picture" folder.
     */
    @Nullable
    public static String copyUriToPictureDir(Context context, Uri uri) {
        File dir = context.getExternalFilesDir("picture");
        // A random UUID name keeps copies from overwriting each other, e.g. "<uuid>.png" for an
        // image/png uri.
        String name = UUID.randomUUID() + "." + getExtensionFromUri(context, uri);
        return copyUriToPath(context, uri, new File(dir, name).getAbsolutePath());
    }

    /**
     * The whole content is buffered in memory before encoding, and NO_WRAP keeps the Base64 text
     * on one line; null is returned when the stream can't be opened or read.
     */
    public static String encodeUriToBase64(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean deleteFilePath(@Nullable String path) {
        return path != null && deleteRecursively(new File(path));
    }

    /**
     * Children go first because File.delete fails on a non-empty directory, and listFiles is null
     * for plain files. Only the top file's result is returned, so a child that stays makes that
     * final delete fail.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static String readFileToString(File file) throws IOException {
        // Decodes the whole file as UTF-8; unlike the uri helpers, IOException reaches the caller.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Saves a JPEG into the shared Pictures collection; returns its uri, or null on failure.
     */
    @Nullable
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        // The row is inserted before any bytes are written. Each failure path below deletes it
        // again, so the collection keeps no empty entry.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A null stream or a failed compress is handled like an IOException: the row is
            // deleted and null returned.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                resolver.delete(uri, null, null);
                return null;
            }
            return uri;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }

    /**
     * Extracts zip into directory; false on any IO failure.
     */
    public static boolean unzipToDirectory(String directory, File zip) {
        File root = new File(directory);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // An entry's canonical path must equal root or start with root + separator. With root
            // "/d/out", entry "../x" resolves to "/d/x" and the method returns false at once;
            // entries written before it stay in place. The separator stops "/d/outer" from passing
            // as a child of "/d/out".
            String rootPath = root.getCanonicalPath();
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                String outPath = out.getCanonicalPath();
                if (!outPath.equals(rootPath) && !outPath.startsWith(rootPath + File.separator)) {
                    return false;
                }
                // File entries create their parent folder themselves, so extraction works even
                // when no directory entry precedes them.
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // copy reads until ZipInputStream signals the end of the current entry.
                        // The inner try closes only the file, so the zip stream stays open for
                        // getNextEntry.
                        copy(in, os);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Moves bytes in 8192-byte chunks until read returns -1; neither stream is flushed or closed
     * here, so the caller still owns both.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
