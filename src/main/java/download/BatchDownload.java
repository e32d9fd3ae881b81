package download;

public abstract class BatchDownload {

    /**
     * BatchDownloadTask returns one stored result until its callback clears it.
     */
    public abstract xa.c_2 observe();
}
