/* Billing product types. */
package purchases;

public enum ProductType { INAPP, SUBS }
