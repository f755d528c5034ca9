/*
 * Module-wide constants: the module name, a proxy route path, a default base URL and a mutable
 * debug flag.
 */
package cn.alvezo.library.basic.model;

public final class BasicConstants {

    /**
     * 模块名称
     */
    public static final String MODULE_NAME = "basic";
    public static final String PROXY_PATH = "basicProxy/provider/proxy";
    /**
     * 网络请求BaseUrl
     */
    public static final String BASE_URL = "http://www.url.com/";

    public static boolean debug;

}
