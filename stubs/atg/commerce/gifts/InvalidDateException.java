// Stand-in for the host platform's invalid gift list event date.
package atg.commerce.gifts;

/** The year, month and day given are no date. */
public class InvalidDateException extends Exception {
  public InvalidDateException(String pMessage) {
    super(pMessage);
  }
}
