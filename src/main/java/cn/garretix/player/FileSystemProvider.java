package cn.garretix.player;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): file access handed to the player.
 */
public class FileSystemProvider {
}
