/*
 * Converts text to a GlobalOptionDataType for bean property editing, offering sTags as the
 * choices.
 */
package atg.svc.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

public class GlobalOptionDataTypeEditor
  extends PropertyEditorSupport
{
  public String[] getTags()
  {
    return GlobalOptionDataType.sTags;
  }

  public void setAsText(String text)
  {
    // Looks the text up in the tag map, so text such as "Float" names a tag.
    setValue(RJSupport.getEnumerationByValue(text,
                                             GlobalOptionDataType.sInstanceByTag,
                                             "atg.svc.repository.beans.GlobalOptionDataType",
                                             "dataType",
                                             "atg.svc.repository.beans.GlobalOption"));
  }
}
