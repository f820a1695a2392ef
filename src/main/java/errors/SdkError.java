/* An error of the carrier login: code and description. */
package errors;

public class SdkError {
}
