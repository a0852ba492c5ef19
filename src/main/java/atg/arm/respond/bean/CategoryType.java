/*
 * Defines three content category constants, each holding a display name and an ordinal; the
 * private constructor keeps any other instance from being made outside this class.
 */
package atg.arm.respond.bean;

import java.io.Serializable;

public class CategoryType extends atg.core.util.Enum implements Serializable {

	/** Class version string */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/CategoryType.java#2 $$Change: 768842 $";

	private CategoryType(String name, int ordinalVal) {
		super(name, ordinalVal);
	}

	/**
	 * Ordinals run 0 to 2 in declaration order, and each name string, not the field name, goes to
	 * the superclass.
	 */
	public static final CategoryType RESPONSE = new CategoryType("Response", 0);
	public static final CategoryType TICKET_ACKNOWLEDGEMENT = new CategoryType("Case Ack", 1);
	public static final CategoryType MESSAGE_ACKNOWLEDGEMENT = new CategoryType("Message Ack", 2);
}
