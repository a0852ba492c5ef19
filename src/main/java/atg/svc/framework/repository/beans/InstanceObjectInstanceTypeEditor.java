/*
 * JavaBeans property editor for InstanceObjectInstanceType: getTags offers the nine fixed tag
 * strings as choices, and setAsText turns a chosen string into the editor's value through
 * RJSupport using the tag-keyed map, which stays null until InstanceObjectInstanceType.initialize
 * has run.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import java.beans.PropertyEditorSupport;

//--------------------------------------------------------------------------------
/**
 * The property editor for InstanceObjectInstanceType
 *
 */
public class InstanceObjectInstanceTypeEditor
  extends PropertyEditorSupport
{
  //-------------------------------------------------------------------------
  /**
   * Returns the tags for InstanceObjectInstanceType = ['ContentInstance',
   *          'TemplateInstance', 'FrameworkInstance', 'SkinInstance', 'TabInstance',
   *          'CellInstance', 'PanelStackInstance', 'PanelInstance', 'PanelTargetElement']
   */
  //-------------------------------------------------------------------------
  public String[] getTags() {
    // Returns the sTags array object itself rather than a copy, so the order of choices is the
    // order in sTags.
    return(InstanceObjectInstanceType.sTags);
  }
  //-------------------------------------------------------------------------
  public void setAsText(String pText) {
    // The map passed is sInstanceByTag, not sInstanceByValue; since each tag equals its value
    // here, both maps hold the same entries.
    Object val = RJSupport.getEnumerationByValue
    (pText, InstanceObjectInstanceType.sInstanceByTag, "atg.svc.framework.repository.beans.InstanceObjectInstanceType", "instanceType", "atg.svc.framework.repository.beans.PanelTargetElement");
    // PropertyEditorSupport.setValue stores the result and notifies registered property change
    // listeners.
    setValue(val);
  }
  //-------------------------------------------------------------------------
} // end of atg.svc.framework.repository.beans.InstanceObjectInstanceTypeEditor
