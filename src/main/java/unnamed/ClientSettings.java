/*
 * Plain mutable settings holder; retryCount and sessionId start at 0, title and subtitle empty,
 * maxSize at 50.
 */
package unnamed;

public final class ClientSettings {

    public String url;
    public int port;
    public int timeout;
    public int retryCount = 0;
    public int mainChannel;
    public int flags;
    public String version;
    public String title = "";
    public String subtitle = "";
    public int maxSize = 50;
    public int sessionId = 0;
}
