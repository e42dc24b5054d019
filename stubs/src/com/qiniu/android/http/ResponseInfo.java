// Stand-in for the Qiniu cloud storage SDK's ResponseInfo (see UploadManager): the status and error of an upload.
package com.qiniu.android.http;

/**
 * Only two fields here; the SDK's class carries more, such as a request id.
 */
public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }
}
