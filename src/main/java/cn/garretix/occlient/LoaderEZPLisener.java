package cn.garretix.occlient;

/**
 * Result of unpacking an AR package (OCUtil.loaderEZP).
 */
public interface LoaderEZPLisener {
    void onSucess(String zipFile);

    void fail();
}
