/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package app.error;

public class AppException extends Exception {

  private static final long serialVersionUID = -8713947214162841310L;

  public AppException(String message) {
    super(message);
  }
}
