/*
 * Checked exception raised while generating outbound message parts. The generators use it to wrap
 * a RepositoryBeanException thrown by the message setters, with or without a reason string.
 */
package atg.arm.respond.util.generator;

public class MessageGeneratorException  extends Exception {
	
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/generator/MessageGeneratorException.java#2 $$Change: 768842 $";

	private static final long serialVersionUID = 1L;

	public MessageGeneratorException() {
	}

	public MessageGeneratorException(String reason) {
		super(reason);
	}

	public MessageGeneratorException(Throwable cause) {
		super(cause);
	}

	public MessageGeneratorException(String reason, Throwable cause) {
		super(reason, cause);
	}



}
