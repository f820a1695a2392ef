/* Stand-in for appcompat's MenuBuilder (not served): a menu being shown. */
package menu;

public class MenuModel {
}
