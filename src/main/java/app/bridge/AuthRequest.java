/* The parameters of one login request. */
package app.bridge;

public class AuthRequest {
}
