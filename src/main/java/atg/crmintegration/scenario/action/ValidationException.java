/*
 * Unchecked exception that collects ValidationProblem entries for a failed validation. Problems
 * are added one at a time or in bulk to an internal list, which the getter returns directly.
 * toString lists each problem on its own line after the standard exception text.
 */
package atg.crmintegration.scenario.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *	Object validation exception.
 *
 */
public class ValidationException 
  extends RuntimeException 
{

  /**
   * Class version string.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/SampleCRMClient/InternalUsers/src/classes/atg/crmintegration/scenario/action/ValidationException.java#2 $$Change: 791340 $";


  /**
   * The list starts empty under every constructor, so problems can be added straight away.
   */
  private Collection validationProblems = new ArrayList();

  public ValidationException(String msg, Throwable cause) {
    super(msg,cause);
  }

  public ValidationException(Throwable cause) {
    super(cause);
  }

  public ValidationException(String msg) {
    super(msg);
  }

  public void addValidationProblem(ValidationProblem val) {
    validationProblems.add(val);
  }

  public void addValidationProblems(Collection val) {
    validationProblems.addAll(val);
  }

  public Collection getValidationProblems() {
    return validationProblems;
  }

  /**
   * For example, message M with one missing profileId gives the base text followed by a newline
   * and {Property:profileId Reason:Required Object:...}.
   */
  public String toString() {
    StringBuilder buf = new StringBuilder(super.toString());
    for (Iterator iter = getValidationProblems().iterator(); iter.hasNext();) {
      ValidationProblem problem = (ValidationProblem) iter.next();
      buf.append("\n").append(problem);
    }
    return buf.toString();
  }

}
