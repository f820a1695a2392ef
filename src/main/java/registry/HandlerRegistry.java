/* Registry of message handlers by type (none registered when created). */
package registry;

public class HandlerRegistry {
}
