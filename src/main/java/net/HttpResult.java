/* An HTTP response: code, headers and body. */
package net;

public class HttpResult {
}
