/*
 * Contract that validator tags cast their parent to, exposing the field id and name that are
 * written into result-report calls.
 */
package atg.web.taglib.ui.validation;

public interface FieldValidatorInterface {

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/FieldValidatorInterface.java#2 $$Change: 768839 $";

  public String getFieldId();
  public String getFieldName();

}
