/*
 * Multi-role entry. Built with a KeyChannel it is the key-channel responder of the key dispatcher;
 * built with (role, marker) it is a node of a linked list whose next node is extra and value its value.
 */
package entries;

import input.KeyResponder;
import player.KeyChannel;

public class MultiRoleEntry implements KeyResponder {
    public final int role;
    public Object value;
    public Object extra;

    public MultiRoleEntry(KeyChannel channel) {
        role = 0;
        value = channel;
    }

    public MultiRoleEntry(int role, boolean marker) {
        this.role = role;
    }
}
