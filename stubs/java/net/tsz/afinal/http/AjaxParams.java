// Stand-in for the afinal library's AjaxParams (net.tsz.afinal.http), which no registry serves.
// Written from the app's calls (JavaRequestClient): put(String, String) and put(String, File);
// FinalHttp reads them through the getters.
package net.tsz.afinal.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, File file) {
        fileParams.put(key, file);
    }

    /** Read by FinalHttp. */
    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    /** Read by FinalHttp. */
    public Map<String, File> getFileParams() {
        return fileParams;
    }
}
