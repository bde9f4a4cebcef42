package cn.garretix;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): callback with a cloud localisation result.
 */
public interface FunctorOfVoidFromCloudLocalizeResult {
    void invoke(CloudLocalizeResult result);
}
