// Stand-in for the host platform's decoder of configured values (such as passwords kept encoded
// in a component's configuration).
package atg.nucleus;

/** Decodes a configured value. */
public interface PropertyValueDecoder {
  /** The plain value of the encoded one. */
  String decode(String pEncodedValue);
}
