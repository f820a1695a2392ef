/* Stand-in for a Firebase platform component (not served) looked up from the component container. */
package platform;

public interface PlatformService {
}
