/*
 * Lets JavaBeans tools edit UserOptionDataType values as one of the six tag strings.
 */
package atg.svc.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

public class UserOptionDataTypeEditor extends PropertyEditorSupport {
    public String[] getTags() { 
        return UserOptionDataType.sTags; 
    }

    /**
     * Text is looked up in the tag map, whose keys equal the value strings, so "Date" yields the
     * instance returned by getDate().
     */
    public void setAsText( String text ) {
      setValue (RJSupport.getEnumerationByValue 
                (text, 
                 UserOptionDataType.sInstanceByTag, 
                 "atg.svc.repository.beans.UserOptionDataType", 
                 "dataType", 
                 "atg.svc.repository.beans.UserOption"));
    }
}
