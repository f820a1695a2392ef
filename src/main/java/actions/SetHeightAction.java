/* Placeholder type of the town input controller's height setter slot (the first commit never fills it). */
package actions;

public final class SetHeightAction {
}
