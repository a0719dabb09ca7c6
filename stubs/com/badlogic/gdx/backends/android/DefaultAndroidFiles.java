/*
 * Every handle is a Handle, and only internal ones read through the asset manager.
 */
package com.badlogic.gdx.backends.android;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the Android backend's files: internal files are read from the app's assets; the
 * local storage path is the app's files folder.
 */
public final class DefaultAndroidFiles implements Files {
    private final AssetManager assets;
    private final ContextWrapper context;

    public DefaultAndroidFiles(AssetManager assets, ContextWrapper context) {
        this.assets = assets;
        this.context = context;
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        return new Handle(new File(path), type);
    }

    @Override
    public FileHandle classpath(String path) {
        return getFileHandle(path, FileType.Classpath);
    }

    @Override
    public FileHandle internal(String path) {
        return getFileHandle(path, FileType.Internal);
    }

    @Override
    public FileHandle external(String path) {
        return getFileHandle(path, FileType.External);
    }

    @Override
    public FileHandle absolute(String path) {
        return getFileHandle(path, FileType.Absolute);
    }

    @Override
    public FileHandle local(String path) {
        return getFileHandle(path, FileType.Local);
    }

    @Override
    public String getExternalStoragePath() {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath() + "/";
    }

    @Override
    public boolean isExternalStorageAvailable() {
        return context.getExternalFilesDir(null) != null;
    }

    @Override
    public String getLocalStoragePath() {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }

    /** A file handle whose internal files are assets; its relatives stay of this kind. */
    private final class Handle extends FileHandle {
        /**
         * Unlike libGDX's Android handle, this one does not override list, length or isDirectory,
         * so internal handles check the file system rather than the assets.
         */
        Handle(File file, FileType type) {
            super(file, type);
        }

        private String assetPath() {
            return file.getPath().replace('\\', '/');
        }

        @Override
        public InputStream read() {
            if (type != FileType.Internal) {
                return super.read();
            }
            try {
                return assets.open(assetPath());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + file + " (Internal)", e);
            }
        }

        /**
         * A folder of assets reports false, since only a file can be opened; libGDX also counts a
         * folder that lists entries.
         */
        @Override
        public boolean exists() {
            if (type != FileType.Internal) {
                return super.exists();
            }
            try {
                assets.open(assetPath()).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public FileHandle child(String name) {
            return new Handle(file.getPath().isEmpty() ? new File(name) : new File(file, name), type);
        }

        @Override
        public FileHandle sibling(String name) {
            return new Handle(new File(file.getParentFile(), name), type);
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new Handle(parent == null ? new File("") : parent, type);
        }
    }
}
