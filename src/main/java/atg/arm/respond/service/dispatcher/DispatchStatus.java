package atg.arm.respond.service.dispatcher;

import java.beans.PropertyEditorManager;
import java.util.Iterator;

/**
 * This class defines the exhaustive list of possible outcome
 * for dispatching attempts.
 **/
public class DispatchStatus extends atg.core.util.Enum
{
	/**
	 * Fixed so serialized status values stay compatible across builds.
	 */
	private static final long serialVersionUID = -4141086465092026239L;

	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchStatus.java#2 $$Change: 768842 $";


	//-------------------------------------
	/**
	 * Constructor
	 *
	 * @param pValue
	 **/
	protected DispatchStatus(String pValue, int pOrdinal)
	{
		// Ordinals set iteration order, here 9001 to 9003. A new status needs an ordinal placed
		// where it should appear in getIterator.
		super (pValue, pOrdinal);
	} // end constructor


	//-------------------------------------
	/**
	 * Dispatching succeeded.
	 **/
	public static final DispatchStatus SUCCESS = new DispatchStatus("Success", 9001);


	//-------------------------------------
	/**
	 * Dispatching failed.
	 **/
	public static final DispatchStatus FAILURE = new DispatchStatus("Failure", 9002);


	//-------------------------------------
	/**
	 * Dispatching failed due to some transient resource
	 * that may allow for success if retried sometime in
	 * the future.
	 **/
	public static final DispatchStatus TRANSIENT_FAILURE = new DispatchStatus("Transient_Failure", 9003);


	//-------------------------------------
	static
	{
		// Registered when the class is initialized, letting bean property text convert to
		// DispatchStatus values.
		PropertyEditorManager.registerEditor(DispatchStatus.class, DispatchStatusEditor.class);
	}

	/**
	 * DispatchStatus property editor.
	 */
	public static class DispatchStatusEditor extends atg.core.util.Enum.EnumEditor
	{
		@SuppressWarnings("rawtypes")
		@Override
		public Class getEnumClass()
		{
			return DispatchStatus.class;
		}
	}

	/**
	 * getIterator returns an iterator over all DispatchStatus in ordinal order
	 * @return an iterator over all DispatchStatus in ordinal order
	 */
	@SuppressWarnings("rawtypes")
	public static Iterator getIterator()
	{
		// This yields Success, Failure, then Transient_Failure, by ordinal.
		return iterator(DispatchStatus.class);
	}

} // end DispatchStatus
