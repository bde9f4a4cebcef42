package cn.garretix.artools;

import cn.garretix.player.FileSystemProvider;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): file access for the player, rooted at a folder.
 */
public class FileSystemProviderHolder {
    public final FileSystemProvider fileSystemProvider = new FileSystemProvider();
    private String userRootDir;

    public void setUserRootDir(String userRootDir) {
        this.userRootDir = userRootDir;
    }
}
