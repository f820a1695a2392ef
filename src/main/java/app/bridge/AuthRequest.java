/* The parameters of one login request, with its log and the server it talks to. */
package app.bridge;

public class AuthRequest extends ParamBundle {
    private final LogReport logReport = new LogReport();
    private ServerConfig serverConfig;

    public LogReport getLogReport() { return logReport; }

    /** The server of the login: the config store's host (system property quicklogin.host). */
    public synchronized ServerConfig getServerConfig() {
        if (serverConfig == null) serverConfig = new ServerConfig(ConfigStore.getInstance(true).config.optString("host"));
        return serverConfig;
    }
}
