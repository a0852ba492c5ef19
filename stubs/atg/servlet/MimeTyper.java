// Stand-in for the host platform's MIME typer: the MIME type of a file name.
package atg.servlet;

/** Tells the MIME type of a file by its name. */
public interface MimeTyper {
  /** The MIME type of the file name, or null when it is not known. */
  String getMimeType(String pFileName);
}
