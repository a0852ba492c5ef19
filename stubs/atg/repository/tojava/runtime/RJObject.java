// Stand-in for the host platform's generated-bean runtime: the base of every generated bean.
package atg.repository.tojava.runtime;

/** A generated bean over a repository item descriptor. */
public interface RJObject {
  /** The item descriptor the bean stands for. */
  String _getItemDescriptorName();

  /** The bean interface the generated classes implement. */
  Class _getObjectInterfaceClass();
}
