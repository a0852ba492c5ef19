/*
 * Turns a serializable object into compact text: Java serialization, then URL-safe Base64 without
 * padding. That alphabet holds only letters, digits, minus and underscore, so the text can stand
 * unescaped in an element id or a query parameter.
 */
package atg.svc.ui.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Base64;

/**
 * Writes objects as text that can stand in an element id or a request parameter: the Java
 * serialized form in URL-safe Base64 without padding.
 */
public class Serializer
{
  /**
   * Write an object as text.
   * @param pObject a serializable object
   * @return the text form of the object
   * @throws IOException if the object cannot be serialized
   */
  public static String writeObject(Object pObject)
    throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The stream is closed before the bytes are read, which flushes its buffered data into the
    // byte array.
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      // An object that cannot be serialized, or that holds a field that cannot, throws
      // NotSerializableException here, which is an IOException.
      out.writeObject(pObject);
    }
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes.toByteArray());
  }
}
